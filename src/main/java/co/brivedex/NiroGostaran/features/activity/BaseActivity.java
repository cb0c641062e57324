/*
 * An abstract base for the app's screens that fixes the order in which each screen is built. It
 * locks the screen to portrait, inflates the subclass layout in left-to-right direction, binds
 * views with ButterKnife, and then calls the subclass setup hook. It also keeps a connectivity
 * broadcast receiver registered from creation until destruction. The wrapped base context lets
 * ViewPump rework inflated views.
 */
package co.brivedex.NiroGostaran.features.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.view.ViewCompat;

import butterknife.ButterKnife;

import co.brivedex.NiroGostaran.services.ConnectionReceiver;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public abstract class BaseActivity extends AppCompatActivity {

    private BroadcastReceiver connectivityReceiver;


    /**
     * The layout resource inflated for the screen; onCreate inflates it with a null parent.
     */
    public abstract int getLayoutId();

    public abstract void initViews(Bundle savedInstanceState);

    /**
     * Runs before any layout is inflated or set, so work here cannot reach bound views.
     */
    public abstract void prepareView();

    public abstract void releaseResources();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepareView();
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        View layout = getLayoutInflater().inflate(getLayoutId(), null);
        // Direction 0 is left-to-right, so the layout keeps LTR order even in a right-to-left
        // locale.
        ViewCompat.setLayoutDirection(layout, 0);
        setContentView(layout);
        // Binding needs the content view set first. initViews runs after it, so bound fields are
        // ready there.
        ButterKnife.bind(this);
        initViews(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so it keeps listening while the
        // screen is paused.
        registerConnectivityReceiver();
    }

    private void registerConnectivityReceiver() {
        // Registration failures are printed and swallowed, so onCreate still finishes; the
        // receiver field may then be set but not registered.
        try {
            connectivityReceiver = new ConnectionReceiver();
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(connectivityReceiver, filter);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    private void unregisterConnectivityReceiver() {
        try {
            unregisterReceiver(connectivityReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Both steps share one try, so an exception thrown by releaseResources skips
        // unregistering, and the empty catch hides it.
        try {
            releaseResources();
            unregisterConnectivityReceiver();
        } catch (Exception e) {

        }
    }

}
