/*
 * Shows one task's detail and the action buttons allowed for it. initView reads the task id and
 * type from the intent, and each onResume reloads the detail, so changes made in screens opened
 * from here appear on return. showDetail fills the header, event fields, photo grid, audio bar and
 * flow list, then picks one button row from the task status and the stored category sbState.
 * Buttons either open TaskManageListActivity with an action code, open one of the two processing
 * detail screens, or close the task directly and reload.
 */
package com.dravevel.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.DetailProcessing2Activity;
import com.dravevel.activity.DetailProcessingActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.base.BaseActivity;
import com.dravevel.base.BaseObserver;
import com.dravevel.base.IBasePresenter;
import com.dravevel.entity.TaskDetailBean;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.scenic.tc.R;
import com.dravevel.util.ComUtils;
import com.dravevel.util.Consts;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ImgUtils;
import com.dravevel.util.SPUtil;
import com.dravevel.util.ToastUtils;
import com.dravevel.view.stateload.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * description:任务详情. 由任务管理打开, 带 Consts.TaskId(int) 与 Consts.TaskType(String).
 * 按当前分类("sbState")与任务状态显示: 待派 -> 指派/办理/上报; 已派 -> 催办(DetailProcessing2Activity)/办结/退回;
 * 任务 -> 办理(DetailProcessingActivity)/退回; 已办结 -> 办结栏
 */
public class TaskItemActivity extends BaseActivity {
    /**
     * These view fields are read but never assigned in this class; they must be set before
     * initView runs, or the first setText throws.
     */
    TextView mTvTitle;
    MultipleStatusView mStateView;
    ImageView mImgTop;
    TextView mTop;
    TextView mTopName;
    RecyclerView mRv;
    TextView mTvLocation;
    TextView mTvColectPeople;
    TextView mTvColectPeoplesb;
    TextView mTvType;
    TextView mTvPhone;
    TextView mTvRoute;
    RelativeLayout audioLayout;
    Chronometer chronometer;
    ImageView micIcon;
    TextView info;
    LinearLayout llButton3;
    TextView tvZP;
    TextView tvBl;
    TextView tvSb;
    LinearLayout llbuttondqr;
    LinearLayout llbuttonbj;
    RecyclerView mlcs;
    TextView tv_qer_cb;

    /**
     * Holds -1 when the intent carries no Consts.TaskId, and the detail request is still sent with
     * that value.
     */
    private int taskId;
    private String taskType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_item;
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        taskId = getIntent().getIntExtra(Consts.TaskId, -1);
        taskType = getIntent().getStringExtra(Consts.TaskType);
        mTvTitle.setText("任务详情");
        mlcs.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initView refreshes the detail every time the screen returns
        // to the foreground, including after an operation done in another screen.
        getDetail();
    }

    private void getDetail() {
        mStateView.showLoading();
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the views are touched; on error the state view switches to its empty state instead
        // of showing content.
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
                        showDetail(response.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mStateView.showEmpty();
                    }
                });
    }

    private void showDetail(TaskDetailBean bean) {
        // The warning type from the server chooses the header icon; when it is empty, the type
        // passed in the intent is used instead, e.g. a blank warningType with TaskType "2" uses
        // "2".
        mImgTop.setImageResource(ComUtils.getStatusImage(EmptyUtils.isNotEmpty(bean.getWarningType()) ? bean.getWarningType() : taskType));
        mTop.setText(ComUtils.getStatusType2(bean.getStatus()));
        mTopName.setText(bean.getEventContent());
        mTvLocation.setText(bean.getEventLocation());
        mTvColectPeople.setText(bean.getHandlerName());
        mTvColectPeoplesb.setText(bean.getReportPerson());
        mTvType.setText(bean.getEventType());
        mTvPhone.setText(bean.getHandlerPhone());
        mTvRoute.setText(bean.getRoute());
        ImgUtils.showImageGrid(this, mRv, bean.getEventPic());
        // 有语音时显示语音栏
        if (EmptyUtils.isNotEmpty(bean.getEventAudio())) {
            audioLayout.setVisibility(View.VISIBLE);
            info.setText("语音");
        } else {
            audioLayout.setVisibility(View.GONE);
        }
        // A null flow list becomes an empty list, so the adapter can be built either way.
        List<TaskDetailBean.Flow> flows = bean.getFlows() == null ? new ArrayList<TaskDetailBean.Flow>() : bean.getFlows();
        mlcs.setAdapter(new BaseQuickAdapter<TaskDetailBean.Flow, BaseViewHolder>(R.layout.item_task_flow, flows) {
            @Override
            protected void convert(BaseViewHolder helper, TaskDetailBean.Flow item) {
                helper.setText(R.id.tv_flow_time, item.getTime());
                helper.setText(R.id.tv_flow_name, item.getUserName());
                helper.setText(R.id.tv_flow_content, item.getContent());
            }
        });

        // sbState comes from shared preferences, not from the task, so the same task can show
        // different buttons depending on the category stored last.
        String sbState = SPUtil.getString("sbState");
        int status = bean.getStatus();
        // All three rows are hidden first because showDetail runs on every resume; without this, a
        // row shown for an earlier status would stay visible.
        llButton3.setVisibility(View.GONE);
        llbuttondqr.setVisibility(View.GONE);
        llbuttonbj.setVisibility(View.GONE);
        // Branches are checked in order and at most one row is shown. Status 1 shows the close row
        // whatever sbState is. Status 0 shows the assign/handle/report row only when sbState is
        // "8". When nothing matches, no row is shown.
        if (status == 1) {
            llbuttonbj.setVisibility(View.VISIBLE);
        } else if (status == 0 && "8".equals(sbState)) {
            llButton3.setVisibility(View.VISIBLE);
        } else if ("4".equals(sbState) && (status == -1 || status == 2)) {
            // With sbState "4", status -1 shows only the urge button, and status 2 shows the close
            // and return buttons; the handle button is hidden in both cases.
            llbuttondqr.setVisibility(View.VISIBLE);
            tv_qer_cb.setVisibility(status == -1 ? View.VISIBLE : View.GONE);
            findViewById(R.id.tv_qer_bl).setVisibility(View.GONE);
            findViewById(R.id.tv_qer_bj).setVisibility(status == 2 ? View.VISIBLE : View.GONE);
            findViewById(R.id.tv_qer_th).setVisibility(status == 2 ? View.VISIBLE : View.GONE);
        } else if ("1".equals(sbState) && status == -1) {
            // With sbState "1" and status -1, the row shows the handle and return buttons and
            // hides urge and close.
            llbuttondqr.setVisibility(View.VISIBLE);
            tv_qer_cb.setVisibility(View.GONE);
            findViewById(R.id.tv_qer_bl).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_qer_bj).setVisibility(View.GONE);
            findViewById(R.id.tv_qer_th).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 打开任务办理, action: zp 指派 bl 办理 sb 上报 th 退回
     */
    private void toManage(String action) {
        // Passes the id, type and action in a bundle; TaskManageListActivity reads the action
        // under its ACTION key and falls back to bl when it is absent.
        Bundle bundle = new Bundle();
        bundle.putInt(Consts.TaskId, taskId);
        bundle.putString(Consts.TaskType, taskType);
        bundle.putString(TaskManageListActivity.ACTION, action);
        ComUtils.hrefActivity(this, new TaskManageListActivity(), bundle);
    }

    /**
     * 办结
     */
    private void close() {
        // Sends the bj operation with no handler, content or media; on success it shows the
        // server's message and reloads the detail, which rebuilds the buttons for the new status.
        Api.getInstance(2).taskOperate(SmartApplication.getInstance().getLoginUser().getVcode(), SmartApplication.getInstance().getLoginUser().getPersonId(),
                taskId, "bj", null, null, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        ToastUtils.showShortToast(response.getData());
                        getDetail();
                    }
                });
    }

    /**
     * Click handler for the header back button and the action buttons; ids not listed here are
     * ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headerBackIV:
                finish();
                break;
            case R.id.tv_zp:
                toManage("zp");
                break;
            case R.id.tv_bl:
                toManage("bl");
                break;
            case R.id.tv_qer_bl:
                // 指派给我的任务: 详情与处理结果上报
                Intent handle = new Intent(this, DetailProcessingActivity.class);
                // Both target screens receive the id under the literal key taskId, not under
                // Consts.TaskId.
                handle.putExtra("taskId", taskId);
                startActivity(handle);
                break;
            case R.id.tv_sb:
                toManage("sb");
                break;
            case R.id.tv_qer_th:
                toManage("th");
                break;
            case R.id.tv_qer_cb:
                // 已派出的任务: 详情、联系处理人与催办
                Intent urge = new Intent(this, DetailProcessing2Activity.class);
                urge.putExtra("taskId", taskId);
                startActivity(urge);
                break;
            case R.id.tv_qer_bj:
                close();
                break;
        }
    }
}
