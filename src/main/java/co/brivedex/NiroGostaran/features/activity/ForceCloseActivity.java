package co.brivedex.NiroGostaran.features.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import co.brivedex.NiroGostaran.R;

import f.b.a.a.g_2;

public class ForceCloseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(g_2.a(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_force_close);

        Button backButton = findViewById(R.id.force_close_back);

        c.a.a.h.a_2 config = c.a.a.a_2.b(getIntent());
        // With no config in the intent the screen closes before any listener is attached.
        if (config == null) {
            finish();
            return;
        }

        // config is read once here. Which c.a.a.a_2 call the back button makes is fixed by m() and
        // a non-null i().
        if (config.m() && config.i() != null) {
            backButton.setOnClickListener((view) -> {
                c.a.a.a_2.b(ForceCloseActivity.this, config);
            });
        } else {
            backButton.setOnClickListener((view) -> {
                c.a.a.a_2.a(ForceCloseActivity.this, config);
            });
        }
    }
}
