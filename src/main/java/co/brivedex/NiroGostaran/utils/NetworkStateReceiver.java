/*
 * Broadcast receiver that tracks whether the device is connected and passes each result to
 * registered listeners. The connected state starts as null, and while it is null no listener is
 * called; addListener calls a new listener right away with the last known state. A connected
 * active network sets it to true and sends a broadcast with action com.hello.action. A broadcast
 * flagged as no connectivity sets it to false and shows a short toast. Any other broadcast that
 * has extras leaves the state unchanged but still notifies every listener again.
 */
package co.brivedex.NiroGostaran.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class NetworkStateReceiver extends BroadcastReceiver {

    private final List<Listener> listeners = new ArrayList<Listener>();
    /**
     * Three states: null while unknown, then true or false after the first deciding broadcast.
     */
    private Boolean connected = null;

    private void notifyListeners() {
        for (Listener listener : listeners) {
            notifyListener(listener);
        }
    }

    private void notifyListener(Listener listener) {
        // A null listener can be added to the list; it is skipped here instead of failing.
        if (connected == null || listener == null) {
            return;
        }

        if (connected) {
            listener.onConnected();
        } else {
            listener.onDisconnected();
        }
    }

    public void addListener(Listener listener) {
        this.listeners.add(listener);
        this.notifyListener(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast with no extras is ignored entirely, and no listener hears of it.
        if (intent == null || intent.getExtras() == null)
            return;

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.getState() == NetworkInfo.State.CONNECTED) {
            // A connected network is checked first, so an active connected network counts as
            // online even when the intent says there is no connectivity.
            connected = true;

            Intent connectedBroadcast = new Intent();
            connectedBroadcast.setAction("com.hello.action");
            context.sendBroadcast(connectedBroadcast);


        } else if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, Boolean.FALSE)) {
            // Only reached when no active network is connected and the intent's no-connectivity
            // extra is true.
            connected = false;
            Toast.makeText(
                    context, "عدم دسترسی به اینترنت !",
                    Toast.LENGTH_SHORT)
                    .show();

        }

        // Runs for every broadcast that has extras, even when the state did not change, so
        // listeners can be called again with the same value.
        notifyListeners();
    }

    public interface Listener {
        void onDisconnected();

        void onConnected();
    }
}
