/*
 * Checks that Google Play services is usable and that device location settings allow a
 * high-accuracy request, prompting the user to change them when they can be resolved.
 */
package co.brivedex.NiroGostaran.utils;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;

public class GpsUtils {

    public static boolean isServicesAvailable(Context context) {
        // Any result other than SUCCESS, such as missing, outdated or disabled services, gives
        // false.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    /**
     * Checks the location settings; when location is off, Play services asks the user to turn it on.
     */
    public static void showEnableGpsDialog(final Context context) {
        // Used only to describe the settings needed. No location updates are requested here.
        LocationRequest locationRequest = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest).setAlwaysShow(true).build();
        // No success listener is added: when the settings already fit, nothing happens.
        LocationServices.getSettingsClient(context).checkLocationSettings(settingsRequest)
                .addOnFailureListener(e -> {
                    // Only resolvable failures from an Activity context show the prompt. The
                    // user's answer comes back to that activity's onActivityResult with request
                    // code 1001.
                    if (e instanceof ResolvableApiException && context instanceof Activity) {
                        try {
                            ((ResolvableApiException) e).startResolutionForResult((Activity) context, 1001);
                        } catch (IntentSender.SendIntentException ignored) {
                        }
                    }
                });
    }
}
