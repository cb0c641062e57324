/*
 * A Robolectric shadow that makes GoogleApiAvailability report Google Play services as available.
 */
package co.brivedex.NiroGostaran;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The device's part: Google Play services is installed (registered in robolectric.properties). */
@Implements(GoogleApiAvailability.class)
public class ShadowGoogleApiAvailability {

    /**
     * Returns ConnectionResult.SUCCESS for every context, so the unavailable branch is never
     * reached while this shadow is active.
     */
    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
