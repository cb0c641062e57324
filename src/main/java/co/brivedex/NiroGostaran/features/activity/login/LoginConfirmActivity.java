/*
 * Shows the second login step, where the user confirms the SMS code sent to the number from
 * LoginActivity and may also register. The whichPage extra selects the layout: 0 gives the
 * code-only layout, and any other value gives the signup layout with family and suggested-code
 * fields. The code can be typed or filled in from a consented SMS: setupSmsClient starts the
 * consent, the receiver lives between onStart and onStop, and the SMS text comes back under
 * request code 200. A valid submit sends a LoginRequest through the presenter; on success,
 * onConfirmSuccess replaces the stored session and opens MainActivity.
 */
package co.brivedex.NiroGostaran.features.activity.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import co.brivedex.NiroGostaran.R;
import co.brivedex.NiroGostaran.features.activity.main.MainActivity;
import co.brivedex.NiroGostaran.services.SmsBroadcastReceiver;
import co.brivedex.NiroGostaran.utils.AppUtils;
import co.brivedex.NiroGostaran.utils.Navigator;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.Task;

import d.app.model.auth.LoginRequest;
import d.app.model.auth.TokenResponse;
import d.app.model.config.UserConfig;
import d.app.session.SessionManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginConfirmActivity extends AppCompatActivity implements LoginConfirmView, SmsBroadcastReceiver.SmsListener

{

    TextView txt_editNumber;
    TextView sms_cnt;
    TextView username;
    EditText edt_confirm;
    EditText edt_SuggesCode;
    EditText edt_Family;
    TextView txt_Confirm;
    String confirmSend;


    /**
     * Filled from the "key" extra. It stays null if no extras arrive.
     */
    private String mobileNumber;
    private SessionManager storage;
    private AppUtils utils;
    int colorNumberConfirm;
    int colorPrimary;
    int colorDisableBtn;
    String confirmMobile;
    String wait;
    private SmsBroadcastReceiver smsReceiver;
    private LoginConfirmPresenter presenter;
    private LoginConfirmActivity activity;
    /**
     * Defaults to 0, which means the code-only layout, when the extras are missing.
     */
    private int whichPage;


    /**
     * On the code-only page, any non-blank code is sent with empty suggested-code and family
     * values. On the signup page, validateFields must pass, and then all four values are sent.
     */
    private void submitCode() {

        AppUtils.hideKeyboard(activity);


        String confirmNumber = edt_confirm.getText().toString();
        if (whichPage == 0) {
            if (!confirmNumber.trim().equals(""))

                presenter.confirmCode(LoginRequest.create(mobileNumber, edt_confirm.getText().toString(), "", ""));
            else
                AppUtils.showSnackbar(activity, edt_confirm, "" + activity.getResources().getString(R.string.check_inputs));


        } else {
            if (validateFields())
                presenter.confirmCode(LoginRequest.create(mobileNumber, edt_confirm.getText().toString(), edt_SuggesCode.getText().toString(), edt_Family.getText().toString()));
            else
                AppUtils.showSnackbar(activity, txt_editNumber, "" + activity.getResources().getString(R.string.error_fields_required));


        }


    }


    /**
     * Restarts the countdown at 50 seconds, shorter than the first 60, and shows a "sent" notice.
     */
    private void resendSms() {
        startCountdown(50000);
        AppUtils.showSnackbar(activity, edt_confirm, "ارسال شد.");

    }


    private void setupViews() {
        if (utils == null)
            utils = new AppUtils();

        if (storage == null)
            storage = new SessionManager(activity);


        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(wait);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setCancelable(true);


        // SMS consent starts before the listeners are wired, so a message arriving early can still
        // be caught.
        setupSmsClient();
        showMobileInfo();


        txt_Confirm.setOnClickListener(view -> submitCode());
        // Going back reopens LoginActivity with the number, so the user can edit it.
        txt_editNumber.setOnClickListener(view -> {
            onBackPressed();
        });

        edt_confirm.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_GO ||
                    actionId == EditorInfo.IME_ACTION_DONE ||
                    event != null && event.getAction() == KeyEvent.ACTION_DOWN &&
                            event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {


                submitCode();
                return true;
            }
            return false;
        });

        edt_confirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // The confirm button is enabled whenever the code field has any text. The content
                // is checked in submitCode.
                setConfirmButtonEnabled(s.length() > 0);


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // The first wait is 60 seconds. sms_cnt stays disabled during the ticks, so resend can
        // only be tapped after onFinish.
        startCountdown(60000);
        sms_cnt.setOnClickListener(view ->

                resendSms()
        );

    }


    /**
     * A new receiver is created and registered on each onStart, and unregisterReceiver in onStop
     * removes it. Keeping the two calls paired keeps exactly one receiver registered while the
     * screen is visible.
     */
    private void registerSmsReceiver() {
        smsReceiver = new SmsBroadcastReceiver(this);
        IntentFilter intentFilter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        registerReceiver(smsReceiver, intentFilter);
    }


    /**
     * Builds "label  number  text  ": the two labels are white and the number is yellow. The label
     * fields get two spaces appended on each call, so this is meant to run once, from setupViews.
     */
    private void showMobileInfo() {
        SpannableStringBuilder builder = new SpannableStringBuilder();


        confirmMobile = confirmMobile + "  ";
        SpannableString label = new SpannableString(confirmMobile);
        label.setSpan(new ForegroundColorSpan(Color.WHITE), 0, confirmMobile.length(), 0);
        builder.append(label);

        String numberText = mobileNumber + "  ";
        SpannableString number = new SpannableString(numberText);
        number.setSpan(new ForegroundColorSpan(Color.YELLOW), 0, numberText.length(), 0);
        builder.append(number);


        confirmSend = confirmSend + "  ";
        label = new SpannableString(confirmSend);
        label.setSpan(new ForegroundColorSpan(Color.WHITE), 0, confirmSend.length(), 0);
        builder.append(label);


        this.username.setText(builder, TextView.BufferType.SPANNABLE);

    }

    private void setupSmsClient() {
        // A null sender lets the consent prompt accept an SMS from any number. The consent intent
        // is launched through startResultActivity under code 200.
        Task<Void> task = SmsRetriever.getClient(this).startSmsUserConsent((String) null);
        task.addOnSuccessListener(aVoid -> {

        });
        task.addOnFailureListener(e -> {
        });
    }

    /**
     * Checks run in order: family, then code, then suggested code, stopping at the first failure.
     * Family and suggested-code fields exist only in the signup layout, which is the only layout
     * where this runs. A suggested code may be empty; if given, it must be longer than 6
     * characters, so "1234567" passes and "123456" fails.
     */
    private boolean validateFields() {
        String family = edt_Family.getText().toString();
        String code = edt_confirm.getText().toString();
        String suggestedCode = edt_SuggesCode.getText().toString();
        if (family.isEmpty()) {
            edt_Family.setError(activity.getString(R.string.error_field_required));
            return false;
        }
        edt_Family.setError(null);

        if (code.isEmpty()) {
            edt_confirm.setError(activity.getString(R.string.error_field_required));
            return false;
        }
        edt_confirm.setError(null);


        if (!suggestedCode.isEmpty() && suggestedCode.length() <= 6) {
            edt_SuggesCode.setError(activity.getString(R.string.error_sugg_check));
            return false;
        }


        edt_SuggesCode.setError(null);


        return true;
    }

    private void setConfirmButtonEnabled(boolean enabled) {
        txt_Confirm.setEnabled(enabled);
        txt_Confirm.setTextColor(enabled ? colorPrimary : colorDisableBtn);
    }


    @Override
    public void showServerError() {
        AppUtils.showSnackbar(activity, txt_editNumber, activity.getResources().getString(R.string.serverErorr));
    }


    @Override
    public void startResultActivity(Intent intent) {
        // Code 200 is the same value onActivityResult checks to read the consented SMS.
        startActivityForResult(intent, 200);
    }


    @Override
    public void setPresenter(LoginConfirmPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onConfirmSuccess(TokenResponse response) {
        // The old session is cleared before the new config is saved. The mobile number goes into
        // lastName, and the token goes into firstName.
        storage.clearSession();
        UserConfig userConfig = new UserConfig();
        userConfig.setLastName(mobileNumber);
        userConfig.setFirstName(response.getResults().getToken());
        userConfig.setGroups(response.getResults().getUserGroups());

        storage.saveConfig(userConfig);

        Navigator.openActivity(this, MainActivity.class, true);


    }

    @Override
    public void showError(String msg) {
        AppUtils.showSnackbar(activity, txt_editNumber, msg);
    }


    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context so that view inflation passes through ViewPump.
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(base));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200) {
            if (resultCode == RESULT_OK && data != null) {
                // This extra is the full SMS text the user agreed to share; extractCode takes the
                // code from it.
                String smsMessage = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                extractCode(smsMessage);
            }

        }
    }


    /**
     * The first number in the message fills the field, so "Code 1234 valid 5 min" gives "1234".
     * The pattern also takes a leading minus, as in "-1234".
     */
    private void extractCode(String sms) {
        Pattern pattern = Pattern.compile("-?\\d+");
        Matcher matcher = pattern.matcher(sms);

        // When the message has no digits, the field keeps its current text.
        if (matcher.find()) {
            edt_confirm.setText(matcher.group());
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes this screen, and LoginActivity is then opened again with
        // mobileNumber.
        Navigator.openActivityWithId(activity, LoginActivity.class, true, 0, mobileNumber);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            mobileNumber = extra.getString("key");

            whichPage = extra.getInt("whichPage");


        }

        // Layout choice: whichPage 0 keeps the code-only layout, and any other value uses the
        // signup layout.
        int layout = R.layout.activity_login_confirm;
        switch (whichPage) {
            case 0:
                break;
            default:
                layout = R.layout.activity_login_confirm_signup;
                break;


        }


        setContentView(layout);
        // Binding must follow setContentView, because the lookups search the layout just inflated.
        // setupViews depends on the bound fields.
        ButterKnife.bind(this);

        // The presenter must exist before setupViews, because the listeners and onResume call it.
        presenter = new LoginConfirmPresenterImpl(this, this, ConfirmRemoteSourceImpl.getInstance());

        setupViews();
    }


    @Override
    public void onPause() {
        super.onPause();
        // A confirmation still pending goes on across a pause; onDestroy stops it.
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping here, and not in onPause, lets a pending confirmation continue while the
        // activity is paused.
        presenter.onStop();
    }


    @Override
    public void onResume() {
        super.onResume();
        presenter.onStart();
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerSmsReceiver();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removes the receiver registered in onStart, so no SMS broadcasts arrive while the screen
        // is hidden.
        unregisterReceiver(smsReceiver);
    }

    @Override
    public void onTimeout() {

    }


    /**
     * Ticks once per second and shows whole seconds by integer division, so 45300 ms remaining
     * shows "( 45 )". Every call starts a separate timer.
     */
    private void startCountdown(int time) {
        new CountDownTimer(time, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                sms_cnt.setEnabled(false);
                sms_cnt.setText((getResources().getString(R.string.reSend) + "  " + "( " + millisUntilFinished / 1000 + " ) "));

            }

            @Override
            public void onFinish() {
                sms_cnt.setEnabled(true);
                sms_cnt.setText(getResources().getString(R.string.reSend));
            }

        }.start();
    }


}
