/*
 * Base class for AppCompat screens whose action bar shows the title from getTitleText and an up
 * arrow that closes the screen. Subclasses supply the layout and load their data in initData.
 */
package com.dravevel.base;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 带标题栏(返回+标题)的界面基类: setContentView(getLayoutResID()) -> 绑定控件 -> 标题 -> initData(); 销毁时取消订阅并解绑
 */
public abstract class ToolbarActivity extends AppCompatActivity {
    private Unbinder unbinder;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResID());
        unbinder = ButterKnife.bind(this);
        setTitle(getTitleText());
        ActionBar actionBar = getSupportActionBar();
        // The action bar can be null, for example under a NoActionBar theme, so it is checked
        // first.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        initData();
    }

    protected abstract int getLayoutResID();

    protected abstract String getTitleText();

    protected abstract void initData();

    public void addDisposable(Disposable disposable) {
        // The composite is disposed in onDestroy, and anything added after that is disposed at
        // once.
        compositeDisposable.add(disposable);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes the screen instead of navigating to a parent.
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
