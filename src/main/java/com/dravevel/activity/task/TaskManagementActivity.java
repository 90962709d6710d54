/*
 * Shows a paged list of tasks from the server, filtered by status, month, event type and a tab
 * whose buttons and counts come from a separate task-type request. The filters live in fields
 * (mstaus, mTime, event, taskType). Each filter change resets mPage to 1 and calls getData(true),
 * which sends every filter with the current page. getData passes the rows to setData, which
 * replaces or appends them, advances mPage and ends paging once the loaded rows reach totalSize.
 * Each tab change also writes the tab code to SPUtil under "sbState".
 */
package com.dravevel.activity.task;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import cn.qqtheme.framework.picker.DatePicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.SmartApplication;
import com.dravevel.android.Config;
import com.dravevel.base.BaseObserver;
import com.dravevel.base.ToolbarActivity;
import com.dravevel.entity.TaskListBean;
import com.dravevel.entity.TaskTypeListBean;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.http.ExceptionHelper;
import com.dravevel.scenic.tc.R;
import com.dravevel.util.ComUtils;
import com.dravevel.util.ConstUtils;
import com.dravevel.util.Consts;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ImgUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.util.SPUtil;
import com.dravevel.util.ToastUtils;
import com.dravevel.view.CenterDrawableTextView;
import com.dravevel.view.popwindow.BottomPopupElectronAnBao;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName TaskManagementActivity
 * @Description 任务管理
 */
public class TaskManagementActivity extends ToolbarActivity {
    RecyclerView recyclerView;

    SwipeRefreshLayout mSwipeRefreshLayout;

    CenterDrawableTextView mFilterNone;

    CenterDrawableTextView mFilterBoth;

    CenterDrawableTextView mFilterTime;

    /**
     * Child 0 shows the list and child 1 the empty view. getData picks child 1 when a response has
     * no rows and on any request error.
     */
    ViewAnimator mVa;

    private View mHeadView;

    private TextView mTopTv;

    /**
     * Backed by mDatas at first. A refresh swaps in the response list through setNewData, and
     * load-more appends to whatever list the adapter then holds.
     */
    BaseQuickAdapter<TaskListBean, BaseViewHolder> mAdapter;

    private List<TaskListBean> mDatas = new ArrayList<>();
    /**
     * Labels for the event-type popup, rebuilt in initData; the first entry is the all option.
     */
    private List<String> event_type = new ArrayList<>();

    private String mTime = "";
    /**
     * Status filter code. An empty value goes with the 全部 (all) label in onResume and initViews.
     */
    private String mstaus = "";
    private String taskType = "";
    /**
     * Event-type code, produced from the chosen popup label by ComUtils.getEventStr.
     */
    private String event = "";
    /**
     * Set by getTaskTypes when the server returns only the 任务 entry, and read by onResume to
     * choose the tab code.
     */
    boolean onlyTaskTab = false;
    /**
     * Kept so getData can dispose of a list request that is still pending before it starts a new
     * one.
     */
    private Disposable listRequest;
    private String mType = "";

    LinearLayout llTaskType, llyp, lldp, llsb, llrw;
    TextView tvdpNum, tvypNum, tvsbNum, tvrwNum;
    TextView tvrw, tvsb, tvyp, tvdp;
    View line1, line2, line3;


    /**
     * The year and month preselected in the month picker. initViews overwrites them from the
     * current month, and each pick overwrites them again.
     */
    private int nowYear = 2018;
    private int nowMonth = 10;

    /**
     * The next page to request. It resets to 1 on every filter or tab change and goes up in
     * setData after each successful response, even an empty one.
     */
    private int mPage = 1;

    private int PAGE_SIZE = 10;

    /**
     * The server's total row count, shown in the header and used by setData to stop paging. It
     * keeps its previous value when a response carries no page or no total.
     */
    private int totalSize = 1;

    @Override
    protected int getLayoutResID() {

        return R.layout.activity_task_management;
    }

    @Override
    protected String getTitleText() {

        return "任务管理";
    }

    /**
     * Fills the event labels before the views and adapter are set up. The popup in onViewClicked
     * reads them later.
     */
    @Override
    protected void initData() {
        event_type = new ArrayList<>();
        event_type.add("全部");
        event_type.add("一键报警");
        event_type.add("越界告警");
        event_type.add("客流监测");
        event_type.add("巡更上报");

        initViews();
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen resets the status filter, the page and the tab highlight to
        // 待派. The month and event filters keep their values.
        mstaus = "";
        mFilterNone.setText("全部");
        mPage = 1;
        // The main color marks the selected tab and #555555 marks the others; every tab case
        // repeats this pattern.
        tvdp.setTextColor(getResources().getColor(R.color.main));
        tvyp.setTextColor(Color.parseColor("#555555"));
        tvsb.setTextColor(Color.parseColor("#555555"));
        tvrw.setTextColor(Color.parseColor("#555555"));

        // getTaskTypes runs asynchronously, so the branch below reads onlyTaskTab from the
        // previous response, not this one. If the new response also yields the single task tab, it
        // selects that tab and issues a second refresh.
        getTaskTypes();
        if (onlyTaskTab) {
            taskType = "1";
            SPUtil.putString("sbState", "1");
        } else {
            taskType = "8";
            SPUtil.putString("sbState", "8");
        }
        getData(true);
    }

    /**
     * Click handler for the filter buttons and tab rows. Each path that changes a filter resets
     * mPage to 1 and refreshes, so results never mix pages from different filters.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.advice_filter_both:
                LogUtils.e(event_type.toString());
                LogUtils.e(ComUtils.getEventStr3(event) + "----" + event);
                // The popup preselects the label mapped from the current event code with
                // getEventStr2. The chosen label is mapped back to a code with getEventStr.
                BottomPopupElectronAnBao eventPopup = new BottomPopupElectronAnBao(this, ComUtils.getEventStr2(event), event_type.toArray(new String[event_type.size()]),
                        new BottomPopupElectronAnBao.OnPopListener() {
                            @Override
                            public void setType(String name) {
                                event = ComUtils.getEventStr(name);
                                // An empty selection still shows 全部 on the button, so the label
                                // always has text.
                                if (EmptyUtils.isNotEmpty(name)) {
                                    mFilterBoth.setText(name);

                                } else {
                                    mFilterBoth.setText("全部");
                                }
                                mPage = 1;
                                getData(true);
                            }
                        });
                eventPopup.showPopupWindow();
                break;
            case R.id.advice_filter_none: //状态筛选
                // The options come from ConstUtils.CenterStrArrTask. The chosen label becomes a
                // status code through getStatusStr2, and getStatusType2 maps the current code back
                // for preselection.
                BottomPopupElectronAnBao statusPopup = new BottomPopupElectronAnBao(this, ComUtils.getStatusType2(mstaus), ConstUtils.CenterStrArrTask,
                        new BottomPopupElectronAnBao.OnPopListener() {
                            @Override
                            public void setType(String name) {
                                mstaus = ComUtils.getStatusStr2(name);
                                if (EmptyUtils.isNotEmpty(name)) {
                                    mFilterNone.setText(name);
                                } else {
                                    mFilterNone.setText("全部");
                                }
                                mPage = 1;
                                getData(true);
                            }
                        });
                statusPopup.showPopupWindow();
                break;
            case R.id.advice_filter_time:  //时间筛选
                // getNowMonth is split on "-" into year and month. These set the end of the picker
                // range, so months after the current one cannot be chosen.
                String nowDate = ComUtils.getNowMonth();
                String nowParts[] = nowDate.split("-");
                DatePicker picker = new DatePicker(this, DatePicker.YEAR_MONTH);
                picker.setGravity(Gravity.BOTTOM);
                picker.setWidth(picker.getScreenWidthPixels());
                picker.setRangeStart(2016, 10, 14);
                picker.setRangeEnd(Integer.parseInt(nowParts[0]), Integer.parseInt(nowParts[1]), 11);
                picker.setSelectedItem(nowYear, nowMonth);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
                    @Override
                    public void onDatePicked(String year, String month) {
                        // The picked values are stored so the picker opens on them next time.
                        // mTime joins the picker's own year and month strings with "-".
                        nowYear = Integer.parseInt(year);
                        nowMonth = Integer.parseInt(month);
                        mTime = year + "-" + month;
                        mFilterTime.setText(mTime);
                        mPage = 1;
                        getData(true);
                    }
                });
                picker.show();
                break;
            // Tab codes sent as taskType: 待派 is "8", 任务 is "1", 上报 is "2" and 已派 is "4". Each case
            // stores the code under "sbState", reloads page 1 and recolors the tabs.
            case R.id.ll_dp: //待派
                taskType = "8";
                SPUtil.putString("sbState", "8");
                mPage = 1;
                getData(true);
                tvdp.setTextColor(getResources().getColor(R.color.main));
                tvyp.setTextColor(Color.parseColor("#555555"));
                tvsb.setTextColor(Color.parseColor("#555555"));
                tvrw.setTextColor(Color.parseColor("#555555"));
                break;
            case R.id.ll_rw:
                taskType = "1";
                SPUtil.putString("sbState", "1");
                mPage = 1;
                getData(true);
                tvdp.setTextColor(Color.parseColor("#555555"));
                tvyp.setTextColor(Color.parseColor("#555555"));
                tvsb.setTextColor(Color.parseColor("#555555"));
                tvrw.setTextColor(getResources().getColor(R.color.main));
                break;
            case R.id.ll_sb: //上报
                taskType = "2";
                SPUtil.putString("sbState", "2");
                mPage = 1;
                getData(true);
                tvdp.setTextColor(Color.parseColor("#555555"));
                tvyp.setTextColor(Color.parseColor("#555555"));
                tvsb.setTextColor(getResources().getColor(R.color.main));
                tvrw.setTextColor(Color.parseColor("#555555"));
                break;
            case R.id.ll_yp: //已派
                taskType = "4";
                SPUtil.putString("sbState", "4");
                mPage = 1;
                getData(true);
                tvdp.setTextColor(Color.parseColor("#555555"));
                tvyp.setTextColor(getResources().getColor(R.color.main));
                tvsb.setTextColor(Color.parseColor("#555555"));
                tvrw.setTextColor(Color.parseColor("#555555"));
                break;
        }
    }

    private void initViews() {
        // For the configured app id "71181", when the login user's type differs from
        // Consts.GuidType, the status filter is forced back to empty with the 全部 label.
        if (Config.VERSIONAPPID.equals("71181") && !SmartApplication.getInstance().getLoginUser().getAppUserType().equals(Consts.GuidType)) {  //单独处理特殊数据  屏蔽无效状态
            mstaus = "";
            mFilterNone.setText("全部");
        }
        //当前时间
        mTime = ComUtils.getNowMonth();
        // getNowMonth is expected to return a string whose first two "-" parts are the year and
        // month. These seed the picker selection and the initial month filter.
        String dateParts[] = mTime.split("-");
        nowYear = Integer.parseInt(dateParts[0]);
        nowMonth = Integer.parseInt(dateParts[1]);
        mFilterTime.setText(mTime);

        // Starts with 待派 highlighted, matching the default tab code "8" used in onResume.
        tvdp.setTextColor(getResources().getColor(R.color.main));
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // The spinner shows until the first getData response. Both the success and the error path
        // of a refresh turn it off.
        mSwipeRefreshLayout.setRefreshing(true);
        // Pull-to-refresh reloads the tab counts and page 1. Load-more is switched off so it
        // cannot run alongside the refresh, and getData switches it back on when the refresh
        // answers, whether it succeeds or fails.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getTaskTypes();//刷新顶部数据
                mPage = 1;
                mAdapter.setEnableLoadMore(false);
                getData(true);
            }
        });
    }

    /**
     * Builds the row adapter, the load-more and click handlers, and the header that shows the
     * total count.
     */
    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<TaskListBean, BaseViewHolder>(R.layout.item_task_list, mDatas) {
            @Override
            protected void convert(final BaseViewHolder helper, final TaskListBean item) {
                // Binds one task row. The icon comes from the warning type, and the status
                // button's text and background come from the status code.
                helper.setText(R.id.ele_tv_content, item.getEventContent());
                helper.setText(R.id.ele_eventLocation, item.getEventLocation());
                helper.setText(R.id.ele_time, item.getEventTime());
                helper.setText(R.id.ele_coname, item.getReportPerson());
                helper.setImageResource(R.id.iv_event, ComUtils.getStatusImage(item.getWarningType()));
                helper.setText(R.id.btn_weiwei, ComUtils.getStatusType2(item.getStatus()));
                helper.setBackgroundRes(R.id.btn_weiwei, ComUtils.getStatusBtnBg(item.getStatus()));

                // eventPic holds comma-separated image URLs. For example, "a.jpg,b.jpg" gives two
                // grid cells, and an empty value gives an empty grid.
                List<String> urls = new ArrayList<>();
                if (EmptyUtils.isNotEmpty(item.getEventPic())) {
                    String[] pics = item.getEventPic().split(",");
                    for (int i = 0; i < pics.length; i++) {
                        urls.add(pics[i]);
                    }
                }
                RecyclerView imgGrid = helper.getView(R.id.recycle_yyy);
                // A new four-column layout manager and image adapter are set on every bind, so a
                // recycled row shows only its own images.
                imgGrid.setLayoutManager(new GridLayoutManager(TaskManagementActivity.this, 4));
                BaseQuickAdapter<String, BaseViewHolder> adap = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_ele_img, urls) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        ImgUtils.showImageView(TaskManagementActivity.this, R.drawable.mis_default_error, item, (ImageView) helper.getView(R.id.item_ele_img));
                    }
                };
                imgGrid.setAdapter(adap);
                // A touch that ends on the image grid opens the same detail screen as a row click.
                // Returning false leaves the grid's own touch handling in place.
                imgGrid.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_UP:
                                Bundle b1 = new Bundle();
                                b1.putInt(Consts.TaskId, item.getEventId());
                                b1.putString(Consts.TaskType, item.getWarningType());
                                ComUtils.hrefActivity(TaskManagementActivity.this, new TaskItemActivity(), b1);
                                break;
                            default:
                                break;
                        }
                        return false;
                    }
                });
            }
        };
        // Load-more asks for mPage, which setData has already moved past the last page received.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                getData(false);
            }
        }, recyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.e("你点击是-->" + position);
                Bundle b1 = new Bundle();
                // The event id and warning type reach TaskItemActivity under Consts.TaskId and
                // Consts.TaskType.
                b1.putInt(Consts.TaskId, mAdapter.getData().get(position).getEventId());
                b1.putString(Consts.TaskType, mAdapter.getData().get(position).getWarningType());
                ComUtils.hrefActivity(TaskManagementActivity.this, new TaskItemActivity(), b1);
            }
        });

        // Header view whose text field getData fills with totalSize.
        mHeadView = getLayoutInflater().inflate(R.layout.include_header_elemanagelist, null, false);
        mTopTv = (TextView) mHeadView.findViewById(R.id.ac_electron_list_tvnmu);
        mAdapter.addHeaderView(mHeadView);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Asks the server for per-tab counts for the login user's vcode and personId. The subscription
     * is registered through addDisposable, and the result decides which tabs are visible.
     */
    private void getTaskTypes() {
        Api.getInstance(2).getTaskTypes(SmartApplication.getInstance().getLoginUser().getVcode(), SmartApplication.getInstance().getLoginUser().getPersonId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TaskTypeListBean>() {
                    @Override
                    protected void onSuccess(BaseResponse<TaskTypeListBean> data) {
                        // A successful answer with exactly one entry named 任务 shows only that tab,
                        // selects code "1" and reloads page 1. The new getData call disposes of
                        // any list request still pending from onResume.
                        if (data.getCode() == 0 && data.getDatas().size() == 1 && ("任务").equals(data.getDatas().get(0).getName())) {
                            llrw.setVisibility(View.VISIBLE);
                            line3.setVisibility(View.VISIBLE);
                            tvrwNum.setText(data.getDatas().get(0).getValue() + "");
                            llTaskType.setVisibility(View.VISIBLE);
                            onlyTaskTab = true;
                            SPUtil.putString("sbState", "1");
                            taskType = "1";
                            mPage = 1;
                            getData(true);
                            tvdp.setTextColor(Color.parseColor("#555555"));
                            tvyp.setTextColor(Color.parseColor("#555555"));
                            tvsb.setTextColor(Color.parseColor("#555555"));
                            tvrw.setTextColor(getResources().getColor(R.color.main));
                        } else {
                            onlyTaskTab = false;
                            // Otherwise each tab is shown only if an entry with its name is
                            // returned. With no entries or a non-zero code, the tab bar is hidden
                            // and the list reloads with taskType "1".
                            if (data.getCode() == 0 && data.getDatas() != null && data.getDatas().size() > 0) {
                                for (TaskTypeListBean item : data.getDatas()) {
                                    if ("待派".equals(item.getName())) {
                                        lldp.setVisibility(View.VISIBLE);
                                        tvdpNum.setText(item.getValue() + "");
                                    }
                                    if ("已派".equals(item.getName())) {
                                        llyp.setVisibility(View.VISIBLE);
                                        line1.setVisibility(View.VISIBLE);
                                        tvypNum.setText(item.getValue() + "");
                                    }
                                    if ("上报".equals(item.getName())) {
                                        llsb.setVisibility(View.VISIBLE);
                                        line2.setVisibility(View.VISIBLE);
                                        tvsbNum.setText(item.getValue() + "");
                                    }
                                    if ("任务".equals(item.getName())) {
                                        llrw.setVisibility(View.VISIBLE);
                                        line3.setVisibility(View.VISIBLE);
                                        tvrwNum.setText(item.getValue() + "");
                                    }

                                }
                                llTaskType.setVisibility(View.VISIBLE);
                            } else {
                                llTaskType.setVisibility(View.GONE);
                                SPUtil.putString("sbState", "1");
                                taskType = "1";
                                mPage = 1;
                                getData(true);
                            }
                        }

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }


    private void getData(final boolean isRefresh) {
        // Every current filter is sent with each request: status, month, event type and tab, plus
        // the page and the page size.
        // A newer request replaces one still on its way, so an older answer cannot overwrite it.
        if (listRequest != null) {
            listRequest.dispose();
        }
        listRequest = Api.getInstance(2).getTaskList(SmartApplication.getInstance().getLoginUser().getVcode(), SmartApplication.getInstance().getLoginUser().getPersonId(),
                mstaus, mTime, event, taskType, mPage + "", PAGE_SIZE + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<TaskListBean>>() {
                    @Override
                    public void accept(BaseResponse<TaskListBean> data) throws Exception {
                        // An empty page switches to the empty view even during load-more, although
                        // the rows already loaded stay in the adapter.
                        if (data.getDatas().size() > 0) {
                            mVa.setDisplayedChild(0);
                        } else {
                            mVa.setDisplayedChild(1);
                        }
                        if (data.getPage() != null) {
                            if (data.getPage().getTotal() != null) {
                                // The total arrives as a string and is parsed into totalSize
                                // before the header is updated.
                                totalSize = Integer.parseInt(data.getPage().getTotal());
                            }
                        }
                        mTopTv.setText(totalSize + "");
                        // A refresh replaces the rows, turns load-more back on and stops the
                        // spinner. A load-more response is appended instead.
                        if (isRefresh) {
                            setData(true, data.getDatas());
                            mAdapter.setEnableLoadMore(true);

                            mSwipeRefreshLayout.setRefreshing(false);
                        } else {
                            setData(false, data.getDatas());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure setData is not called, so mPage stays the same and a retry
                        // requests the same page. loadMoreFail marks the load-more footer as
                        // failed.
                        mVa.setDisplayedChild(1);
                        ToastUtils.showShortToast(ExceptionHelper.handleException(throwable));
                        if (isRefresh) {
                            mAdapter.setEnableLoadMore(true);
                            mSwipeRefreshLayout.setRefreshing(false);
                        } else {
                            mAdapter.loadMoreFail();
                        }
                    }
                });
        // Also registered through addDisposable, alongside the listRequest field used for
        // replacement.
        addDisposable(listRequest);
    }

    /**
     * Applies one page of results and updates the paging state of the load-more footer.
     */
    private void setData(boolean isRefresh, List data) {
        // Advanced before the rows are checked, so the next load-more always asks for the
        // following page.
        mPage++;
        // A null list counts as zero rows, so load-more adds nothing in that case.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        LogUtils.e("数据-->" + mAdapter.getItemCount());
        // Paging stops once the loaded rows reach the server total. With a total of 25
        // and a page size of 10, the third page brings the count to 25 and further loading ends.
        // Passing isRefresh lets a first page that already holds everything end without a
        // load-more footer.
        if (mAdapter.getData().size() >= totalSize) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }
}
