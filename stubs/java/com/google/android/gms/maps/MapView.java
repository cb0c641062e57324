package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

// Stand-in for MapView of the maps library (com.google.android.gms:play-services-maps), which only
// forwards to Google Play services' map, a program not on this host: a view that draws nothing and
// holds one GoogleMap, a camera with no picture. The user's drag is the device's input: dragTo moves
// the camera as a drag does, for a test to call.
public class MapView extends FrameLayout {

    private final GoogleMap map = new GoogleMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The bundle is ignored here, while the library's MapView restores its saved state from it.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    /** Hands the map over on the main thread, after this call returns. */
    public void getMapAsync(OnMapReadyCallback callback) {
        map.handler.post(() -> callback.onMapReady(map));
    }

    /** The user's drag: the camera moves to target at its zoom, then comes to rest. */
    public void dragTo(LatLng target) {
        map.move(CameraPosition.fromLatLngZoom(target, map.getCameraPosition().zoom), GoogleMap.REASON_GESTURE);
    }
}
