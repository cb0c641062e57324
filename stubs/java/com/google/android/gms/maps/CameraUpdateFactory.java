package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

// Stand-in for CameraUpdateFactory of the maps library (com.google.android.gms:play-services-maps):
// makes the camera changes that the app asks GoogleMap for.
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom);
    }

    public static CameraUpdate zoomIn() {
        return zoomBy(1);
    }

    public static CameraUpdate zoomBy(float amount) {
        return new CameraUpdate(null, amount);
    }
}
