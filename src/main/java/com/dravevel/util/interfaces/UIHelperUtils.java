/*
 * Hides the soft keyboard for a view's window. show first hides it for the focused view, then
 * shows the picker, so the keyboard does not cover the picker.
 */
package com.dravevel.util.interfaces;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bigkoo.pickerview.view.BasePickerView;

/**
 * 界面辅助: 收起键盘、弹出选择器
 */
public class UIHelperUtils {

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 收起键盘后弹出选择器
     */
    public static void show(Activity activity, BasePickerView pickerView) {
        View focus = activity.getCurrentFocus();
        // With nothing focused, no view's keyboard is hidden and the picker shows directly.
        if (focus != null) {
            hideKeyboard(focus);
        }
        pickerView.show();
    }
}
