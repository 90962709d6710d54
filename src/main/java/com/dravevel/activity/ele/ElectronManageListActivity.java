/*
 * Shows the patrol event list for the signed-in user, filtered by month, status and event type,
 * and opens a detail screen when a row or its image grid is tapped. The filter state lives in
 * mTime, mstaus and event. Each filter choice, pull-to-refresh and onResume updates that state and
 * then calls getData, which queries the API on an IO thread and refills the shared mDatas list on
 * the main thread. onCreate must run initViews and then initAdapter before the first onResume,
 * because getData reads the filters set in the first and writes the count into the header built in
 * the second.
 */
package com.dravevel.activity.ele;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.elemanager.EleTodayCollectXqActivity;
import com.dravevel.android.Config;
import com.dravevel.entity.EleManaList;
import com.dravevel.http.Api;
import com.dravevel.scenic.tc.R;
import com.dravevel.util.ComUtils;
import com.dravevel.util.ConstUtils;
import com.dravevel.util.Consts;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ImgUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.view.CenterDrawableTextView;
import com.dravevel.view.popwindow.BottomPopupElectronAnBao;
import com.dravevel.view.stateload.MultipleStatusView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 电子巡更事件列表
 */
public class ElectronManageListActivity extends BaseFragmentActivity {

    @BindView(R.id.multipleStatusView)
    MultipleStatusView mStateView;
    @BindView(R.id.headerBackIV)
    ImageView mImgBack;
    @BindView(R.id.headerTitleTV)
    TextView mTitleTV;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.advice_filter_time)
    CenterDrawableTextView mFilterTime;
    @BindView(R.id.refresh_elecmanage)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.advice_filter_none)
    CenterDrawableTextView mFilterNone;
    @BindView(R.id.advice_filter_both)
    CenterDrawableTextView mFilterBoth;
    /**
     * Rows are drawn straight from mDatas, which is passed by reference, so getData changes that
     * list in place and then notifies this adapter.
     */
    BaseQuickAdapter<EleManaList.DatasBean, BaseViewHolder> adapter;
    private List<EleManaList.DatasBean> mDatas = new ArrayList<>();
    /**
     * Month filter in the form year-month, sent to the API unchanged.
     */
    private String mTime = "";      //筛选的时间
    /**
     * Status code sent to the API, where empty means no status filter; ComUtils.getStatusStr turns
     * a popup label into this code.
     */
    private String mstaus = "";      //筛选的状态
    private String event = "";      //筛选的类型
    /**
     * List type taken from the launching intent; it only decides which label set the status popup
     * offers.
     */
    private String mType = "";
    /**
     * Placeholder values: initViews overwrites them from the current date, each picker choice
     * overwrites them again, and they preselect the picker.
     */
    private int nowYear = 2018;
    private int nowMonth = 10;
    private TextView mTopTv;
    private View mHeadView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and the generated binding searches the window
        // decor view, so the views must already exist by then; initViews uses the bound fields
        // straight away.
        setContentView(R.layout.activity_electron_manage_list);
        super.onCreate(savedInstanceState);
        initViews();
        // Must run before the first getData in onResume, which writes the count into mTopTv
        // created here.
        initAdapter();
    }

    /**
     * 列表适配器
     */
    private void initAdapter() {
        //设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<EleManaList.DatasBean, BaseViewHolder>(R.layout.item_electron_list, mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, final EleManaList.DatasBean item) {
                helper.setText(R.id.ele_tv_content, item.getEventName());
                helper.setText(R.id.ele_coname, item.getWalkId());
                helper.setText(R.id.ele_eventLocation, item.getEventLocation());
                helper.setText(R.id.ele_time, item.getEventTime());

                // Guide-type users see status 0 in red as well as -1; all other users see only -1
                // in red.
                if (SmartApplication.getInstance().getLoginUser().getAppUserType().equals(Consts.GuidType)) {
                    if (item.getStatus() == -1) {
                        helper.setBackgroundRes(R.id.btn_weiwei, R.drawable.bg_status_red);
                    } else if (item.getStatus() == 0) {
                        helper.setBackgroundRes(R.id.btn_weiwei, R.drawable.bg_status_red);
                    } else {
                        helper.setBackgroundRes(R.id.btn_weiwei, R.drawable.bg_textview);
                    }
                } else {
                    if (item.getStatus() == -1) {
                        helper.setBackgroundRes(R.id.btn_weiwei, R.drawable.bg_status_red);
                    } else {
                        helper.setBackgroundRes(R.id.btn_weiwei, R.drawable.bg_textview);
                    }
                }
                // The label text comes from getStatusType2 only when VERSIONAPPID equals "71181",
                // otherwise from getStatusType.
                if (Config.VERSIONAPPID.equals("71181")) {
                    helper.setText(R.id.btn_weiwei, ComUtils.getStatusType2(item.getStatus()));
                } else {
                    helper.setText(R.id.btn_weiwei, ComUtils.getStatusType(item.getStatus()));
                }

                // The attachment field holds comma-separated image paths, so "a.jpg,b.jpg" gives
                // two cells in the 4-column grid below, and an empty or null field gives an empty
                // grid.
                List<String> list = new ArrayList<>();
                if (EmptyUtils.isNotEmpty(item.getEventAccessory())) {
                    String[] paths = item.getEventAccessory().split(",");
                    for (int i = 0; i < paths.length; i++) {
                        list.add(paths[i]);
                    }
                }
                // The nested grid's layout manager and adapter are rebuilt on every bind, so a
                // recycled row never keeps another item's images.
                RecyclerView imgGrid = helper.getView(R.id.recycle_yyy);
                imgGrid.setLayoutManager(new GridLayoutManager(ElectronManageListActivity.this, 4));
                imgGrid.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_ele_img, list) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        ImgUtils.showImageView(ElectronManageListActivity.this, R.drawable.mis_default_error, item, (ImageView) helper.getView(R.id.item_ele_img));
                    }
                });

                // Gives the image grid its own handler so a tap on the images also opens this
                // item's detail screen on ACTION_UP; returning false leaves the event unconsumed
                // for the grid.
                imgGrid.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            Bundle bundle = new Bundle();
                            bundle.putInt(Consts.EleId, item.getId());
                            ComUtils.hrefActivity(ElectronManageListActivity.this, new EleTodayCollectXqActivity(), bundle);
                        }
                        return false;
                    }
                });

            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                LogUtils.e("你点击是-->" + i);
                Bundle b = new Bundle();
                // The detail screen gets only the event id, under the Consts.EleId key.
                b.putInt(Consts.EleId, mDatas.get(i).getId());
                ComUtils.hrefActivity(ElectronManageListActivity.this, new EleTodayCollectXqActivity(), b);
            }
        });

        // The header shows the record count; it is inflated without a parent because addHeaderView
        // attaches it to the list.
        mHeadView = getLayoutInflater().inflate(R.layout.include_header_elemanagelist, null, false);
        mTopTv = (TextView) mHeadView.findViewById(R.id.ac_electron_list_tvnmu);
        adapter.addHeaderView(mHeadView);
        recyclerView.setAdapter(adapter);

    }

    /**
     * 获取数据
     */
    private void getData() {
        mStateView.showLoading();
        // Guide-type users send an empty id, so the request is not limited to one person; other
        // users send their own personId.
        String id = "";
        if (!SmartApplication.getInstance().getLoginUser().getAppUserType().equals(Consts.GuidType)) {
            id = SmartApplication.getInstance().getLoginUser().getPersonId();
        }
        Api.getInstance(2).getEventList(SmartApplication.getInstance().
                getLoginUser().getVcode(), id, mstaus, mTime, event)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EleManaList>() {
                    @Override
                    public void accept(EleManaList data) throws Exception {
                        // The spinner is stopped on both success and failure; otherwise a
                        // pull-to-refresh would keep spinning.
                        if (EmptyUtils.isNotEmpty(mSwipeRefreshLayout)) {
                            if (mSwipeRefreshLayout.isRefreshing()) {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                        }
                        // Cleared before the size check so rows from an earlier filter are never
                        // kept in mDatas.
                        mDatas.clear();
                        if (data.getDatas().size() > 0) {
                            mStateView.showContent();
                            // For example, 3 returned events make the header read "3".
                            mTopTv.setText(data.getDatas().size() + "");
                            mDatas.addAll(data.getDatas());
                        } else {
                            mStateView.showEmpty();
                        }
                        adapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (EmptyUtils.isNotEmpty(mSwipeRefreshLayout)) {
                            if (mSwipeRefreshLayout.isRefreshing()) {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                        }
                        // A failed request shows the same empty state as a result with no rows,
                        // and mDatas keeps its previous rows.
                        mStateView.showEmpty();
                    }
                });
    }

    /**
     * 初始化数据
     */
    private void initViews() {
        // Under app id "71181", non-guide users start with status filter -1 and the "未处理" label
        // instead of all statuses.
        if (Config.VERSIONAPPID.equals("71181")) {
            if (!SmartApplication.getInstance().getLoginUser().getAppUserType().equals(Consts.GuidType)) {
                mstaus = "-1";
                mFilterNone.setText("未处理");
            }

        }

        mTitleTV.setText("电子巡更事件列表");
        // The date string is split on "-", and parts 0 and 1 are parsed as year and month; a
        // different format would throw NumberFormatException here.
        mTime = ComUtils.getNowMonth();
        String[] dateParts = mTime.split("-");
        nowYear = Integer.parseInt(dateParts[0]);
        nowMonth = Integer.parseInt(dateParts[1]);
        mFilterTime.setText(mTime);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLACK, Color.GREEN, Color.RED, Color.YELLOW, Color.BLUE);
        // Pull-to-refresh reruns getData with the current filters unchanged.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        mType = getIntent().getStringExtra(Consts.ELELISTTYPE);
    }

    /**
     * 监听点击
     *
     * @param view
     */
    @OnClick({R.id.headerBackIV, R.id.advice_filter_time, R.id.advice_filter_none, R.id.advice_filter_both})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headerBackIV:
                finish();
                break;
            case R.id.advice_filter_time:         // 选择时间
                String nowDate = ComUtils.getNowMonth();
                String[] nowParts = nowDate.split("-");
                // Year-and-month picker limited from a fixed start to the current month and
                // preselected on the last choice.
                DatePicker picker = new DatePicker(this, DatePicker.YEAR_MONTH);
                picker.setGravity(Gravity.BOTTOM);
                picker.setWidth(picker.getScreenWidthPixels());
                picker.setRangeStart(2016, 10, 14);
                picker.setRangeEnd(Integer.parseInt(nowParts[0]), Integer.parseInt(nowParts[1]), 11);
                picker.setSelectedItem(nowYear, nowMonth);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
                    @Override
                    public void onDatePicked(String year, String month) {
                        nowYear = Integer.parseInt(year);
                        nowMonth = Integer.parseInt(month);
                        // mTime is rebuilt by joining the picker's year and month strings with
                        // "-", the same form getData sends.
                        mTime = year + "-" + month;
                        mFilterTime.setText(mTime);
                        getData();
                    }
                });
                picker.show();
                break;
            case R.id.advice_filter_none:         // 选择状态
                // ELEANBAO lists offer the CenterStrArr labels and other types offer
                // CenterManagerStrArr; both preselect the current code through getStatusType2 and
                // map the choice back through getStatusStr.
                if (mType.equals(Consts.ELEANBAO)) {
                    BottomPopupElectronAnBao pop2 = new BottomPopupElectronAnBao(this, ComUtils.getStatusType2(mstaus), ConstUtils.CenterStrArr,
                            new BottomPopupElectronAnBao.OnPopListener() {
                                @Override
                                public void setType(String str) {
                                    mstaus = ComUtils.getStatusStr(str);
                                    // An empty choice means all statuses, so the button shows
                                    // "全部".
                                    if (EmptyUtils.isNotEmpty(str)) {
                                        mFilterNone.setText(str);
                                    } else {
                                        mFilterNone.setText("全部");
                                    }
                                    getData();
                                }
                            });
                    pop2.showPopupWindow();
                } else {
                    BottomPopupElectronAnBao pop2 = new BottomPopupElectronAnBao(this, ComUtils.getStatusType2(mstaus), ConstUtils.CenterManagerStrArr,
                            new BottomPopupElectronAnBao.OnPopListener() {
                                @Override
                                public void setType(String str) {
                                    mstaus = ComUtils.getStatusStr(str);
                                    if (EmptyUtils.isNotEmpty(str)) {
                                        mFilterNone.setText(str);
                                    } else {
                                        mFilterNone.setText("全部");
                                    }
                                    getData();
                                }
                            });
                    pop2.showPopupWindow();
                }

                break;
            case R.id.advice_filter_both:         // 选择类型
                // Copied into an ArrayList because the list from Arrays.asList has a fixed size
                // and the add below would throw; "全部" becomes the first choice.
                List<String> pList = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.event_type)));
                pList.add(0, "全部");
                String[] typeArr = pList.toArray(new String[pList.size()]);
                LogUtils.e(pList.toString());
                LogUtils.e(ComUtils.getEventStr2(event) + "----" + event);
                BottomPopupElectronAnBao pop = new BottomPopupElectronAnBao(this, ComUtils.getEventStr2(event), typeArr,
                        new BottomPopupElectronAnBao.OnPopListener() {
                            @Override
                            public void setType(String str) {
                                // getEventStr turns the chosen label into the event code, and
                                // getEventStr2 does the reverse above so the popup preselects the
                                // current type.
                                event = ComUtils.getEventStr(str);
                                if (EmptyUtils.isNotEmpty(str)) {
                                    mFilterBoth.setText(str);
                                } else {
                                    mFilterBoth.setText("全部");
                                }
                                getData();
                            }
                        });
                pop.showPopupWindow();
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes to the foreground, including the first time after
        // onCreate and on return from the detail screen.
        getData();
    }
}
