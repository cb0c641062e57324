/*
 * Robolectric tests of the main screen and WebActivity against the test backend. They cover the
 * drawer header and the group-gated home tile, the home slider and its failure message, info pages
 * loaded as base64 HTML, sign-out, event-bus unsubscription on destroy, and the offline screen.
 * Most tests log in through main(), which stores a session with the given groups before building
 * MainActivity, and then wait for network answers with waitUntil. The backend is shared across the
 * class, so a test that breaks a path restores it in finally.
 */
package co.brivedex.NiroGostaran;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import co.brivedex.NiroGostaran.features.activity.NoInternetActivity;
import co.brivedex.NiroGostaran.features.activity.login.LoginActivity;
import co.brivedex.NiroGostaran.features.activity.main.MainActivity;
import co.brivedex.NiroGostaran.features.activity.web.WebActivity;
import co.brivedex.NiroGostaran.utils.AppClass;
import d.app.session.SessionManager;
import io.reactivex.subjects.Subject;

/** The main screen: header, home slider and tiles, info pages, sign-out and the offline screen against the stand-in. */
public class MainTest extends AppTest {

    private MainActivity main(String mobile, String groups) {
        // The session is saved before the activity is built, so the screen starts logged in.
        logIn(mobile, groups);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void headerShowsTheUserAndHomeHearsOfTheGroups() throws Exception {
        // This test and the next both store group 1 locally, so the tile's different outcome
        // follows from what the backend returns for each number.
        MainActivity main = main("09125555555", "[{\"id\":1}]");
        TextView name = main.findViewById(R.id.txtProfile);
        // The header name comes from the backend's profile for this number.
        waitUntil(() -> "مریم احمدی".equals(name.getText().toString()));
        main.findViewById(R.id.gurantyRejectLayout).performClick();
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("FragmentDetail") != null);
    }

    @Test
    public void replaceTileNeedsGroupFive() throws Exception {
        MainActivity main = main("09121111111", "[{\"id\":1}]");
        // Waiting for any profile name makes sure the user's data has arrived before the tile is
        // tapped.
        waitUntil(() -> ((TextView) main.findViewById(R.id.txtProfile)).getText().length() > 0);
        main.findViewById(R.id.gurantyRejectLayout).performClick();
        waitUntil(() -> main.getString(R.string.userGroupFaild).equals(snackbar(main)));
    }

    @Test
    public void homeSliderShowsTheSlides() throws Exception {
        MainActivity main = main("09121111111", "[{\"id\":1}]");
        ViewPager pager = main.findViewById(R.id.viewpager);
        // Exactly two slides are expected from the backend.
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
    }

    @Test
    public void sliderThatKeepsFailingShowsTheServerError() throws Exception {
        // breakPath makes the slideshow path fail. The finally block passes null, so the rest of
        // the class gets working slides even if this test fails.
        backend.breakPath("application/slideshow");
        try {
            MainActivity main = main("09121111111", "[{\"id\":1}]");
            waitUntil(() -> main.getString(R.string.serverErorr).equals(snackbar(main)));
        } finally {
            backend.breakPath(null);
        }
    }

    @Test
    public void drawerItemOpensTheInfoPage() throws Exception {
        MainActivity main = main("09121111111", "[{\"id\":1}]");
        main.findViewById(R.id.nv_about).performClick();
        WebActivity web = follow(main, WebActivity.class);
        assertEquals(main.getString(R.string.about), ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString());
        WebView page = web.findViewById(R.id.webview);
        waitUntil(() -> shadowOf(page).getLastLoadData() != null);
        // The page is handed to the WebView as base64 data, so it is decoded as UTF-8 for the text
        // check.
        assertEquals("base64", shadowOf(page).getLastLoadData().encoding);
        assertTrue(new String(Base64.decode(shadowOf(page).getLastLoadData().data, Base64.DEFAULT), UTF_8).contains("درباره ما"));
        // A link to a scheme that no installed app handles does nothing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities on, starting an intent that no activity resolves throws. Returning
        // true here shows the client kept the WebView from loading the link without failing.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "tg://resolve?domain=nirogostaran"));
    }

    @Test
    public void infoPageLoadsWhenTheUserLeavesAndComesBackBeforeTheAnswer() throws Exception {
        logIn("09121111111", "[{\"id\":1}]");
        Context app = RuntimeEnvironment.getApplication();
        // The url extra names the page to load; here it is the about page taken from resources.
        Intent intent = new Intent(app, WebActivity.class).putExtra("url", app.getString(R.string.aboutUrl));
        ActivityController<WebActivity> web;
        // The stand-in answers only once the user has left the screen.
        synchronized (backend) {
            // Holding the backend's monitor keeps its reply back until the screen has been paused
            // and stopped.
            web = Robolectric.buildActivity(WebActivity.class, intent).setup().pause().stop();
        }
        web.restart().start().resume();
        WebView page = web.get().findViewById(R.id.webview);
        waitUntil(() -> shadowOf(page).getLastLoadData() != null);
    }

    @Test
    public void unknownPageShowsTheServersMessage() throws Exception {
        logIn("09121111111", "[{\"id\":1}]");
        // "nothing" names no page, so the backend answers with an error message that the screen
        // shows as a snackbar.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", "nothing");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        waitUntil(() -> "صفحه مورد نظر یافت نشد".equals(snackbar(web)));
    }

    @Test
    public void signOutClearsTheSessionAndOpensLogin() throws Exception {
        MainActivity main = main("09121111111", "[{\"id\":1}]");
        main.findViewById(R.id.nv_Exit).performClick();
        View signOut = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sign_out);
        assertNotNull(signOut);
        signOut.performClick();
        // This is checked right after the click, with no wait, so the session must be cleared
        // within the click itself.
        assertTrue(new SessionManager(main).isLoggedOut());
        follow(main, LoginActivity.class);
    }

    /** A main screen that is closed, with its home, no longer listens to the app's events. */
    @Test
    public void closedMainStopsListening() throws Exception {
        logIn("09121111111", "[{\"id\":1}]");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The bus's observable is cast to Subject only to ask hasObservers; the cast fails if the
        // bus hands out another type.
        Subject<Object> events = (Subject<Object>) AppClass.getEventBus().toObservable();
        // Subscribing may happen after setup returns, so the test first waits until someone
        // listens.
        waitUntil(events::hasObservers);
        main.pause().stop().destroy();
        // Every subscription must be gone after destroy, the home's included.
        waitUntil(() -> !events.hasObservers());
    }

    @Test
    public void offlineInfoPageShowsNoInternetUntilReconnected() throws Exception {
        // Built with no session or url extra, since only connectivity handling is checked.
        WebActivity web = Robolectric.buildActivity(WebActivity.class).setup().get();
        ConnectivityManager manager = (ConnectivityManager) web.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored for the reconnect.
        NetworkInfo online = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        web.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        // Starts recorded before NoInternetActivity are skipped until its intent comes up.
        do next = shadowOf(web).getNextStartedActivity();
        while (!NoInternetActivity.class.getName().equals(next.getComponent().getClassName()));
        Activity noInternet = Robolectric.buildActivity(NoInternetActivity.class, next).setup().get();
        // Restoring the network and broadcasting that connectivity is back must make
        // NoInternetActivity finish itself.
        shadowOf(manager).setActiveNetworkInfo(online);
        web.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(noInternet.isFinishing());
    }
}
