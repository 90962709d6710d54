/*
 * Sends a one-tap emergency report with the contact phone and the latest device position. initView
 * pre-fills the phone from the logged-in user and starts a GaoDeLocation whose callback keeps mLat
 * and mLon current; deInitUIandEvent stops it. sendPolice checks the phone and posts the personId,
 * phone and coordinates, closing the screen on success.
 */
package com.dravevel.activity.police;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.police.bean.PoliceListBean;
import com.dravevel.base.BaseActivity;
import com.dravevel.base.IBasePresenter;
import com.dravevel.entity.User;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.http.ExceptionHelper;
import com.dravevel.scenic.tc.R;
import com.dravevel.services.GaoDeLocation;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.RegexUtils;
import com.dravevel.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 一键报警: 填写联系电话, 点击报警按钮上报一条应急事件(带当前位置)
 */
public class OnePoliceActivity extends BaseActivity {

    EditText mEtPhone;
    TextView headerTitleTV;

    private GaoDeLocation gaoDeLocation;
    /**
     * These are empty strings until the first location callback, so a report sent before a fix
     * carries empty coordinates.
     */
    private String mLat = "", mLon = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_one_police;
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        headerTitleTV.setText("一键报警");
        User user = SmartApplication.getInstance().getLoginUser();
        // A missing user or phone leaves the field empty for manual entry.
        if (user != null && EmptyUtils.isNotEmpty(user.getPhone())) {
            mEtPhone.setText(user.getPhone());
        }
        gaoDeLocation = new GaoDeLocation();
        gaoDeLocation.init(this, new GaoDeLocation.OnGetCurrentLocationLisner() {
            @Override
            public void onResult(String province, String city, double latitude, double longitude, String cityCode, Double altitude) {
                // Each callback overwrites both values; the doubles become decimal strings by
                // concatenation.
                mLat = latitude + "";
                mLon = longitude + "";
            }

            // Errors are ignored, so the last known coordinates, or the empty strings, are sent.
            @Override
            public void onError(String errorInfo) {
            }
        });
    }

    @Override
    protected void deInitUIandEvent() {
        // Location updates are stopped here, pairing with the init in initView.
        gaoDeLocation.stop();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headerBackIV:
                finish();
                break;
            case R.id.police_ll:
                sendPolice();
                break;
        }
    }

    private void sendPolice() {
        String phone = mEtPhone.getText().toString().trim();
        // Checks run in order, empty first and then RegexUtils.isPhone; either failure stops
        // before any request is made.
        if (EmptyUtils.isEmpty(phone)) {
            ToastUtils.showShortToast("请输入联系电话");
            return;
        }
        if (!RegexUtils.isPhone(phone)) {
            ToastUtils.showShortToast("请输入正确的联系电话");
            return;
        }
        Api.getInstance(0).oneKeyPolice(SmartApplication.getInstance().getLoginUser().getPersonId(), phone, mLat, mLon)
                .subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResponse<PoliceListBean>>() {
            @Override
            public void accept(BaseResponse<PoliceListBean> response) throws Exception {
                // Code 0 confirms the report and finishes; other codes keep the screen open with
                // the server message so the user can retry.
                if (response.getCode() == 0) {
                    ToastUtils.showShortToast("报警成功，请保持电话畅通");
                    finish();
                } else {
                    ToastUtils.showShortToast(response.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Request errors become toast text through ExceptionHelper, and the screen stays
                // open.
                ToastUtils.showShortToast(ExceptionHelper.handleException(throwable));
            }
        });
    }
}
