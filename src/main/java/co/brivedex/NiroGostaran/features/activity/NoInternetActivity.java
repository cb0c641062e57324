/*
 * A screen shown while offline. It closes when a broadcast with a custom action arrives, when the
 * user presses back, or when the check button finds an active connected network. The receiver is
 * registered in onCreate and unregistered in onDestroy, so any broadcast received while the
 * activity exists triggers finish.
 */
package co.brivedex.NiroGostaran.features.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import co.brivedex.NiroGostaran.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class NoInternetActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internet);
        final IntentFilter intentFilter = new IntentFilter();
        // Only this custom action is matched, not system connectivity changes, so the screen
        // closes only when some code sends that broadcast.
        intentFilter.addAction("com.hello.action");
        registerReceiver(internetReceiver, intentFilter);
        final Button checkInternetButton = findViewById(R.id.check_internet);
        checkInternetButton.setOnClickListener(this);
    }

    /**
     * A field initializer, so the receiver exists before onCreate registers it.
     */
    private final BroadcastReceiver internetReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Closes on any broadcast that matches, without reading the intent.
            finish();
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(internetReceiver);
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Unlike CheckInternetActivity, back simply closes this screen.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.check_internet: {
                final ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
                // Only the CONNECTED state closes the screen; CONNECTING or a null network leaves
                // it open, so the user must press again.
                if (activeNetwork != null && activeNetwork.getState() == NetworkInfo.State.CONNECTED) {
                    finish();
                }
            }
        }

    }
}
