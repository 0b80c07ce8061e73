package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Button;

import com.elvavan.oasis.model.User;

/**
 * A booking form (tour, visa, ticket) whose submit answer ReserveCallback handles.
 */
public interface ReserveForm {

    ProgressDialog getProgressDialog();

    Button getSubmitButton();

    int getCreditsToUse();

    User getUser();

    Activity getActivity();

    void startActivity(Intent intent);
}
