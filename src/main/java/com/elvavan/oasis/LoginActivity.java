package com.elvavan.oasis;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.elvavan.oasis.api.LZApiUtil;

import unnamed.CloseClickListener;
import unnamed.LoginButtonClickListener;
import unnamed.LoginResponseCallback;
import unnamed.RegisterClickListener;

/**
 * Log-in screen: user name (or phone number) and password, a link to sign up, and a close button.
 * A successful login or sign-up stores the user and closes the screen.
 */
public class LoginActivity extends Activity {
    public static final String EXTRA_LOGIN_RESULT = "oasisintent.login_result";
    private EditText userNameEdit;
    private EditText passwordEdit;
    private ProgressDialog progressDialog;

    public static ProgressDialog getProgressDialog(LoginActivity activity) {
        return activity.progressDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        getActionBar().hide();
        userNameEdit = (EditText) findViewById(R.id.et_username);
        passwordEdit = (EditText) findViewById(R.id.et_password);
        findViewById(R.id.btn_close).setOnClickListener(new CloseClickListener(this));
        findViewById(R.id.btn_login).setOnClickListener(new LoginButtonClickListener(this));
        findViewById(R.id.btn_sign_up).setOnClickListener(new RegisterClickListener(this));
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("");
        progressDialog.setMessage("网络请求处理中...");
    }

    public static void login(LoginActivity activity) {
        activity.login();
    }

    private void login() {
        progressDialog.show();
        LZApiUtil.getInstance().getApi().userLogin(userNameEdit.getText().toString(),
                passwordEdit.getText().toString(), new LoginResponseCallback(this));
    }

    public static void setLoginSuccess(LoginActivity activity, boolean success) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_LOGIN_RESULT, success);
        activity.setResult(RESULT_OK, intent);
    }

    /** RegisterActivity (request 101) has stored the new user when it reports true: logged in. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && data != null
                && data.getBooleanExtra(RegisterActivity.EXTRA_REGISTER_RESULT, false)) {
            setLoginSuccess(this, true);
            finish();
        }
    }
}
