// Stand-in for the AMap 3D map SDK (com.amap.api.maps.CameraUpdateFactory): makes camera changes.
package com.amap.api.maps;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(zoom);
    }
}
