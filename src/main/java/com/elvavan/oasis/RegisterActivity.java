/*
 * Runs sign-up in two steps: one button asks the API to send a code to the entered phone number,
 * and another creates the account from the phone, code and password. Both calls show the shared
 * progress dialog and hand this activity to their callback classes, which reach its fields and
 * setRegisterResult through static accessors. The outcome goes back to the caller as RESULT_OK
 * plus a Boolean extra.
 */
package com.elvavan.oasis;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.elvavan.oasis.api.LZApiUtil;

import unnamed.RegisterCallback;
import unnamed.RegisterCloseClickListener;
import unnamed.RegisterSubmitClickListener;
import unnamed.SendCodeCallback;
import unnamed.SendCodeClickListener;

public class RegisterActivity extends Activity {
    /**
     * This is the key for the Boolean placed in the result intent.
     */
    public static final String EXTRA_REGISTER_RESULT = "oasisintent.register_result";
    private EditText phoneEdit;
    private EditText smsCodeEdit;
    private EditText passwordEdit;
    /**
     * Public, so it can be reached without an accessor, unlike the other views.
     */
    public Button sendCodeButton;
    private ProgressDialog progressDialog;
    private int countdownSeconds = 60;

    public static EditText getPhoneEdit(RegisterActivity activity) {
        return activity.phoneEdit;
    }

    public static EditText getSmsCodeEdit(RegisterActivity activity) {
        return activity.smsCodeEdit;
    }

    public static EditText getPasswordEdit(RegisterActivity activity) {
        return activity.passwordEdit;
    }

    public static ProgressDialog getProgressDialog(RegisterActivity activity) {
        return activity.progressDialog;
    }

    public static int getCountdownSeconds(RegisterActivity activity) {
        return activity.countdownSeconds;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initViews();
        // The action bar is hidden, and the layout supplies its own close button.
        this.getActionBar().hide();
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("");
        progressDialog.setMessage("网络请求处理中...");
    }

    private void initViews() {
        ImageButton closeButton = (ImageButton) findViewById(R.id.closeButton);
        Button registerSubmitButton = (Button) findViewById(R.id.registerSubmit);
        phoneEdit = (EditText) findViewById(R.id.phoneEdit);
        smsCodeEdit = (EditText) findViewById(R.id.passwordEdit);
        passwordEdit = (EditText) findViewById(R.id.codeEdit);
        // sendCodeButton triggers sending the code. registerSubmit triggers the actual
        // registration.
        sendCodeButton = (Button) findViewById(R.id.registerButton);

        closeButton.setOnClickListener(new RegisterCloseClickListener(this));
        sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
        registerSubmitButton.setOnClickListener(new RegisterSubmitClickListener(this));

    }

    public static void sendCode(RegisterActivity activity) {
        activity.sendCode();
    }

    private void sendCode() {
        // Sends whatever the phone field holds, even an empty string; no format check is made
        // before the request.
        progressDialog.show();
        LZApiUtil.getInstance().getApi()
                 .sendCode(phoneEdit.getText().toString(), new SendCodeCallback(this));
    }

    public static void submitRegistration(RegisterActivity activity) {
        activity.submitRegistration();
    }

    private void submitRegistration() {
        // No fields are checked here. Note that the API takes them in the order mobile, code,
        // password.
        progressDialog.show();
        String mobile = phoneEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        String code = smsCodeEdit.getText().toString();

        LZApiUtil.getInstance().getApi().createAccount(mobile, code, password, new RegisterCallback(this));
    }

    public static void setRegisterResult(RegisterActivity activity, Boolean result) {
        activity.setRegisterResult(result);
    }

    /**
     * RESULT_OK is set whatever the Boolean holds, so the caller must read the extra to tell
     * success from failure; this method does not finish the activity.
     */
    private void setRegisterResult(Boolean result) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_REGISTER_RESULT, result);
        setResult(RESULT_OK, intent);
    }

}
