/*
 * A crash screen shown through CustomActivityOnCrash. It reads the crash config from the launching
 * intent and closes at once if there is none. Otherwise it sets the back button either to restart
 * the app or to close it.
 */
package co.brivedex.NiroGostaran.features.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import co.brivedex.NiroGostaran.R;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class ForceCloseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_force_close);

        Button backButton = findViewById(R.id.force_close_back);

        // The config travels in the intent extras. A null result means the screen was not opened
        // by the crash handler, so it finishes before any listener is set.
        CaocConfig config = CustomActivityOnCrash.getConfigFromIntent(getIntent());
        if (config == null) {
            finish();
            return;
        }

        // config is read once here. Which CustomActivityOnCrash call the back button makes is fixed by
        // isShowRestartButton() and a non-null getRestartActivityClass().
        if (config.isShowRestartButton() && config.getRestartActivityClass() != null) {
            // The lambda keeps a reference to config, so the click uses the same config object
            // that was checked above.
            backButton.setOnClickListener((view) -> {
                CustomActivityOnCrash.restartApplication(ForceCloseActivity.this, config);
            });
        } else {
            backButton.setOnClickListener((view) -> {
                CustomActivityOnCrash.closeApplication(ForceCloseActivity.this, config);
            });
        }
    }
}
