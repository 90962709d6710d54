// Stand-in for the AMap 3D map SDK (com.amap.api.maps.AMap): the map controller of a MapView; a
// plain stand-in holding its settings and camera zoom (the map renderer is not rebuilt).
package com.amap.api.maps;

public final class AMap {

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    float zoom = 10f;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        zoom = update.zoom;
        mapView.showState();
    }
}
