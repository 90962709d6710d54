/*
 * Lets the user act on one task: assign it, handle it with a result and media, report it, return
 * it, close it or urge it. initView reads the task id and action, prepares the grids, shows the
 * form for that action, builds the urge dialog and loads the detail, which is kept for the handler
 * picker. Submitting checks the visible form, uploads any chosen images and video first when
 * handling, then posts one taskOperate call and finishes the screen on success. images, videoPath,
 * handlerId and action are shared between the click handlers, the picker results and submission.
 */
package com.dravevel.activity.task;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.SmartApplication;
import com.dravevel.base.BaseActivity;
import com.dravevel.base.BaseObserver;
import com.dravevel.base.IBasePresenter;
import com.dravevel.common.CommonUtils;
import com.dravevel.entity.TaskDetailBean;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.http.FileUpload;
import com.dravevel.scenic.tc.R;
import com.dravevel.util.ComUtils;
import com.dravevel.util.Consts;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ImgUtils;
import com.dravevel.util.SPUtil;
import com.dravevel.util.ToastUtils;
import com.dravevel.view.LoadingDialog;
import com.dravevel.view.dialog.BaseDialog;
import com.dravevel.view.stateload.MultipleStatusView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * description:任务办理. 带 Consts.TaskId(int) 与 ACTION(zp 指派 / bl 办理 / sb 上报 / th 退回), 显示任务信息与对应的表单并提交
 */
public class TaskManageListActivity extends BaseActivity {
    /**
     * Intent extra key for the operation code; TaskItemActivity uses it too when opening this
     * screen.
     */
    public static final String ACTION = "action";
    /**
     * These request codes tell image-picker results apart from video-picker results in
     * onActivityResult.
     */
    private static final int REQUEST_IMAGES = 23;
    private static final int REQUEST_VIDEO = 24;
    /**
     * Upper bound on handling images; as images are added, the grid's add cell disappears and the
     * picker's limit shrinks.
     */
    private static final int MAX_IMAGES = 9;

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
    EditText mEtContent;
    EditText mEtcljg;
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
    TextView tvZP;
    TextView tvBl;
    TextView tvSb;
    LinearLayout llButton3;
    LinearLayout llsb;
    LinearLayout llth;
    EditText etsb;
    LinearLayout llbuttondqr;
    TextView tvbltj;
    TextView tvblbl;

    private int taskId;
    private String action;
    private TaskDetailBean detail;
    /** 选中的处理人 */
    private String handlerId;
    /** 办理时选择的图片与视频(本地路径) */
    private final List<String> images = new ArrayList<>();
    /**
     * Local path of the one chosen video, or null. Null hides the preview and shows the add
     * button, and it also decides whether the last uploaded URL is read as the video.
     */
    private String videoPath;
    private ImageAdapter imageAdapter;
    /**
     * Built once in initView; confirming the dialog calls urge with the entered text.
     */
    private BaseDialog urgeDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_manage_list;
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        taskId = getIntent().getIntExtra(Consts.TaskId, -1);
        action = getIntent().getStringExtra(ACTION);
        // A missing extra falls back to handling, so the bl form is shown.
        if (action == null) {
            action = "bl";
        }
        mTvTitle.setText("任务办理");
        mRv.setLayoutManager(new GridLayoutManager(this, 4));
        mShowRv.setLayoutManager(new GridLayoutManager(this, 4));
        imageAdapter = new ImageAdapter();
        uploadGridView.setAdapter(imageAdapter);
        // These rows depend only on the stored sbState: "8" shows assign/handle/report, and "4"
        // shows the pending row.
        llButton3.setVisibility("8".equals(SPUtil.getString("sbState")) ? View.VISIBLE : View.GONE);
        llbuttondqr.setVisibility("4".equals(SPUtil.getString("sbState")) ? View.VISIBLE : View.GONE);
        audioLayout.setVisibility(View.GONE);
        // Runs before any video is chosen, so the add button is visible and the preview, play and
        // delete controls are hidden.
        showVideo();
        showForm(action);
        urgeDialog = CommonUtils.getComplaintDialog(this, 3, null, new CommonUtils.OnComplaintQueryListener() {
            @Override
            public void query(String content) {
                urge(content);
            }
        });
        getDetail();
    }

    /**
     * 只显示当前操作的表单
     */
    private void showForm(String action) {
        // Stores the action so the shared confirm button submits whichever form is showing; each
        // form is visible only when its code matches, so an unknown code hides all four.
        this.action = action;
        mLlCanSected.setVisibility("zp".equals(action) ? View.VISIBLE : View.GONE);
        mLlEditext.setVisibility("bl".equals(action) ? View.VISIBLE : View.GONE);
        llsb.setVisibility("sb".equals(action) ? View.VISIBLE : View.GONE);
        llth.setVisibility("th".equals(action) ? View.VISIBLE : View.GONE);
    }

    private void getDetail() {
        mStateView.showLoading();
        Api.getInstance(2).getTaskDetail(SmartApplication.getInstance().getLoginUser().getVcode(), SmartApplication.getInstance().getLoginUser().getPersonId(), taskId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TaskDetailBean>() {
                    @Override
                    protected void onSuccess(BaseResponse<TaskDetailBean> response) {
                        mStateView.showContent();
                        // Kept so choosePerson can list the handlers the server offers.
                        detail = response.getData();
                        showDetail(detail);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mStateView.showEmpty();
                    }
                });
    }

    private void showDetail(TaskDetailBean bean) {
        // The icon uses the server warning type alone, with no fallback to an intent type.
        mImgTop.setImageResource(ComUtils.getStatusImage(bean.getWarningType()));
        mTop.setText(ComUtils.getStatusType2(bean.getStatus()));
        mTopName.setText(bean.getEventContent());
        mTvLocation.setText(bean.getEventLocation());
        mTvColectPeople.setText(bean.getReportPerson());
        mTvType.setText(bean.getEventType());
        mTvPhone.setText(bean.getHandlerPhone());
        mTvRoute.setText(bean.getRoute());
        // Event photos here, and handling photos below, arrive as comma-separated URL strings and
        // are split into four-column grids.
        showImages(mRv, bean.getEventPic());
        // 已指派: 处理人、期限、要求
        if (EmptyUtils.isNotEmpty(bean.getHandlerName())) {
            mLlNoBianji.setVisibility(View.VISIBLE);
            mTvName.setText(bean.getHandlerName());
            mTvqi.setText(bean.getDeadline());
            mTvtaskContent.setText(bean.getInstruction());
            mTvdettime.setText(bean.getAssignTime());
        } else {
            mLlNoBianji.setVisibility(View.GONE);
        }
        // 已办理: 处理结果
        if (EmptyUtils.isNotEmpty(bean.getDealTime())) {
            mLlYichuli.setVisibility(View.VISIBLE);
            mTvDelayName.setText(bean.getDealResult());
            mTvFinish.setText(bean.getDealTime());
            showImages(mShowRv, bean.getDealPic());
        } else {
            mLlYichuli.setVisibility(View.GONE);
        }
    }

    private void showImages(RecyclerView rv, String pics) {
        // A null or empty string gives an empty grid; e.g. "a,b" yields two cells, and a trailing
        // comma adds none because split drops trailing empty strings.
        List<String> urls = new ArrayList<>();
        if (EmptyUtils.isNotEmpty(pics)) {
            urls.addAll(Arrays.asList(pics.split(",")));
        }
        rv.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_ele_img, urls) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImgUtils.showImageView(TaskManageListActivity.this, R.drawable.mis_default_error, item, (ImageView) helper.getView(R.id.item_ele_img));
            }
        });
    }

    /**
     * 选择处理人
     */
    private void choosePerson() {
        // No dialog opens when the detail has not loaded yet or lists no handlers.
        if (detail == null || detail.getHandlers() == null || detail.getHandlers().isEmpty()) {
            ToastUtils.showShortToast("暂无可指派的人员");
            return;
        }
        final List<TaskDetailBean.Person> persons = detail.getHandlers();
        String[] names = new String[persons.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = persons.get(i).getName();
        }
        new AlertDialog.Builder(this).setTitle("选择处理人").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the tapped row, and it matches the order of names built from the same
                // list.
                handlerId = persons.get(which).getPersonId();
                mTvPersion.setText(persons.get(which).getName());
                mTvPerPhone.setText(persons.get(which).getPhone());
            }
        }).show();
    }

    /**
     * 提交当前表单
     */
    private void submit(String operate) {
        // bl and bj both need a non-empty result and go through the upload step; zp needs a chosen
        // handler, sb needs text, and th sends only its code. An unknown code does nothing.
        switch (operate) {
            case "zp":
                // handlerId stays null until a person is picked, so assigning is refused until
                // then.
                if (handlerId == null) {
                    ToastUtils.showShortToast("请选择处理人");
                    return;
                }
                operate("zp", mEtContent.getText().toString().trim(), null, null);
                break;
            case "bl":
            case "bj":
                final String content = mEtcljg.getText().toString().trim();
                if (content.isEmpty()) {
                    ToastUtils.showShortToast("请输入处理结果");
                    return;
                }
                uploadAndOperate(operate, content);
                break;
            case "sb":
                if (etsb.getText().toString().trim().isEmpty()) {
                    ToastUtils.showShortToast("请输入上报内容");
                    return;
                }
                operate("sb", etsb.getText().toString().trim(), null, null);
                break;
            case "th":
                operate("th", null, null, null);
                break;
        }
    }

    /**
     * 先上传图片与视频, 再提交办理结果
     */
    private void uploadAndOperate(final String operate, final String content) {
        // Copies the image paths and appends the video last; the upload callback relies on that
        // order to tell the video URL apart from the images.
        final List<String> media = new ArrayList<>(images);
        if (videoPath != null) {
            media.add(videoPath);
        }
        // With nothing to upload, the operation is sent at once without media.
        if (media.isEmpty()) {
            operate(operate, content, null, null);
            return;
        }
        LoadingDialog.showDialogForLoading(this);
        FileUpload.uploadFile(this, media, new FileUpload.UploadFileBack() {
            @Override
            public void result(String imageUrls) {
                // On the result "-1", the dialog is closed, the no-image message is shown and no
                // operation is sent.
                if ("-1".equals(imageUrls)) {
                    LoadingDialog.cancelDialogForLoading();
                    ToastUtils.showLongToast(getResources().getString(R.string.complain_operator_noimg));
                }
            }

            @Override
            public void resultList(List<String> urls) {
                LoadingDialog.cancelDialogForLoading();
                StringBuilder imgs = new StringBuilder();
                String video = null;
                // Every URL joins the comma list except the last one when a video was chosen; e.g.
                // two images and a video give urls [i1, i2, v], so imgs is "i1,i2" and video is v.
                for (int i = 0; i < urls.size(); i++) {
                    if (videoPath != null && i == urls.size() - 1) {
                        video = urls.get(i);
                    } else {
                        if (imgs.length() > 0) imgs.append(",");
                        imgs.append(urls.get(i));
                    }
                }
                // An empty image list is sent as null rather than as an empty string.
                operate(operate, content, imgs.length() > 0 ? imgs.toString() : null, video);
            }
        });
    }

    private void operate(String operate, String content, String imgs, String video) {
        // Shows the loading dialog again because the upload path closed it; onError and onComplete
        // both close it, and success also finishes the screen.
        LoadingDialog.showDialogForLoading(this);
        // The current handlerId is sent with every operation, not only with assignment.
        Api.getInstance(2).taskOperate(SmartApplication.getInstance().getLoginUser().getVcode(), SmartApplication.getInstance().getLoginUser().getPersonId(),
                taskId, operate, handlerId, content, imgs, video)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        ToastUtils.showShortToast(response.getData());
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LoadingDialog.cancelDialogForLoading();
                    }

                    @Override
                    public void onComplete() {
                        LoadingDialog.cancelDialogForLoading();
                    }
                });
    }

    private void urge(String content) {
        // The urge result only shows the server's message; the screen stays open and the detail is
        // not reloaded.
        Api.getInstance(2).urge(content, taskId, SmartApplication.getInstance().getLoginUser().getPersonId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        ToastUtils.showShortToast(response.getData());
                    }
                });
    }

    private void showVideo() {
        // Shows either the add button alone, or the preview with its play and delete controls,
        // depending on whether a video is chosen.
        boolean has = videoPath != null;
        imgAddVideo.setVisibility(has ? View.GONE : View.VISIBLE);
        imgShowVideo.setVisibility(has ? View.VISIBLE : View.GONE);
        imgVideoPlay.setVisibility(has ? View.VISIBLE : View.GONE);
        mImgVideoDel.setVisibility(has ? View.VISIBLE : View.GONE);
    }

    /**
     * The tab buttons only switch forms; the submit buttons send fixed codes, and the shared
     * confirm button sends the form currently shown.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headerBackIV:
                finish();
                break;
            case R.id.ac_ele_total_collect_xq_tv8:
                choosePerson();
                break;
            case R.id.tv_zp:
                showForm("zp");
                break;
            case R.id.tv_bl:
            // The pending-row handle button opens the same handling form.
            case R.id.tv_qer_bl:
                showForm("bl");
                break;
            case R.id.tv_sb:
                showForm("sb");
                break;
            case R.id.tv_qer_cb:
                urgeDialog.show();
                break;
            case R.id.tv_zp_tj:
                submit("zp");
                break;
            case R.id.tv_bl_tj:
                submit("bl");
                break;
            // This button closes the task, sending bj with the same checked result and media as
            // handling.
            case R.id.tv_bl_bl:
                submit("bj");
                break;
            case R.id.tv_sb_tj:
                submit("sb");
                break;
            case R.id.ll_th_tj:
                submit("th");
                break;
            case R.id.ac_ele_total_collect_xq_tvqueding:
                submit(action);
                break;
            case R.id.fiv_show:
                // Video picking allows a single file, and its result replaces any earlier choice.
                Matisse.from(this).choose(MimeType.ofVideo()).maxSelectable(1).forResult(REQUEST_VIDEO);
                break;
            case R.id.fiv_play:
                CommonUtils.goToVideoPlayer(this, videoPath, false, "视频播放");
                break;
            case R.id.img_video_del:
                // Clearing the path drops the video from the next upload and brings back the add
                // button.
                videoPath = null;
                showVideo();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the selection unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        List<String> selected = Matisse.obtainPathResult(data);
        if (requestCode == REQUEST_IMAGES) {
            // Images are appended, not replaced; the picker limit was set to the remaining free
            // slots, so the total stays within nine.
            images.addAll(selected);
            imageAdapter.notifyDataSetChanged();
        } else if (requestCode == REQUEST_VIDEO && selected.size() > 0) {
            // An empty video selection is ignored by the size check above.
            videoPath = selected.get(0);
            showVideo();
        }
    }

    /**
     * 办理图片: 已选图片 + 添加按钮(不足 9 张时)
     */
    private class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Adds one extra cell for the add button while there are fewer than nine images; e.g.
            // 3 images give 4 cells, and 9 images give 9.
            return images.size() < MAX_IMAGES ? images.size() + 1 : images.size();
        }

        @Override
        public Object getItem(int position) {
            // The add cell has no item, so it returns null.
            return position < images.size() ? images.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Inflates a fresh view on each call without reusing convertView, so each cell's
            // listeners are bound to its current position.
            View view = getLayoutInflater().inflate(R.layout.gv_filter_image, parent, false);
            ImageView img = view.findViewById(R.id.fiv);
            View del = view.findViewById(R.id.ll_del);
            // The video badge is hidden because this grid holds only images.
            view.findViewById(R.id.fiv_video).setVisibility(View.GONE);
            if (position < images.size()) {
                ImgUtils.showImageView(TaskManageListActivity.this, R.mipmap.comimg_fail_240_180, images.get(position), img);
                del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes by the position captured when the cell was built;
                        // notifyDataSetChanged rebuilds the cells, so later positions shift down.
                        images.remove(position);
                        notifyDataSetChanged();
                    }
                });
            } else {
                img.setImageResource(R.mipmap.bzjg_addpicture_normal);
                // INVISIBLE hides the delete control but keeps the cell's layout size.
                del.setVisibility(View.INVISIBLE);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picker may select only as many images as there are free slots, e.g.
                        // 6 when 3 are already chosen.
                        Matisse.from(TaskManageListActivity.this).choose(MimeType.ofImage())
                                .maxSelectable(MAX_IMAGES - images.size()).forResult(REQUEST_IMAGES);
                    }
                });
            }
            return view;
        }
    }
}
