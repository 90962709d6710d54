/*
 * Builds, in code, a full-width popup at the bottom of the activity window: the given labels, then
 * a "取消" row, inside a scroll view. The label equal to selected is coloured with R.color.main;
 * when selected is null or empty, "全部" is highlighted instead. Tapping a label closes the popup
 * and reports it to OnPopListener, with "全部" reported as "". That keeps the selected and reported
 * values consistent both ways. The click handlers read popupWindow only when tapped, after
 * showPopupWindow has assigned it.
 */
package com.dravevel.view.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dravevel.scenic.tc.R;

/**
 * 底部筛选弹窗: 列出选项, 当前选中项高亮; 选"全部"回传空字符串
 */
public class BottomPopupElectronAnBao {

    private final Activity activity;
    private final String selected;
    private final String[] labels;
    private final OnPopListener listener;
    private PopupWindow popupWindow;

    public BottomPopupElectronAnBao(Activity activity, String selected, String[] labels, OnPopListener listener) {
        this.activity = activity;
        this.selected = selected;
        this.labels = labels;
        this.listener = listener;
    }

    public void showPopupWindow() {
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        // This converts 12 dp to pixels, for example 36 px at density 3.
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        for (final String label : labels) {
            // label.equals is called on each label, so labels must not contain null.
            list.addView(item(label, pad, label.equals(selected) || ("全部".equals(label) && (selected == null || selected.isEmpty())),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                            if (listener != null) {
                                // Mapping "全部" to "" here matches the highlight rule above, so
                                // reopening with "" highlights "全部" again.
                                listener.setType("全部".equals(label) ? "" : label);
                            }
                        }
                    }));
        }
        list.addView(item("取消", pad, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the popup, and the listener is not called.
                popupWindow.dismiss();
            }
        }));
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(list);
        // Focusable, with a background and outside touch enabled, so a tap outside or Back closes
        // it without any callback.
        popupWindow = new PopupWindow(scroll, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private TextView item(String label, int pad, boolean isSelected, View.OnClickListener click) {
        TextView tv = new TextView(activity);
        tv.setText(label);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(pad, pad, pad, pad);
        tv.setTextColor(isSelected ? activity.getResources().getColor(R.color.main) : Color.parseColor("#555555"));
        tv.setOnClickListener(click);
        return tv;
    }

    public interface OnPopListener {
        void setType(String name);
    }
}
