package com.google.android.gms.maps.model;

import android.content.Context;

// Stand-in for MapStyleOptions of the maps library (com.google.android.gms:play-services-maps): a
// map's look. Nothing is drawn, so the style's resource is not read.
public final class MapStyleOptions {

    private MapStyleOptions() {
    }

    /**
     * A missing resource gives no error here, while the library throws
     * Resources.NotFoundException.
     */
    public static MapStyleOptions loadRawResourceStyle(Context context, int resourceId) {
        return new MapStyleOptions();
    }
}
