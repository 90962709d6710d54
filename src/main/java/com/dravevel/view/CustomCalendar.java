/*
 * Rebuilds a vertical layout of TextViews for a duty calendar. setData clears all children, adds a
 * month title and a weekday row, then lays out the given DutyDay list seven to a row. Each day
 * cell shows its day of month and takes a dimmer color when outside the displayed month. Duty and
 * selection show through the activated and selected states on a shared background. Clicks report
 * the cell's list index and DutyDay to the optional listener. The caller supplies the whole grid,
 * including any days from neighboring months.
 */
package com.dravevel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravevel.entity.DutyDay;
import com.dravevel.scenic.tc.R;
import com.dravevel.util.DateUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 值班日历: 第一行为所显示的月份, 第二行为星期, 之后每行 7 天.
 * 值班的日期 activated, 选中的日期 selected; 每个日期格的 tag 为 "yyyy-MM-dd".
 */
public class CustomCalendar extends LinearLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private OnItemClickListener onItemClickListener;

    public CustomCalendar(Context context) {
        this(context, null);
    }

    public CustomCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 首次绘制某月
     */
    public void init(Date date, List<DutyDay> data) {
        setData(date, data);
    }

    /**
     * 按所给月份重绘
     */
    public void setData(Date date, List<DutyDay> data) {
        removeAllViews();
        TextView title = cell(DateUtil.formatDate(date, "yyyy年MM月"));
        // The title spans the full width, replacing the weighted params set by cell.
        title.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, dp(40)));
        addView(title);
        LinearLayout row = row();
        for (String w : WEEK) {
            row.addView(cell(w));
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        // Indexes 0, 7, 14 and so on start a new row, so 35 days give 5 rows; a size that is not a
        // multiple of 7 leaves a short last row whose weighted cells stretch wider.
        for (int i = 0; i < data.size(); i++) {
            if (i % 7 == 0) {
                row = row();
            }
            final int position = i;
            final DutyDay day = data.get(i);
            // c is reused for each day, which is why the shown year and month were read before the
            // loop.
            c.setTime(day.getDate());
            TextView tv = cell(String.valueOf(c.get(Calendar.DAY_OF_MONTH)));
            boolean inMonth = c.get(Calendar.YEAR) == year && c.get(Calendar.MONTH) == month;
            tv.setTextColor(getResources().getColor(inMonth ? R.color.duty_day_text : R.color.duty_day_other));
            tv.setBackgroundResource(R.drawable.duty_calendar_day_bg);
            tv.setActivated(day.isOnDuty());
            tv.setSelected(day.isSelect());
            tv.setTag(DateUtil.formatDate(day.getDate(), "yyyy-MM-dd"));
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, day);
                    }
                }
            });
            row.addView(tv);
        }
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView cell(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 shares each row equally among its cells.
        tv.setLayoutParams(new LayoutParams(0, dp(40), 1f));
        return tv;
    }

    private int dp(int v) {
        // Rounds to the nearest pixel: 40 dp at density 1.33 gives 53.2 + 0.5, which truncates to
        // 53.
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, DutyDay dutyDay);
    }
}
