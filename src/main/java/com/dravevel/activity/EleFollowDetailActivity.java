/*
 * Shows an AMap map view under a title taken from the "number" extra and forwards the activity's
 * lifecycle callbacks to the MapView, which needs them to create, resume, pause, save and destroy
 * its map.
 */
package com.dravevel.activity;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.dravevel.scenic.tc.R;

public class EleFollowDetailActivity extends BaseFragmentActivity {

    TextView headerTitleTV;
    MapView mapMV;
    private AMap aMap = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.setContentView(R.layout.activity_ele_follow_detail);
        super.onCreate(savedInstanceState);
        initView(savedInstanceState);
    }

    private void initView(Bundle savedInstanceState) {
        String number = getIntent().getStringExtra("number");
        // A missing or empty number leaves the layout's own title.
        if (!TextUtils.isEmpty(number)) {
            headerTitleTV.setText(number);
        }
        initMap(savedInstanceState);
    }


    private void initMap(Bundle savedInstanceState) {
        // The MapView gets onCreate with the saved state before getMap is used.
        mapMV.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapMV.getMap();
        }
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setLogoBottomMargin(-50);
        // Only the zoom level is set; no target position is given.
        CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(16.0f);
        aMap.moveCamera(cameraUpdate);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapMV.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapMV.onPause();
    }

    @Override
    protected void onDestroy() {
        // The base unbinds in onDestroy, which nulls mapMV, so the map is destroyed first.
        if (mapMV != null) {
            mapMV.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Map state goes into the same bundle that the next onCreate passes back to
        // mapMV.onCreate.
        mapMV.onSaveInstanceState(outState);
    }

    /**
     * Bound to controllerLL clicks but has an empty body.
     */
    public void controllerClick() {
    }

    public void back() {
        finish();
    }
}
