/*
 * Runs a fixed startup sequence for FragmentActivity screens and tears it down in onDestroy,
 * holding a presenter and a CompositeDisposable for Rx subscriptions.
 */
package com.dravevel.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 界面基类: setContentView(getLayoutId()) -> 绑定控件 -> initPresenter() -> initView() -> initUIandEvent();
 * 销毁时 deInitUIandEvent()、取消订阅并解绑
 */
public abstract class BaseActivity extends FragmentActivity {
    protected IBasePresenter presenter;
    private Unbinder unbinder;
    private CompositeDisposable compositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // This must follow setContentView, since ButterKnife looks up the views in the inflated
        // layout.
        unbinder = ButterKnife.bind(this);
        // The presenter is created before initView so subclasses can use it there.
        presenter = initPresenter();
        initView();
        initUIandEvent();
    }

    public abstract int getLayoutId();

    public abstract IBasePresenter initPresenter();

    public abstract void initView();

    protected void initUIandEvent() {
    }

    protected void deInitUIandEvent() {
    }

    public void addDisposable(Disposable disposable) {
        // A disposed CompositeDisposable would dispose anything added to it at once, so a new one
        // is made in that case.
        if (compositeDisposable == null || compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    @Override
    protected void onDestroy() {
        // This runs first, while the bound views are still valid.
        deInitUIandEvent();
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
