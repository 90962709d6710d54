// Stand-in for the AMap 3D map SDK (com.amap.api.maps.UiSettings): the map's control settings,
// held as given (the map is not rendered).
package com.amap.api.maps;

public final class UiSettings {
    int logoBottomMargin;

    UiSettings() {
    }

    public void setLogoBottomMargin(int margin) {
        this.logoBottomMargin = margin;
    }
}
