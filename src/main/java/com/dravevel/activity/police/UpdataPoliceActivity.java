/*
 * Lets a responder update an emergency event's status and handling notes, with an optional video
 * and audio. initView reads the intent extras and builds an EleMediaHelper without an image grid.
 * It then preselects the in-progress status and loads the event detail, which fills the header and
 * may change the status. submit checks the notes, uploads media through the helper and only then
 * calls update. update sends the status, notes, received coordinates and media references. The
 * status lives in one field, which setStatus keeps in step with the two toggle images.
 */
package com.dravevel.activity.police;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.ele.EleMediaHelper;
import com.dravevel.activity.police.bean.PoliceListBean;
import com.dravevel.activity.rxprimiss.RxPermissions;
import com.dravevel.base.BaseActivity;
import com.dravevel.base.IBasePresenter;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.http.ExceptionHelper;
import com.dravevel.scenic.tc.R;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 更新应急事件: 选择状态(处理中/已完成)、填写处理情况, 可附一段视频和录音, 提交成功后 setResult(9)
 * 由 PoliceListActivity 以请求码 5 打开, 带 "eventid"、"mLat"、"mLon"
 */
public class UpdataPoliceActivity extends BaseActivity {

    /** 状态: 处理中 */
    private static final String STATUS_DOING = "4";
    /** 状态: 已完成 */
    private static final String STATUS_DONE = "5";

    TextView headerTitleTV;
    LinearLayout mTvShowContent;
    ImageView imgStart;
    ImageView imgStop;
    ImageView imgShowVideo;
    ImageView imgAddVideo;
    ImageView imgVideoPlay;
    RelativeLayout audioLayout;
    TextView info;
    ImageView micIcon;
    Chronometer chronometer;
    ImageView mImgAudio;
    ImageView mImgAudioTag;
    ImageView mImgAudioPlay;
    TextView mTvTitle;
    TextView mTvTime;
    TextView mTvAdress;
    EditText mEtContent;
    ImageView mImgVideoDel;
    ImageView mImgAudioDel;

    private String eventId, mLat, mLon;
    /**
     * Holds STATUS_DOING or STATUS_DONE and is sent unchanged by update.
     */
    private String status = STATUS_DOING;
    private EleMediaHelper mediaHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_updata_police;
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        headerTitleTV.setText("更新事件");
        eventId = getIntent().getStringExtra("eventid");
        mLat = getIntent().getStringExtra("mLat");
        mLon = getIntent().getStringExtra("mLon");
        // 本界面没有图片表格
        mediaHelper = new EleMediaHelper(this, null, imgAddVideo, imgShowVideo, imgVideoPlay, mImgVideoDel,
                mImgAudio, audioLayout, info, chronometer, mImgAudioTag, mImgAudioPlay, mImgAudioDel);
        // Preselecting makes one toggle active before the detail arrives; getDetail may replace
        // the choice.
        setStatus(STATUS_DOING);
        // Microphone permission is requested up front, and the answer is not checked here.
        new RxPermissions(this).request(Manifest.permission.RECORD_AUDIO).subscribe();
        getDetail();
    }

    private void getDetail() {
        Api.getInstance(0).getPoliceDetail(eventId).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResponse<PoliceListBean>>() {
            @Override
            public void accept(BaseResponse<PoliceListBean> response) throws Exception {
                PoliceListBean item = response.getData();
                // A non-zero code or missing data shows the server message and leaves the header
                // fields untouched.
                if (response.getCode() != 0 || item == null) {
                    ToastUtils.showShortToast(response.getMessage());
                    return;
                }
                mTvTitle.setText(EmptyUtils.isNotEmpty(item.getTitle()) ? item.getTitle() : "事件未知");
                mTvTime.setText(EmptyUtils.isNotEmpty(item.getTime()) ? ("发生时间: " + item.getTime()) : "时间未知");
                mTvAdress.setText(EmptyUtils.isNotEmpty(item.getAddress()) ? ("事件地点:" + item.getAddress()) : "位置未知");
                mTvShowContent.setVisibility(View.VISIBLE);
                // Server status 4 maps to in progress, and any other non-null value maps to done;
                // for example, 5 or 3 both select done. A null status keeps the current choice.
                if (item.getStatus() != null) {
                    setStatus(item.getStatus() == 4 ? STATUS_DOING : STATUS_DONE);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtils.showShortToast(ExceptionHelper.handleException(throwable));
            }
        });
    }

    /**
     * Both toggles come from the one string, so exactly one is selected after each call with
     * either constant.
     */
    private void setStatus(String newStatus) {
        status = newStatus;
        imgStart.setSelected(STATUS_DOING.equals(newStatus));
        imgStop.setSelected(STATUS_DONE.equals(newStatus));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headerBackIV:
                finish();
                break;
            case R.id.ll_start:
                setStatus(STATUS_DOING);
                break;
            case R.id.ll_stop:
                setStatus(STATUS_DONE);
                break;
            case R.id.ll_map_open:
                // 在地图应用中查看当前位置
                Intent map = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + mLat + "," + mLon + "?q=" + mLat + "," + mLon));
                // If no app handles the geo URI, the coordinates are shown as a toast instead.
                // Example: mLat "30.1" and mLon "120.2" give geo:30.1,120.2?q=30.1,120.2.
                if (map.resolveActivity(getPackageManager()) != null) {
                    startActivity(map);
                } else {
                    ToastUtils.showShortToast("当前位置: " + mLat + ", " + mLon);
                }
                break;
            case R.id.fiv_show:
                // Recording a video waits for camera and microphone permission; the helper is
                // called only when the emitted flag is true.
                new RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    mediaHelper.addVideo();
                                } else {
                                    ToastUtils.showShortToast("请允许使用相机和麦克风");
                                }
                            }
                        });
                break;
            case R.id.fiv_play:
                mediaHelper.playVideo();
                break;
            case R.id.img_video_del:
                mediaHelper.delVideo();
                break;
            case R.id.audio_play:
                mediaHelper.playAudio();
                break;
            case R.id.img_audio_del:
                mediaHelper.delAudio();
                break;
            case R.id.ac_electron_tv_queding:
                submit();
                break;
        }
    }

    /**
     * No loading dialog is shown here, and an empty note stops before any upload.
     */
    private void submit() {
        final String content = mEtContent.getText().toString().trim();
        if (EmptyUtils.isEmpty(content)) {
            ToastUtils.showShortToast("请输入处理情况");
            return;
        }
        mediaHelper.upload(new EleMediaHelper.OnUploaded() {
            @Override
            public void uploaded(String imgs, String video, String audio) {
                // The image string from the upload is not sent; only the video and audio
                // references reach update.
                update(content, video, audio);
            }

            @Override
            public void failed() {
                ToastUtils.showShortToast("附件上传失败，请稍后重试");
            }
        });
    }

    /**
     * mLat and mLon are the intent values, sent unchanged and null when the extras were absent.
     */
    private void update(String content, String video, String audio) {
        Api.getInstance(0).updatePolice(eventId, SmartApplication.getInstance().getLoginUser().getPersonId(), status, content, mLat, mLon, video, audio)
                .subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse response) throws Exception {
                // Result code 9 is set only for code 0, just before finishing; other codes keep
                // the form open with the server message.
                if (response.getCode() == 0) {
                    ToastUtils.showShortToast("更新成功");
                    setResult(9);
                    finish();
                } else {
                    ToastUtils.showShortToast(response.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtils.showShortToast(ExceptionHelper.handleException(throwable));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so that the media helper receives every activity result.
        mediaHelper.onActivityResult(requestCode, resultCode, data);
    }
}
