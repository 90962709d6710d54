/*
 * A dialog with no title whose content comes from the given layout id, plus a typed lookup of its
 * views.
 */
package com.dravevel.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

/**
 * 通用对话框: 无标题, 内容为给定布局
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int layoutId) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
    }

    /**
     * 内容中的控件
     */
    public <T extends View> T getView(int id) {
        // The cast is unchecked, so a wrong T fails where the caller uses the result.
        return (T) findViewById(id);
    }
}
