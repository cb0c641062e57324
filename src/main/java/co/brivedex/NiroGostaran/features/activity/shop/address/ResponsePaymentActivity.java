/*
 * Shows the outcome of a payment. The screen is reached either through a URI whose query carries
 * success and message, or through extras carrying a message under "key". initViews finds the views
 * and handles the extras first; onCreate then reads the URI. In both paths the button opens
 * MainActivity and finishes this screen, and back also leads to MainActivity through Navigator.
 */
package co.brivedex.NiroGostaran.features.activity.shop.address;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import co.brivedex.NiroGostaran.R;
import co.brivedex.NiroGostaran.features.activity.main.MainActivity;
import co.brivedex.NiroGostaran.utils.Navigator;

@SuppressWarnings("CanBeFinal")
public class ResponsePaymentActivity extends AppCompatActivity {
    private ResponsePaymentActivity self;
    private final String TAG = ResponsePaymentActivity.class.getSimpleName();


    private Button actionButton;
    private ImageButton statusImage;
    private TextView messageView;

    private String status;
    private String message;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_response_payment);
        self = this;
        initViews();

        Uri data = getIntent().getData();
        Log.d(TAG, "onCreate=: " + data);
        if (data != null) {
            data.getQueryParameter("status");
            Log.d(TAG, "onCreate=: " + data);

            Log.d(TAG, "onCreate: " + data.getQueryParameter("success"));
            Log.d(TAG, "getQueryParameter: " + data.getQueryParameter("message"));

            // Only success equal to "1" picks the success image and button style. Any other value,
            // including a missing parameter, counts as failure; the "1".equals form avoids a null
            // check.
            status = data.getQueryParameter("success");
            message = data.getQueryParameter("message");
            messageView.setText(message);
            if ("1".equals(status)) {
                statusImage.setImageResource(R.drawable.sucess);
                actionButton.setBackgroundDrawable(self.getResources().getDrawable(R.drawable.selector_button_succ));
            } else {
                statusImage.setImageResource(R.drawable.failed);
                actionButton.setBackgroundDrawable(self.getResources().getDrawable(R.drawable.selector_button_faild));

            }

            actionButton.setOnClickListener(view -> {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            });

        }


    }

    private void initViews() {
        messageView = findViewById(R.id.payment_msg);
        TextView aut = findViewById(R.id.payment_aut);
        statusImage = findViewById(R.id.payment_sucess);
        actionButton = findViewById(R.id.payment_btn);

        // With extras, the message text comes from the "key" entry. A message in the URI, read
        // later in onCreate, replaces it.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            int id = bundle.getInt("id");
            message = bundle.getString("key");
            messageView.setText(message);
            actionButton.setOnClickListener(view -> {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            });
        }
    }

    /**
     * Wraps the base context with ViewPump so its inflation handling applies to this screen's
     * views.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After super handles back, MainActivity is opened through Navigator.
        Navigator.openActivity(self, MainActivity.class, true);
    }
}
