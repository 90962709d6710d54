/*
 * Shows the details of one task, identified by the "taskId" intent extra, and lets the user urge
 * it or open its redo history. initView reads the id, sets the header, requests the details and
 * builds the urge dialog. The detail response fills the text views, the avatar and the visibility
 * of the rework link. DetailProcessing2Activity_ViewBinding assigns the view fields and routes
 * clicks on the back, phone, urge and rework views into click.
 */
package com.dravevel.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravevel.base.BaseActivity;
import com.dravevel.base.BaseObserver;
import com.dravevel.base.IBasePresenter;
import com.dravevel.common.CommonUtils;
import com.dravevel.entity.EnvironmentDetailBean;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.scenic.tc.R;
import com.dravevel.util.SPUtil;
import com.dravevel.util.ToastUtils;
import com.dravevel.util.Utils;
import com.dravevel.util.img.GlideCircleTransform;
import com.dravevel.view.LoadingDialog;
import com.dravevel.view.dialog.BaseDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * description:详情信息
 */
public class DetailProcessing2Activity extends BaseActivity {
    /**
     * View fields are package-private so the binding class in the same package can assign them and
     * later clear them; they are null before binding and after unbind.
     */
    ImageView headerBackIV;
    TextView headerTitleTV;
    TextView headerRightTV;
    TextView tvTitle;
    TextView tvContent;
    ImageView ivAvatar;
    TextView tvName;
    TextView tvPost;
    TextView tvPhone;
    TextView tvResult;
    TextView tvTime;
    TextView tvUrgent;
    TextView tvRework;

    /**
     * Task id from the launching intent, or -1 when the extra is absent; it is sent with both the
     * detail and urge requests and passed on to RedoListActivity.
     */
    private int taskId;
    /**
     * Built once in initView; click only shows it, and its confirm callback sends the urge
     * request.
     */
    private BaseDialog complaintDialog;
    @Override
    protected void deInitUIandEvent() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_processing_2;
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        taskId = getIntent().getIntExtra("taskId",-1);
        headerTitleTV.setText("详情信息");
        // taskId must be read first, because both the detail request and any later urge call read
        // it.
        environmentDetail();
        initDialog();
    }

    /**
     * 获取详情信息
     */
    private void environmentDetail() {
        // Shown here and cancelled in the observer's onError or onComplete below.
        LoadingDialog.showDialogForLoading(this);
        // personId is stored as a string in SPUtil and parsed to int for this call, while urge
        // sends the same value unparsed. The network work runs on the io scheduler and the result
        // is delivered on the main thread, so the views can be updated directly.
        Api.getInstance(2).environmentDetail(Integer.parseInt(SPUtil.getString("personId")),taskId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The subscription is handed to BaseActivity.addDisposable when it starts,
                        // before any result arrives.
                        addDisposable(disposable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<EnvironmentDetailBean>() {
                    @Override
                    protected void onSuccess(BaseResponse<EnvironmentDetailBean> response) {
                        // Every field is read from response.getData().getTask(), so this handler
                        // expects both to be present.
                        tvTitle.setText(response.getData().getTask().getTaskName());
                        tvContent.setText(response.getData().getTask().getTaskDetail());
                        // The rework link appears only when the task reports redo log entries;
                        // tapping it opens RedoListActivity.
                        if (response.getData().getTask().isHasRedoLog()){
                            tvRework.setVisibility(View.VISIBLE);
                        }else {
                            tvRework.setVisibility(View.GONE);
                        }
                        tvName.setText(response.getData().getTask().getUserName());
                        tvPost.setText(response.getData().getTask().getDutyName());
                        tvPhone.setText(response.getData().getTask().getPhone());
                        tvResult.setText(response.getData().getTask().getDealResult());
                        tvTime.setText(response.getData().getTask().getWaitDoTime());
                        // Glide loads the avatar URL, crops it to a circle, and shows the default
                        // head image if loading fails.
                        Glide.with(DetailProcessing2Activity.this).load(response.getData().getTask().getHeadPortrait()).error( R.mipmap.gld_head_top).transform(new GlideCircleTransform(DetailProcessing2Activity.this)).into(ivAvatar);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LoadingDialog.cancelDialogForLoading();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Dismisses the loading dialog after the base observer's own completion
                        // handling has run.
                        LoadingDialog.cancelDialogForLoading();
                    }
                });
    }

    /**
     * 催办dialog
     */
    private void initDialog() {
        // The confirm callback receives the text typed into the dialog and sends it as the urge
        // content.
        complaintDialog = CommonUtils.getComplaintDialog(this, 3, null, new CommonUtils.OnComplaintQueryListener() {
            @Override
            public void query(String content) {
                urge(content);
            }
        });
    }

    /**
     * 催办
     */
    private void urge(String content) {
        // No loading dialog is shown for this call; on success the message in the response data is
        // shown as a toast.
        Api.getInstance(2).urge(content,taskId,SPUtil.getString("personId"))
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
                    }
                });
    }

    /**
     * Handles the four views the binding wires to this method and tells them apart by id; any
     * other id falls through and is ignored.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.headerBackIV:
                finish();
                break;
            case R.id.tv_phone:
                // Dials whatever text tvPhone currently shows, which is the task phone once the
                // details have loaded.
                Utils.justCall(tvPhone.getText().toString());
                break;
            case R.id.tv_urgent:
                complaintDialog.show();
                break;
            case R.id.tv_rework:
                Intent intent = new Intent(this,RedoListActivity.class);
                intent.putExtra("taskId",taskId);
                startActivity(intent);
                break;
        }
    }
}
