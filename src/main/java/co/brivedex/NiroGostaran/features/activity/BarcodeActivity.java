package co.brivedex.NiroGostaran.features.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import e.b.c.n;

import h.a.a.b.a_2;

/**
 * Shows a_2 as the whole screen and returns result.e() to the caller.
 */
public class BarcodeActivity extends AppCompatActivity implements a_2.b_2 {

    private a_2 barcodeView;

    @Override
    public void a(n result) {
        Log.v("BarcodeActivity", result.e());
        Log.v("BarcodeActivity", result.a().toString());

        Intent i = new Intent();
        // Callers read the value from the "result" extra, with RESULT_OK.
        i.putExtra("result", result.e());
        setResult(Activity.RESULT_OK, i);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        barcodeView = new a_2(this);
        setContentView(barcodeView);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with a() in onResume.
        barcodeView.b();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is set again on every resume, before a() runs.
        barcodeView.setResultHandler(this);
        barcodeView.a();
    }

}
