package com.google.android.gms.maps.model;

// Stand-in for CameraPosition of the maps library (com.google.android.gms:play-services-maps): the
// point that the camera looks at and its zoom.
public final class CameraPosition {

    public final LatLng target;
    /**
     * Unlike the library's CameraPosition, there is no tilt or bearing.
     */
    public final float zoom;

    private CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static CameraPosition fromLatLngZoom(LatLng target, float zoom) {
        return new CameraPosition(target, zoom);
    }
}
