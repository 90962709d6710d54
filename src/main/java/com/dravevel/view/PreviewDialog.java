/*
 * Full-screen dialog for previewing one large image. Every constructor runs init to set the
 * preview layout and find its ImageView. The setImg overloads load a path or URL string, or a
 * drawable resource id, into that view with Glide. show stretches the window to fill the screen.
 */
package com.dravevel.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravevel.scenic.tc.R;

/**
 * 大图预览弹框
 */

public class PreviewDialog extends Dialog {

    private ImageView ivPic;

    public PreviewDialog(@NonNull Context context) {
        super(context, R.style.PreViewDialogStyle);
        init();
    }

    public PreviewDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        init();
    }

    protected PreviewDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_preview);
        ivPic = findViewById(R.id.iv_pic);
    }

    /**
     * 设置图片路径
     *
     * @param img
     */
    public void setImg(String img) {
        Glide.with(getContext()).load(img).into(ivPic);
    }

    /**
     * 设置图片
     *
     * @param id
     */
    public void setImg(int id) {
        Glide.with(getContext()).load(id).into(ivPic);
    }

    @Override
    public void show() {
        super.show();
        // The attributes are changed after super.show(), so the full-screen size replaces whatever
        // size the theme gave the window when it was shown.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Zeroing the decor view's padding removes the inset that would otherwise keep the image
        // from reaching the screen edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }
}
