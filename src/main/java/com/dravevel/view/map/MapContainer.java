/*
 * Stops scrolling parents from taking drags that start inside this container, so the map child
 * receives them.
 */
package com.dravevel.view.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 地图容器: 放在可滚动布局中时, 手指在地图上拖动由地图处理, 外层不滚动
 */
public class MapContainer extends FrameLayout {

    public MapContainer(Context context) {
        super(context);
    }

    public MapContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getParent() != null) {
            // 按下时禁止外层拦截, 抬起/取消时恢复
            boolean inMap = ev.getAction() != MotionEvent.ACTION_UP && ev.getAction() != MotionEvent.ACTION_CANCEL;
            // Every event except up or cancel asks the parent chain not to intercept; the final up
            // or cancel lifts that request for the next gesture.
            getParent().requestDisallowInterceptTouchEvent(inMap);
        }
        return false;
    }
}
