/*
 * Template for the app's fragments: onCreateView inflates the subclass layout, binds its fields
 * with ButterKnife, then lets initView set them up.
 */
package com.dravevel.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类: getView(inflater) 给出布局 -> 绑定控件 -> initView(view); 销毁视图时解绑
 */
public abstract class BaseV4Fragment extends Fragment {
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getView(inflater);
        // Binding must come before initView, since subclasses use their view fields there.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    public abstract View getView(LayoutInflater inflater);

    public void initView(View view) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the unbinder makes a second onDestroyView a no-op, because a ButterKnife
        // unbinder throws when it is unbound twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
