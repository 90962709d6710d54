// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.BasePickerView): a dialog at the
// bottom of the screen with a "取消" / "确定" bar over a row of wheels; subclasses add the wheels
// and say what "确定" hands back.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * Builds the picker as a Dialog pinned to the bottom of the window, with a cancel and confirm bar
 * over a horizontal row of platform NumberPicker wheels instead of the library's own wheel widget;
 * confirming closes the dialog before onSubmit runs.
 */
public abstract class BasePickerView {

    protected final Context context;
    private final Dialog dialog;
    private final LinearLayout wheelsRow;

    protected BasePickerView(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button("取消", 0xFF555555);
        TextView submit = button("确定", 0xFF1A9E86);
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        wheelsRow = new LinearLayout(context);
        wheelsRow.setOrientation(LinearLayout.HORIZONTAL);
        wheelsRow.setGravity(Gravity.CENTER);
        root.addView(wheelsRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(root);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onSubmit(v);
            }
        });
    }

    /** "确定" was pressed. */
    protected abstract void onSubmit(View v);

    /** Adds a wheel (and its unit label, if any) to the row. */
    protected NumberPicker addWheel(String label) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheelsRow.addView(wheel);
        if (label != null) {
            TextView unit = new TextView(context);
            unit.setText(label);
            unit.setTextColor(0xFF333333);
            unit.setPadding(4, 0, 12, 0);
            wheelsRow.addView(unit);
        }
        return wheel;
    }

    /** Sets a wheel's bounds and value (bounds may move either way). */
    protected static void setWheel(NumberPicker wheel, int lo, int hi, int value) {
        wheel.setMinValue(0);
        wheel.setMaxValue(hi);
        wheel.setMinValue(lo);
        wheel.setValue(value);
        wheel.setWrapSelectorWheel(false);
    }

    public void show() {
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.show();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private TextView button(String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(16);
        view.setPadding(40, 30, 40, 30);
        return view;
    }
}
