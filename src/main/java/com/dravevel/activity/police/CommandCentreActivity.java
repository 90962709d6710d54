/*
 * Reads the event id and stream URL from the intent and shows the URL, or a placeholder, on the
 * video row. Tapping the row starts RtmpLiveActivity with both values when a URL exists. initView
 * also builds an empty chat adapter and calls getChatList, which fetches messages for the event
 * and the logged-in person and fills the adapter. A ViewAnimator switches between the list at
 * child 0 and the empty view at child 1.
 */
package com.dravevel.activity.police;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.police.adapter.MultipleItemChatAdapter;
import com.dravevel.activity.police.bean.ChatEntity;
import com.dravevel.activity.rtmp.RtmpLiveActivity;
import com.dravevel.base.BaseActivity;
import com.dravevel.base.IBasePresenter;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.http.ExceptionHelper;
import com.dravevel.scenic.tc.R;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ToastUtils;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 指挥中心: 事件("eventid")的现场视频("rtmpUrl")入口和指挥消息(语音/视频)列表
 */
public class CommandCentreActivity extends BaseActivity {

    /**
     * Both stay null when the extras are missing; eventId is still sent by getChatList.
     */
    private String eventId, rtmpUrl;
    private ViewAnimator mVa;
    private MultipleItemChatAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_command_centre;
    }

    @Override
    public IBasePresenter initPresenter() {
        // No presenter; this screen calls Api directly.
        return null;
    }

    @Override
    public void initView() {
        eventId = getIntent().getStringExtra("eventid");
        rtmpUrl = getIntent().getStringExtra("rtmpUrl");
        ((TextView) findViewById(R.id.headerTitleTV)).setText("指挥中心");
        findViewById(R.id.headerBackIV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_command_rtmp)).setText(EmptyUtils.isNotEmpty(rtmpUrl) ? rtmpUrl : "暂无现场视频");
        findViewById(R.id.ll_command_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is guarded as well as the label, so an empty or null URL never reaches
                // RtmpLiveActivity.
                if (EmptyUtils.isEmpty(rtmpUrl)) {
                    ToastUtils.showShortToast("暂无现场视频");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("rtmpUrl", rtmpUrl);
                bundle.putString("eventid", eventId);
                Intent intent = new Intent(CommandCentreActivity.this, RtmpLiveActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        mVa = findViewById(R.id.command_va);
        RecyclerView rv = findViewById(R.id.command_rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Starts with null data; getChatList supplies the list later.
        mAdapter = new MultipleItemChatAdapter(null);
        rv.setAdapter(mAdapter);
        getChatList();
    }

    /**
     * Runs the request on an io thread, registers the subscription with addDisposable and updates
     * the views on the main thread.
     */
    private void getChatList() {
        Api.getInstance(0).getChatList(eventId, SmartApplication.getInstance().getLoginUser().getPersonId())
                .subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResponse<ChatEntity>>() {
            @Override
            public void accept(BaseResponse<ChatEntity> response) throws Exception {
                List<ChatEntity> datas = response.getDatas();
                mAdapter.setNewData(datas);
                // Child 1 is shown for a null or empty list and child 0 otherwise; for example,
                // three messages show the list.
                mVa.setDisplayedChild(datas == null || datas.isEmpty() ? 1 : 0);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On error the empty view is shown, and the toast text comes from ExceptionHelper.
                mVa.setDisplayedChild(1);
                ToastUtils.showShortToast(ExceptionHelper.handleException(throwable));
            }
        });
    }
}
