package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;

// Stand-in for GoogleMap of the maps library (com.google.android.gms:play-services-maps): the map's
// camera, with no picture. moveCamera and animateCamera move it at once (an animation's length is
// not waited out); each move's listeners, move started then idle, are told on the main thread after
// the call returns. There is nothing to load, so the loaded callback comes as soon as it is set.
public class GoogleMap {

    public static final int MAP_TYPE_NORMAL = 1;

    // reasons given to OnCameraMoveStartedListener: the user's gesture, the app's own move
    static final int REASON_GESTURE = 1;
    static final int REASON_DEVELOPER_ANIMATION = 3;

    final Handler handler = new Handler(Looper.getMainLooper());

    private CameraPosition position = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 2);
    private OnCameraMoveStartedListener moveStartedListener;
    private OnCameraIdleListener idleListener;

    GoogleMap() {
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnCameraMoveStartedListener {
        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    /** Told when an animation ends or is cut short; the app passes none. */
    public interface CancelableCallback {
    }

    /** Nothing is drawn, so every type looks the same. */
    public void setMapType(int type) {
    }

    /** Nothing is drawn, so the style is taken and changes nothing. */
    public boolean setMapStyle(MapStyleOptions style) {
        return true;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        handler.post(callback::onMapLoaded);
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        moveStartedListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        idleListener = listener;
    }

    public CameraPosition getCameraPosition() {
        return position;
    }

    public void moveCamera(CameraUpdate update) {
        move(update.apply(position), REASON_DEVELOPER_ANIMATION);
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /**
     * durationMs and callback are ignored here, while the library's GoogleMap animates over
     * durationMs and then calls the callback's onFinish or onCancel.
     */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        moveCamera(update);
    }

    void move(CameraPosition to, int reason) {
        position = to;
        handler.post(() -> {
            if (moveStartedListener != null) moveStartedListener.onCameraMoveStarted(reason);
            if (idleListener != null) idleListener.onCameraIdle();
        });
    }
}
