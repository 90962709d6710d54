/*
 * Draws a vertical column of 27 index labels (A to Z, then #) that split the padded height evenly,
 * and reports the label under the finger. onTouchEvent turns each touch Y into a slot through
 * getItemHeight, stores it in current and redraws, so onDraw highlights that slot. The listener
 * fires once per change of slot. Lifting or cancelling resets current to -1, so nothing stays
 * highlighted.
 */
package com.dravevel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 通讯录侧边字母索引: 竖排 A-Z 与 #, 按下或滑到某个字母时回调该字母
 */
public class WaveSideBar extends View {
    private static final String[] INDEX_ITEMS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int current = -1;
    private OnSelectIndexItemListener onSelectIndexItemListener;

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // Size is 12 scaled pixels, so the labels follow the user's font-scale setting.
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getItemHeight();
        for (int i = 0; i < INDEX_ITEMS.length; i++) {
            paint.setColor(i == current ? Color.parseColor("#1E88E5") : Color.parseColor("#666666"));
            // The baseline sits at 0.75 of each slot; with 20 px slots, slot 2's baseline is 55 px
            // below the top padding.
            canvas.drawText(INDEX_ITEMS[i], getWidth() / 2f, getPaddingTop() + itemHeight * (i + 0.75f), paint);
        }
    }

    private float getItemHeight() {
        // This is 0 or negative before layout or when padding fills the view; the touch code
        // guards against that.
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) INDEX_ITEMS.length;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            current = -1;
            invalidate();
            return true;
        }
        float itemHeight = getItemHeight();
        // Truncating picks the slot: with top padding 10 and 20 px slots, Y=55 gives 45/20 = 2.25,
        // so slot 2, "C".
        int index = itemHeight <= 0 ? -1 : (int) ((event.getY() - getPaddingTop()) / itemHeight);
        // Moving within the slot already selected neither redraws nor calls the listener again.
        if (index >= 0 && index < INDEX_ITEMS.length && index != current) {
            current = index;
            invalidate();
            if (onSelectIndexItemListener != null) {
                onSelectIndexItemListener.onSelectIndexItem(INDEX_ITEMS[index]);
            }
        }
        // Consuming every event keeps the rest of the gesture (moves, up, cancel) coming to this
        // view.
        return true;
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener onSelectIndexItemListener) {
        this.onSelectIndexItemListener = onSelectIndexItemListener;
    }

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }
}
