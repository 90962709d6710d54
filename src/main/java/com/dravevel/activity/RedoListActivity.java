/*
 * Shows the redo records of one task in a RecyclerView, each row giving time, user name and
 * reason. The task id comes from the "taskId" extra, and the list is requested once from initView.
 * A status view moves from loading to either content or empty as the request completes.
 */
package com.dravevel.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.base.BaseActivity;
import com.dravevel.base.BaseObserver;
import com.dravevel.base.IBasePresenter;
import com.dravevel.entity.RedoLogBean;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.scenic.tc.R;
import com.dravevel.view.stateload.MultipleStatusView;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * description:重处记录(任务的退回历史), 由 "taskId" 指定任务
 */
public class RedoListActivity extends BaseActivity {

    private TextView headerTitleTV;
    private MultipleStatusView mStateView;
    private BaseQuickAdapter<RedoLogBean, BaseViewHolder> mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_redo_list;
    }

    @Override
    public IBasePresenter initPresenter() {
        // No presenter; the request is made directly from this activity.
        return null;
    }

    @Override
    public void initView() {
        headerTitleTV = findViewById(R.id.headerTitleTV);
        headerTitleTV.setText("重处记录");
        findViewById(R.id.headerBackIV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mStateView = findViewById(R.id.multipleStatusView);
        RecyclerView rv = findViewById(R.id.rv_redo);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list; setNewData replaces it when the reply arrives.
        mAdapter = new BaseQuickAdapter<RedoLogBean, BaseViewHolder>(R.layout.item_redo_log, new ArrayList<RedoLogBean>()) {
            @Override
            protected void convert(BaseViewHolder helper, RedoLogBean item) {
                helper.setText(R.id.tv_redo_time, item.getTime());
                helper.setText(R.id.tv_redo_name, item.getUserName());
                helper.setText(R.id.tv_redo_reason, item.getReason());
            }
        };
        rv.setAdapter(mAdapter);
        // A missing taskId extra is sent as -1 instead of stopping here.
        getRedoList(getIntent().getIntExtra("taskId", -1));
    }

    private void getRedoList(int taskId) {
        mStateView.showLoading();
        Api.getInstance(2).getRedoList(taskId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The subscription is handed to the base activity's addDisposable so it is
                        // tracked with the activity's other subscriptions.
                        addDisposable(disposable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RedoLogBean>() {
                    @Override
                    protected void onSuccess(BaseResponse<RedoLogBean> response) {
                        // A null or empty datas list shows the empty state rather than an empty
                        // RecyclerView.
                        if (response.getDatas() != null && response.getDatas().size() > 0) {
                            mAdapter.setNewData(response.getDatas());
                            mStateView.showContent();
                        } else {
                            mStateView.showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base observer's own error handling, a failure also shows the
                        // empty state; there is no separate error view.
                        super.onError(e);
                        mStateView.showEmpty();
                    }
                });
    }
}
