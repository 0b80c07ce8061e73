/*
 * Scrolls the country list to the first row of the section for the letter touched on the side bar,
 * and does nothing when the indexer reports -1.
 */
package unnamed;

import com.elvavan.oasis.VisaCountriesFragment;
import com.elvavan.oasis.widget.SideBar;

public class VisaLetterSelectListener implements SideBar.OnTouchingLetterChangedListener {

    final VisaCountriesFragment fragment;

    public VisaLetterSelectListener(VisaCountriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTouchingLetterChanged(String letter) {
        // Only the first character of the letter is used, so an empty string throws here.
        int i = VisaCountriesFragment.getSectionIndexer(fragment).getPositionForSection(letter.charAt(0));
        if (i != -1) {
            VisaCountriesFragment.getListView(fragment).setSelection(i);
        }
    }
}
