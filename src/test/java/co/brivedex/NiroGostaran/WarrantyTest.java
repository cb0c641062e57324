/*
 * Tests the warranty features reached from the home screen's tiles. open logs in with a mobile
 * number and group list, builds MainActivity, clicks a tile and waits for the search field,
 * storing the activity in main for the text and type helpers. search types a code, clicks search
 * and waits until the state text equals the expected status, which is the sign that the lookup
 * answered. From there tests cover scanning with the camera, the SMS route when offline,
 * activation with plate and code, and moving a warranty to a new code.
 */
package co.brivedex.NiroGostaran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import co.brivedex.NiroGostaran.features.activity.main.MainActivity;

/** The home tiles open FragmentDetail to look up, activate and replace a warranty. */
public class WarrantyTest extends AppTest {

    /**
     * Set by open; every helper reads views from it, so open must run first.
     */
    private MainActivity main;

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private void type(int id, String value) {
        ((EditText) main.findViewById(id)).setText(value);
    }

    /** Logs in, opens the home screen and clicks the warranty tile, as the user does. */
    private void open(String mobile, String groups, int tile) throws Exception {
        logIn(mobile, groups);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tile may not exist right after setup, so the click waits for it.
        waitUntil(() -> main.findViewById(tile) != null);
        main.findViewById(tile).performClick();
        // The search field is found in the same activity, so the tile's screen opens inside
        // MainActivity, not as a started activity.
        waitUntil(() -> main.findViewById(R.id.edt_search) != null);
    }

    private void search(String code, String state) throws Exception {
        type(R.id.edt_search, code);
        main.findViewById(R.id.txtSearch).performClick();
        // Equality on the state text is the only wait, so a lookup that never shows the expected
        // status keeps the wait from passing.
        waitUntil(() -> text(R.id.txtState).equals(state));
    }

    @Test
    public void cameraDeniedForGoodIsNotAskedAgain() throws Exception {
        open("09121111111", "[{\"id\":1}]", R.id.gurantyDetailLayout);
        main.findViewById(R.id.scanQrLayout).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // Here the request code is taken from the recorded request, unlike the fixed code in
        // ProfileTest.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertSame(asked, shadowOf(main).getLastRequestedPermission());
    }

    @Test
    public void scannedCodeLookupShowsTheProduct() throws Exception {
        open("09121111111", "[{\"id\":1}]", R.id.gurantyDetailLayout);
        main.findViewById(R.id.scanQrLayout).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // The scanner is answered through its started-for-result intent with a SCAN_RESULT extra,
        // and the code must land in the search field.
        Intent scan = shadowOf(main).peekNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "1001000002"));
        assertEquals("1001000002", text(R.id.edt_search));
        // The current network is kept, then cleared so the search finds no connection; the
        // dialog's OK must open an SMS to R.string.NumberSms with the body 2# followed by the
        // code.
        ConnectivityManager net = main.getSystemService(ConnectivityManager.class);
        NetworkInfo online = net.getActiveNetworkInfo();
        shadowOf(net).setActiveNetworkInfo(null);
        main.findViewById(R.id.txtSearch).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        // Address and body are joined with a space so one assertion checks both.
        Intent sms = shadowOf(main).getNextStartedActivity();
        assertEquals("smsto:" + main.getString(R.string.NumberSms) + " 2#1001000002",
                sms.getDataString() + " " + sms.getStringExtra("sms_body"));
        // Putting the kept network back lets the same code be looked up online.
        shadowOf(net).setActiveNetworkInfo(online);
        search("1001000002", "گارانتی فعال");
        assertTrue(text(R.id.txtDescFani).contains("نیرو گستران خراسان"));
        assertEquals("باتری ۶۰ آمپر ساعت با ۱۸ ماه گارانتی", text(R.id.txtDesc));
        // The remaining-days text ends with a trailing space.
        assertEquals("510 روز ", text(R.id.txtRemainDays));
    }

    @Test
    public void activationChecksTheCodeThenActivates() throws Exception {
        open("09121111111", "[{\"id\":1}]", R.id.gurantyActiveLayout);
        // This code is ready for activation, so the entry form and its spinners show.
        search("1001000001", "آماده فعال‌سازی");
        Spinner plaque = main.findViewById(R.id.spPelakType);
        waitUntil(() -> plaque.getAdapter() != null);
        // Six car types and three time options are the lists served for this login.
        assertEquals(6, ((Spinner) main.findViewById(R.id.spCarType)).getAdapter().getCount());
        assertEquals(3, ((Spinner) main.findViewById(R.id.spSelecTime)).getAdapter().getCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.layoutEnterData).getVisibility());
        // The plate goes in as its four parts; with the wrong code ZZZZZZ the server's error shows
        // in a snackbar.
        type(R.id.edtPelakTwoDigit, "12");
        type(R.id.edtPelakPhrace, "ب");
        type(R.id.edtPelakThreeDigit, "345");
        type(R.id.edtPelakIran, "67");
        type(R.id.edtActiveCode, "ZZZZZZ");
        main.findViewById(R.id.txtFaalSazi).performClick();
        waitUntil(() -> "کد فعال‌سازی اشتباه است".equals(snackbar(main)));
        // The date is set through the picker dialog's submit; the pattern accepts a four-digit
        // year with any month and day, so the dialog's default date passes.
        main.findViewById(R.id.txtProfileBirth).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        waitUntil(() -> text(R.id.txtProfileBirth).matches("\\d{4}/\\d+/\\d+"));
        // With the right code the state turns active and the entry form is hidden.
        type(R.id.edtActiveCode, "A1B2C3");
        main.findViewById(R.id.txtFaalSazi).performClick();
        waitUntil(() -> text(R.id.txtState).equals("گارانتی فعال"));
        assertEquals(View.GONE, main.findViewById(R.id.layoutEnterData).getVisibility());
    }

    @Test
    public void agentMovesTheWarrantyToANewCode() throws Exception {
        // This login carries groups 1 and 5 and opens the replace tile.
        open("09125555555", "[{\"id\":1},{\"id\":5}]", R.id.gurantyRejectLayout);
        // The old code goes out with its leading zeros.
        search("0001000005", "گارانتی فعال");
        main.findViewById(R.id.txtReject).performClick();
        // The replace dialog's fields are found through its window's decor view.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.edtRjectCode)).setText("1001000003");
        ((EditText) dialog.findViewById(R.id.edtDesc)).setText("خرابی سلول");
        dialog.findViewById(R.id.dialog_ok).performClick();
        // After the move the old code reads as replaced, the snackbar names the new code, and the
        // new code then looks up as active.
        waitUntil(() -> text(R.id.txtState).equals("تعویض شده"));
        assertEquals("گارانتی به محصول 1001000003 منتقل شد", snackbar(main));
        assertEquals(View.GONE, main.findViewById(R.id.layoutEnterData).getVisibility());
        search("1001000003", "گارانتی فعال");
    }
}
