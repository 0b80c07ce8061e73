/*
 * Retrofit callback for saving the edited profile; every outcome closes the progress dialog first.
 * A success with data saves the returned user through LocalStore and confirms with a toast.
 * Otherwise the server's message is shown, or a default text if it is missing. A network failure
 * shows request_fails.
 */
package unnamed;

import android.widget.Toast;

import com.elvavan.oasis.ProfileFragment;
import com.elvavan.oasis.R;
import com.elvavan.oasis.model.UserEditModel;
import com.elvavan.oasis.util.LocalStore;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ProfileEditCallback implements Callback<UserEditModel> {
  final ProfileFragment fragment;

  public ProfileEditCallback(ProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void success(UserEditModel model, Response response) {
    handleEdit(model, response);
  }

  @Override
  public void failure(RetrofitError error) {
    ProfileFragment.getProgressDialog(fragment).dismiss();
    Toast.makeText(fragment.getActivity(), R.string.request_fails, Toast.LENGTH_SHORT).show();
  }

  public void handleEdit(UserEditModel model, Response response) {
    ProfileFragment.getProgressDialog(fragment).dismiss();
    // A success flag alone is not enough; the data must be present too, or the else branch runs.
    if (model.getSuccess() && model.getData() != null) {
      LocalStore.saveUser(fragment.getActivity(), model.getData());
      Toast.makeText(fragment.getActivity(), "保存成功！", Toast.LENGTH_LONG).show();
    } else {
      String msg = "保存失败，请再次尝试";
      // A null or empty server message keeps the default; for example, an empty message shows
      // 保存失败，请再次尝试.
      if (model.getMsg() != null && model.getMsg().isEmpty() == false) msg = model.getMsg();
      Toast.makeText(fragment.getActivity(), msg, Toast.LENGTH_LONG).show();
    }
  }

}
