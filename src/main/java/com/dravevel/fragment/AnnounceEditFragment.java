/*
 * Shows the signed-in user's publish-info messages for one status at a time, picked from a tab
 * strip. currentTab indexes three parallel arrays: the tab title, the status sent to the server
 * and the mode given to the detail screen. Tab switches, pull-to-refresh and onResume all call
 * initData, which replaces the messages list that the adapter renders. Only the latest request is
 * kept in loading, and it is disposed before the next one starts.
 */
package com.dravevel.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dravevel.activity.AnnounceInfoMainActivity;
import com.dravevel.activity.NewAnnounceInfodetailsActivity;
import com.dravevel.activity.NewInfoAnnounceActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.adapter.AnnounceAdapter;
import com.dravevel.adapter.MenuAdapter;
import com.dravevel.base.BaseObserver;
import com.dravevel.entity.MessageBean;
import com.dravevel.entity.TabEntity;
import com.dravevel.entity.User;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.scenic.tc.R;
import com.dravevel.view.stateload.MultipleStatusView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 信息编辑: 按状态分页签的信息列表(下拉刷新), 点击进入详情(按状态给出可做的操作), 右上角发布新信息
 */
public class AnnounceEditFragment extends BaseV4Fragment {
    // 页签与信息状态: 待审核 4, 已发布 1, 已驳回 2, 已撤回 3, 草稿箱 0
    private static final String[] TAB_TITLES = {"待审核", "已发布", "已驳回", "已撤回", "草稿箱"};
    /**
     * Turned into a string in initData, so the 草稿箱 tab (index 4) sends status "0".
     */
    private static final int[] TAB_STATUS = {4, 1, 2, 3, 0};
    // 各状态打开详情的模式: 2待审 4撤回 1驳回 3草稿(已撤回的可再次提交)
    private static final int[] TAB_MODE = {2, 4, 1, 3, 3};

    MultipleStatusView mStateView;
    CommonTabLayout tabEdit;
    RecyclerView recyclerEdit;
    TextView tvTitle;
    SwipeRefreshLayout swipeRefreshEdit;
    ImageView ivRight;
    ImageView ivBack;

    private int currentTab = 0;
    /**
     * Shared with AnnounceAdapter, so it is changed in place and each change is followed by
     * notifyDataSetChanged.
     */
    private final List<MessageBean> messages = new ArrayList<>();
    private AnnounceAdapter adapter;
    /**
     * Subscription of the request in flight, kept so a newer load or onDestroyView can cancel it.
     */
    private Disposable loading;

    @Override
    public View getView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.announce_edit_fragment_layout, null);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        tvTitle.setText("信息编辑");
        // The cast requires the host to be AnnounceInfoMainActivity; any other host throws
        // ClassCastException on click.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AnnounceInfoMainActivity) getActivity()).exit();
            }
        });
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static menus of AnnounceStatisticsFragment must hold at least one entry;
                // until then this button does nothing.
                if (AnnounceStatisticsFragment.menus == null || AnnounceStatisticsFragment.menus.isEmpty()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), NewInfoAnnounceActivity.class);
                intent.putExtra("array", JSON.toJSONString(AnnounceStatisticsFragment.menus));
                startActivity(intent);
            }
        });
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (String title : TAB_TITLES) {
            tabs.add(new TabEntity(title, 0, 0));
        }
        tabEdit.setTabData(tabs);
        tabEdit.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Clearing before the load keeps the old tab's rows off the new tab while the
                // request runs; reselecting a tab does not reload.
                currentTab = position;
                messages.clear();
                adapter.notifyDataSetChanged();
                initData();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        recyclerEdit.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AnnounceAdapter(getActivity(), messages);
        adapter.setItemClickListener(new MenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position < 0 || position >= messages.size()) return;
                Intent intent = new Intent(getActivity(), NewAnnounceInfodetailsActivity.class);
                intent.putExtra("message", messages.get(position));
                // The mode comes from TAB_MODE, so a message opened from the 已驳回 tab (index 2) is
                // sent with type 1.
                intent.putExtra("type", TAB_MODE[currentTab]);
                startActivity(intent);
            }
        });
        recyclerEdit.setAdapter(adapter);
        swipeRefreshEdit.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
    }

    /**
     * 取当前页签状态的信息
     */
    private void initData() {
        User user = SmartApplication.getInstance().getLoginUser();
        if (user == null) return;
        // Disposing the previous request first keeps a late response for an earlier tab from
        // overwriting the list of the new one.
        if (loading != null) loading.dispose();
        if (!swipeRefreshEdit.isRefreshing()) mStateView.showLoading();
        final int tab = currentTab;
        // Uses server entry 2; the call runs on the io scheduler and its callbacks on the main
        // thread, since they touch views.
        Api.getInstance(2)
                .getPublishInfoList(user.getVcode(), user.getPersonId(), TAB_STATUS[tab] + "", null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MessageBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        loading = d;
                    }

                    @Override
                    protected void onSuccess(BaseResponse<MessageBean> response) {
                        // Replaces rather than appends; a null datas field leaves the list empty,
                        // which shows the empty view.
                        messages.clear();
                        if (response.getDatas() != null) messages.addAll(response.getDatas());
                        adapter.notifyDataSetChanged();
                        if (messages.isEmpty()) mStateView.showEmpty();
                        else mStateView.showContent();
                    }

                    @Override
                    public void onNext(BaseResponse<MessageBean> response) {
                        super.onNext(response);
                        // The spinner stops for every response, and a non-zero code shows the
                        // empty view.
                        swipeRefreshEdit.setRefreshing(false);
                        if (response.getCode() != 0) mStateView.showEmpty();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Messages are not cleared on error, so the empty view covers any rows
                        // loaded earlier.
                        swipeRefreshEdit.setRefreshing(false);
                        mStateView.showEmpty();
                    }
                });
    }

    // 回到本页(发布、审核等之后)即刷新
    @Override
    public void onResume() {
        super.onResume();
        // This is also the first load of the screen, since initView never calls initData.
        initData();
    }

    @Override
    public void onDestroyView() {
        // Disposed before super.onDestroyView unbinds the views, so no callback of this request
        // runs after that.
        if (loading != null) loading.dispose();
        super.onDestroyView();
    }
}
