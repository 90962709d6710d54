// Stand-in for FlycoTabLayout (com.flyco.tablayout.CommonTabLayout): a row of equal-width text tabs
// built in code, the current one coloured and underlined; a tap selects a tab and, when fragments
// were given, shows that tab's fragment in the container and hides the others. A tab can carry a
// small red dot (showDot / hideMsg).
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends FrameLayout {

    /**
     * Colours and the 14 sp text size are fixed in this stub; the library's CommonTabLayout reads
     * them, and the indicator's colour, height and style, from tl_ XML attributes, which this stub
     * ignores.
     */
    private static final int SELECTED_COLOR = 0xFF1A9E86;
    private static final int UNSELECTED_COLOR = 0xFF555555;

    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint();
    private ArrayList<CustomTabEntity> mTabEntitys = new ArrayList<>();
    private int mCurrentTab = 0;
    private OnTabSelectListener mListener;

    private FragmentManager mFragmentManager;
    private ArrayList<Fragment> mFragments;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndicatorPaint.setColor(SELECTED_COLOR);
    }

    /** Builds one tab per entity. */
    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        mTabEntitys = tabEntitys;
        mTabsContainer.removeAllViews();
        for (int i = 0; i < tabEntitys.size(); i++) {
            mTabsContainer.addView(createTab(i, tabEntitys.get(i)),
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        if (mCurrentTab >= tabEntitys.size()) {
            mCurrentTab = 0;
        }
        updateTabSelection();
    }

    /** Builds the tabs and puts the fragments (one per tab) into the container, showing the current one. */
    public void setTabData(ArrayList<CustomTabEntity> tabEntitys, FragmentActivity fa, int containerViewId, ArrayList<Fragment> fragments) {
        mFragmentManager = fa.getSupportFragmentManager();
        mFragments = fragments;
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            ft.add(containerViewId, fragment).hide(fragment);
        }
        ft.commit();
        setTabData(tabEntitys);
    }

    public void setCurrentTab(int currentTab) {
        if (currentTab < 0 || currentTab >= mTabEntitys.size()) {
            return;
        }
        mCurrentTab = currentTab;
        updateTabSelection();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    /** Shows the red dot on a tab. */
    public void showDot(int position) {
        View dot = dotAt(position);
        if (dot != null) {
            dot.setVisibility(VISIBLE);
        }
    }

    /** Hides the dot of a tab. */
    public void hideMsg(int position) {
        View dot = dotAt(position);
        if (dot != null) {
            dot.setVisibility(GONE);
        }
    }

    private View dotAt(int position) {
        if (position < 0 || position >= mTabsContainer.getChildCount()) {
            return null;
        }
        return ((ViewGroup) mTabsContainer.getChildAt(position)).getChildAt(1);
    }

    private View createTab(final int position, CustomTabEntity entity) {
        FrameLayout tab = new FrameLayout(getContext());
        TextView title = new TextView(getContext());
        title.setText(entity.getTabTitle());
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.addView(title, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        View dot = new View(getContext());
        GradientDrawable red = new GradientDrawable();
        red.setShape(GradientDrawable.OVAL);
        red.setColor(Color.RED);
        dot.setBackground(red);
        dot.setVisibility(GONE);
        int size = dp(8);
        LayoutParams dotParams = new LayoutParams(size, size, Gravity.TOP | Gravity.RIGHT);
        dotParams.topMargin = dp(6);
        dotParams.rightMargin = dp(12);
        tab.addView(dot, dotParams);

        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentTab != position) {
                    setCurrentTab(position);
                    if (mListener != null) {
                        mListener.onTabSelect(position);
                    }
                } else if (mListener != null) {
                    mListener.onTabReselect(position);
                }
            }
        });
        return tab;
    }

    private void updateTabSelection() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            boolean selected = i == mCurrentTab;
            TextView title = (TextView) ((ViewGroup) mTabsContainer.getChildAt(i)).getChildAt(0);
            title.setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
            CustomTabEntity entity = mTabEntitys.get(i);
            int icon = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            title.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
            mTabsContainer.getChildAt(i).setSelected(selected);
        }
        if (mFragments != null) {
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            for (int i = 0; i < mFragments.size(); i++) {
                if (i == mCurrentTab) {
                    ft.show(mFragments.get(i));
                } else {
                    ft.hide(mFragments.get(i));
                }
            }
            ft.commit();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab != null) {
            int h = dp(2);
            canvas.drawRect(tab.getLeft(), getHeight() - h, tab.getRight(), getHeight(), mIndicatorPaint);
        }
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
