/*
 * Base for the app's fragment activities: every setContentView call binds ButterKnife views,
 * onCreate then calls the initView hook, and Rx subscriptions registered through addDisposable are
 * disposed together on destroy. A subclass that calls setContentView before super.onCreate gets
 * bound views in initView. One that calls it afterwards has initView run before any layout exists.
 */
package com.dravevel.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.dravevel.view.LoadingDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 界面基类: 设置布局后即绑定控件(ButterKnife), onCreate 后调 initView(); 销毁时解绑并取消订阅
 */
public class BaseFragmentActivity extends FragmentActivity {
    private Unbinder unbinder;
    private CompositeDisposable compositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bind();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bind();
    }

    private void bind() {
        // A second setContentView first releases the previous binding before binding again.
        if (unbinder != null) {
            unbinder.unbind();
        }
        unbinder = ButterKnife.bind(this);
    }

    /**
     * 控件绑定后的初始化, 子类按需覆盖
     */
    public void initView() {
    }

    public Context getContext() {
        return this;
    }

    public void addDisposable(Disposable disposable) {
        // A container that is missing or already disposed is replaced with a fresh one, which
        // accepts the new subscription.
        if (compositeDisposable == null || compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    public void showLoadingDialog() {
        LoadingDialog.showDialogForLoading(this);
    }

    public void dismissLoadingDialog() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are disposed and views unbound after the framework's own destroy work.
        // unbinder is set to null, so a later unbind step is skipped.
        super.onDestroy();
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
