package com.google.android.gms.maps.model;

// Stand-in for LatLng of the maps library (com.google.android.gms:play-services-maps): a point on
// the earth, in degrees.
public final class LatLng {

    public final double latitude;
    public final double longitude;

    /**
     * Degrees are kept as given, while the library clamps latitude and wraps longitude.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
