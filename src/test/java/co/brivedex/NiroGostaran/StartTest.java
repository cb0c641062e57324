/*
 * Tests the launch path. start builds SplashActivity from the package's launch intent, waits until
 * it starts another activity and returns that class name, which each test compares with where the
 * user should land. Login state is prepared through logIn or by replacing the backend. The shared
 * backend is also told which update version to offer, so tests that change it set it back in
 * finally. Other tests check permission requests in the update flow, and that LoginActivity's
 * connectivity receiver works after a pause and is gone once the screen is destroyed.
 */
package co.brivedex.NiroGostaran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;

import backend.Backend;
import co.brivedex.NiroGostaran.features.activity.CheckInternetActivity;
import co.brivedex.NiroGostaran.features.activity.login.LoginActivity;
import co.brivedex.NiroGostaran.features.activity.main.MainActivity;
import co.brivedex.NiroGostaran.features.activity.splash.SplashActivity;
import co.brivedex.NiroGostaran.services.ConnectionReceiver;
import d.app.session.SessionManager;

/** The start: the launcher's SplashActivity against the backend stand-in routes the user on. */
public class StartTest extends AppTest {

    /** Starts the launcher activity and returns the name of the screen that it opened. */
    static String start() throws Exception {
        // getLaunchIntentForPackage returns null when the manifest declares no launcher activity,
        // so the intent given to SplashActivity reflects the manifest.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // peek leaves the intent queued so getNextStartedActivity consumes it next; the printed
        // name records where the launch ended.
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        String reached = shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
        System.out.println("Screen reached: " + reached);
        return reached;
    }

    @Test
    public void loggedOutReachesLogin() throws Exception {
        assertEquals(LoginActivity.class.getName(), start());
    }

    @Test
    public void leftDuringTheCheckStillMovesOn() throws Exception {
        ActivityController<SplashActivity> splash;
        // Pause and stop run while answers are held, so the check can finish only after the screen
        // is stopped; restart, start and resume must then still lead to a started activity.
        synchronized (backend) { // the stand-in answers only once the user has left the screen
            splash = Robolectric.buildActivity(SplashActivity.class).setup().pause().stop();
        }
        splash.restart().start().resume();
        waitUntil(() -> shadowOf(splash.get()).peekNextStartedActivity() != null);
    }

    @Test
    public void validLoginReachesMain() throws Exception {
        logIn("09121111111", "[{\"id\":1}]");
        List<String> logged = new ArrayList<>();
        Logger okhttp = Logger.getLogger(OkHttpClient.class.getName());
        // add always returns true, so the filter returns false: every OkHttp message is collected
        // and none is published.
        okhttp.setFilter(record -> !logged.add(record.getMessage()));
        try {
            assertEquals(MainActivity.class.getName(), start());
        } finally {
            // Removed in finally so later tests do not collect into this list.
            okhttp.setFilter(null);
        }
        // A build that is not debuggable logs no request, header or body.
        assertEquals(new ArrayList<String>(), logged);
    }

    @Test
    public void loginTheServerRejectsIsCleared() throws Exception {
        logIn("09121111111", "[{\"id\":1}]");
        // The session saved by logIn stays while the backend is replaced and api.base.url points
        // at the new one, which must reject it: the splash goes to login and the session is
        // cleared.
        backend.stop();
        backend = Backend.start(0);
        System.setProperty("api.base.url", backend.baseUrl());
        assertEquals(LoginActivity.class.getName(), start());
        assertTrue(new SessionManager(RuntimeEnvironment.getApplication()).isLoggedOut());
    }

    /** Starts the splash with an update on offer and says yes to it: the storage permission is asked for. */
    private static SplashActivity acceptOfferedUpdate() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The offered update shows as a dialog, and its positive button must lead to a permission
        // request.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> shadowOf(splash).getLastRequestedPermission() != null);
        return splash;
    }

    /** The download goes to the device's /mnt/sdcard/download: this host gets that folder for the test. */
    @Test
    public void updateIsDownloadedOnceStorageIsAllowed() throws Exception {
        File sdcard = new File("/mnt/sdcard");
        // made records whether this test created the folder, so cleanup removes only what it made;
        // mkdirs returns false when the folder exists already or cannot be made.
        boolean made = sdcard.mkdirs();
        // Offering version 27 brings up the update dialog; 26 is put back in finally so later
        // tests see no offer.
        backend.offerUpdate("27");
        try {
            SplashActivity splash = acceptOfferedUpdate();
            ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
            // Both conditions are needed: the backend has served the file once and the latest
            // dialog has closed.
            waitUntil(() -> backend.downloads() == 1 && !ShadowDialog.getLatestDialog().isShowing());
            // Not this app's signed archive: deleted, never installed.
            assertFalse(new File(sdcard, "download/DownloadAPK.apk").exists());
        } finally {
            backend.offerUpdate("26");
            if (made) {
                // The child goes first because File.delete removes only empty directories.
                new File(sdcard, "download").delete();
                sdcard.delete();
            }
        }
    }

    /** A refusal the user asked not to be asked again about comes back at once: it is not asked again. */
    @Test
    public void storageRefusedForGoodIsNotAskedAgain() throws Exception {
        backend.offerUpdate("27");
        try {
            SplashActivity splash = acceptOfferedUpdate();
            ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
            // A denial is answered with nothing granted; the same recorded request afterwards
            // shows the splash asked no more.
            splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
            assertSame(asked, shadowOf(splash).getLastRequestedPermission());
        } finally {
            backend.offerUpdate("26");
        }
    }

    @Test
    public void offlineAfterAPauseStillOpensCheckInternet() throws Exception {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        // The pause and resume come before going offline, so the receiver must work after a resume
        // and not only after the first one.
        login.pause().resume();
        ConnectivityManager net = login.get().getSystemService(ConnectivityManager.class);
        // Clearing the active network and then sending CONNECTIVITY_ACTION by hand gives the
        // receiver an offline state to react to.
        shadowOf(net).setActiveNetworkInfo(null);
        login.get().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitUntil(() -> shadowOf(login.get()).peekNextStartedActivity() != null);
        assertEquals(CheckInternetActivity.class.getName(), shadowOf(login.get()).getNextStartedActivity().getComponent().getClassName());
        // Closed, the screen leaves no receiver behind.
        login.pause().stop().destroy();
        // The application's registered receivers are searched by type, so no ConnectionReceiver
        // may remain after destroy.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .noneMatch(r -> r.broadcastReceiver instanceof ConnectionReceiver));
    }
}
