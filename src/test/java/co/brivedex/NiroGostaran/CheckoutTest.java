/*
 * Robolectric tests of checkout against the test backend: choosing, adding and editing delivery
 * addresses, a cash order, an online payment that comes back unpaid, and the missing-address
 * warning. checkout() logs in, stores an address, fetches a priced basket and opens the address
 * list with them, then waits until the address and gateway lists are filled. row, click and order
 * lay out and press list rows and the confirm dialog, and follow brings up whatever screen the tap
 * started. Addresses pile up on the shared backend across tests, so tests count rows instead of
 * assuming fixed positions.
 */
package co.brivedex.NiroGostaran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Collections;

import co.brivedex.NiroGostaran.features.activity.shop.address.AddressListActivity;
import co.brivedex.NiroGostaran.features.activity.shop.address.AddressRepositoryImpl;
import co.brivedex.NiroGostaran.features.activity.shop.address.NewAddressActivity;
import co.brivedex.NiroGostaran.features.activity.shop.address.ResponsePaymentActivity;
import co.brivedex.NiroGostaran.features.activity.shop.detail.BasketRepositoryImpl;
import co.brivedex.NiroGostaran.model.address.AddressRequest;
import co.brivedex.NiroGostaran.model.shop.BasketRequest;

/** Checkout: addresses, cash and online payment, the payment result. */
public class CheckoutTest extends AppTest {

    /**
     * Controller of the screen opened by the latest checkout() call. It is kept so a test can
     * pause and resume that screen after the address form saves.
     */
    private ActivityController<AddressListActivity> controller;

    /** Stores an address, prices product 15 and opens checkout with the extras Navigator.openActivityWithBasket gives. */
    private AddressListActivity checkout() throws Exception {
        logIn("09121111111", "[{\"id\":1}]");
        // blockingFirst waits for the repository's answer, so the address is on the backend before
        // the screen asks for its list.
        AddressRepositoryImpl.getInstance().addAddress(RuntimeEnvironment.getApplication(),
                AddressRequest.create("", "Tehran, Azadi St.", 0, 301, "09121111111", 35.7, 51.4)).blockingFirst();
        // The same 60 goes in as the key extra and into the basket request, and the screen shows
        // it in txtDetailAmper. The basket result is wrapped with Parcels so it can travel as an
        // extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class).putExtra("key", 60)
                .putExtra("model", Parcels.wrap(BasketRepositoryImpl.getInstance().fetchBasket(RuntimeEnvironment.getApplication(),
                        BasketRequest.create(1, 60, Collections.singletonList(new BasketRequest.CartItem(15, 1)))).blockingFirst().getResults()));
        controller = Robolectric.buildActivity(AddressListActivity.class, intent).setup();
        AddressListActivity a = controller.get();
        assertEquals("60", ((TextView) a.findViewById(R.id.txtDetailAmper)).getText().toString());
        // The 60 A trade-in takes 250,000 off, so the total price is not the payable amount.
        assertTrue(((TextView) a.findViewById(R.id.txtFactorTotalPrice)).getText().toString().startsWith("2,000,000 "));
        // Advancing the paused main looper by 50 ms runs callbacks posted with a short delay,
        // which plain idling would leave queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Exactly two gateways are required. Any positive number of addresses will do, because
        // earlier tests may have added more.
        waitUntil(() -> rows(a, R.id.rvOrderAddress) > 0 && rows(a, R.id.rvShetabGateWays) == 2);
        return a;
    }

    private static int rows(Activity a, int list) {
        RecyclerView rv = a.findViewById(list);
        // -1 marks a list whose adapter is not set yet, so it never meets a wait for zero or more
        // rows.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** Lays the list out and returns its row at position. */
    private static View row(Activity a, int list, int position) {
        RecyclerView rv = a.findViewById(list);
        // Measuring with zero (unspecified) specs and laying out to 1000 by 1000 makes the list
        // bind its view holders. A position that was not laid out has no holder and fails with a
        // NullPointerException.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(Activity a, int list) {
        row(a, list, 0).performClick();
        // Idling runs what the click posted to the main looper before the caller checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Chooses the first address, presses next and the confirm dialog's OK, and waits for the next screen. */
    private static void order(AddressListActivity a) throws Exception {
        click(a, R.id.rvOrderAddress);
        a.findViewById(R.id.layer_next).performClick();
        // The confirm dialog is the latest one Robolectric recorded, and its OK button places the
        // order.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        // peek leaves the recorded start in place, so the caller's follow can still take it.
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
    }

    @Test
    public void addedAddressAppearsInCheckout() throws Exception {
        AddressListActivity list = checkout();
        int before = rows(list, R.id.rvOrderAddress);
        list.findViewById(R.id.txtAddNewAddress).performClick();
        NewAddressActivity form = follow(list, NewAddressActivity.class);
        // A non-null spinner adapter means the city list has loaded, so the form can be filled and
        // saved.
        waitUntil(() -> ((Spinner) form.findViewById(R.id.spProfileCity)).getAdapter() != null);
        ((EditText) form.findViewById(R.id.edtAddress)).setText("Mashhad, Imam Reza St.");
        ((EditText) form.findViewById(R.id.edtPhone)).setText("09121111111");
        form.findViewById(R.id.layer_next).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("آدرس با موفقیت ثبت شد", ShadowToast.getTextOfLatestToast());
        // The test relies on pausing and resuming the checkout screen to make it fetch the address
        // list again.
        controller.pause().resume();
        // The list must grow by exactly one row: a duplicate save or a lost save both fail.
        waitUntil(() -> rows(list, R.id.rvOrderAddress) == before + 1);
    }

    /** Taps the edit icon of the list's row at position and returns the form it opens. */
    private static NewAddressActivity edit(AddressListActivity list, int position) {
        row(list, R.id.rvOrderAddress, position).findViewById(R.id.img_edit).performClick();
        return follow(list, NewAddressActivity.class);
    }

    private static String selectedCity(NewAddressActivity form) throws Exception {
        Spinner city = form.findViewById(R.id.spProfileCity);
        waitUntil(() -> city.getAdapter() != null);
        return city.getSelectedItem().toString();
    }

    @Test
    public void editedTextKeepsTheCityAndShowsInTheList() throws Exception {
        logIn("09121111111", "[{\"id\":1}]");
        // This address is stored before checkout() adds its own, so the test expects it second
        // from the end, whatever earlier tests left.
        AddressRepositoryImpl.getInstance().addAddress(RuntimeEnvironment.getApplication(),
                AddressRequest.create("", "Mashhad, Koohsangi St.", 0, 1101, "09121111111", 36.3, 59.6)).blockingFirst();
        AddressListActivity list = checkout();
        // For example, with 5 rows this address is expected at position 3, and the one checkout()
        // added at position 4.
        int mashhad = rows(list, R.id.rvOrderAddress) - 2;
        NewAddressActivity form = edit(list, mashhad);
        assertEquals("مشهد", selectedCity(form));
        ((EditText) form.findViewById(R.id.edtAddress)).setText("Mashhad, Koohsangi St. 12");
        form.findViewById(R.id.layer_next).performClick();
        waitUntil(() -> "آدرس با موفقیت ویرایش شد".equals(ShadowToast.getTextOfLatestToast()));
        controller.pause().resume();
        waitUntil(() -> ((TextView) row(list, R.id.rvOrderAddress, mashhad).findViewById(R.id.txt_title)).getText().toString()
                .startsWith("Mashhad, Koohsangi St. 12"));
        // Reopening the edited row checks that saving new text did not reset the stored city.
        assertEquals("مشهد", selectedCity(edit(list, mashhad)));
    }

    @Test
    public void addressTakesTheMapPointAndEditOpensThere() throws Exception {
        // Location is granted up front, so the test does not have to answer a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AddressListActivity list = checkout();
        int before = rows(list, R.id.rvOrderAddress);
        list.findViewById(R.id.txtAddNewAddress).performClick();
        NewAddressActivity form = follow(list, NewAddressActivity.class);
        ((MapView) form.findViewById(R.id.map)).dragTo(new LatLng(36.31, 59.58));
        waitUntil(() -> ((Spinner) form.findViewById(R.id.spProfileCity)).getAdapter() != null);
        ((EditText) form.findViewById(R.id.edtAddress)).setText("Mashhad, Ahmadabad St.");
        ((EditText) form.findViewById(R.id.edtPhone)).setText("09121111111");
        form.findViewById(R.id.layer_next).performClick();
        // lastAddress is the body of the latest address the backend received. The wait ends once
        // that body is this form's save.
        waitUntil(() -> backend.lastAddress().get("address").getAsString().startsWith("Mashhad, Ahmadabad"));
        // A delta of 0 requires the dragged point to arrive unchanged, with no rounding along the
        // way.
        assertEquals(36.31, backend.lastAddress().get("lat").getAsDouble(), 0);
        assertEquals(59.58, backend.lastAddress().get("lng").getAsDouble(), 0);
        controller.pause().resume();
        waitUntil(() -> rows(list, R.id.rvOrderAddress) == before + 1);
        // A one-slot array lets the map callback hand its GoogleMap out of the lambda. The new
        // address sits at position before, one past the old rows.
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) edit(list, before).findViewById(R.id.map)).getMapAsync(m -> map[0] = m);
        waitUntil(() -> map[0] != null);
        // The edit form must centre its map on the saved point, not on a current or default
        // location.
        assertEquals(36.31, map[0].getCameraPosition().target.latitude, 0);
        assertEquals(59.58, map[0].getCameraPosition().target.longitude, 0);
    }

    @Test
    public void newAddressWithGpsOffOpensAtTheDefaultCity() throws Exception {
        logIn("09121111111", "[{\"id\":1}]");
        // Permission is granted and only the GPS provider is turned off, so the result shows what
        // the form does without a GPS fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // Built without an intent, as for a new address rather than an edit.
        NewAddressActivity form = Robolectric.buildActivity(NewAddressActivity.class).setup().get();
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) form.findViewById(R.id.map)).getMapAsync(m -> map[0] = m);
        waitUntil(() -> map[0] != null);
        assertEquals(36.2873745, map[0].getCameraPosition().target.latitude, 0);
        assertEquals(59.6147718, map[0].getCameraPosition().target.longitude, 0);
    }

    @Test
    public void locationDeniedForGoodIsNotAskedAgain() {
        NewAddressActivity form = Robolectric.buildActivity(NewAddressActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(form).getLastRequestedPermission();
        // Both requested permissions are answered as denied. assertSame then checks by identity
        // that no later request replaced this one.
        form.onRequestPermissionsResult(1, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertSame(asked, shadowOf(form).getLastRequestedPermission());
    }

    @Test
    public void cashOrderShowsServerMessage() throws Exception {
        AddressListActivity a = checkout();
        // Without the online option the order goes out as cash, and the result screen must carry
        // the server's message.
        order(a);
        Activity result = follow(a, ResponsePaymentActivity.class);
        assertTrue(((TextView) result.findViewById(R.id.payment_msg)).getText().toString().contains("هنگام تحویل"));
    }

    @Test
    public void unpaidOnlinePaymentComesBackAsFailure() throws Exception {
        AddressListActivity a = checkout();
        a.findViewById(R.id.layout_onlinePayment).performClick();
        // Picks the first of the two gateways loaded by checkout().
        click(a, R.id.rvShetabGateWays);
        order(a);
        Intent browser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The gateway URL is opened directly with redirects turned off, so the 302 and its
        // Location header can be read instead of followed.
        HttpURLConnection gateway = (HttpURLConnection) new URL(browser.getDataString()).openConnection();
        gateway.setInstanceFollowRedirects(false);
        assertEquals(302, gateway.getResponseCode());
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(gateway.getHeaderField("Location")));
        // Resolving the Location link through the package manager shows that the app's declared
        // link filter sends it to ResponsePaymentActivity.
        assertEquals(ResponsePaymentActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        Activity result = Robolectric.buildActivity(ResponsePaymentActivity.class, link).setup().get();
        // The result screen must show the message query parameter verbatim, along with the failed
        // icon.
        assertEquals(link.getData().getQueryParameter("message"), ((TextView) result.findViewById(R.id.payment_msg)).getText().toString());
        assertEquals(R.drawable.failed, shadowOf(((ImageButton) result.findViewById(R.id.payment_sucess)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void noAddressChosenAsksForOne() throws Exception {
        AddressListActivity a = checkout();
        // Next is pressed before any address row has been chosen.
        a.findViewById(R.id.layer_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(a.getString(R.string.addAddressFirst), snackbar(a));
    }
}
