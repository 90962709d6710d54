/*
 * Environment monitoring screen. The user picks weather or water stations, and the station list
 * for that type is fetched. The current station's live values fill a horizontal item list and a
 * summary line. Choosing an item, a time range or the next station requests that item's series and
 * draws it as a line chart. State flows one way, from stationType to stations and stationIndex,
 * then to selectedItem, then to the chart. range is read only when a request is made, and each
 * change goes through selectType, showStation or getData.
 */
package com.dravevel.activity;

import android.graphics.Color;
import android.support.constraint.Guideline;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.base.BaseActivity;
import com.dravevel.base.BaseObserver;
import com.dravevel.base.IBasePresenter;
import com.dravevel.entity.EnvironmentDataBean;
import com.dravevel.entity.EnvironmentStationBean;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.scenic.tc.R;
import com.dravevel.view.LineMarkerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * description:环境监测. 气象站/水质站, 站点实时值, 监测项按 时/日/月 的折线图
 */
public class EnvironmentalMonitoringActivity extends BaseActivity {
    TextView mWeatherStationTv;
    Guideline guideline;
    TextView mWaterStationTv;
    View mDivideLine1;
    TextView mWeatherRealTimeTv;
    View mDivideLine2;
    View mDivideLine10;
    TextView mPMTextTv;
    View mDivideLine11;
    LinearLayout mTimeSelectedLl;
    ImageView headerBackIV;
    TextView headerTitleTV;
    TextView headerRightTV;
    TextView mNextTv;
    TextView tvHours;
    TextView tvDay;
    TextView tvMonth;
    RecyclerView rvData;
    TextView mDayTv;
    LineChart lineChart;
    TextView tvUnit;

    /** weather 气象站 / water 水质站 */
    private String stationType = "weather";
    /** hour / day / month */
    private String range = "hour";
    /**
     * Stations of the current type; replaced on each load and never null.
     */
    private List<EnvironmentStationBean> stations = new ArrayList<>();
    /**
     * Position of the shown station in stations, reset to 0 whenever a new list arrives.
     */
    private int stationIndex = 0;
    /**
     * The highlighted item whose series is charted. It is null when there are no stations or the
     * station has no items, and then getData does nothing.
     */
    private EnvironmentStationBean.Item selectedItem;
    /**
     * Rows compare their item with selectedItem by reference, so the highlight needs the very
     * object held in the adapter's data.
     */
    private BaseQuickAdapter<EnvironmentStationBean.Item, BaseViewHolder> itemAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_environmental_monitoring;
    }

    @Override
    public IBasePresenter initPresenter() {
        // No presenter: the requests are made directly in this activity.
        return null;
    }

    @Override
    public void initView() {
        headerTitleTV.setText("环境监测");
        rvData.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        itemAdapter = new BaseQuickAdapter<EnvironmentStationBean.Item, BaseViewHolder>(R.layout.item_environment_data, new ArrayList<EnvironmentStationBean.Item>()) {
            @Override
            protected void convert(BaseViewHolder helper, EnvironmentStationBean.Item item) {
                helper.setText(R.id.tv_env_name, item.getName());
                // Value and unit are joined with no space; for example, 23 and ℃ show as 23℃.
                helper.setText(R.id.tv_env_value, item.getValue() + item.getUnit());
                helper.setBackgroundRes(R.id.ll_env_item, item == selectedItem ? R.drawable.bg_env_item_selected : R.drawable.bg_env_item);
            }
        };
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap sets the selection, redraws the highlight and loads the new item's series
                // for the current range.
                selectedItem = itemAdapter.getData().get(position);
                itemAdapter.notifyDataSetChanged();
                getData();
            }
        });
        rvData.setAdapter(itemAdapter);
        // selectType starts the station request without waiting for it, and selectRange runs
        // before the result arrives, so the first chart uses the hour range.
        selectType("weather");
        selectRange("hour");
    }

    private void selectType(String type) {
        stationType = type;
        boolean weather = "weather".equals(type);
        // The active tab's text uses the main colour and the other tab a grey; only the active
        // tab's underline is visible.
        mWeatherStationTv.setTextColor(weather ? getResources().getColor(R.color.main) : Color.parseColor("#555555"));
        mWaterStationTv.setTextColor(weather ? Color.parseColor("#555555") : getResources().getColor(R.color.main));
        mDivideLine1.setVisibility(weather ? View.VISIBLE : View.INVISIBLE);
        mDivideLine2.setVisibility(weather ? View.INVISIBLE : View.VISIBLE);
        // Each type switch reloads the stations, which resets the index and the selection.
        getStations();
    }

    private void selectRange(String range) {
        this.range = range;
        // Only marks the tab; callers call getData themselves when the chart should follow.
        tvHours.setSelected("hour".equals(range));
        tvDay.setSelected("day".equals(range));
        tvMonth.setSelected("month".equals(range));
    }

    private void getStations() {
        Api.getInstance(2).getEnvironmentStations(SmartApplication.getInstance().getLoginUser().getVcode(), stationType)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<EnvironmentStationBean>() {
                    @Override
                    protected void onSuccess(BaseResponse<EnvironmentStationBean> response) {
                        // A null list becomes an empty one, so showStation can rely on isEmpty.
                        stations = response.getDatas() == null ? new ArrayList<EnvironmentStationBean>() : response.getDatas();
                        stationIndex = 0;
                        showStation();
                    }
                });
    }

    /**
     * 显示当前站点的实时值, 并画第一个监测项
     */
    private void showStation() {
        // With no stations, everything shown is cleared and no data request is made.
        if (stations.isEmpty()) {
            headerRightTV.setText("");
            mWeatherRealTimeTv.setText("暂无站点");
            mPMTextTv.setText("");
            selectedItem = null;
            itemAdapter.setNewData(new ArrayList<EnvironmentStationBean.Item>());
            lineChart.clear();
            return;
        }
        EnvironmentStationBean station = stations.get(stationIndex);
        headerRightTV.setText(station.getName());
        // A station without items shows only its name in the summary and makes no data request.
        List<EnvironmentStationBean.Item> items = station.getItems() == null ? new ArrayList<EnvironmentStationBean.Item>() : station.getItems();
        StringBuilder sb = new StringBuilder(station.getName()).append(" 实时:");
        for (EnvironmentStationBean.Item item : items) {
            // Each item adds a space, then its name, value and unit with no separator, e.g. "
            // 温度25℃ 湿度60%".
            sb.append(" ").append(item.getName()).append(item.getValue()).append(item.getUnit());
        }
        mWeatherRealTimeTv.setText(sb.toString());
        mPMTextTv.setText(station.getPm());
        // The first item is preselected so a chart appears without a tap.
        selectedItem = items.isEmpty() ? null : items.get(0);
        itemAdapter.setNewData(items);
        getData();
    }

    /**
     * 当前站点、监测项、时段的数据
     */
    private void getData() {
        if (selectedItem == null) {
            return;
        }
        // The caption follows the range: hour gives the last 24 hours, day the last 30 days, and
        // anything else the last 12 months, followed by the item name.
        mDayTv.setText(("hour".equals(range) ? "近24小时" : "day".equals(range) ? "近30天" : "近12个月") + selectedItem.getName());
        tvUnit.setText("单位:" + selectedItem.getUnit());
        // The request uses the shown station's id, the item's code and the range string as it is.
        Api.getInstance(2).getEnvironmentData(stations.get(stationIndex).getId(), selectedItem.getCode(), range)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<EnvironmentDataBean>() {
                    @Override
                    protected void onSuccess(BaseResponse<EnvironmentDataBean> response) {
                        // A null result draws an empty data set.
                        showChart(response.getDatas() == null ? new ArrayList<EnvironmentDataBean>() : response.getDatas());
                    }
                });
    }

    private void showChart(List<EnvironmentDataBean> datas) {
        List<Entry> entries = new ArrayList<>();
        List<String> times = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            // The x value is the point's index, not its time. times keeps the time labels in the
            // same order, so the marker can find the time for an index.
            entries.add(new Entry(i, datas.get(i).getValue()));
            times.add(datas.get(i).getTime());
        }
        // The legend label is the item selected when the chart is drawn.
        LineDataSet dataSet = new LineDataSet(entries, selectedItem.getName());
        dataSet.setColor(getResources().getColor(R.color.main));
        lineChart.setMarker(new LineMarkerView(this, R.layout.layout_line_marker, times));
        lineChart.setData(new LineData(dataSet));
        lineChart.invalidate();
    }

    /**
     * Handles clicks by view id for the back button, the two type tabs, the next-station button
     * and the three range tabs; other ids are ignored.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.headerBackIV:
                finish();
                break;
            case R.id.mWeatherStationTv:
                selectType("weather");
                break;
            case R.id.mWaterStationTv:
                selectType("water");
                break;
            case R.id.mNextTv:
                // 同类的下一个站点
                if (!stations.isEmpty()) {
                    // Wraps around to the first station; for example, with 3 stations, index 2
                    // moves to 0.
                    stationIndex = (stationIndex + 1) % stations.size();
                    showStation();
                }
                break;
            case R.id.tv_hours:
                // A range tab marks itself and reloads the current item's series; with no selected
                // item only the tab changes.
                selectRange("hour");
                getData();
                break;
            case R.id.tv_day:
                selectRange("day");
                getData();
                break;
            case R.id.tv_month:
                selectRange("month");
                getData();
                break;
        }
    }
}
