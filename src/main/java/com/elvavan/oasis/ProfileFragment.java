/*
 * Lets the signed-in user view and edit profile details. When the view is created, it logs in
 * again with the stored name and password and hands this fragment to the callback; the static
 * setUser and populateFields let outside classes store a User and copy it into the form. Saving
 * checks the required fields, then sends the form together with that User's ID and password to the
 * edit endpoint. The birthday button opens a date picker seeded from the shared calendar, and
 * tearing down the view hides the soft keyboard.
 */
package com.elvavan.oasis;

import android.app.DatePickerDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.elvavan.oasis.api.LZApiUtil;
import com.elvavan.oasis.model.User;
import com.elvavan.oasis.util.LocalStore;
import com.elvavan.oasis.util.StringUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import unnamed.BirthDateSetListener;
import unnamed.CertTypeClickListener;
import unnamed.DateClickListener;
import unnamed.ProfileEditCallback;
import unnamed.ProfileSaveClickListener;
import unnamed.ProfileUserCallback;

public class ProfileFragment extends Fragment {

    /**
     * Stays null until setUser sets it; while it is null, populateFields does nothing and
     * submitProfile refuses to send.
     */
    private User user;
    private EditText userNameEdit;
    private EditText realNameEdit;
    private Button idTypeButton;
    private EditText idNumEdit;
    private EditText emailEdit;
    private Button  birthdayButton;
    private Button saveButton;
    private EditText qqEdit;
    private ProgressDialog progressDialog;
    private RadioGroup genderGroup;
    private RadioButton maleButton;
    private RadioButton femaleButton;
    private TextView creditsText;
    /**
     * Public and reachable from outside this class; chooseDate reads its year, month and day each
     * time, so a picker opens at whatever date this calendar holds at that moment.
     */
    public Calendar calendar = Calendar.getInstance();
    /**
     * One listener instance is reused for every picker that chooseDate opens.
     */
    DatePickerDialog.OnDateSetListener dateSetListener = new BirthDateSetListener(this);

    public static void setUser(ProfileFragment fragment, User user) {
        fragment.user = user;
    }

    public static ProgressDialog getProgressDialog(ProfileFragment fragment) {
        return fragment.progressDialog;
    }

    public static Button getIdTypeButton(ProfileFragment fragment) {
        return fragment.idTypeButton;
    }

    public static Button getBirthdayButton(ProfileFragment fragment) {
        return fragment.birthdayButton;
    }

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    public ProfileFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_profile, container, false);

        this.getActivity().setTitle(R.string.title_profile);
        progressDialog = new ProgressDialog(getActivity());
        // The title and message are set once here and are reused by both the load and the save.
        progressDialog.setTitle("");
        progressDialog.setMessage("数据加载中...");
        creditsText = (TextView) rootView.findViewById(R.id.credits);
        userNameEdit = (EditText) rootView.findViewById(R.id.username);
        realNameEdit = (EditText) rootView.findViewById(R.id.realname);
        idTypeButton = (Button) rootView.findViewById(R.id.id_type);
        idNumEdit = (EditText) rootView.findViewById(R.id.id_num);
        genderGroup = (RadioGroup) rootView.findViewById(R.id.sexRadioGroup);
        maleButton = (RadioButton) rootView.findViewById(R.id.maleRadioBtn);
        femaleButton = (RadioButton) rootView.findViewById(R.id.femaleRadioBtn);
        birthdayButton = (Button) rootView.findViewById(R.id.birthday);
        emailEdit = (EditText) rootView.findViewById(R.id.email);
        qqEdit = (EditText) rootView.findViewById(R.id.qq);
        saveButton = (Button) rootView.findViewById(R.id.save);

        idTypeButton.setOnClickListener(new CertTypeClickListener(this));
        saveButton.setOnClickListener(new ProfileSaveClickListener(this));
        birthdayButton.setOnClickListener(new DateClickListener(this));

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading from onViewCreated means the field views found in onCreateView already exist
        // before any result can fill them.
        loadUser();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes any soft keyboard that the edit fields left open once the view goes away.
        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    public void chooseDate() {
        // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so it is passed
        // unchanged.
        new DatePickerDialog(getActivity(),
                dateSetListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    public static void populateFields(ProfileFragment fragment) {
        fragment.populateFields();
    }

    private void populateFields() {
        if (user != null) {
            // Concatenating with "" turns the credits value into text before display, so 120
            // becomes "120".
            creditsText.setText(user.getCredits() + "");
            userNameEdit.setText(user.getUserName());
            realNameEdit.setText(user.getRealName());
            idTypeButton.setText(user.getIDType());
            idNumEdit.setText(user.getIDNum());
            birthdayButton.setText(user.getBirthday());
            emailEdit.setText(user.getEmail());
            qqEdit.setText(user.getQQ());
            // Only "male" or "female" checks a button, and any other value leaves the group as it
            // was; getSex must not return null.
            if (user.getSex().equals("male")) maleButton.setChecked(true);
            else if (user.getSex().equals("female")) femaleButton.setChecked(true);
        }
    }

    private void loadUser() {
        // Without a stored user, no request is made and the form stays empty.
        User currentUser = LocalStore.getUser(getActivity());
        if (currentUser != null) {
            progressDialog.show();
            // Uses the stored user name and password; the dialog shown above is not dismissed in
            // this method.
            LZApiUtil.getInstance().getApi().userLogin(currentUser.getUserName(),
                                                       currentUser.getPassword(), new ProfileUserCallback(this));
        }
    }

    public static void submitProfile(ProfileFragment fragment) {
        fragment.submitProfile();
    }

    /**
     * Fields are checked in order: user name, real name, ID number. Only the first empty one gets
     * a toast, and nothing is sent. Nor is anything sent before a load has set user.
     */
    private void submitProfile() {
        if (StringUtils.isEmpty(userNameEdit.getText().toString())) {
            Toast.makeText(getActivity(), R.string.message_username_null, Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isEmpty(realNameEdit.getText().toString())) {
            Toast.makeText(getActivity(), R.string.message_realname_null, Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isEmpty(idNumEdit.getText().toString())) {
            Toast.makeText(getActivity(), R.string.message_id_num_null, Toast.LENGTH_SHORT).show();
        } else if (user == null) {
            // The user's ID and password come from a completed load, not from the form.
            Toast.makeText(getActivity(), R.string.login_fails, Toast.LENGTH_SHORT).show();
        } else {
            // Ten entries go in, matching the initial capacity. Gender falls back to "male"
            // whenever the female button is unchecked, which includes the case where neither
            // button is checked.
            Map<String, String> options = new HashMap<String, String>(10);
            options.put("UserID", user.getUserID());
            options.put("Password", user.getPassword());
            options.put("UserName", userNameEdit.getText().toString());
            options.put("RealName", realNameEdit.getText().toString());
            options.put("IDNum", idNumEdit.getText().toString());
            // The ID type and the birthday are sent as the text currently shown on their buttons.
            options.put("IDType", idTypeButton.getText().toString());
            options.put("Gender", femaleButton.isChecked() ? "female" : "male");
            options.put("Email", emailEdit.getText().toString());
            options.put("QQ", qqEdit.getText().toString());
            options.put("Birthday", birthdayButton.getText().toString());
            progressDialog.show();
            LZApiUtil.getInstance().getApi().userInfoEdit(options, new ProfileEditCallback(this));
        }
    }
}
