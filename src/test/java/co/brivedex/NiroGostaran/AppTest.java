/*
 * Base class for the Robolectric tests. One backend serves every test of a subclass, and each test
 * starts with ApiClient's static state cleared and the JVM's exception handler restored.
 * Subclasses log in with logIn and drive screens, using waitUntil to pump the main looper while
 * replies arrive on other threads. follow turns a recorded start request into a running activity,
 * and snackbar reads the visible message.
 */
package co.brivedex.NiroGostaran;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import backend.Backend;
import d.app.model.auth.UserGroup;
import d.app.model.config.UserConfig;
import d.app.network.ApiClient;
import d.app.session.SessionManager;

/** Starts the backend stand-in for each test class and points the app's ApiClient at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Shared by every test of a subclass, so data one test writes, such as addresses, is still
     * there for later tests.
     */
    protected static Backend backend;

    /**
     * Captured when the class is initialised, before any test's Application can replace the
     * default handler.
     */
    private static final Thread.UncaughtExceptionHandler JVM_HANDLER = Thread.getDefaultUncaughtExceptionHandler();

    @BeforeClass
    public static void startBackend() {
        backend = Backend.start(0);
        System.setProperty("api.base.url", backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * ApiClient keeps its client and session of the first Application; each test has a new one.
     * The crash screen's handler would end the test JVM on a background error: the JVM's stays.
     */
    @Before
    public void resetApiClient() throws Exception {
        Thread.setDefaultUncaughtExceptionHandler(JVM_HANDLER);
        // If ApiClient renames or drops one of these fields, every test fails here with
        // NoSuchFieldException.
        for (String name : new String[]{"retrofit", "sessionManager", "httpClient"}) {
            Field field = ApiClient.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /**
     * Lets the test's last snackbar time out. The manager holds a snackbar that waits behind
     * another only weakly, so one left up lets the next test's first message be collected unseen.
     */
    @After
    public void letSnackbarsTimeOut() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    /** Stores a session as LoginConfirmActivity does: the token, the mobile and the groups. */
    protected void logIn(String mobile, String groupsJson) {
        UserConfig config = new UserConfig();
        config.setFirstName(backend.tokenFor(mobile));
        config.setLastName(mobile);
        // The anonymous TypeToken subclass keeps the generic List<UserGroup> type for Gson;
        // "[{\"id\":1}]" yields a list of one group.
        List<UserGroup> groups = new Gson().fromJson(groupsJson, new TypeToken<List<UserGroup>>() {}.getType());
        config.setGroups(groups);
        // Saved through a SessionManager on the current test's Application, so screens built
        // afterwards see this session.
        new SessionManager(RuntimeEnvironment.getApplication()).saveConfig(config);
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        // The deadline is 15 seconds of wall-clock time. The condition is checked before the
        // deadline, so one that holds on the last pass still succeeds, and any exception it throws
        // ends the wait.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Idling first runs whatever background threads have posted to the main looper, before
            // the condition is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call())
                return;
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out waiting");
            Thread.sleep(20);
        }
    }

    /** The text of the snackbar shown in the activity's window, or null when none is. */
    protected static String snackbar(Activity activity) {
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** Starts the activity that the given one asked for, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so successive calls walk through
        // the recorded starts in order.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName()))
            throw new AssertionError("expected " + type.getSimpleName() + ", got " + next);
        // setup takes the activity through create, start and resume with the recorded intent.
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
