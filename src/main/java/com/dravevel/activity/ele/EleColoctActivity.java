/*
 * Collects one patrol event report (name, type, location text, description and attachments) and
 * submits it. EleMediaHelper owns the attachment views and their state; onActivityResult forwards
 * camera and picker results to it. The location listener fills the location field when a fix
 * arrives, or shows the error as a hint. On submit the text fields are validated, the attachments
 * are uploaded first, and only their returned addresses go out with the event. A successful report
 * closes the screen.
 */
package com.dravevel.activity.ele;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.entity.User;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.scenic.tc.R;
import com.dravevel.services.GaoDeLocation;
import com.dravevel.util.ComUtils;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ToastUtils;
import com.dravevel.view.LoadingDialog;
import com.dravevel.view.popwindow.BottomPopupElectronAnBao;

import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 电子巡更事件采集: 名称、类型、地点(定位)、描述、图片/视频/录音, 提交上报
 */
public class EleColoctActivity extends BaseFragmentActivity {

    ImageView headerBackIV;
    TextView mTitle;
    GridView uploadGridView;
    TextView mEtLocation;
    EditText mEtContent;
    EditText mEtTopName;
    Button mTypeBtn;
    ImageView imgVideoPlay;
    ImageView imgShowVideo;
    ImageView mImgVideoDel;
    ImageView imgAddVideo;
    Chronometer chronometer;
    ImageView mImgAudio;
    RelativeLayout audioLayout;
    TextView info;
    ImageView micIcon;
    ImageView mImgAudioTag;
    ImageView mImgAudioPlay;
    ImageView mImgAudioDel;
    TextView mqueding;

    /**
     * Set from the chosen type name through ComUtils.getEventStr; while it stays empty, submit
     * stops at the type check.
     */
    private String eventType = "";   //事件类型编码
    private EleMediaHelper media;
    private GaoDeLocation gaoDeLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ele_coloct);
        super.onCreate(savedInstanceState);
        mTitle.setText("事件采集");
        // The view fields are used right after super.onCreate, so they must already be assigned by
        // then.
        media = new EleMediaHelper(this, uploadGridView, imgAddVideo, imgShowVideo, imgVideoPlay, mImgVideoDel,
                mImgAudio, audioLayout, info, chronometer, mImgAudioTag, mImgAudioPlay, mImgAudioDel);
        gaoDeLocation = new GaoDeLocation();
        gaoDeLocation.init(this, new GaoDeLocation.OnGetCurrentLocationLisner() {
            @Override
            public void onResult(String province, String city, double latitude, double longitude, String cityCode, Double altitude) {
                // Province and city are followed by longitude then latitude with six decimals. For
                // example, "A", "B", 120.1234567, 30.5 gives "AB 120.123457,30.500000".
                // Locale.CHINA keeps the decimal separator a dot.
                mEtLocation.setText(String.format(Locale.CHINA, "%s%s %.6f,%.6f", province, city, longitude, latitude));
            }

            @Override
            public void onError(String errorInfo) {
                // Only the hint changes, so any earlier location text stays in the field and is
                // what gets submitted.
                mEtLocation.setHint(errorInfo);
            }
        });
    }

    /**
     * Click dispatcher keyed on view id; ids not listed here do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headerBackIV:
                finish();
                break;
            case R.id.btn_typeshijian:       // 事件类型
                // The popup preselects the current button label and offers the names from the
                // event_type array.
                new BottomPopupElectronAnBao(this, mTypeBtn.getText().toString(), getResources().getStringArray(R.array.event_type),
                        new BottomPopupElectronAnBao.OnPopListener() {
                            @Override
                            public void setType(String name) {
                                eventType = ComUtils.getEventStr(name);
                                mTypeBtn.setText(name);
                            }
                        }).showPopupWindow();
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
            case R.id.audio_play:
                media.playAudio();
                break;
            case R.id.img_audio_del:
                media.delAudio();
                break;
            case R.id.ac_electron_tv_queding:  // 提交
                submit();
                break;
        }
    }

    /**
     * Checks run in the order name, type, description; the first missing one shows its toast and
     * nothing is sent. Text made only of spaces counts as missing because of trim().
     */
    private void submit() {
        final String name = mEtTopName.getText().toString().trim();
        final String content = mEtContent.getText().toString().trim();
        if (!EmptyUtils.isNotEmpty(name)) {
            ToastUtils.showShortToast("请输入事件名称");
            return;
        }
        if (!EmptyUtils.isNotEmpty(eventType)) {
            ToastUtils.showShortToast("请选择事件类型");
            return;
        }
        if (!EmptyUtils.isNotEmpty(content)) {
            ToastUtils.showShortToast("请输入事件描述");
            return;
        }
        // The loading dialog stays up across both the attachment upload and the event request.
        // Each outcome (upload failure, server error, network error, success) cancels it.
        LoadingDialog.showDialogForLoading(this);
        media.upload(new EleMediaHelper.OnUploaded() {
            @Override
            public void uploaded(String imgs, String video, String audio) {
                User user = SmartApplication.getInstance().getLoginUser();
                // The location is sent as the field's current text, which is empty if no fix has
                // arrived.
                Api.getInstance(2).addEvent(user.getVcode(), user.getPersonId(), name, eventType,
                        mEtLocation.getText().toString(), content, imgs, video, audio)
                        .subscribeOn(Schedulers.io())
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
                                // Code 0 counts as success. Any other code shows the server
                                // message and keeps the form filled so it can be sent again.
                                if (response.getCode() == 0) {
                                    ToastUtils.showShortToast("上报成功");
                                    finish();
                                } else {
                                    ToastUtils.showShortToast(response.getMessage());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LoadingDialog.cancelDialogForLoading();
                                ToastUtils.showShortToast("上报失败，请稍后重试");
                            }
                        });
            }

            @Override
            public void failed() {
                LoadingDialog.cancelDialogForLoading();
                ToastUtils.showShortToast("附件上传失败");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The helper acts only on its REQUEST_IMG and REQUEST_VIDEO codes with an OK result, so
        // other results pass through it unchanged.
        media.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Stops location updates so the listener no longer writes into this screen after it
        // closes.
        gaoDeLocation.stop();
        super.onDestroy();
    }
}
