/*
 * Tests the shop under Robolectric by walking the user's path. A test logs in, opens the shop from
 * the main screen's drawer item, then follows each started activity into subcategories, products
 * and product detail, waiting on list adapters because data arrives asynchronously. clickFirstRow
 * is the shared step: it waits for an exact row count and lays the list out by hand so a row view
 * exists to click. Other tests build a screen directly with a Parcels-wrapped model fetched
 * through ShopCategoryRepositoryImpl, hold the backend's monitor to delay answers across a
 * lifecycle change, or count Timer threads to check that a slider's timer stops on destroy.
 */
package co.brivedex.NiroGostaran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

import co.brivedex.NiroGostaran.features.activity.main.MainActivity;
import co.brivedex.NiroGostaran.features.activity.shop.address.AddressListActivity;
import co.brivedex.NiroGostaran.features.activity.shop.category.ShopCategoryActivity;
import co.brivedex.NiroGostaran.features.activity.shop.category.ShopCategoryRepositoryImpl;
import co.brivedex.NiroGostaran.features.activity.shop.detail.ShopProductDetailActivity;
import co.brivedex.NiroGostaran.features.activity.shop.product.ShopProductListActivity;
import co.brivedex.NiroGostaran.features.activity.shop.search.ShopSearchActivity;
import co.brivedex.NiroGostaran.features.activity.shop.subcategory.ShopSubCategoryActivity;
import co.brivedex.NiroGostaran.model.shop.LimitRequest;

/** The shop: from the drawer's shop item to a car type's products, a cart at checkout, and search. */
public class ShopTest extends AppTest {

    /** Logs in, opens the main screen and clicks the drawer's shop item. */
    private ShopCategoryActivity openShop() {
        logIn("09121111111", "[{\"id\":1}]");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen is built after logIn, so it starts with a session, and the drawer's shop
        // item must start ShopCategoryActivity.
        main.findViewById(R.id.nv_shop).performClick();
        return follow(main, ShopCategoryActivity.class);
    }

    /** Waits for the list to hold the given number of rows, then clicks the first. */
    private static void clickFirstRow(Activity activity, int listId, int rows) throws Exception {
        RecyclerView list = activity.findViewById(listId);
        // Waiting for the exact count rather than any rows avoids clicking during a partial load,
        // and fails on a list with more rows than served.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        // Robolectric gives the list no real layout pass, so measure and an explicit 1000 by 2000
        // layout are needed for findViewHolderForAdapterPosition to return a holder; without them
        // it returns null and the click throws.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    @Test
    public void carTypeLeadsToProductsAndCartToCheckout() throws Exception {
        ShopCategoryActivity shop = openShop();
        RecyclerView newest = shop.findViewById(R.id.rvNewCategory);
        // The newest products, a one-page slider and the two car types must all load before the
        // path goes on.
        waitUntil(() -> newest.getAdapter().getItemCount() == 3);
        ViewPager slider = shop.findViewById(R.id.viewpager);
        waitUntil(() -> slider.getAdapter() != null && slider.getAdapter().getCount() == 1);
        // Each level's first row leads on: one of two car types, then one of three subcategories,
        // then the only product, whose title the detail screen must show.
        clickFirstRow(shop, R.id.rvCategory, 2);
        ShopSubCategoryActivity sub = follow(shop, ShopSubCategoryActivity.class);
        clickFirstRow(sub, R.id.rvSubCategory, 3);
        ShopProductListActivity products = follow(sub, ShopProductListActivity.class);
        // The product list reuses the rvSubCategory id.
        clickFirstRow(products, R.id.rvSubCategory, 1);
        ShopProductDetailActivity detail = follow(products, ShopProductDetailActivity.class);
        assertEquals("باتری ۶۰ آمپر نیرو", ((TextView) detail.findViewById(R.id.txtProductTitle)).getText().toString());

        // layer_next opens the basket dialog; the 55 typed into its edtRjectCode field later
        // reaches checkout as the int extra key.
        detail.findViewById(R.id.layer_next).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtRjectCode)).setText("55");
        dialog.findViewById(R.id.dialog_ok).performClick();
        // With the terms box unchecked, OK shows a toast and starts nothing; peek leaves the queue
        // untouched, so the later wait still sees the real start.
        assertEquals("شرایط و قوانین را نپذیرفتید.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).peekNextStartedActivity());
        ((CheckBox) dialog.findViewById(R.id.dialog_Chb)).setChecked(true);
        dialog.findViewById(R.id.dialog_ok).performClick();
        // The checkout start can come later than the click, so it is waited for.
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent checkout = shadowOf(detail).getNextStartedActivity();
        assertEquals(AddressListActivity.class.getName(), checkout.getComponent().getClassName());
        assertNotNull(checkout.getParcelableExtra("model"));
        // The typed 55 arrives parsed as an int under key, and the product travels as a parcelable
        // under model.
        assertEquals(55, checkout.getIntExtra("key", 0));
    }

    @Test
    public void searchWithNoMatchShowsEmptyState() throws Exception {
        ShopCategoryActivity shop = openShop();
        shop.findViewById(R.id.fr).performClick();
        ShopSearchActivity search = follow(shop, ShopSearchActivity.class);
        ((EditText) search.findViewById(R.id.edtsearch)).setText("zzzz");
        // Typing alone must trigger the search, since no button is pressed; once the empty title
        // is shown, the empty view is visible and the results list is gone.
        TextView emptyTitle = search.findViewById(R.id.empty_view_title1);
        waitUntil(() -> search.getString(R.string.searchEmpty).equals(emptyTitle.getText().toString()));
        assertEquals(View.VISIBLE, search.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.rvSearch).getVisibility());
    }

    @Test
    public void basketFormWithoutAProductDoesNotCrash() {
        // Built without extras, so the detail screen holds no product; confirming a filled and
        // accepted basket form must then start nothing and throw nothing.
        ShopProductDetailActivity detail = Robolectric.buildActivity(ShopProductDetailActivity.class).setup().get();
        detail.findViewById(R.id.layer_next).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtRjectCode)).setText("55");
        ((CheckBox) dialog.findViewById(R.id.dialog_Chb)).setChecked(true);
        dialog.findViewById(R.id.dialog_ok).performClick();
        assertNull(shadowOf(detail).peekNextStartedActivity());
    }

    @Test
    public void carTypesLoadingWhenLeftBrieflyStillArrive() throws Exception {
        logIn("09121111111", "[{\"id\":1}]");
        // The first car type is fetched synchronously with blockingFirst before any screen exists,
        // so the intent carries a model the backend knows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopSubCategoryActivity.class).putExtra("model", Parcels.wrap(
                ShopCategoryRepositoryImpl.getInstance().getCarTypeCategories(RuntimeEnvironment.getApplication(), 0).blockingFirst().getResults().getCar_types().get(0)));
        ShopSubCategoryActivity sub;
        // Setup, pause and resume all run inside the block, so the load started at creation is
        // still pending across the pause; after release the list must still reach three rows.
        synchronized (backend) { // the backend answers only once the screen is left and back
            sub = Robolectric.buildActivity(ShopSubCategoryActivity.class, intent).setup().pause().resume().get();
        }
        RecyclerView list = sub.findViewById(R.id.rvSubCategory);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
    }

    private static Set<Thread> timers() {
        // Collects live threads with java.util.Timer's default "Timer-" name prefix; a Timer
        // created with another name is not seen.
        Set<Thread> timers = new HashSet<>();
        for (Thread t : Thread.getAllStackTraces().keySet())
            if (t.getName().startsWith("Timer-") && t.isAlive()) timers.add(t);
        return timers;
    }

    /** Sets the screen up, waits for the slider's Timer, destroys the screen and waits for that Timer to end. */
    private static void timerEndsWith(ActivityController<?> screen) throws Exception {
        // The snapshot before setup tells a new Timer apart from earlier ones; the first wait
        // passes once a new Timer thread appears, the second only once every live Timer is among
        // the earlier ones again, so a timer still running after destroy keeps it from passing.
        Set<Thread> before = timers();
        screen.setup();
        waitUntil(() -> !before.containsAll(timers()));
        screen.pause().stop().destroy();
        waitUntil(() -> before.containsAll(timers()));
    }

    @Test
    public void shopSliderTimerEndsWithTheScreen() throws Exception {
        logIn("09121111111", "[{\"id\":1}]");
        timerEndsWith(Robolectric.buildActivity(ShopCategoryActivity.class));
    }

    @Test
    public void productSliderTimerEndsWithTheScreen() throws Exception {
        logIn("09121111111", "[{\"id\":1}]");
        // ShopProductDetailActivity needs a product in its intent, here the first of the newest
        // products, requested with LimitRequest.of(10).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopProductDetailActivity.class).putExtra("model", Parcels.wrap(
                ShopCategoryRepositoryImpl.getInstance().getNewCategories(RuntimeEnvironment.getApplication(), LimitRequest.of(10)).blockingFirst().getResults().getProducts().get(0)));
        timerEndsWith(Robolectric.buildActivity(ShopProductDetailActivity.class, intent));
    }
}
