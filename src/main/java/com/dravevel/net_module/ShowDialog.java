/*
 * Returns a message dialog builder that cannot be canceled with back, so the caller must show it
 * and later dismiss it in code.
 */
package com.dravevel.net_module;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 请求进行中的提示框
 */
public class ShowDialog {

    public static AlertDialog.Builder getDialog(Context context, String msg) {
        return new AlertDialog.Builder(context)
                .setMessage(msg)
                .setCancelable(false);
    }
}
