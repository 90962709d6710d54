/*
 * TextView whose onDraw shifts the canvas so the left drawable and the text sit centered together;
 * with no left drawable it draws as a plain TextView.
 */
package com.dravevel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 文字与左侧图标整体居中的 TextView (筛选按钮), 布局中 gravity 取 center_vertical
 */
public class CenterDrawableTextView extends TextView {

    public CenterDrawableTextView(Context context) {
        super(context);
    }

    public CenterDrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenterDrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable side = getCompoundDrawables()[0];
        if (side != null && getText() != null) {
            // 文字宽 + 间距 + 图标宽 作为整体, 平移到中间
            float bodyWidth = getPaint().measureText(getText().toString()) + getCompoundDrawablePadding() + side.getIntrinsicWidth();
            // Half the free content width: width 300, both paddings 0 and body 100 give dx 100.
            float dx = (getWidth() - getPaddingLeft() - getPaddingRight() - bodyWidth) / 2;
            canvas.translate(dx, 0);
        }
        super.onDraw(canvas);
    }
}
