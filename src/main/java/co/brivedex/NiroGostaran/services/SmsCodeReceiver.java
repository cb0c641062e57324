/*
 * Listens for incoming SMS broadcasts and reports the first digit run from the expected sender to
 * a static listener. From KitKat on, all parts are read together through Telephony. Older versions
 * parse the raw "pdus" extra one part at a time. Either path extracts digits the same way and
 * checks the sender against the same two exact strings before calling the listener.
 */
package co.brivedex.NiroGostaran.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.util.Log;

/**
 * Passes the first number in an SMS from one expected sender, written with or without the leading
 * plus, to the shared listener.
 */
public class SmsCodeReceiver extends BroadcastReceiver {
    /**
     * Static, so all receiver instances report to the same listener. Codes are dropped while it is
     * null.
     */
    private static SmsCodeListener smsListener;

    /**
     * A screen that waits for the code sets itself here, and null once it stops waiting.
     */
    public static void setSmsListener(SmsCodeListener listener) {
        smsListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the SMS_RECEIVED action, given as a literal string, is handled.
        if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {

            // From KitKat the parts of a multipart SMS are joined into one body. The address is
            // taken from the last part.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                String address = "";
                String message = "";
                // getMessagesFromIntent turns each PDU in the intent into an SmsMessage, in
                // arrival order.
                for (SmsMessage smsMessage : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
                    address = smsMessage.getDisplayOriginatingAddress();
                    // Bodies are appended in order, so a code split across parts is read whole.
                    message += smsMessage.getMessageBody();
                }
                String[] arr = message.split("(?<=\\D)(?=\\d)");
                // Only the first run of digits is kept, so "Code 4821, valid 2 min" becomes "4821".
                // Text without digits yields "".
                message = message.replaceFirst("(?s)\\D*(\\d*).*", "$1");

                // Logged for every received SMS, before the sender is checked.
                Log.d("SmsBroadcastReceiver", "onReceive");
                // The sender must match one of the two strings exactly. Any other spelling of the
                // number is ignored.
                if (address.equals("+985550000000") || address.equals("985550000000")) {


                    // With no listener set, the code is dropped, not queued.
                    if (smsListener != null) {
                        // Gets "" when the body had no digits, since the call is made anyway.
                        smsListener.onSmsCode(message);
                    }

                }
            } else {
                // Before KitKat each PDU is handled on its own, so a multipart message reaches the
                // listener once per part.
                Bundle extras = intent.getExtras();
                // The "pdus" extra holds one byte array per message part.
                Object[] pdus = (Object[]) extras.get("pdus");
                for (int i = 0; i < pdus.length; i++) {
                    SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) pdus[i]);
                    String address = smsMessage.getDisplayOriginatingAddress();
                    String message = smsMessage.getMessageBody();
                    Log.d("SmsBroadcastReceiver", "onReceive:" + "== " + address);
                    // Each part gets its own extraction, so a part without digits sends "".
                    message = message.replaceFirst("(?s)\\D*(\\d*).*", "$1");
                    String[] arr = message.split("(?<=\\D)(?=\\d)");


                    // Same exact two-string sender check as the KitKat path.
                    if (address.equals("+985550000000") || address.equals("985550000000")) {

                        if (smsListener != null) {
                            smsListener.onSmsCode(message);
                        }
                    }

                }
            }

        }
    }


}
