/*
 * Robolectric tests of phone login against the test backend. The number comes from the
 * phone-number hint, the server issues a code that backend.lastCode reveals, and the confirm
 * screen either opens the main screen or shows the server's error. A new number signs up with the
 * family name typed on the confirm screen, and the SMS consent flow fills in the code.
 */
package co.brivedex.NiroGostaran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;

import co.brivedex.NiroGostaran.features.activity.login.LoginActivity;
import co.brivedex.NiroGostaran.features.activity.login.LoginConfirmActivity;
import co.brivedex.NiroGostaran.features.activity.main.MainActivity;

/** Log in: request a code, confirm it (or a wrong one), sign up, and the SMS consent fill-in. */
public class LoginTest extends AppTest {

    /** Picks the number from the phone-number hint, ticks the rules and taps login; returns the confirm screen. */
    private LoginConfirmActivity requestCode(String mobile) throws Exception {
        // The hint reply below gives the number in +98 form: "09121111111" drops its leading 0 and
        // becomes "+989121111111".
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The hint picker is the device: it answers the screen's request with the picked number.
        shadowOf(login).callOnActivityResult(shadowOf(login).getLastIntentSenderRequest().requestCode, Activity.RESULT_OK,
                new Intent().putExtra(Credential.EXTRA_KEY, new Credential.Builder("+98" + mobile.substring(1)).build()));
        if (shadowOf(login).peekNextStartedActivity() != null)
            shadowOf(login).getNextStartedActivity(); // the picker's own intent, where Robolectric recorded it here
        login.findViewById(R.id.cbRolls).performClick();
        login.findViewById(R.id.txt_login).performClick();
        // The login request goes over the network, so the confirm screen is started only once its
        // reply is posted back.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return follow(login, LoginConfirmActivity.class);
    }

    private static void submit(Activity confirm, String code) {
        ((EditText) confirm.findViewById(R.id.edt_confirm)).setText(code);
        confirm.findViewById(R.id.txt_Confirm).performClick();
    }

    @Test
    public void codeFromServerReachesMainWithAcceptedToken() throws Exception {
        LoginConfirmActivity confirm = requestCode("09121111111");
        // lastCode reads the code the backend issued to this number, as the SMS would carry it.
        submit(confirm, backend.lastCode("09121111111"));
        waitUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        follow(confirm, MainActivity.class);
        // The launcher sends the stored token to the backend: only an accepted one leads to main.
        assertEquals(MainActivity.class.getName(), StartTest.start());
    }

    @Test
    public void wrongCodeShowsServerMessage() throws Exception {
        LoginConfirmActivity confirm = requestCode("09121111111");
        // Prefixing x keeps the submitted code different from the real one, whatever its digits.
        submit(confirm, "x" + backend.lastCode("09121111111"));
        waitUntil(() -> snackbar(confirm) != null);
        assertEquals("کد تایید اشتباه است", snackbar(confirm));
    }

    @Test
    public void newNumberSignsUpWithFamilyName() throws Exception {
        LoginConfirmActivity confirm = requestCode("09127777777");
        ((EditText) confirm.findViewById(R.id.edt_Family)).setText("Rahimi");
        // A number no test has logged in with goes through sign-up, which takes the family name
        // filled above.
        submit(confirm, backend.lastCode("09127777777"));
        waitUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        follow(confirm, MainActivity.class);
        assertEquals(MainActivity.class.getName(), StartTest.start());
    }

    /** A keyboard's Next comes without a key event: neither screen submits on it (an empty field would be refused). */
    @Test
    public void keyboardNextSubmitsNothing() throws Exception {
        LoginConfirmActivity confirm = requestCode("09121111111");
        ((EditText) confirm.findViewById(R.id.edt_confirm)).onEditorAction(EditorInfo.IME_ACTION_NEXT);
        // null means no snackbar view exists, so nothing was sent and refused.
        assertNull(snackbar(confirm));
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_username)).onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertNull(snackbar(login));
    }

    @Test
    public void smsConsentFillsTheCode() throws Exception {
        LoginConfirmActivity confirm = requestCode("09121111111");
        // The consent intent only needs an action the test can recognise when the screen starts
        // it.
        Intent consent = new Intent("consent");
        confirm.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, Status.RESULT_SUCCESS)
                .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent));
        // Idling delivers the broadcast to the screen's receiver, which then starts the consent
        // intent for a result.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(confirm).getNextStartedActivityForResult().intent;
        assertEquals("consent", started.getAction());
        // The reply carries the whole SMS text, and the screen keeps only the code: a message
        // ending in 12345 leaves 12345 in the field.
        shadowOf(confirm).receiveResult(started, Activity.RESULT_OK, new Intent()
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "کد ورود شما 12345"));
        assertEquals("12345", ((EditText) confirm.findViewById(R.id.edt_confirm)).getText().toString());
    }
}
