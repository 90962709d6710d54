// Stand-in for the AMap 3D map SDK (com.amap.api.maps.CameraUpdate): a camera change, here a
// zoom level to move to.
package com.amap.api.maps;

public final class CameraUpdate {
    final float zoom;

    CameraUpdate(float zoom) {
        this.zoom = zoom;
    }
}
