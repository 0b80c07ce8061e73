/*
 * Retrofit callback for fetching the user on the profile screen; every outcome closes the progress
 * dialog. A successful response with data is saved through LocalStore, set as the fragment's user,
 * and then shown in the form fields. A false flag or null data shows login_fails, and a network
 * error shows request_fails.
 */
package unnamed;

import android.widget.Toast;

import com.elvavan.oasis.ProfileFragment;
import com.elvavan.oasis.R;
import com.elvavan.oasis.model.User;
import com.elvavan.oasis.model.UserLoginModel;
import com.elvavan.oasis.util.LocalStore;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ProfileUserCallback implements Callback<UserLoginModel> {
  final ProfileFragment fragment;

  public ProfileUserCallback(ProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void success(UserLoginModel model, Response response) {
    handleLogin(model, response);
  }

  public void handleLogin(UserLoginModel model, Response response) {
    ProfileFragment.getProgressDialog(fragment).dismiss();
    if (model.getSuccess() && model.getData() != null) {
      User user = model.getData();
      LocalStore.saveUser(fragment.getActivity(), user);
      // setUser comes before populateFields, so the new user is in place when the fields are
      // filled.
      ProfileFragment.setUser(fragment, user);
      ProfileFragment.populateFields(fragment);
    } else {
      Toast.makeText(fragment.getActivity(), R.string.login_fails, Toast.LENGTH_LONG).show();
    }
  }

  @Override
  public void failure(RetrofitError error) {
    ProfileFragment.getProgressDialog(fragment).dismiss();
    Toast.makeText(fragment.getActivity(), R.string.request_fails, Toast.LENGTH_SHORT).show();
  }

}
