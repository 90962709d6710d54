/*
 * Dashboard for electronic patrol: month totals, route counts per staff category, a badge for
 * pending events, and two chart pages in web views. Both onResume and pull-to-refresh reload the
 * statistics and the charts. Each of the three month labels drives its own query: the top one for
 * the statistics, the other two for the two chart pages. The statistics response also supplies the
 * track number passed to the map screen. Clicks open the event list with a list type, the report
 * screen or the map.
 */
package com.dravevel.activity.elemanager;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.activity.EleFollowDetailActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.ele.EleColoctActivity;
import com.dravevel.activity.ele.ElectronManageListActivity;
import com.dravevel.android.Config;
import com.dravevel.entity.User;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.scenic.tc.R;
import com.dravevel.util.ComUtils;
import com.dravevel.util.Consts;
import com.dravevel.view.map.MapContainer;
import com.dravevel.view.web.ProgressWebView;

import java.util.Map;

import cn.qqtheme.framework.picker.DatePicker;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 电子巡更管理: 当月总览(人员、路线、未处理、采集), 各类人员路线数, 事件统计与处理情况图表, 进入事件列表/采集/轨迹地图
 */
public class EleManagerActivity extends BaseFragmentActivity {

    TextView mTitle;
    TextView mPeople;
    TextView mLuxian;
    TextView mWei;
    TextView mCollect;
    MapContainer mContainer;
    NestedScrollView scrollView;
    ProgressWebView eventWebView;
    TextView eventTime;
    TextView eventTopTime;
    ProgressWebView taskWebView;
    TextView taskTime;
    LinearLayout llTop;
    LinearLayout llBottom;
    ImageView mImgBtnJoinBigMap;
    SwipeRefreshLayout mSwp;
    TextView tv_line_clean;
    TextView tv_line_an;
    TextView tv_line_manage;
    TextView tv_line_total;
    LinearLayout ll_map_type;
    LinearLayout ll_jrzl;
    RelativeLayout ll_sjsb;
    TextView tv_badge;

    /** 最近一条巡更轨迹的编号, 轨迹地图以它为标题 */
    private String number = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ele_manager);
        super.onCreate(savedInstanceState);
        mTitle.setText("电子巡更");
        // All three month labels start at the current month; pickMonth later splits them back on
        // "-".
        String now = ComUtils.getNowMonth();
        eventTopTime.setText(now);
        eventTime.setText(now);
        taskTime.setText(now);
        mSwp.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwp.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads both parts; getData stops the spinner whether it succeeds or
                // fails.
                getData();
                loadCharts();
            }
        });
    }

    @Override
    protected void onResume() {
        // Reloading on every resume picks up events reported or handled in screens opened from
        // here.
        super.onResume();
        getData();
        loadCharts();
    }

    private User user() {
        return SmartApplication.getInstance().getLoginUser();
    }

    /** 导览员类型看全部人员的事件, 其他人看自己的 */
    private String personId() {
        // getAppUserType() must be non-null because equals is called on it.
        return user().getAppUserType().equals(Consts.GuidType) ? "" : user().getPersonId();
    }

    private void getData() {
        // Statistics follow only the top month label; the chart months are set separately.
        Api.getInstance(2).getEleStatistics(user().getVcode(), personId(), eventTopTime.getText().toString())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<Map<String, String>>>() {
                    @Override
                    public void accept(BaseResponse<Map<String, String>> response) throws Exception {
                        // The spinner stops before any check, so a failed or empty response still
                        // ends the refresh.
                        mSwp.setRefreshing(false);
                        Map<String, String> data = response.getData();
                        // A non-zero code or missing data leaves the previous numbers on screen.
                        if (response.getCode() != 0 || data == null) {
                            return;
                        }
                        mPeople.setText(data.get("people"));
                        mLuxian.setText(data.get("luxian"));
                        mWei.setText(data.get("wei"));
                        mCollect.setText(data.get("collect"));
                        tv_line_manage.setText(data.get("manage"));
                        tv_line_an.setText(data.get("an"));
                        tv_line_clean.setText(data.get("clean"));
                        tv_line_total.setText(data.get("total"));
                        // Replaced on every successful load; a missing key gives null, which
                        // openMap then passes on.
                        number = data.get("number");
                        // 角标: 待分配的事件数
                        String badge = data.get("badge");
                        tv_badge.setText(badge);
                        // Hidden for null or "0" and shown for anything else, for example "3".
                        tv_badge.setVisibility(badge == null || "0".equals(badge) ? View.GONE : View.VISIBLE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mSwp.setRefreshing(false);
                    }
                });
    }

    /** 图表页: 事件统计(按类型) 与 处理情况(按状态), 各按所选月份 */
    private void loadCharts() {
        // Both chart pages share vcode and personId and differ only in kind and month: kind=type
        // with eventTime, and kind=status with taskTime.
        String base = Config.resolve("https://api.example/api/rest/app/walkEvent/chart") + "?vcode=" + user().getVcode()
                + "&personId=" + personId();
        eventWebView.loadUrl(base + "&kind=type&month=" + eventTime.getText());
        taskWebView.loadUrl(base + "&kind=status&month=" + taskTime.getText());
    }

    /** 选择月份, 写入 tv 后执行 after */
    private void pickMonth(final TextView tv, final Runnable after) {
        // Both labels must have the form year-month with numeric parts, since each is split on "-"
        // and parsed with Integer.parseInt.
        String[] now = ComUtils.getNowMonth().split("-");
        String[] sel = tv.getText().toString().split("-");
        DatePicker picker = new DatePicker(this, DatePicker.YEAR_MONTH);
        picker.setGravity(Gravity.BOTTOM);
        picker.setWidth(picker.getScreenWidthPixels());
        picker.setRangeStart(2016, 10, 14);
        // The range ends at the current month, so later months cannot be chosen.
        picker.setRangeEnd(Integer.parseInt(now[0]), Integer.parseInt(now[1]), 11);
        picker.setSelectedItem(Integer.parseInt(sel[0]), Integer.parseInt(sel[1]));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                // Writes the picked year and month back in the same year-month form, then runs the
                // matching reload.
                tv.setText(year + "-" + month);
                after.run();
            }
        });
        picker.show();
    }

    private void openList(String type) {
        startActivity(new Intent(this, ElectronManageListActivity.class).putExtra(Consts.ELELISTTYPE, type));
    }

    private void openMap() {
        startActivity(new Intent(this, EleFollowDetailActivity.class).putExtra("number", number));
    }

    public void onViewClicked(View view) {
        // One runnable serves both chart labels, because loadCharts reads both of them on every
        // call.
        Runnable charts = new Runnable() {
            @Override
            public void run() {
                loadCharts();
            }
        };
        switch (view.getId()) {
            case R.id.headerBackIV:
                finish();
                break;
            case R.id.tv_ele_event_toptime:
                pickMonth(eventTopTime, new Runnable() {
                    @Override
                    public void run() {
                        getData();
                    }
                });
                break;
            case R.id.tv_ele_event_time:
                pickMonth(eventTime, charts);
                break;
            case R.id.tv_ele_task_time:
                pickMonth(taskTime, charts);
                break;
            // All three of these cells open the track map with the latest number.
            case R.id.activity_electron_manage_imgbtn_JoinBigMap:
            case R.id.activity_electron_ll_people:
            case R.id.activity_electron_ll_luxian:
                openMap();
                break;
            case R.id.ac_electron_stv:          // 事件上报
                startActivity(new Intent(this, EleColoctActivity.class));
                break;
            // These cells open the list with the ELEANBAO type; the cells in the next group use
            // ELEMANAGER.
            case R.id.ll_baoan:
            case R.id.tv_shijian_list:
                openList(Consts.ELEANBAO);
                break;
            case R.id.activity_electron_ll_wei:
            case R.id.activity_electron_ll_collect:
            case R.id.ll_manager:
            case R.id.ll_baojie:
            case R.id.tv_collect_list:
                openList(Consts.ELEMANAGER);
                break;
        }
    }
}
