package co.brivedex.NiroGostaran.utils;

import b.m.b_2;

import co.brivedex.NiroGostaran.R;
import co.brivedex.NiroGostaran.features.activity.ForceCloseActivity;
import co.brivedex.NiroGostaran.features.activity.splash.SplashActivity;

import com.facebook.stetho.Stetho;

import e.a.a.a_2;

import f.a.a.a.c_2;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

public class AppClass extends b_2 {
    /**
     * Null until onCreate runs, so getAppComponent returns null if it is called earlier.
     */
    private static d.a.c.b.b_2 appComponent;


    public static d.a.c.b.b_2 getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        c_2.a(this, new a_2());

        b.m.a_2.d(this);

        // Rebuilt on every process start. It exists only after the two setup calls above.
        appComponent = new d.a.c.b.b_2();

        // Stetho starts on every launch, because no build-type check is made here.
        Stetho.initializeWithDefaults(this);


        f.b.a.a.f_2.a_2 builder = f.b.a.a.f_2.e();
        // Text views default to fonts/sans.ttf. A single view can override it with the fontPath
        // attribute.
        builder.a(new CalligraphyInterceptor(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/sans.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()));
        f.b.a.a.f_2.b(builder.a());


        // crash screen setup: SplashActivity and ForceCloseActivity
        final c.a.a.h.a_2.a_3 config = c.a.a.h.a_2.a_3.b();
        config.a(0);
        config.a(true);
        config.b(false);
        config.c(true);
        config.d(true);
        config.b(3000);
        config.a(Integer.valueOf(R.drawable.error));

        // Both activity classes are set before config.a() is called at the end.
        config.b(SplashActivity.class);
        config.a(ForceCloseActivity.class);
        config.a();
    }


}
