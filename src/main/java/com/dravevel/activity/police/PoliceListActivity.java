/*
 * Shows a paged, pull-to-refresh list of events fetched for the current user, and each row has
 * buttons to update an event, open the command centre or join a video meeting. init wires the
 * views and the adapter, starts a one-shot location fix and loads page 1. getData fetches the page
 * in mPage and hands it to setData, which fills the adapter, advances mPage and tells the adapter
 * whether more pages exist. Refresh, load-more and a result from the update screen all go back
 * through getData, and every subscription is collected in mCompositeDisposable so onDestroy can
 * cancel it.
 */
package com.dravevel.activity.police;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.android.daqsoft.videocall.openvcall.ui.BaseActivity;
import com.android.daqsoft.videocall.report.common.ShowDialog;
import com.android.daqsoft.videocall.report.entity.Meeting;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.police.bean.PoliceListBean;
import com.dravevel.activity.rxprimiss.RxPermissions;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.http.ExceptionHelper;
import com.dravevel.scenic.tc.R;
import com.dravevel.services.GaoDeLocation;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PoliceListActivity extends BaseActivity {


    RecyclerView mRv;
    TextView headerTitleTV;
    ImageView headerBackIV;
    ViewAnimator mVa;
    SwipeRefreshLayout mSwip;
    private BaseQuickAdapter<PoliceListBean, BaseViewHolder> mAdapter;
    private GaoDeLocation gaoDeLocation;
    private CompositeDisposable mCompositeDisposable;
    private Disposable listRequest;
    /**
     * Next page to request, starting at 1. setData advances it after each successful load, and
     * refresh and a returned update reset it to 1.
     */
    private int mPage = 1;
    private int PAGE_SIZE = 10;
    /**
     * Total item count reported by the server in the last response; setData stops load-more once
     * the adapter holds this many items.
     */
    private int totalSize = 1;
    /**
     * Lets only the first location fix be stored, so the coordinates stay fixed for the activity's
     * life even if later fixes arrive.
     */
    private boolean isFirst = true;
    /**
     * Empty until the first fix; the update button refuses to open while mLat or mLon is empty.
     */
    private String mLat = "", mLon = "", height = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_police_list);

    }

    @Override
    protected void initUIandEvent() {
        init();
    }

    /**
     * Looks views up in activity_police_list, so it must run after onCreate has set the content
     * view.
     */
    public void init() {
        mRv = findViewById(R.id.police_list_rv);
        headerTitleTV = findViewById(R.id.headerTitleTV);
        mVa = findViewById(R.id.police_va);
        mSwip = findViewById(R.id.swipsh);
        headerBackIV = findViewById(R.id.headerBackIV);
        headerBackIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initLocation();
        mSwip.setColorSchemeColors(Color.rgb(47, 223, 189));
        // The spinner is shown for the initial load; getData(true) turns it off on both success
        // and failure.
        mSwip.setRefreshing(true);
        mSwip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        headerTitleTV.setText("事件列表");
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; rows arrive later through setNewData or addData in setData.
        mAdapter = new BaseQuickAdapter<PoliceListBean, BaseViewHolder>(R.layout.item_police_list, null) {
            @Override
            protected void convert(BaseViewHolder helper, final PoliceListBean item) {
                helper.setText(R.id.tv_title, EmptyUtils.isNotEmpty(item.getTitle()) ? item.getTitle() : "事件未知");
                helper.setText(R.id.tv_start_time, EmptyUtils.isNotEmpty(item.getTime()) ? ("发生时间: " + item.getTime()) : "时间未知");
                helper.setText(R.id.tv_adress, EmptyUtils.isNotEmpty(item.getAddress()) ? ("事件地点:" + item.getAddress()) : "位置未知");
                helper.setOnClickListener(R.id.ll_update_shijian, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Update needs a location fix. The event id and coordinates go to
                        // UpdataPoliceActivity with request code 5, which onActivityResult checks
                        // for.
                        if (EmptyUtils.isNotEmpty(mLat) && EmptyUtils.isNotEmpty(mLon)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("eventid", item.getId());
                            bundle.putString("mLat", mLat);
                            bundle.putString("mLon", mLon);
                            Intent intent = new Intent(PoliceListActivity.this, UpdataPoliceActivity.class);
                            intent.putExtras(bundle);
                            startActivityForResult(intent, 5);
                        } else {
                            ToastUtils.showShortToast("定位失败!");
                        }
                    }
                });
                helper.setOnClickListener(R.id.ll_commandcenter, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("eventid", item.getId());
                        bundle.putString("rtmpUrl", item.getRtmpUrl());
                        Intent intent = new Intent(PoliceListActivity.this, CommandCentreActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
                helper.setOnClickListener(R.id.ll_video, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        getVideoPermissions();
                    }
                });

                // When the status is empty the status views are left untouched. A status of 4
                // shows the in-progress look with the update area visible; any other value shows
                // the finished look with that area hidden.
                if (EmptyUtils.isNotEmpty(item.getStatus())) {
                    if (item.getStatus() == 4) {
                        helper.setVisible(R.id.ll_ischuli, true);
                        helper.setBackgroundRes(R.id.ll_status, R.drawable.bg_status_orange);
                        helper.setImageResource(R.id.img_time, R.drawable.sjlb_clz);
                        helper.setText(R.id.tv_status, "处理中");
                    } else {
                        helper.setVisible(R.id.ll_ischuli, false);
                        helper.setBackgroundRes(R.id.ll_status, R.drawable.bg_status_green);
                        helper.setImageResource(R.id.img_time, R.drawable.sjlb_ywc);
                        helper.setText(R.id.tv_status, "已完成");

                    }
                }

            }
        };

        // Fires when the list scrolls to its end and requests whatever page mPage currently holds.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRv);
        mRv.setAdapter(mAdapter);
        getData(true);

    }

    private void getVideoPermissions() {

        // Asks for microphone, camera and storage permission. Only when the emitted result is true
        // is a meeting built from string resources and passed to ShowDialog to join.
        new RxPermissions(this).request(android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    Meeting meeting = new Meeting();
                    meeting.setName(getString(R.string.meeting_title));
                    meeting.setAgoraType("1");
                    meeting.setOperation("2");
                    meeting.setId(getString(R.string.meeting_id));
                    meeting.setHostName(getString(R.string.meeting_name));
                    new ShowDialog().enterMeetingDialog(PoliceListActivity.this, meeting);
                }
            }
        });

    }

    private void getData(final boolean isRefresh) {

        // Requests page mPage with PAGE_SIZE items for the signed-in user's person id on an IO
        // thread, and delivers the result on the main thread. A newer request replaces one still
        // on its way, so a page asked for before a refresh cannot land after it.
        if (listRequest != null) {
            listRequest.dispose();
        }
        listRequest = Api.getInstance(0).getPoliceList(mPage + "", PAGE_SIZE + "", SmartApplication.getInstance().getLoginUser().getPersonId())
                .subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResponse<PoliceListBean>>() {
            @Override
            public void accept(BaseResponse<PoliceListBean> policeListBaseResponse) throws Exception {
                mVa.setDisplayedChild(0);
                // Parsed before setData because setData compares the loaded row count with it.
                totalSize = Integer.parseInt(policeListBaseResponse.getPage().getTotal());
                if (isRefresh) {
                    setData(true, policeListBaseResponse.getDatas());
                    // Re-enables load-more, which refresh turned off, and ends the pull-to-refresh
                    // spinner.
                    mAdapter.setEnableLoadMore(true);
                    mSwip.setRefreshing(false);
                } else {
                    setData(false, policeListBaseResponse.getDatas());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Any failure shows a toast with the mapped error message; a failed refresh also
                // shows the animator's second child, while a failed load-more keeps the list.
                ToastUtils.showShortToast(ExceptionHelper.handleException(throwable));
                if (isRefresh) {
                    mVa.setDisplayedChild(1);
                    mAdapter.setEnableLoadMore(true);
                    mSwip.setRefreshing(false);
                } else {
                    // mPage is unchanged on failure, so the adapter's retry asks for the same page
                    // again.
                    mAdapter.loadMoreFail();
                }
            }
        });

    }

    private void loadMore() {
        getData(false);
    }

    private void refresh() {
        mPage = 1;
        // Load-more is disabled so a scroll-triggered page load cannot run while the page counter
        // is being reset; getData(true) enables it again.
        mAdapter.setEnableLoadMore(false);
        getData(true);

    }

    /**
     * 加载数据
     *
     * @param isNewData 是否是 新 刷新数据 ，假如 是 ，那么重 第一个开始，反之是加载更多
     * @param list      bean 类集合
     */
    private void setData(boolean isNewData, List list) {
        // Advanced even when the returned list is empty, so every successful load moves on to the
        // next page.
        mPage++;
        int size = list == null ? 0 : list.size();
        if (isNewData) {
            // setNewData replaces all rows, which is how a refresh drops earlier pages.
            mAdapter.setNewData(list);
        } else {
            if (size > 0) {
                mAdapter.addData(list);
            }
        }
        LogUtils.e("数据-->" + mAdapter.getItemCount());
        // Example with total 23 and page size 10: after loads reaching 10 and then 20 items,
        // loadMoreComplete keeps paging, and at 23 loadMoreEnd(false) shows the no-more view. On a
        // refresh that already holds everything, such as 7 of 7, loadMoreEnd(true) hides that view
        // instead.
        if (mAdapter.getData().size() >= totalSize) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isNewData);
        } else {
            mAdapter.loadMoreComplete();
        }

    }

    /**
     * 定位
     */
    private void initLocation() {
        gaoDeLocation = new GaoDeLocation();
        gaoDeLocation.init(this, new GaoDeLocation.OnGetCurrentLocationLisner() {
            @Override
            public void onResult(String province, String city, double latitude, double longitude, String cityCode, Double altitude) {
                Log.e("定位成功", city + latitude + "--" + longitude + cityCode);
                // Keeps only the first fix, stored as strings; latitude and longitude are later
                // passed to the update screen.
                if (isFirst) {
                    isFirst = false;
                    mLat = (latitude + "");
                    mLon = (longitude + "");
                    height = altitude + "";
                }

            }

            @Override
            public void onError(String errorInfo) {
                // On failure the coordinates stay empty, so the update button keeps showing the
                // failure toast.
                LogUtils.e("定位失败");
            }
        });

    }

    @Override
    protected void deInitUIandEvent() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location updates and cancels any running request or permission subscription, so no
        // callback touches the destroyed activity.
        gaoDeLocation.stop();
        unDisposable();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 5 is the request used for UpdataPoliceActivity; a result of 9 from it reloads page
        // 1 as a refresh.
        if (resultCode == 9 && requestCode == 5) {
            mPage = 1;
            getData(true);
        }

    }

    /**
     * 取消监听
     */
    public void unDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }

    /**
     * 添加监听
     */
    public void addDisposable(Disposable d) {
        // A disposed CompositeDisposable disposes anything added later straight away, so a new
        // container is made before the first add and after unDisposable has run.
        if (mCompositeDisposable == null || mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(d);
    }
}
