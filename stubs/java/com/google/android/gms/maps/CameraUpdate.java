package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

// Stand-in for CameraUpdate of the maps library (com.google.android.gms:play-services-maps): a
// change of the camera, made by CameraUpdateFactory and applied by GoogleMap.
public final class CameraUpdate {

    private final LatLng target;  // null: the camera keeps its target and zoom is added to its own
    private final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    CameraPosition apply(CameraPosition from) {
        // Zoom is not clamped here, unlike the library's map, which bounds it.
        return target != null ? CameraPosition.fromLatLngZoom(target, zoom)
                : CameraPosition.fromLatLngZoom(from.target, from.zoom + zoom);
    }
}
