// Stand-in for WheelPicker (cn.qqtheme.framework.picker.DatePicker): a dialog with year / month
// (/ day) wheels kept within the given range; "确定" hands the choice to the listener as
// strings, month and day zero-padded ("2019", "03", "07").
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker {

    public static final int YEAR_MONTH_DAY = 0;
    public static final int YEAR_MONTH = 1;

    private static final String[] LABELS = {"年", "月", "日"};

    private final Activity activity;
    private final int mode;
    private int gravity = Gravity.CENTER;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private final int[] start = {1970, 1, 1};
    private final int[] end;
    private final int[] selected;
    private OnDatePickListener onDatePickListener;
    private NumberPicker[] wheels;

    public DatePicker(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
        Calendar today = Calendar.getInstance();
        selected = new int[]{today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)};
        end = new int[]{today.get(Calendar.YEAR), 12, 31};
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getScreenWidthPixels() {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public void setRangeStart(int startYear, int startMonth, int startDay) {
        start[0] = startYear;
        start[1] = startMonth;
        start[2] = startDay;
    }

    public void setRangeEnd(int endYear, int endMonth, int endDay) {
        end[0] = endYear;
        end[1] = endMonth;
        end[2] = endDay;
    }

    public void setSelectedItem(int year, int month, int day) {
        selected[0] = year;
        selected[1] = month;
        selected[2] = day;
    }

    public void setSelectedItem(int year, int month) {
        selected[0] = year;
        selected[1] = month;
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        this.onDatePickListener = listener;
    }

    public void show() {
        final int columns = mode == YEAR_MONTH ? 2 : 3;
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(activity);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button("取消", 0xFF555555);
        TextView submit = button("确定", 0xFF1A9E86);
        View space = new View(activity);
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        wheels = new NumberPicker[columns];
        for (int i = 0; i < columns; i++) {
            final int column = i;
            NumberPicker wheel = new NumberPicker(activity);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            if (i > 0) {
                wheel.setFormatter(new NumberPicker.Formatter() {
                    @Override
                    public String format(int value) {
                        return fillZero(value);
                    }
                });
            }
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    selected[column] = newVal;
                    refreshWheels();
                }
            });
            wheels[i] = wheel;
            row.addView(wheel);
            TextView label = new TextView(activity);
            label.setText(LABELS[i]);
            label.setTextColor(0xFF333333);
            label.setPadding(8, 0, 16, 0);
            row.addView(label);
        }
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        refreshWheels();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                String year = String.valueOf(selected[0]);
                String month = fillZero(selected[1]);
                if (columns == 2 && onDatePickListener instanceof OnYearMonthPickListener) {
                    ((OnYearMonthPickListener) onDatePickListener).onDatePicked(year, month);
                } else if (columns == 3 && onDatePickListener instanceof OnYearMonthDayPickListener) {
                    ((OnYearMonthDayPickListener) onDatePickListener).onDatePicked(year, month, fillZero(selected[2]));
                }
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(gravity);
        dialog.show();
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Narrows every wheel to what the range allows given the wheels before it, and keeps the choice inside. */
    private void refreshWheels() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < wheels.length; i++) {
            int lo = i == 0 ? start[0] : 1;
            int hi = i == 0 ? end[0] : i == 1 ? 12 : daysInMonth(selected[0], selected[1]);
            if (i > 0 && atStart) {
                lo = Math.max(lo, start[i]);
            }
            if (i > 0 && atEnd) {
                hi = Math.min(hi, end[i]);
            }
            if (hi < lo) {
                hi = lo;
            }
            selected[i] = Math.max(lo, Math.min(hi, selected[i]));
            NumberPicker wheel = wheels[i];
            wheel.setMinValue(0);
            wheel.setMaxValue(hi);
            wheel.setMinValue(lo);
            wheel.setValue(selected[i]);
            wheel.setWrapSelectorWheel(false);
            atStart = atStart && selected[i] == start[i];
            atEnd = atEnd && selected[i] == end[i];
        }
    }

    private static int daysInMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static String fillZero(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    private TextView button(String text, int color) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(16);
        view.setPadding(40, 30, 40, 30);
        return view;
    }

    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnYearMonthPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month);
    }
}
