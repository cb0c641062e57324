/*
 * Broadcast receiver that, on each broadcast it gets, asks the connectivity service whether an
 * active network is connected. When none is, it hands off to Navigator, which opens the internet
 * check screen only while its preference flag is unset.
 */
package co.brivedex.NiroGostaran.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import co.brivedex.NiroGostaran.utils.Navigator;

public class ConnectionReceiver extends BroadcastReceiver {
    public static class ConnectivityChecker {
        Context context;

        public ConnectivityChecker(Context context) {
            this.context = context;

        }

        public boolean isConnected() {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when there is no default network, so the null
            // check makes that case count as offline.
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnected();
        }
    }
    public ConnectionReceiver()
    {
        super();
    }
    boolean isOnline(Context context) {
        if (new ConnectivityChecker(context).isConnected()) {
            return true;
        }
        return false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // A connected network does nothing here; only the offline case reaches Navigator.
        if (!isOnline(context)) {
            Navigator.showCheckInternetOnFirstRun(context);
        }
    }

}
