/*
 * Maps a Module's name and action to the activity that shows it and starts that activity from this
 * fragment. It passes the module's id as an extra, plus the title for lists. The page fragments
 * extend this class to reuse that routing, the login shortcut and the plain-text share sheet. Only
 * the listed name and action pairs start anything, and both are matched with exact, case-sensitive
 * equals.
 */
package com.elvavan.oasis;

import android.app.Fragment;
import android.content.Intent;

import com.elvavan.oasis.model.Module;

/** Base of the pages: opens the screen a Module names, the login screen and the share sheet. */
public class BaseFragment extends Fragment {

	/** Routes by module name and action; an unknown or missing module does nothing. */
	public void startActivity(Module module) {
		if (module == null || module.getName() == null) {
			return;
		}
		String name = module.getName();
		// A missing action becomes the empty string, so the equals checks below cannot throw. An
		// empty action then matches no branch for visa, ticket or tour, while insurance ignores
		// the action entirely.
		String action = module.getAction() == null ? "" : module.getAction();
		Intent intent = null;
		if (name.equals("visa")) {
			if (action.equals("detail")) {
				intent = new Intent(getActivity(), VisaDetailActivity.class).putExtra(VisaDetailFragment.EXTRA_VISA_ID, module.getId());
			} else if (action.equals("list")) {
				intent = new Intent(getActivity(), VisaListActivity.class).putExtra(VisaListFragment.EXTRA_COUNTRY_ID, module.getId());
			} else if (action.equals("home")) {
				intent = new Intent(getActivity(), VisaHomeActivity.class);
			}
		} else if (name.equals("ticket")) {
			if (action.equals("detail")) {
				intent = new Intent(getActivity(), TicketDetailActivity.class).putExtra(TicketDetailFragment.EXTRA_NODE_ID, module.getId());
			} else if (action.equals("list")) {
				intent = new Intent(getActivity(), TicketScenicListActivity.class).putExtra(TicketScenicListFragment.EXTRA_NODE_ID, module.getId())
						.putExtra(TourListFragment.EXTRA_NODE_NAME, module.getTitle());
			}
		} else if (name.equals("tour")) {
			if (action.equals("detail")) {
				intent = new Intent(getActivity(), TourDetailActivity.class).putExtra(TourDetailFragment.EXTRA_TOUR_ID, module.getId());
			} else if (action.equals("list")) {
				intent = new Intent(getActivity(), TourListActivity.class).putExtra(TourListFragment.EXTRA_NODE_ID, module.getId())
						.putExtra(TourListFragment.EXTRA_NODE_NAME, module.getTitle());
			}
		} else if (name.equals("insurance")) {
			intent = new Intent(getActivity(), InsuranceHomeActivity.class);
		}
		// intent stays null for any pair not matched above, e.g. name "visa" with action "edit",
		// and the method then returns without opening anything.
		if (intent != null) {
			startActivity(intent);
		}
	}

	public void startLoginActivity() {
		startActivity(new Intent(getActivity(), LoginActivity.class));
	}

	/** Offers the title and link to the apps that take plain text. */
	public void showShare(String title, String url) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, title);
		// The text holds both parts separated by a space, e.g. title "Beach week" and url u give
		// "Beach week u"; the subject holds only the title.
		send.putExtra(Intent.EXTRA_TEXT, title + " " + url);
		startActivity(Intent.createChooser(send, title));
	}
}
