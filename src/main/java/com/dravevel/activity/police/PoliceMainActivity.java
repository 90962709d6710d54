/*
 * Entry screen for emergency alarms: it shows a title, and onViewClicked either closes the screen
 * or opens OnePoliceActivity or PoliceListActivity, depending on which view was tapped.
 */
package com.dravevel.activity.police;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dravevel.base.BaseActivity;
import com.dravevel.base.IBasePresenter;
import com.dravevel.scenic.tc.R;

/**
 * 紧急报警主入口
 */
public class PoliceMainActivity extends BaseActivity {

    /**
     * Assigned only by PoliceMainActivity_ViewBinding in the code shown, so that binding must run
     * before initView or the setText call fails with a null pointer.
     */
    TextView headerTitleTV;


    @Override
    public int getLayoutId() {
        return R.layout.activity_police_main;
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        headerTitleTV.setText("应急报警");
    }

    @Override
    protected void initUIandEvent() {
    }

    @Override
    protected void deInitUIandEvent() {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headerBackIV:
                finish();
                break;
            case R.id.tv_police:
                startActivity(new Intent(this, OnePoliceActivity.class));
                break;
            case R.id.tv_police_list:
                startActivity(new Intent(this, PoliceListActivity.class));
                break;
        }
    }
}
