/*
 * Shows a month calendar marking one person's duty days and, below it, the duty entries for a
 * chosen day. initViews picks the header from the login user's type and the "type" extra, then
 * initCalenderView fetches the month's duty dates asynchronously, and initCalendar, run on the UI
 * thread, builds the day cells into the shared data list. Tapping a cell marks it selected,
 * redraws the grid for the month held in date and calls getDutyInfoByDate, whose response fills
 * the lower list. The month picker only updates selectedDate; saveDatepicker then reloads the
 * calendar for the stored personId.
 */
package com.dravevel.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dravevel.adapter.DutyInfoAdapter;
import com.dravevel.entity.DutyDay;
import com.dravevel.entity.DutyInfo;
import com.dravevel.net.SuiNingAsynRequest;
import com.dravevel.net_module.HttpResultBean;
import com.dravevel.net_module.NetCallback;
import com.dravevel.net_module.NetModel;
import com.dravevel.scenic.tc.R;
import com.dravevel.util.DateUtil;
import com.dravevel.util.LogUtils;
import com.dravevel.view.CustomCalendar;
import com.dravevel.view.PickTimeView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 值班安排
 */
public class DutyActivity extends BaseFragmentActivity implements PickTimeView.onSelectedChangeListener {

    /**
     * Package-visible because DutyActivity_ViewBinding assigns these view fields directly; they
     * are null until ButterKnife.bind runs in onCreate.
     */
    RelativeLayout headerNormalRL;
    RelativeLayout headerLeaderRL;
    TextView headerTitleTV;

    ListView dropDownLV;
    ListView dutyList;

    LinearLayout llDutyList;

    TextView headerTitleTV2;

    /**
     * Open state of the header dropdown, flipped only by showOrHideList, so it must stay in step
     * with dropDownLV's visibility.
     */
    private boolean isShowList;
    ImageView dropDownIV;

    LinearLayout calendarLL;

    PickTimeView pickDatePV;

    /**
     * Open state of the month picker panel; cancel and save reset it to false so the next
     * header-icon tap opens the panel again.
     */
    private boolean isShowCalLL;
    /**
     * Target of the month picker: onSelected overwrites its time rather than replacing the object.
     */
    private Date selectedDate;
    /**
     * Month the grid currently shows; the day-tap handler passes it back when redrawing.
     */
    private Date date;
    CustomCalendar dutyCC;
    /**
     * Cells of the grid, rebuilt for each month; the day-tap handler flips their select flags.
     */
    private List<DutyDay> data;
    JSONArray dutyDaysJson = null;
    /**
     * Last duty-info reply; getDutyInfoByDate replaces the reference on each response.
     */
    private List<DutyInfo> dutyInfoList = new ArrayList();
    private DutyInfoAdapter adapter = null;
    ImageView headerRightIV2;
    /**
     * With appUserType1 users, 1 shows the plain header and any other value the leader header with
     * a dropdown; read from the intent and reset to 0 when "my schedule" is picked.
     */
    private int type = 0;
    /** 日历所示的人员 */
    private String personId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view must exist before binding, because the binding looks views up in the
        // window's decor view and throws on any missing required id; initViews then reads the
        // bound fields.
        this.setContentView(R.layout.activity_duty);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type", 0);
        initViews();
    }

    private void initViews() {
        // The entry panel stays hidden until a non-empty duty-info response arrives.
        llDutyList.setVisibility(View.GONE);
        // Only appUserType1 users get a choice: with type 1 the plain titled header, otherwise the
        // leader header whose dropdown switches between their own and employees' schedules.
        if ("appUserType1".equals(SmartApplication.getInstance().getLoginUser().getAppUserType())) {
            if (1 == type) {
                headerNormalRL.setVisibility(View.VISIBLE);
                headerTitleTV.setText("值班安排");
            } else {
                headerLeaderRL.setVisibility(View.VISIBLE);
                headerTitleTV2.setText("我的值班安排");
                List list = new ArrayList();
                list.add("我的值班安排");
                list.add("员工值班安排");
                ArrayAdapter adapter = new ArrayAdapter(this, R.layout.dropdown_list_item, list);
                dropDownLV.setAdapter(adapter);
                dropDownLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0:
                                // The list is open when an item is tapped, so this toggle closes
                                // it and resets the arrow icon.
                                showOrHideList();
                                headerTitleTV2.setText("我的值班安排");
                                type = 0;
                                break;
                            case 1:
                                // Hides the list directly instead of toggling, since the activity
                                // finishes right after starting EmployeeDutyActivity.
                                dropDownLV.setVisibility(View.GONE);
                                startActivity(new Intent(DutyActivity.this, EmployeeDutyActivity.class));
                                finish();
                                break;
                        }
                    }
                });
            }
        } else {
            headerNormalRL.setVisibility(View.VISIBLE);
            headerTitleTV.setText("我的值班安排");
        }

        Intent intent = getIntent();
        // Both extras must be present to show another person's month; dutyDate is parsed as
        // yyyy-MM so the grid opens on that month, otherwise the logged-in person's current month
        // is shown.
        String personIdSt = intent.getStringExtra("personId");
        String dutySt = intent.getStringExtra("dutyDate");

        date = new Date();
        if (personIdSt != null && dutySt != null) {
            initCalenderView(DateUtil.parse(dutySt, "yyyy-MM"), personIdSt);
        } else {
            initCalenderView(date, SmartApplication.getInstance().getLoginUser().getPersonId());
        }
        // The picker starts at today and is kept apart from date, so picking a month leaves the
        // shown grid alone until save.
        selectedDate = new Date();
        initDatePicker();
        // The entry list starts with today's duties, even when the grid opens on a month taken
        // from the intent.
        getDutyInfoByDate(date);
    }

    private void initDatePicker() {
        pickDatePV.setViewType(3);
        pickDatePV.setOnSelectedChangeListener(this);
        dutyCC.setOnItemClickListener(new CustomCalendar.OnItemClickListener() {
            @Override
            public void onItemClick(int position, DutyDay dutyDay) {
                LogUtils.e("dutyDay" + dutyDay.toString());
                // Clears the flag on every other cell so the selection moves instead of piling up;
                // matching relies on DutyDay.equals.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).equals(dutyDay)) {
                        data.get(i).setSelect(true);
                        LogUtils.e("选中----" + data.get(i).toString());
                    } else {
                        data.get(i).setSelect(false);
                    }
                }

                // Redraws with the month held in date and the same cell list, so only the
                // selection changes.
                dutyCC.setData(date, data);
                // The tapped cell's own date drives the entry request.
                getDutyInfoByDate(dutyDay.getDate());
            }
        });
    }

    /**
     * 请求个人值班日期
     *
     * @param date
     * @param personId
     */
    private void initCalenderView(final Date date, final String personId) {
        // A fresh list replaces the old one at once; initCalendar fills it when the response
        // arrives.
        data = new ArrayList<>();
        // Stored so saveDatepicker can reload another month for the same person.
        this.personId = personId;
        SuiNingAsynRequest suiNingAsynRequest = new SuiNingAsynRequest("https://api.vendor.example/api/rest/dutyManager/getPersonWorksByMonth", "GET", new NetCallback() {
            @Override
            public void onResponse(JSONObject datas) {//获取datas节点下的数据
                LogUtils.i("data1===" + datas);
                // The callback runs off the UI thread, so the grid is built inside runOnUiThread.
                // dutyDaysJson stays the last month received.
                dutyDaysJson = datas.getJSONArray("datas");
                DutyActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initCalendar(date, dutyDaysJson);
                    }
                });
            }
        }, this) {
            @Override
            public ContentValues getRequestValues() {
                // values is the request's inherited parameter map; the month goes out as yyyy-MM,
                // the same month the grid is built for.
                values.put("vcode", SmartApplication.getInstance().getLoginUser().getVcode());
                values.put("personId", personId);
                values.put("date", DateUtil.formatDate(date, "yyyy-MM"));
                return values;
            }

        };
        NetModel.getInstance().asyncRequestData(suiNingAsynRequest);
    }

    private void initCalendar(Date date, JSONArray dutyDays) {
        // The day-tap redraw reads the field, so it keeps the month shown here (a copy: selectedDate changes in place).
        this.date = new Date(date.getTime());
        data.clear();
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Only the day moves to the 1st; the time of day from date is kept.
        c.set(Calendar.DAY_OF_MONTH, 1);
        // 日历控件显示的总天数
        int totalDays = DateUtil.getTotalDays(c.get(Calendar.DAY_OF_WEEK), c.getActualMaximum(Calendar.DAY_OF_MONTH));
        LogUtils.i("" + c.get(Calendar.DAY_OF_WEEK));
        // 日历控件第一个位置的日期
        Date firstDate = new Date(c.getTimeInMillis() - ((c.get(Calendar.DAY_OF_WEEK) - 1) * 60 * 60 * 24 * 1000L));
        LogUtils.i("dutyDays===" + dutyDays.toJSONString());
        for (int i = 0; i < totalDays; i++) {
            DutyDay day = new DutyDay();
            // Cell i lies i whole days after firstDate; the 1000L makes the product a long, since
            // i × 86,400,000 passes the int limit once i reaches 25.
            day.setDate(new Date(firstDate.getTime() + (i * 60 * 60 * 24 * 1000L)));
            boolean onDuty = false;
            for (int j = 0; j < dutyDays.size(); j++) {
                // A cell is on duty when its yyyy-MM-dd text equals any entry's dutyTime; each
                // cell scans the whole array, so leading and trailing cells match too if the reply
                // lists their dates.
                if (DateUtil.formatDate(day.getDate(), "yyyy-MM-dd").equals(dutyDays.getJSONObject(j).getString("dutyTime"))) {
                    onDuty = true;
                    break;
                }
            }
            day.setOnDuty(onDuty);
            data.add(day);
        }
        // First draw of the month uses init; day taps later redraw with setData.
        dutyCC.init(date, data);
    }


    /**
     * 根据日期获取值班信息
     */
    public void getDutyInfoByDate(Date date) {
        SuiNingAsynRequest suiNingAsynRequest =
                new SuiNingAsynRequest("https://api.vendor.example/api/rest/appcommon/getDutyInfoByDate", "GET",
                        new NetCallback(DutyInfo.class) {

                            @Override
                            public void onResponse(HttpResultBean result) {
                                LogUtils.e(result.toString());
                                // Empties the previous list, which the current adapter holds, then
                                // points the field at the response's list.
                                dutyInfoList.clear();
                                dutyInfoList = result.getDatas();

                                DutyActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A new adapter is built for each non-empty reply; an
                                        // empty reply hides the panel instead.
                                        if (dutyInfoList.size() > 0) {
                                            llDutyList.setVisibility(View.VISIBLE);
                                            adapter = new DutyInfoAdapter(DutyActivity.this, dutyInfoList);
                                            dutyList.setAdapter(adapter);
                                        } else {
                                            llDutyList.setVisibility(View.GONE);
                                        }

                                    }
                                });
                            }
                        }, this) {
                    @Override
                    public ContentValues getRequestValues() {
                        values.put("vcode", SmartApplication.getInstance().getLoginUser().getVcode());
                        // Only the account code and the day are sent, with no personId.
                        values.put("date", DateUtil.formatDate(date, "yyyy-MM-dd"));
                        return values;
                    }
                };
        NetModel.getInstance().asyncRequestData(suiNingAsynRequest);
    }

    public void showOrHideDatepicker() {
        // XOR with true flips the flag on each call.
        isShowCalLL ^= true;
        if (isShowCalLL) {
            calendarLL.setVisibility(View.VISIBLE);
        } else {
            calendarLL.setVisibility(View.GONE);
        }
    }

    public void cancelDatepicker() {
        isShowCalLL = false;
        calendarLL.setVisibility(View.GONE);
    }

    public void saveDatepicker() {
        calendarLL.setVisibility(View.GONE);
        isShowCalLL = false;
        // Saving reloads the picked month for the person shown.
        initCalenderView(selectedDate, personId);
    }

    public void showOrHideList() {
        isShowList ^= true;
        if (isShowList) {
            dropDownLV.setVisibility(View.VISIBLE);
            dropDownIV.setImageResource(R.mipmap.user_zhiban_leader_bt_icon_xiala_selected);
        } else {
            dropDownLV.setVisibility(View.GONE);
            dropDownIV.setImageResource(R.mipmap.user_zhiban_leader_bt_icon_xiala);
        }
    }

    @Override
    public void onSelected(PickTimeView view, long timeMillis) {
        // Only stores the time; nothing reloads until saveDatepicker.
        selectedDate.setTime(timeMillis);
    }

    public void back() {
        onBackPressed();
    }

}
