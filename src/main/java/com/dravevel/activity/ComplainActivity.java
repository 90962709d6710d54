/*
 * Complaint list screen with three tabs. It fetches the complaints once and keeps them in one
 * list. On every tab change or refresh it builds a new ComplainListFragment and gives it the whole
 * list and the tab index. refreshData sets a complaint's read flag in that list and redraws the
 * current tab, so each new fragment gets the activity's current list.
 */
package com.dravevel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dravevel.entity.Complain;
import com.dravevel.fragment.ComplainListFragment;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.scenic.tc.R;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 游客投诉列表: 全部 / 待处理 / 已处理 三页(ComplainListFragment), 打开未读投诉后标为已读
 */
public class ComplainActivity extends BaseFragmentActivity implements View.OnClickListener {
    private ArrayList<Complain> complains = new ArrayList<>();
    private TextView[] tabs;
    /**
     * Index of the visible tab (0 all, 1 pending, 2 handled), kept so that loads and refreshes
     * redraw the same tab.
     */
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_complain);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.headerTitleTV)).setText("游客投诉");
        findViewById(R.id.headerBackIV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tabs = new TextView[]{findViewById(R.id.tv_tab_all), findViewById(R.id.tv_tab_pending), findViewById(R.id.tv_tab_handled)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        // initView runs from the base onCreate after setContentView, so the tab views exist here.
        // The subscription is registered for disposal on destroy.
        addDisposable(Api.getInstance(2).getComplaintList(SmartApplication.getInstance().getLoginUser().getVcode(), "", "1", "100")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<Complain>>() {
                    @Override
                    public void accept(BaseResponse<Complain> response) throws Exception {
                        if (response.getCode() == 0 && response.getDatas() != null) {
                            complains.addAll(response.getDatas());
                        }
                        // Runs on both success and failure so a page always appears; a failed
                        // request shows tab 0 with an empty list.
                        showPage(page);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showPage(page);
                    }
                }));
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            // The tab index is the clicked view's position in tabs, which is the same index passed
            // to the fragment as page.
            if (tabs[i] == v) {
                showPage(i);
            }
        }
    }

    private void showPage(int page) {
        this.page = page;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == page);
        }
        ComplainListFragment fragment = new ComplainListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("complains", complains);
        bundle.putInt("page", page);
        fragment.setArguments(bundle);
        // commitAllowingStateLoss lets the replace go through even when the response arrives after
        // the activity's state was saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_complain, fragment).commitAllowingStateLoss();
    }

    /**
     * 服务器已标为已读: 更新本地的这条投诉并重新显示当前页
     */
    public void refreshData(int id) {
        // Marks every complaint with a matching id as read (1); when no id matches, nothing
        // changes but the page is still redrawn.
        for (Complain complain : complains) {
            if (complain.getId() == id) {
                complain.setRead(1);
            }
        }
        showPage(page);
    }
}
