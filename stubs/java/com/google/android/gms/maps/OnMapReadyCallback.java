package com.google.android.gms.maps;

// Stand-in for OnMapReadyCallback of the maps library (com.google.android.gms:play-services-maps):
// receives the map that MapView.getMapAsync hands over.
public interface OnMapReadyCallback {

    void onMapReady(GoogleMap map);
}
