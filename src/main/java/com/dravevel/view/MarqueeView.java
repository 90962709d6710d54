/*
 * Flipping notice strip built on ViewFlipper. Both constructors run init, which sets the flip
 * interval and loads the in and out animations. setViews then replaces the child views and starts
 * cycling through them.
 */
package com.dravevel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.dravevel.scenic.tc.R;

import java.util.List;

/*
 * viewflipper可以让若干个View产生翻页的效果
 */
public class MarqueeView extends ViewFlipper {
    private Context mContext;

    public MarqueeView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    /**
     * Field initializers run before each constructor body, so these values are already set when
     * init reads them.
     */
    private int interval = 2000;                    //动画间隔
    private int animDuration = 1000;                //动画持续时间
    private boolean isSetAnimDuration = false;      //是否设置动画持续时间

    /**
     * 初始化View
     */
    private void init() {
        //设置View-flipper的滚动时间间隔
        setFlipInterval(interval);
        //载入进入动画
        Animation animIn = AnimationUtils.loadAnimation(mContext, R.anim.flipper_inanim);
        // isSetAnimDuration is false and nothing here changes it, so the durations defined in the
        // animation resources are kept.
        if (isSetAnimDuration) animIn.setDuration(animDuration);
        setInAnimation(animIn);
        //载入退出动画
        Animation animOut = AnimationUtils.loadAnimation(mContext, R.anim.flipper_outanim);
        if (isSetAnimDuration) animOut.setDuration(animDuration);
        setOutAnimation(animOut);
    }

    public void setViews(List<View> views) {
        // A null or empty list leaves the current children untouched.
        if (views == null || views.size() == 0) {
            return;
        }
        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            addView(views.get(i));
        }
        // A single view has nothing to flip to, so flipping is started only for two or more.
        if (views.size() > 1) { //多余一个View在滚
            startFlipping();
        }
    }
}
