// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.TimePickerView): a date-time dialog
// with a wheel per column switched on by the type array (year, month, day, hour, minute, second),
// kept within the range; "确定" hands the chosen Date to the listener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Locale;

/**
 * Lays out the chosen columns as platform NumberPicker wheels rather than the library's own wheel
 * widget, and clamps every column to the range again whenever any wheel moves.
 */
public class TimePickerView extends BasePickerView {

    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final OnTimeSelectListener listener;
    private final int[] value;
    private final int[] start;
    private final int[] end;
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar date, Calendar startDate, Calendar endDate, boolean[] type) {
        super(context);
        this.listener = listener;
        value = fields(date != null ? date : Calendar.getInstance());
        start = startDate != null ? fields(startDate) : new int[]{1900, 1, 1, 0, 0, 0};
        end = endDate != null ? fields(endDate) : new int[]{2100, 12, 31, 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            if (type[i]) {
                final int column = i;
                NumberPicker wheel = addWheel(LABELS[i]);
                if (i > 0) {
                    wheel.setFormatter(new NumberPicker.Formatter() {
                        @Override
                        public String format(int v) {
                            return String.format(Locale.US, "%02d", v);
                        }
                    });
                }
                wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        value[column] = newVal;
                        refreshWheels();
                    }
                });
                wheels[i] = wheel;
            }
        }
        refreshWheels();
    }

    private static int[] fields(Calendar c) {
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
    }

    /** Narrows each column to what the range allows given the columns before it, and keeps the value inside. */
    private void refreshWheels() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int lo;
            int hi;
            switch (i) {
                case 0: lo = start[0]; hi = end[0]; break;
                case 1: lo = 1; hi = 12; break;
                case 2: lo = 1; hi = daysInMonth(value[0], value[1]); break;
                case 3: lo = 0; hi = 23; break;
                default: lo = 0; hi = 59; break;
            }
            if (i > 0 && atStart) {
                lo = Math.max(lo, start[i]);
            }
            if (i > 0 && atEnd) {
                hi = Math.min(hi, end[i]);
            }
            if (hi < lo) {
                hi = lo;
            }
            value[i] = Math.max(lo, Math.min(hi, value[i]));
            if (wheels[i] != null) {
                setWheel(wheels[i], lo, hi, value[i]);
            }
            atStart = atStart && value[i] == start[i];
            atEnd = atEnd && value[i] == end[i];
        }
    }

    private static int daysInMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onSubmit(View v) {
        if (listener != null) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(value[0], value[1] - 1, value[2], value[3], value[4], value[5]);
            listener.onTimeSelect(c.getTime(), v);
        }
    }
}
