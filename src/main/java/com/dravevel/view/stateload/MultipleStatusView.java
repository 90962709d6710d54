/*
 * A FrameLayout that switches between its XML children (the content), a centred progress spinner
 * and a centred "暂无数据" text. onFinishInflate records the inflated children as content, then adds
 * the two state views and shows the content. show makes the chosen state visible and hides
 * everything else.
 */
package com.dravevel.view.stateload;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 多状态布局: 内容 / 加载中 / 空数据. 布局中写入的子控件为内容.
 */
public class MultipleStatusView extends FrameLayout {

    private final List<View> contentViews = new ArrayList<>();
    private ProgressBar loadingView;
    private TextView emptyView;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are captured before the state views are added, so only inflated children count
        // as content; children added later in code are never toggled.
        for (int i = 0; i < getChildCount(); i++) {
            contentViews.add(getChildAt(i));
        }
        loadingView = new ProgressBar(getContext());
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        emptyView = new TextView(getContext());
        emptyView.setText("暂无数据");
        emptyView.setTextColor(0xff999999);
        addView(emptyView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        showContent();
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showContent() {
        show(null);
    }

    /**
     * A null state means content: the content views are shown and both state views hidden; any
     * other state shows only that view.
     */
    private void show(View state) {
        for (View v : contentViews) {
            v.setVisibility(state == null ? VISIBLE : GONE);
        }
        // When the view is built in code, onFinishInflate never runs and both state views stay
        // null. showLoading and showEmpty then pass null and fall back to showing content.
        if (loadingView != null) loadingView.setVisibility(state == loadingView ? VISIBLE : GONE);
        if (emptyView != null) emptyView.setVisibility(state == emptyView ? VISIBLE : GONE);
    }
}
