/*
 * Shows the first login step, where the user enters a mobile number, ticks the rules checkbox and
 * asks the presenter to send a code. The number can be typed, passed in under the "key" extra, or
 * picked from the Google phone-number hint dialog, which answers under request code 200. The login
 * button and the keyboard Go/Done/Enter key lead to the same checks: validateInput, then the
 * checkbox in submitNumber. On success, onSuccess opens LoginConfirmActivity with the number and a
 * whichPage flag, then finishes this screen.
 */
package co.brivedex.NiroGostaran.features.activity.login;

import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import co.brivedex.NiroGostaran.R;
import co.brivedex.NiroGostaran.features.activity.BaseActivity;
import co.brivedex.NiroGostaran.utils.AppUtils;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import d.app.model.auth.RegisterResponse;
import d.app.session.SessionManager;

public class LoginActivity extends BaseActivity implements View.OnClickListener, SmsView, GoogleApiClient.ConnectionCallbacks,

    GoogleApiClient.OnConnectionFailedListener {

    ScrollView viewgroup;
    EditText edt_username;

    CheckBox cbRolls;
    TextView txt_login;
    /**
     * Filled by LoginActivity_ViewBinding from a string resource, as are the two colour fields
     * below.
     */
    String checkRollsError;


    private GoogleApiClient googleApiClient;
    private LoginActivity activity;
    private AppUtils utils;
    SmsPresenter presenter;
    private SessionManager session;
    int colorPrimary;
    int colorDisableBtn;

    /**
     * This is the last check before the network call. When the rules checkbox is unticked, the
     * bound checkRollsError text is shown and nothing is sent. Both callers run validateInput
     * first.
     */
    private void submitNumber() {

        if (cbRolls.isChecked())
            presenter.sendCode(edt_username.getText().toString());
        else
            AppUtils.showSnackbar(activity, edt_username, checkRollsError);


    }


    private void setupViews() {

        AppUtils.applyClickableLink(activity, cbRolls);


        // A session or utils object that already exists is kept, so running setup again does not
        // replace it.
        if (session == null)
            session = new SessionManager(activity);


        if (utils == null)
            utils = new AppUtils();


        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setTitle(activity.getString(R.string.get_data));
        dialog.setMessage(activity.getString(R.string.please_wait));
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);


        startSlideAnimation();
        setListeners();

        // A number passed under "key" prefills the field. Setting the text fires the watcher, so
        // the login button becomes enabled.
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            edt_username.setText(extra.getString("key"));


        }


        // enableAutoManage ties the client's connection to this activity's lifecycle. The client
        // must be built here because the hint picker intent below needs it.
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addConnectionCallbacks(this);
        builder.enableAutoManage(this, this);
        builder.addApi(Auth.CREDENTIALS_API);
        googleApiClient = builder.build();
        googleApiClient.connect();


        // Asks for phone-number hints in a picker that has a cancel button. The chosen credential
        // comes back in onActivityResult.
        HintRequest.Builder hintRequestBuilder = new HintRequest.Builder();
        CredentialPickerConfig.Builder pickerConfigBuilder = new CredentialPickerConfig.Builder();
        pickerConfigBuilder.setShowCancelButton(true);
        hintRequestBuilder.setHintPickerConfig(pickerConfigBuilder.build());
        hintRequestBuilder.setPhoneNumberIdentifierSupported(true);
        PendingIntent pendingIntent = Auth.CredentialsApi.getHintPickerIntent(googleApiClient,
            hintRequestBuilder.build());
        try {
            // Request code 200 must match the check in onActivityResult. If the picker cannot
            // start, the failure is only logged and the user types the number instead.
            startIntentSenderForResult(pendingIntent.getIntentSender(), 200, null,
                0, 0, 0);
        } catch (
            IntentSender.SendIntentException e) {
            Log.e("otp", "Could not start hint picker Intent", e);
        }


    }


    private void setListeners() {

        txt_login.setOnClickListener(this);


        edt_username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // The button only tracks whether the field is empty. Format is checked later, when
                // the user submits.
                setLoginButtonEnabled(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edt_username.setOnEditorActionListener((v, actionId, event) -> {
            // Go, Done, or a hardware Enter key-down all count as submit. Returning true consumes
            // the event; any other action falls through to the default handling.
            if (actionId == EditorInfo.IME_ACTION_GO ||
                actionId == EditorInfo.IME_ACTION_DONE ||
                event != null && event.getAction() == KeyEvent.ACTION_DOWN &&
                    event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                AppUtils.hideKeyboard(activity);
                if (!validateInput()) {
                    AppUtils.showSnackbar(activity, edt_username, "" + activity.getResources().getString(R.string.error_fields_required));
                } else {
                    submitNumber();
                }
                return true;
            }
            return false;
        });

    }


    private void startSlideAnimation() {
        // Load the animation
        Animation anim = AnimationUtils.loadAnimation(activity, R.anim.slide_in_left);
        viewgroup.startAnimation(anim);

    }


    /**
     * The number is accepted only if it starts with "09" and is exactly 11 characters long; only
     * the prefix and the length are checked. For example, "09121234567" passes, "9121234567" fails
     * the prefix, and "091212345678" fails the length. Both failures show error_phone_check.
     */
    private boolean validateInput() {
        String edtMobile = edt_username.getText().toString();

        if (edtMobile.isEmpty()) {
            edt_username.setError(activity.getString(R.string.error_field_required));
            return false;
        } else {
            edt_username.setError(null);
            if (edtMobile.startsWith("09")) {
                edt_username.setError(null);
                if (edtMobile.length() == 11) {
                    edt_username.setError(null);
                    return true;
                }
            }
            edt_username.setError(activity.getString(R.string.error_phone_check));
            return false;
        }
    }


    /**
     * colorPrimary is bound to R.color.black, so an enabled button shows black text and a disabled
     * one shows txtColorDisable.
     */
    private void setLoginButtonEnabled(boolean enabled) {
        txt_login.setEnabled(enabled);
        txt_login.setTextColor(enabled ? colorPrimary : colorDisableBtn);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onError() {
        AppUtils.showSnackbar(activity, edt_username, activity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void initProgress() {

    }


    @Override
    public void prepareView() {
        activity = this;
        // The presenter is built with the shared SmsRemoteSourceImpl instance and this activity as
        // its view. onResume and releaseResources call it, so it must exist before either runs.
        presenter = new SmsPresenterImpl(this, this, SmsRemoteSourceImpl.getInstance());

    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        setupViews();

    }

    @Override
    public void releaseResources() {
        // Stops the presenter once the screen is released. This pairs with presenter.onStart in
        // onResume.
        presenter.onStop();
    }

    @Override
    public void attachPresenter(SmsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onSuccess(RegisterResponse response) {

        Intent intent = new Intent(activity, LoginConfirmActivity.class);
        intent.putExtra("key", edt_username.getText().toString());


        // If isNewUser() returns 0, whichPage is 0 and LoginConfirmActivity uses the short layout
        // with only the code field. Any other value gives 1 and the signup layout, which adds
        // family and suggested-code fields.
        int whichPage = 1;
        if (response.getResults().isNewUser() == 0)
            whichPage = 0;

        intent.putExtra("whichPage", whichPage);
        // This screen finishes after starting the next one. Going back from there reopens it
        // through LoginConfirmActivity.onBackPressed.
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void showMessage(String msg) {
        AppUtils.showSnackbar(activity, edt_username, msg);
    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int cause) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 200) {
            if (resultCode == RESULT_OK && data != null) {
                String mobileNumber = "";
                // The hint id has the "+98" prefix swapped for "0", so "+989121234567" becomes
                // "09121234567", which passes validateInput. If there is no credential, the number
                // stays "" and the field is cleared.
                Credential cred = data.getParcelableExtra("com.google.android.gms.credentials.Credential");
                if (cred != null)

                    mobileNumber = cred.getId().replace("+98", "0");

                edt_username.setText("" + mobileNumber);

            }
            else
                Log.e("cred.getId", "1008 else");
        }


    }


    @Override
    public void onPause() {
        super.onPause();
        // A code request still pending goes on across a pause, for example while the user opens
        // the messages; releaseResources stops it at destroy.


    }

    @Override
    public void onResume() {
        super.onResume();


        // Runs on every resume, including the first one after setup.
        presenter.onStart();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes this activity, and exitApp then runs as well.
        AppUtils.exitApp(activity);

    }


    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.txt_login) {


            // The previous error is cleared before the input is validated again, so an old message
            // does not stay on a now-valid number.
            edt_username.setError(null);

            if (!validateInput())

                AppUtils.showSnackbar(activity, edt_username, "" + activity.getResources().getString(R.string.error_fields_required));

            else
                submitNumber();


        }

    }

}
