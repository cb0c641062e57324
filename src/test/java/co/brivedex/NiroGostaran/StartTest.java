package co.brivedex.NiroGostaran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import co.brivedex.NiroGostaran.features.activity.login.LoginActivity;
import co.brivedex.NiroGostaran.features.activity.main.MainActivity;
import co.brivedex.NiroGostaran.features.activity.splash.SplashActivity;
import d.app.session.SessionManager;

/** The start: the launcher's SplashActivity against the backend stand-in routes the user on. */
public class StartTest extends AppTest {

    /** Starts the launcher activity and returns the name of the screen that it opened. */
    static String start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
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
    public void validLoginReachesMain() throws Exception {
        logIn("09121111111", "[{\"id\":1}]");
        assertEquals(MainActivity.class.getName(), start());
    }

    @Test
    public void loginTheServerRejectsIsCleared() throws Exception {
        logIn("09121111111", "[{\"id\":1}]");
        backend.stop();
        backend = Backend.start(0);
        System.setProperty("api.base.url", backend.baseUrl());
        assertEquals(LoginActivity.class.getName(), start());
        assertTrue(new SessionManager(RuntimeEnvironment.getApplication()).isLoggedOut());
    }
}
