/*
 * Handles one page of tour list results for TourListFragment. Each reply closes the progress
 * dialog and ends the pull-to-refresh. A successful page with data replaces the list on page 1 or
 * appends to it otherwise, records the page and shows or removes the loading footer from the
 * reported total. A successful reply with null data removes the footer and empties the list on
 * page 1.
 */
package unnamed;

import com.elvavan.oasis.Constants;
import com.elvavan.oasis.TourListFragment;
import com.elvavan.oasis.model.Tour;
import com.elvavan.oasis.model.TourListModel;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class TourListCallback implements Callback {

    final TourListFragment fragment;
    /**
     * The page this request asked for, fixed at construction so the reply knows whether to replace
     * or append.
     */
    private final int page;

    public TourListCallback(TourListFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void success(Object model, Response response) {
        handleResponse((TourListModel) model, response);

    }

    @Override
    public void failure(RetrofitError error) {
        // On failure the progress dialog and the pull-to-refresh end, and the list and the stored
        // page stay as they were.
        TourListFragment.getProgressDialog(fragment).dismiss();
        TourListFragment.getRefreshListView(fragment).onRefreshComplete();
    }

    public void handleResponse(TourListModel data, Response response) {
        TourListFragment.getProgressDialog(fragment).dismiss();

        TourListFragment.getRefreshListView(fragment).onRefreshComplete();

        if (data.getSuccess()) {
            if (data.getData() != null) {
                if (page == 1) {
                    // Page 1, the page the filter dialogs request, clears the old rows before the
                    // new ones are added.
                    TourListFragment.getTours(fragment).clear();
                }

                // The stored page moves only when data arrives, so a reply without data leaves the
                // last filled page recorded.
                TourListFragment.setPage(fragment, page);

                for (Tour tour : data.getData()) {
                    TourListFragment.getTours(fragment).add(tour);
                }

                // The adapter is notified once, after all rows have been added.
                TourListFragment.getAdapter(fragment).notifyDataSetChanged();

                // A total equal to or above Constants.PerPage keeps the loading footer for another
                // page; any smaller total removes it.
                if (data.getTotal() >= Constants.PerPage) {
                    TourListFragment.addFooterView(
                            fragment,
                            TourListFragment.getRefreshListView(fragment),
                            TourListFragment.getLoadingFooter(fragment)
                    );
                } else {
                    TourListFragment.removeFooterView(
                            fragment,
                            TourListFragment.getRefreshListView(fragment),
                            TourListFragment.getLoadingFooter(fragment)
                    );
                }
            } else {
                // Null data means nothing more to show, so the footer goes and, on page 1, the
                // list is emptied.
                TourListFragment.removeFooterView(
                        fragment,
                        TourListFragment.getRefreshListView(fragment),
                        TourListFragment.getLoadingFooter(fragment)
                );

                if (page == 1) {
                    TourListFragment.getTours(fragment).clear();
                }

                TourListFragment.getAdapter(fragment).notifyDataSetChanged();
            }
        }
    }

}
