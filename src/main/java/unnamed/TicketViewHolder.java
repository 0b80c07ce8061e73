package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.oasis.TicketDetailFragment;

/**
 * Holds the views of one ticket list row: the section header text, or the ticket's details.
 */
public final class TicketViewHolder {

    public TextView titleView;
    public TextView priceView;
    public TextView marketPriceView;
    public TextView headerView;
    public LinearLayout detailLayout;
    final TicketDetailFragment.TicketAdapter adapter;

    public TicketViewHolder(TicketDetailFragment.TicketAdapter adapter) {
        this.adapter = adapter;
    }
}
