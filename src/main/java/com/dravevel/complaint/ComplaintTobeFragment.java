/*
 * Lists complaints of one status code and keeps that list current. The code comes from the
 * arguments built by getInstance. getData fetches on view creation, on resume, when the tab
 * becomes visible and on each refresh event, replacing the shared data list the adapter renders.
 * After each load it shows either the list or the empty hint and tells the hosting management
 * screen to show or hide this tab's dot. Event bus registration in onCreate is undone in
 * onDestroy, together with disposing of any pending request.
 */
package com.dravevel.complaint;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dravevel.activity.SmartApplication;
import com.dravevel.adapter.ComplainAdapter;
import com.dravevel.complaint.entity.ComplaintEventbus;
import com.dravevel.entity.Complain;
import com.dravevel.entity.RolePermission;
import com.dravevel.fragment.BaseV4Fragment;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.scenic.tc.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 投诉管理的一个标签页: 处理状态为 code 的投诉, 定时(ComplaintEventbus)刷新, 有未读时标签显示红点;
 * 点击待确认的投诉进入派单详情, 其余进入处理详情
 */
public class ComplaintTobeFragment extends BaseV4Fragment implements ComplainAdapter.OnDetailClicked {
    ListView complainLV;
    TextView remindTV;
    private String code;
    /**
     * Shared by reference with the adapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<Complain> data = new ArrayList<>();
    private ComplainAdapter adapter;
    /**
     * The latest list request, kept so that a newer load or onDestroy can cancel it.
     */
    private Disposable disposable;

    public static ComplaintTobeFragment getInstance(String pageType, String code) {
        ComplaintTobeFragment fragment = new ComplaintTobeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pageType", pageType);
        bundle.putString("code", code);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here. getData and markDot both depend on it being set.
        code = getArguments().getString("code");
        EventBus.getDefault().register(this);
    }

    @Override
    public View getView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.complan_list_fragment_layout, null);
    }

    @Override
    public void initView(View view) {
        complainLV = view.findViewById(R.id.complainLV);
        remindTV = view.findViewById(R.id.remindTV);
        adapter = new ComplainAdapter(getActivity(), R.layout.msg_item, data);
        adapter.setOnDetailClicked(this);
        complainLV.setAdapter(adapter);
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 管理界面会对每个标签直接调用 onResume, 未创建视图时不加载
        getData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 切换到本标签时刷新
        if (!hidden) {
            getData();
        }
    }

    /**
     * Delivered on the main thread, so getData can touch the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(ComplaintEventbus event) {
        if (event.isRefresh() || event.isRefreshTime()) {
            getData();
        }
    }

    private void getData() {
        // adapter is only set in initView, so calls made before the view exists, such as an early
        // onResume, do nothing.
        if (adapter == null || getActivity() == null) {
            return;
        }
        // Cancels any request still running so that an older response cannot overwrite a newer
        // one.
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = Api.getInstance(2).getComplaintList(SmartApplication.getInstance().getLoginUser().getVcode(), code, "1", "100")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<Complain>>() {
                    @Override
                    public void accept(BaseResponse<Complain> response) throws Exception {
                        // A non-zero code or a detached fragment leaves the current list and dot
                        // unchanged.
                        if (response.getCode() != 0 || getActivity() == null) {
                            return;
                        }
                        data.clear();
                        boolean unread = false;
                        if (response.getDatas() != null) {
                            data.addAll(response.getDatas());
                        }
                        // One unread item is enough: read values 1, 0, 1 give unread true, and the
                        // dot is set.
                        for (Complain complain : data) {
                            unread |= complain.getRead() == 0;
                        }
                        adapter.notifyDataSetChanged();
                        complainLV.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
                        remindTV.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
                        markDot(unread);
                    }
                }, new Consumer<Throwable>() {
                    // Errors are swallowed, so a failed refresh keeps the last list on screen.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * 本页在标签中的位置即 "ykts" 权限中 code 的位置
     */
    private void markDot(boolean unread) {
        // If there is no permission list, or no entry matches code, the dots are left untouched. A
        // dot is only changed when the fragment is hosted by ComplaintManagementActivity.
        List<RolePermission> permissions = SmartApplication.getInstance().getRoleMap().get("ykts");
        for (int i = 0; permissions != null && i < permissions.size(); i++) {
            if (code.equals(permissions.get(i).getCode()) && getActivity() instanceof ComplaintManagementActivity) {
                if (unread) {
                    ((ComplaintManagementActivity) getActivity()).setDot(i);
                } else {
                    ((ComplaintManagementActivity) getActivity()).hideDot(i);
                }
            }
        }
    }

    @Override
    public void onClick(int position) {
        // position indexes the same list the adapter shows.
        Complain complain = data.get(position);
        // Only status "dqr" opens the dispatch screen. Any other status, including null, opens the
        // handling screen.
        Intent intent = new Intent(getActivity(), "dqr".equals(complain.getStatus())
                ? ComplaintDetailsActivity.class : ComplaintOperatorDetailsActivity.class);
        intent.putExtra("id", complain.getId());
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
