/*
 * Receives SMS Retriever broadcasts and turns each into at most one call on the listener passed to
 * the constructor.
 */
package co.brivedex.NiroGostaran.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * The SMS User-Consent receiver: on SMS_RETRIEVED it hands the consent Intent to the listener,
 * which starts it for result, or reports the timeout.
 */
public class SmsBroadcastReceiver extends BroadcastReceiver {

    /**
     * Fixed at construction and held for as long as the receiver is registered.
     */
    private final SmsListener smsListener;

    public SmsBroadcastReceiver(SmsListener smsListener) {
        this.smsListener = smsListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action is ignored.
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            Status smsRetrieverStatus = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

            // Status codes other than SUCCESS and TIMEOUT fall through with no listener call.
            switch (smsRetrieverStatus.getStatusCode()) {
                case CommonStatusCodes.SUCCESS:
                    // Only the consent Intent is taken here. The message text comes back later, in
                    // the result of the activity started from it.
                    Intent messageIntent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
                    smsListener.startResultActivity(messageIntent);
                    break;
                case CommonStatusCodes.TIMEOUT:
                    smsListener.onTimeout();
                    break;
            }
        }
    }

    /**
     * Exactly one of these two methods is called per handled broadcast.
     */
    public interface SmsListener {
        void startResultActivity(Intent intent);

        void onTimeout();
    }
}
