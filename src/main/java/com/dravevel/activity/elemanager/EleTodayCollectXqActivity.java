/*
 * Shows one patrol event, fetched by the integer id passed under Consts.EleId, and lets the
 * current user act on it according to its status. getData loads the event and hands it to show,
 * which stores it in data, fills the text fields and decides which panels, hint and bottom button
 * appear. The confirm click goes to submit, which branches on the stored status. Status 0 sends an
 * assignment with the chosen person, phone and date range. Any other status first uploads
 * attachments through EleMediaHelper and then sends the result. Both branches end in deal, which
 * on success calls getData again so the screen redraws for the new status.
 */
package com.dravevel.activity.elemanager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.ele.EleMediaHelper;
import com.dravevel.entity.Contact;
import com.dravevel.entity.EleManagerXq;
import com.dravevel.entity.User;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.net.RequestData;
import com.dravevel.scenic.tc.R;
import com.dravevel.util.ComUtils;
import com.dravevel.util.Consts;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ImgUtils;
import com.dravevel.util.ToastUtils;
import com.dravevel.view.LoadingDialog;
import com.dravevel.view.popwindow.BottomPopupElectronAnBao;
import com.dravevel.view.stateload.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.picker.DatePicker;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 巡更事件详情(int Consts.EleId): 事件信息; 未分配时导览员分配处理人、期限、说明; 未处理时处理人填写结果并上传附件;
 * 已处理时显示处理结果
 */
public class EleTodayCollectXqActivity extends BaseFragmentActivity {

    TextView mTvTitle;
    TextView mTvPersion;
    TextView mTvPerPhone;
    ImageView mImgTop;
    TextView mTop;
    TextView mTopName;
    RecyclerView mRv;
    TextView mTvLocation;
    TextView mTvColectPeople;
    TextView mTvType;
    TextView mTvPhone;
    TextView mTvRoute;
    TextView mTvTimeLeft;
    TextView mTvTimeRight;
    EditText mEtContent;
    LinearLayout mLlNoBianji;
    LinearLayout mLlCanSected;
    TextView mTvName;
    LinearLayout mLlYichuli;
    LinearLayout mLlEditext;
    TextView mTvDelayName;
    TextView mTvqi;
    TextView mTvtaskContent;
    TextView mTvdettime;
    TextView mTvFinish;
    TextView mTvBottom;
    GridView uploadGridView;
    ImageView imgVideoPlay;
    ImageView imgShowVideo;
    ImageView mImgVideoDel;
    ImageView imgAddVideo;
    RecyclerView mShowRv;
    LinearLayout mll_img;
    MultipleStatusView mStateView;
    Chronometer chronometer;
    ImageView mImgAudio;
    RelativeLayout audioLayout;
    TextView info;
    ImageView micIcon;
    ImageView mImgAudioTag;
    ImageView mImgAudioPlay;
    ImageView mImgAudioDel;

    /**
     * Defaults to 0 when the extra is missing; it is sent as a decimal string when loading and as
     * the event id in dealEvent.
     */
    private int id;
    /**
     * Last event passed to show; submit reads its status, so it stays null until the first
     * successful load.
     */
    private EleManagerXq.DataBean data;
    /**
     * Built in onCreate around the video, audio and image views; its upload callback feeds the
     * handling branch of submit.
     */
    private EleMediaHelper media;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the content view already exists when the
        // base class's onCreate runs.
        setContentView(R.layout.activity_ele_today_collect_xq);
        super.onCreate(savedInstanceState);
        mTvTitle.setText("事件详情");
        id = getIntent().getIntExtra(Consts.EleId, 0);
        media = new EleMediaHelper(this, uploadGridView, imgAddVideo, imgShowVideo, imgVideoPlay, mImgVideoDel,
                mImgAudio, audioLayout, info, chronometer, mImgAudioTag, mImgAudioPlay, mImgAudioDel);
        getData();
    }

    /**
     * Read from SmartApplication on each call rather than cached, so every check uses the current
     * login.
     */
    private User user() {
        return SmartApplication.getInstance().getLoginUser();
    }

    /**
     * Compares the login's app user type with Consts.GuidType; a guide may both assign and handle
     * events.
     */
    private boolean isGuide() {
        return user().getAppUserType().equals(Consts.GuidType);
    }

    /**
     * Shows the loading state and requests the detail with an empty second argument. It switches
     * to empty on failure or when the parsed response or its data is null, and otherwise to
     * content followed by show.
     */
    private void getData() {
        mStateView.showLoading();
        RequestData.getEventListXQ(String.valueOf(id), "", new RequestData.OnDataBack() {
            @Override
            public void onSuccess(String resultJson) {
                EleManagerXq xq = JSONObject.parseObject(resultJson, EleManagerXq.class);
                if (xq == null || xq.getData() == null) {
                    mStateView.showEmpty();
                    return;
                }
                mStateView.showContent();
                show(xq.getData());
            }

            @Override
            public void onFail() {
                mStateView.showEmpty();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private void show(EleManagerXq.DataBean d) {
        data = d;
        // Status 1 is labelled handled and -1 unhandled; every other value, including 0, is
        // labelled unassigned.
        if (d.getStatus() == 1) {
            mImgTop.setImageResource(R.mipmap.yichuli);
            mTop.setText("已处理");
        } else if (d.getStatus() == -1) {
            mImgTop.setImageResource(R.mipmap.icon_weichuli);
            mTop.setText("未处理");
        } else {
            mImgTop.setImageResource(R.mipmap.icon_weichuli);
            mTop.setText("未分配");
        }
        mTopName.setText(d.getEventName());
        ImgUtils.showImageGrid(this, mRv, d.getEventAccessory());
        mTvLocation.setText(d.getEventLocation());
        mTvColectPeople.setText(d.getWalkId());
        mTvType.setText(ComUtils.getEventStr2(d.getEventType()));
        mTvPhone.setText(d.getPhone());
        mTvRoute.setText(d.getRoute());

        mTvName.setText(d.getHandlerName());
        // The period reads "start 至 end" only when a start time exists; otherwise it is blank even
        // if an end time is set.
        mTvqi.setText(EmptyUtils.isNotEmpty(d.getStartTime()) ? d.getStartTime() + " 至 " + d.getEndTime() : "");
        mTvtaskContent.setText(d.getTaskContent());
        mTvdettime.setText(d.getAssignTime());
        mTvDelayName.setText(d.getHandlerName());
        mTvFinish.setText(d.getFinishTime());
        ImgUtils.showImageGrid(this, mShowRv, d.getResultAccessory());

        // assign needs status 0 and a guide; handle needs status -1 and either a guide or a login
        // whose personId equals the event's handlerId. Example: status -1 and a non-guide whose
        // personId matches gives handle true. Then mll_img, an editable text box and the 处理完成
        // button appear, while the assignment chooser stays hidden.
        boolean assign = d.getStatus() == 0 && isGuide();
        boolean handle = d.getStatus() == -1 && (isGuide() || user().getPersonId().equals(d.getHandlerId()));
        mLlCanSected.setVisibility(assign ? View.VISIBLE : View.GONE);
        // The read-only info block is hidden only for status 0; the handled block appears only for
        // status 1.
        mLlNoBianji.setVisibility(d.getStatus() == 0 ? View.GONE : View.VISIBLE);
        mLlYichuli.setVisibility(d.getStatus() == 1 ? View.VISIBLE : View.GONE);
        mll_img.setVisibility(handle ? View.VISIBLE : View.GONE);
        mLlEditext.setVisibility(assign || handle || d.getStatus() == 1 ? View.VISIBLE : View.GONE);
        mEtContent.setEnabled(assign || handle);
        // A handled event shows its saved result read-only; otherwise the box starts empty for new
        // input.
        mEtContent.setText(d.getStatus() == 1 ? d.getResult() : "");
        mEtContent.setHint(assign ? "请输入分配说明" : "请输入处理结果");
        mTvBottom.setVisibility(assign || handle ? View.VISIBLE : View.GONE);
        mTvBottom.setText(assign ? "分配" : "处理完成");
    }

    /**
     * Dispatches clicks by view id: back, the person chooser, the two deadline date fields, submit
     * and the three video actions.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headerBackIV:
                finish();
                break;
            case R.id.ac_ele_total_collect_xq_tv8:     // 选择处理人
                choosePerson();
                break;
            case R.id.ac_ele_total_collect_xq_tv10:
                pickDay(mTvTimeLeft);
                break;
            case R.id.ac_ele_total_collect_xq_tv11:
                pickDay(mTvTimeRight);
                break;
            case R.id.ac_ele_total_collect_xq_tvqueding:
                submit();
                break;
            case R.id.fiv_show:
                media.addVideo();
                break;
            case R.id.fiv_play:
                media.playVideo();
                break;
            case R.id.img_video_del:
                media.delVideo();
                break;
        }
    }

    /**
     * Loads the contact list on an io thread, registers the subscription with addDisposable and
     * opens the chooser on the main thread; a failed request only shows a toast.
     */
    private void choosePerson() {
        Api.getInstance(2).getContact(user().getVcode(), "")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<Contact>>() {
                    @Override
                    public void accept(BaseResponse<Contact> response) throws Exception {
                        // A null list becomes empty, so the popup opens with no names instead of
                        // failing.
                        final List<Contact> people = response.getDatas() == null ? new ArrayList<Contact>() : response.getDatas();
                        // names[i] matches people.get(i), so the popup lists contacts in server
                        // order.
                        String[] names = new String[people.size()];
                        for (int i = 0; i < names.length; i++) {
                            names[i] = people.get(i).getName();
                        }
                        new BottomPopupElectronAnBao(EleTodayCollectXqActivity.this, mTvPersion.getText().toString(), names,
                                new BottomPopupElectronAnBao.OnPopListener() {
                                    @Override
                                    public void setType(String name) {
                                        // The popup returns only a name, so the contact is found
                                        // by name. With duplicate names each match overwrites the
                                        // previous one, and the last match's phone wins.
                                        for (Contact c : people) {
                                            if (c.getName().equals(name)) {
                                                mTvPersion.setText(c.getName());
                                                mTvPerPhone.setText(c.getPhone());
                                            }
                                        }
                                    }
                                }).showPopupWindow();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showShortToast("获取人员失败");
                    }
                });
    }

    /**
     * Limits choices to the range from today to the end of next year and writes the pick into tv
     * as year-month-day.
     */
    private void pickDay(final TextView tv) {
        // The result of getNowDays is split on "-", and indices 0, 1 and 2 are parsed as year,
        // month and day.
        String[] now = ComUtils.getNowDays().split("-");
        DatePicker picker = new DatePicker(this, DatePicker.YEAR_MONTH_DAY);
        picker.setGravity(Gravity.BOTTOM);
        picker.setWidth(picker.getScreenWidthPixels());
        picker.setRangeStart(Integer.parseInt(now[0]), Integer.parseInt(now[1]), Integer.parseInt(now[2]));
        // Example: if today falls in year Y, the upper bound is December 31 of Y+1.
        picker.setRangeEnd(Integer.parseInt(now[0]) + 1, 12, 31);
        picker.setSelectedItem(Integer.parseInt(now[0]), Integer.parseInt(now[1]), Integer.parseInt(now[2]));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                tv.setText(year + "-" + month + "-" + day);
            }
        });
        picker.show();
    }

    private void submit() {
        final String content = mEtContent.getText().toString().trim();
        // The branch follows the stored status, not the button text: status 0 assigns, and every
        // other status submits a handling result.
        if (data.getStatus() == 0) {            // 分配
            if (!EmptyUtils.isNotEmpty(mTvPersion.getText().toString())) {
                ToastUtils.showShortToast("请选择处理人");
                return;
            }
            String start = mTvTimeLeft.getText().toString();
            String end = mTvTimeRight.getText().toString();
            if (!EmptyUtils.isNotEmpty(start) || !EmptyUtils.isNotEmpty(end)) {
                ToastUtils.showShortToast("请选择处理期限");
                return;
            }
            // Dates are compared as strings. For "…-05-01" against "…-05-09", '1' is compared with
            // '9', so text order matches calendar order while both dates use the same field
            // widths.
            if (start.compareTo(end) > 0) {
                ToastUtils.showShortToast("结束日期不能早于开始日期");
                return;
            }
            LoadingDialog.showDialogForLoading(this);
            // The attachment argument is an empty string because an assignment carries none.
            deal(Api.getInstance(2).dealEvent(user().getVcode(), user().getPersonId(), id, mTvPersion.getText().toString(),
                    mTvPerPhone.getText().toString(), start, end, content, ""));
        } else {                                 // 处理
            if (!EmptyUtils.isNotEmpty(content)) {
                ToastUtils.showShortToast("请输入处理结果");
                return;
            }
            LoadingDialog.showDialogForLoading(this);
            // Uploads attachments first; only the image string from the upload reaches dealEvent,
            // not the video or audio.
            media.upload(new EleMediaHelper.OnUploaded() {
                @Override
                public void uploaded(String imgs, String video, String audio) {
                    // Person, phone and dates are null here, so only the content and images are
                    // sent.
                    deal(Api.getInstance(2).dealEvent(user().getVcode(), user().getPersonId(), id, null, null, null, null, content, imgs));
                }

                @Override
                public void failed() {
                    // The dialog opened before upload must be closed on this path too, because
                    // deal is never reached.
                    LoadingDialog.cancelDialogForLoading();
                    ToastUtils.showShortToast("附件上传失败");
                }
            });
        }
    }

    /**
     * Shared tail for both submit branches. It runs the request on io and registers it with
     * addDisposable. On the main thread it always closes the loading dialog and shows the server
     * message.
     */
    private void deal(Observable<BaseResponse> request) {
        request.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtils.showShortToast(response.getMessage());
                        // Only code 0 reloads, and show then swaps the panels for the new status;
                        // other codes leave the form as typed.
                        if (response.getCode() == 0) {
                            getData();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtils.showShortToast("提交失败，请稍后重试");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the base class first and then to the media helper, the only other receiver
        // here.
        super.onActivityResult(requestCode, resultCode, data);
        media.onActivityResult(requestCode, resultCode, data);
    }
}
