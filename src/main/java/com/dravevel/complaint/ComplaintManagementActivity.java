/*
 * Shows one tab and one ComplaintTobeFragment per permission entry under the role-map key "ykts",
 * passing the launching intent's page type and each entry's code to the fragment. The
 * phone-complaint button stays visible only if some entry has code "dqr"; tapping it opens
 * ComplaintPhoneActivity, and a successful return switches to the second tab. A timer posts a
 * ComplaintEventbus with refreshTime set, and onResume forwards to each fragment.
 */
package com.dravevel.complaint;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.complaint.entity.ComplaintEventbus;
import com.dravevel.entity.RolePermission;
import com.dravevel.entity.TabEntity;
import com.dravevel.scenic.tc.R;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.LogUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 投诉管理
 */
public class ComplaintManagementActivity extends BaseFragmentActivity {

    CommonTabLayout mTab;
    FrameLayout mFlContent;
    TextView phoneComplaint;
    TextView headerTitleTV;
    private String mPageType = "";
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private boolean isContainsDQR = false;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView comes before super.onCreate; initViews reads headerTitleTV, mTab and
        // phoneComplaint, which only ComplaintManagementActivity_ViewBinding assigns, so they must
        // be bound to this layout by then or it throws NullPointerException.
        setContentView(R.layout.activity_complaint_management);
        super.onCreate(savedInstanceState);
        initViews();
        // Post a refresh event every 60 seconds
        Observable.interval(0, 60, TimeUnit.SECONDS)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The Disposable is handed to addDisposable; nothing else here keeps it,
                        // so that is the only handle for stopping the timer.
                        addDisposable(disposable);
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) throws Exception {
                        // The initial delay is 0, so the first event is posted right at
                        // subscription, then one per minute; interval runs on RxJava's computation
                        // scheduler by default, so this posts from a background thread.
                        ComplaintEventbus complaintEventbus = new ComplaintEventbus(false);
                        complaintEventbus.setRefreshTime(true);
                        EventBus.getDefault().post(complaintEventbus);
                    }
                });
    }

    private void initViews() {
        // getStringExtra returns null when the extra is absent, replacing the "" default; that
        // null is then what the fragments and getmPageType receive.
        mPageType = getIntent().getStringExtra("mPageType");
        headerTitleTV.setText(getResources().getString(R.string.complaint_manager_title));
        Map<String, List<RolePermission>> roleMap = SmartApplication.getInstance().getRoleMap();
        List<RolePermission> rolePermissions = null;
        if (roleMap.containsKey("ykts")) {
            rolePermissions = roleMap.get("ykts");
        }
        if (EmptyUtils.isNotEmpty(rolePermissions)) {
            // Each entry adds tab i and fragment i together, so mTabEntities and mFragments stay
            // index-aligned; e.g. entries with codes "a" and "dqr" give two tabs and turn
            // isContainsDQR on.
            if (rolePermissions.size() > 0) {
                for (int i = 0; i < rolePermissions.size(); i++) {
                    RolePermission rp = rolePermissions.get(i);
                    String code = rp.getCode();
                    if (code.equals("dqr")) {
                        isContainsDQR = true;
                    }
                    mTabEntities.add(new TabEntity(rp.getName(), 0, 0));
                    mFragments.add(ComplaintTobeFragment.getInstance(mPageType, code));
                }
                mTab.setTabData(mTabEntities, this, R.id.fl_content, mFragments);
                mTab.setCurrentTab(0);
            } else {
                // An empty or absent "ykts" list leaves no tabs, and with no "dqr" code the phone
                // button is also hidden below.
                LogUtils.t(ComplaintManagementActivity.this, "请到后台配置处理状态!");
            }
        } else {
            LogUtils.t(ComplaintManagementActivity.this, "请到后台配置处理状态!");
        }
        if (!isContainsDQR) {
            phoneComplaint.setVisibility(View.GONE);
        }
    }

    public void back() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards onResume to every fragment in the list, including ones not currently shown.
        for (int i = 0; i < mFragments.size(); i++) {
            mFragments.get(i).onResume();
        }
    }

    public String getmPageType() {
        return mPageType;
    }

    /**
     * pos is a tab index, in the same order as the permission list.
     */
    public void setDot(int pos) {
        mTab.showDot(pos);
    }

    public void hideDot(int pos) {
        mTab.hideMsg(pos);
    }

    public void clickPhoneComplaint() {
        // 0x000C is the request code that onActivityResult checks.
        startActivityForResult(new Intent(ComplaintManagementActivity.this, ComplaintPhoneActivity.class), 0x000C);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0x000C && resultCode == RESULT_OK && mFragments.size() > 1) {
            // Selects index 1, the fragment built from the second permission entry, when there is one.
            mTab.setCurrentTab(1);
        }

    }
}
