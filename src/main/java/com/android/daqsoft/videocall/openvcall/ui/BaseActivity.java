/*
 * Base for the video call screens: it runs the subclass's UI setup once, after creation has
 * finished, and runs its teardown on destroy only if that setup ran.
 */
package com.android.daqsoft.videocall.openvcall.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * 视频通话模块的界面基类: 子类在 onCreate 里设置布局, 之后(onPostCreate)调用一次 initUIandEvent();
 * 销毁时调用 deInitUIandEvent()
 */
public abstract class BaseActivity extends FragmentActivity {
    private boolean uiInited;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (!uiInited) {
            uiInited = true;
            initUIandEvent();
        }
    }

    protected abstract void initUIandEvent();

    protected abstract void deInitUIandEvent();

    @Override
    protected void onDestroy() {
        // Skipping teardown when setup never ran keeps a subclass from releasing views or
        // listeners it never created, for example when the activity is destroyed before
        // onPostCreate.
        if (uiInited) {
            deInitUIandEvent();
        }
        super.onDestroy();
    }
}
