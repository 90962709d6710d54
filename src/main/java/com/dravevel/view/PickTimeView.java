/*
 * Builds one vertical column per Calendar field: year, month and, unless viewType is 3, day. Each
 * column holds an up arrow, the value and a down arrow. An arrow adds or subtracts one unit on the
 * single shared Calendar, which starts at the current time. Every column's value text is then
 * refreshed, and the listener receives the new time in milliseconds. setViewType rebuilds the
 * columns but keeps the calendar's date.
 */
package com.dravevel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

/**
 * 时间选择器: 每一列为 "▲"、当前值、"▼".
 * viewType 1: 年 月 日; viewType 3: 年 月. 每次改变都回调 onSelected.
 */
public class PickTimeView extends LinearLayout {
    private final Calendar calendar = Calendar.getInstance();
    private onSelectedChangeListener listener;
    private int viewType = 1;

    public PickTimeView(Context context) {
        this(context, null);
    }

    public PickTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Built in the constructor, so the default viewType 1 shows three columns before any
        // setViewType call.
        build();
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
        build();
    }

    public void setOnSelectedChangeListener(onSelectedChangeListener listener) {
        this.listener = listener;
    }

    private void build() {
        removeAllViews();
        addColumn(Calendar.YEAR);
        addColumn(Calendar.MONTH);
        if (viewType != 3) {
            addColumn(Calendar.DAY_OF_MONTH);
        }
    }

    private void addColumn(final int field) {
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(VERTICAL);
        TextView value = text(label(field));
        TextView up = text("▲");
        TextView down = text("▼");
        up.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                change(field, 1);
            }
        });
        down.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                change(field, -1);
            }
        });
        column.addView(up);
        column.addView(value);
        column.addView(down);
        addView(column, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    private void change(int field, int amount) {
        // add rolls into larger fields: one month after January 31 is the last day of February,
        // and one month before January is December of the previous year.
        calendar.add(field, amount);
        // 年月变化可能让其他列的值改变, 全部刷新
        for (int i = 0; i < getChildCount(); i++) {
            // Child index maps to field (0 year, 1 month, 2 day), and child 1 of each column is
            // the value view between the arrows.
            LinearLayout column = (LinearLayout) getChildAt(i);
            ((TextView) column.getChildAt(1)).setText(label(i == 0 ? Calendar.YEAR : i == 1 ? Calendar.MONTH : Calendar.DAY_OF_MONTH));
        }
        if (listener != null) {
            listener.onSelected(this, calendar.getTimeInMillis());
        }
    }

    private String label(int field) {
        switch (field) {
            case Calendar.YEAR:
                return calendar.get(Calendar.YEAR) + "年";
            case Calendar.MONTH:
                // Calendar.MONTH counts from zero, so +1 shows January as 1月.
                return (calendar.get(Calendar.MONTH) + 1) + "月";
            default:
                return calendar.get(Calendar.DAY_OF_MONTH) + "日";
        }
    }

    private TextView text(String s) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setGravity(Gravity.CENTER);
        // Padding here is in raw pixels, not dp.
        tv.setPadding(0, 12, 0, 12);
        return tv;
    }

    public interface onSelectedChangeListener {
        void onSelected(PickTimeView view, long timeMillis);
    }
}
