/*
 * Application subclass that sets up process-wide services once, in onCreate. It starts Crashlytics
 * through Fabric, creates the EventBus that getEventBus hands out, starts Stetho in debuggable
 * builds, sets a default font through ViewPump and Calligraphy, and configures the crash screen
 * library. The EventBus lives in a static field, so every caller shares the one instance made
 * here.
 */
package co.brivedex.NiroGostaran.utils;

import android.content.pm.ApplicationInfo;

import androidx.multidex.MultiDexApplication;

import co.brivedex.NiroGostaran.R;
import co.brivedex.NiroGostaran.features.activity.ForceCloseActivity;
import co.brivedex.NiroGostaran.features.activity.splash.SplashActivity;

import com.facebook.stetho.Stetho;

import com.crashlytics.android.Crashlytics;

import d.app.session.EventBus;

import io.fabric.sdk.android.Fabric;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

public class AppClass extends MultiDexApplication {
    /**
     * Null until onCreate runs, so getEventBus returns null if it is called earlier.
     */
    private static EventBus eventBus;


    public static EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Fabric.with(this, new Crashlytics());

        androidx.multidex.MultiDex.install(this);

        // Created after crash reporting starts, so a crash during the earlier setup is still
        // reported.
        eventBus = new EventBus();

        // Stetho starts in a debuggable build only.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
            Stetho.initializeWithDefaults(this);


        // Every view inflated through ViewPump uses fonts/sans.ttf unless its fontPath attribute
        // names another font.
        io.github.inflationx.viewpump.ViewPump.Builder builder = io.github.inflationx.viewpump.ViewPump.builder();
        builder.addInterceptor(new CalligraphyInterceptor(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/sans.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()));
        io.github.inflationx.viewpump.ViewPump.init(builder.build());


        // crash screen setup: SplashActivity and ForceCloseActivity
        final cat.ereza.customactivityoncrash.config.CaocConfig.Builder config = cat.ereza.customactivityoncrash.config.CaocConfig.Builder.create();
        // In silent mode a crash while the app is in the background closes it without showing the
        // error screen.
        config.backgroundMode(cat.ereza.customactivityoncrash.config.CaocConfig.BACKGROUND_MODE_SILENT);
        config.enabled(true);
        config.showErrorDetails(false);
        config.showRestartButton(true);
        config.trackActivities(true);
        // If a second crash comes within 3000 ms of the previous one, it is not sent to the error
        // activity again, which stops a loop of crashing restarts.
        config.minTimeBetweenCrashesMs(3000);
        config.errorDrawable(R.drawable.error);

        // Both activity classes are set before config.apply() is called at the end.
        config.restartActivity(SplashActivity.class);
        config.errorActivity(ForceCloseActivity.class);
        config.apply();
    }


}
