/*
 * A blocking screen shown while there is no connection. Pressing retry checks the active network
 * and closes the screen only once it is connected. Back is ignored, so retry is the only way out.
 * On destruction it stores firstRun = false in the "prefs" shared preferences.
 */
package co.brivedex.NiroGostaran.features.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import co.brivedex.NiroGostaran.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class CheckInternetActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nointernet);
        ButterKnife.bind(this);
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both count as offline, so this
        // returns false and does not throw.
        NetworkInfo activeNetworkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Package-private with no annotation; the generated binding class calls it through a debounced
     * click listener.
     */
    void btnRetry() {
        // check if network is already available or not
        if (isNetworkAvailable()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Written on every destruction, not just the first, so after this screen closes once
        // firstRun stays false.
        SharedPreferences sharedPreferences = getSharedPreferences("prefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("firstRun", false);
        editor.apply();
    }

    @Override
    public void onBackPressed() {
        // To avoid the back key
    }
}
