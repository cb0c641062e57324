package co.brivedex.NiroGostaran.features.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Shows ZXingScannerView as the whole screen and returns result.getText() to the caller.
 */
public class BarcodeActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler {

    private ZXingScannerView barcodeView;

    @Override
    public void handleResult(Result result) {
        Log.v("BarcodeActivity", result.getText());
        Log.v("BarcodeActivity", result.getBarcodeFormat().toString());

        Intent i = new Intent();
        // Callers read the value from the "result" extra, with RESULT_OK.
        i.putExtra("result", result.getText());
        setResult(Activity.RESULT_OK, i);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        barcodeView = new ZXingScannerView(this);
        setContentView(barcodeView);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with startCamera() in onResume.
        barcodeView.stopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is set again on every resume, before startCamera() runs.
        barcodeView.setResultHandler(this);
        barcodeView.startCamera();
    }

}
