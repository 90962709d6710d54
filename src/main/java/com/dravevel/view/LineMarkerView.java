/*
 * Popup for a line chart marker. The constructors bind the layout's text views and make its
 * background semi-transparent. refreshContent fills those views from the highlighted entry on each
 * redraw, and getOffset places the popup above that point. The second constructor also stores a
 * list whose items become time labels, looked up by each entry's x value.
 */
package com.dravevel.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.daqsoft.videocall.report.common.Utils;
import com.dravevel.scenic.tc.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

/**
 * MPAndroidChart折线图Marker
 */

public class LineMarkerView extends MarkerView {

    private int type = 0;
    private List<?> datas = new ArrayList<>();

    private LinearLayout ll;
    private TextView tvTime;
    private TextView tvContent;
    private TextView tvDesc;
    private TextView tvUnit;

    public LineMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        ll = findViewById(R.id.marker_line_ll);
        tvTime = findViewById(R.id.maker_line_tv_time);
        tvContent = findViewById(R.id.maker_line_tv_content);
        tvDesc = findViewById(R.id.marker_line_tv_desc);
        // Alpha runs from 0 to 255, so 125 leaves the background roughly half opaque.
        ll.getBackground().setAlpha(125); //半透明，可加导样式背景图
        this.type = type;
    }

    public LineMarkerView(Context context, int layoutResource, List<?> data) {
        super(context, layoutResource);
        ll = findViewById(R.id.marker_line_ll);
        tvTime = findViewById(R.id.maker_line_tv_time);
        tvContent = findViewById(R.id.maker_line_tv_content);
        ll.getBackground().setAlpha(125); //半透明，可加导样式背景图
        tvDesc = findViewById(R.id.marker_line_tv_desc);
        datas = data;
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (e instanceof Entry) {
            tvContent.setText("" + (int) e.getY());
            // The entry's x is truncated to an int and used as an index into datas. For example,
            // an x of 3.0 shows the fourth item's toString after the time prefix.
            if (Utils.isnotNull(datas) && datas.size() > 0 && Utils.isnotNull(datas.get((int) e.getX()))) {
                tvTime.setText("时间：" + datas.get((int) e.getX()).toString());
            } else {
                // Without a list item that passes the check, the raw float x is shown instead, for
                // example "3.0".
                tvTime.setText("" + e.getX());
            }
        }
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifting left by half the width and up by the full height puts the marker's bottom
        // centre on the touched point. A 200x80 marker gets the offset (-100, -80).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
