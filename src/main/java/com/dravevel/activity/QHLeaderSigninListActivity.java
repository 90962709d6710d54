/*
 * Leader-side sign-in detail screen: it loads the sign-in records for one day with a GET request,
 * shows them in signinLV with a total count, and opens a detail screen when a row is tapped. The
 * active filters are kept in fields (mTime, departmentID, type, search, personIds). Every filter
 * control (date picker, status popup, department popup, search box, member picker result) updates
 * its field and then calls getData, which reads all of them when it builds the request. Status
 * options come from two string arrays; department options come from a separate RxJava request each
 * time that filter is opened.
 */
package com.dravevel.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.qqtheme.framework.picker.DatePicker;

import com.dravevel.adapter.LeaderSigninListAdapter;
import com.dravevel.entity.LeaderSignInCount;
import com.dravevel.entity.SignDepartment;
import com.dravevel.entity.SignMember;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.http.ExceptionHelper;
import com.dravevel.net.SuiNingAsynRequest;
import com.dravevel.net_module.HttpResultBean;
import com.dravevel.net_module.NetCallback;
import com.dravevel.net_module.NetUtil;
import com.dravevel.scenic.tc.R;
import com.dravevel.util.ComUtils;
import com.dravevel.util.DateUtil;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ImgUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.util.SPUtil;
import com.dravevel.util.ToastUtils;
import com.dravevel.util.Utils;
import com.dravevel.view.popwindow.PopupChooseDepartment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 签到情况(领导端)
 */
public class QHLeaderSigninListActivity extends BaseFragmentActivity  implements View.OnKeyListener {

    /**
     * Bound views; these fields stay null until the binding class fills them from the layout, so
     * no method here may touch them before that.
     */
    @BindView(R.id.contentLL)
    LinearLayout contentLL;
    @BindView(R.id.headContainerLL)
    LinearLayout headContainerLL;
    @BindView(R.id.headerTitleTV)
    TextView headerTitleTV;
    @BindView(R.id.headerRightTV)
    TextView headerRightTV;
    @BindView(R.id.timeTV)
    TextView timeTV;
    @BindView(R.id.pointTV)
    TextView pointTV;
    @BindView(R.id.signinLV)
    ListView signinLV;
    @BindView(R.id.tv_department)
    TextView tvDepartment;//部门选择
    @BindView(R.id.tv_time)
    TextView tvTime;//时间选择
    @BindView(R.id.tv_sign_status)
    TextView tvStatus; //状态选择
    @BindView(R.id.ll_choose)
    LinearLayout llChoose; //筛选弹窗的锚点
    @BindView(R.id.searchET)
    EditText etSearch;
    @BindView(R.id.tv_sign_total)
    TextView tvSignTotal;
    @BindView(R.id.iv_search_close)
    ImageView ivSearchClose;
    /**
     * Options for the department popup, rebuilt on each open by getSignDepartment with an "all"
     * entry first.
     */
    List<SignDepartment> departmentList = new ArrayList<>();
    /**
     * Rows shown in the list; the adapter and the row click handler both read this same list.
     */
    List<LeaderSignInCount> signIndata;
    /**
     * Empty means no department filter; the "all" option also sets it back to empty.
     */
    private String departmentID = ""; //部门筛选ID;
    private String search = "";//搜索关键字
    private String type = "1";//签到状态，1签到，其他为未签到
    /**
     * Member IDs chosen in ChooseSignInMemberNewActivity; sent as a comma-joined personId
     * parameter and passed back to that screen so it can preselect them.
     */
    private ArrayList<Integer> personIds = new ArrayList<>();//签到人员的ID(用于参数用)
    /**
     * Status options for the popup, built in initData: the name is the label and the id is what
     * goes into type.
     */
    private ArrayList<SignDepartment> signStatusList = new ArrayList<SignDepartment>();
    /**
     * Date currently selected in the picker; initViews overwrites these defaults with today's date
     * before the picker can open.
     */
    private int nowYear=2018;
    private int nowMonth=10;
    private int nowDay=10;
    /**
     * Day sent as the date parameter; initViews sets it from today and the picker replaces it.
     */
    private String mTime="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and both init methods run after it, because
        // they use the bound view fields.
        setContentView(R.layout.activity_leader_signin_list_qh);
        super.onCreate(savedInstanceState);
        initData();
        initViews();
    }

    private void initViews() {
        // ComUtils.getNowDays must return three dash-separated numeric parts, year then month then
        // day; fewer parts or a non-numeric part makes the parse below throw.
        mTime=ComUtils.getNowDays();//初始化当前系统时间
        String[]time=mTime.split("-");
        nowYear=Integer.parseInt(time[0]);
        nowMonth=Integer.parseInt(time[1]);
        nowDay=Integer.parseInt(time[2]);

        headerTitleTV.setText("签到明细");
        headerRightTV.setVisibility(View.VISIBLE);
        headerRightTV.setText("我的签到");
        etSearch.setOnKeyListener(this);
        // Both date labels start on today, matching mTime, which the first getData call sends.
        timeTV.setText(DateUtil.formatDate(new Date(),"yyyy-MM-dd"));
        tvTime.setText(DateUtil.formatDate(new Date(),"yyyy-MM-dd"));
        signIndata = new ArrayList<>();
        getData(mTime,personIds);

    }

    /**
     * 初始化数据
     */
    public void initData(){
        // The two arrays are parallel: entry i of status is the label for code i of status_type.
        // The loop runs over status_type, so status needs at least as many entries.
        String[] status = getResources().getStringArray(R.array.sign_status);
        String[] status_type = getResources().getStringArray(R.array.sign_status_type);
        if(EmptyUtils.isNotEmpty(status) && EmptyUtils.isNotEmpty(status_type)){
            for(int i = 0; i < status_type.length;i++){
                SignDepartment signState = new SignDepartment();
                signState.setName(status[i]);
                signState.setId(status_type[i]);
                signStatusList.add(signState);
            }

        }
        etSearch.setOnKeyListener(this);
        // Only toggles the clear icon; typing alone does not change search or refetch; that
        // happens on Enter or when the icon is tapped.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //输入框有文本出现右侧叉号，没文本隐藏
                if (etSearch.getText().toString().trim().length() > 0) {
                    ivSearchClose.setVisibility(View.VISIBLE);
                } else {
                    ivSearchClose.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 获取签到列表
     * @param personIds //签到人员的ID数组
     */
    private void getData(final String date, ArrayList<Integer> personIds) {
        // Resets the count to zero before the request, so a stale total is not shown while the new
        // list loads.
        if(type.equals("1")){//签到
            tvSignTotal.setText("签到总人数："+"0"+"人");
        }else{
            tvSignTotal.setText("未签到总人数："+"0"+"人");
        }
        String url = "https://sign-service.example/api/rest/signInfo/getSignListLeader";
        // The callback refills signIndata and then moves to the UI thread, through runOnUiThread,
        // for all view updates.
        SuiNingAsynRequest snr = new SuiNingAsynRequest(url, "GET", new NetCallback(LeaderSignInCount.class) {
            @Override
            public void onResponse(HttpResultBean hrb) {
                List<LeaderSignInCount> dataList = hrb.getDatas();
                // Cleared before the null/empty check, so an empty or missing result shows an
                // empty list and a count of 0.
                signIndata.clear();
                if(dataList != null && dataList.size() > 0){
                    for(int i = 0;i < dataList.size(); i++){
                        LeaderSignInCount leader = dataList.get(i);
                        signIndata.add(leader);
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(type.equals("1")){//签到
                            tvSignTotal.setText("签到总人数："+signIndata.size()+"人");
                        }else{
                            tvSignTotal.setText("未签到总人数："+signIndata.size()+"人");
                        }
                        // A new adapter is built on every response rather than refreshing the old
                        // one.
                        LeaderSigninListAdapter adapter = new LeaderSigninListAdapter(QHLeaderSigninListActivity.this, R.layout.leader_signin_list_item, signIndata);
                        signinLV.setAdapter(adapter);
                        signinLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent(QHLeaderSigninListActivity.this,EmployeeSigninActivity.class);
                                intent.putExtra("title", "签到详情");
                                // The tapped row is passed under the "ls" key, the same key
                                // jumpToSignIn uses for the current user's record.
                                intent.putExtra("ls", signIndata.get(position));
                                startActivity(intent);
                            }
                        });
                    }
                });
            }

        }, this) {
            @Override
            public ContentValues getRequestValues() {
                // Every filter field is read here, when the request asks for its values, so the
                // request uses the filter state current at that time.
                values.put("vcode", SmartApplication.getInstance().getLoginUser().getVcode());
                values.put("date", date);
                values.put("account", SPUtil.getString("acc"));
                values.put("department", departmentID);
                values.put("type", type);
                values.put("search", search);
                // For example, IDs 3, 7 and 9 give "3,7,9,", and the trailing comma is cut off to
                // send "3,7,9". With no IDs the personId parameter is left out.
                if (null != personIds && personIds.size() > 0) {
                    StringBuilder ids = new StringBuilder();
                    for (int i : personIds) {
                        ids.append(i + ",");
                    }
                    values.put("personId", ids.substring(0, ids.length() - 1));
                }
                LogUtils.i("values==" + values);
                return values;
            }
        };
        NetUtil.getInstance().asynGet(snr);

    }

    /**
     * Adds one 80×80 pixel avatar with a 9 pixel right gap to the header row; an empty string is
     * passed when the record has no image URL.
     */
    private void addHeadImg(LeaderSignInCount leader) {
        ImageView imageView = new ImageView(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(80, 80);
        lp.rightMargin = 9;
        imageView.setLayoutParams(lp);
        ImgUtils.showImageViewToCircle(this, R.drawable.mis_default_error, EmptyUtils.isNotEmpty(leader.getHeadImg()) ? leader.getHeadImg() : "", imageView);
        headContainerLL.addView(imageView);
    }

    /**
     * 选择时间
     */
    public void showOrHidecalendarIV() {
        /**
         * 选择时间插件（DataPicked）,声明一个对象并配置插件必须属性
         */
        String nowTime=ComUtils.getNowDays();
        // Today's parts cap the selectable range, so future days cannot be picked.
        String[] nowParts = nowTime.split("-");//分解当前系统时间
        final DatePicker picker = new DatePicker(this, DatePicker.YEAR_MONTH_DAY);//年月日模式
        picker.setGravity(Gravity.BOTTOM);
        picker.setWidth(picker.getScreenWidthPixels());
        // The earliest selectable day is a fixed constant.
        picker.setRangeStart(2016, 10, 14);

        picker.setRangeEnd(Integer.parseInt(nowParts[0]),Integer.parseInt(nowParts[1]),Integer.parseInt(nowParts[2]));
        // Opens on the last picked day, or on today if none has been picked yet.
        picker.setSelectedItem(nowYear,nowMonth,nowDay);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {

            @Override
            public void onDatePicked(String year, String month, String day) {
                nowYear=Integer.parseInt(year);
                nowMonth=Integer.parseInt(month);
                nowDay=Integer.parseInt(day);
                // Built from the picker's own strings, so mTime takes whatever padding the picker
                // gives.
                mTime = year+"-"+month+"-"+day;
                timeTV.setText(mTime);
                tvTime.setText(mTime);
                getData(mTime,personIds);

            }
        });
        picker.show();

    }

    /**
     * 查看更多人员
     */
    public void jumpToMoreMember() {
        Bundle bundle = new Bundle();
        // Joined without a trailing comma. For example, IDs 3 and 7 become "3,7", and an empty
        // selection sends "".
        StringBuffer ids = new StringBuffer("");
        if (personIds.size() > 0) {
            for (int i = 0; i < personIds.size(); i++) {
                if (i < personIds.size() - 1) {
                    ids.append(personIds.get(i));
                    ids.append(",");
                } else {
                    ids.append(personIds.get(i));
                }
            }
        }
        bundle.putString("PersionId", ids.toString());
        bundle.putString("isCanAll", "1");
        bundle.putString("SelectType", "0");
        Intent intent = new Intent(this, ChooseSignInMemberNewActivity.class);
        intent.putExtras(bundle);
        // Request code 1 is the case handled in onActivityResult.
        startActivityForResult(intent, 1);

    }
    /**
     * 跳转到(领导端)签到页面
     */
    public void jumpToSignIn() {
        Intent intent = new Intent(this, EmployeeSigninActivity.class);
        // Only personId is filled, with the logged-in user's ID, and the object is sent under the
        // same "ls" key the row click uses.
        LeaderSignInCount myRecord = new LeaderSignInCount();
        myRecord.setPersonId(SmartApplication.getInstance().getLoginUser().getPersonId());
        intent.putExtra("ls", myRecord);
        startActivity(intent);
    }
    public void back() {
        finish();
    }
    @Override
    public void onBackPressed() {
        finish();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; any return from request 1 that carries members replaces the
        // selection.
        switch (requestCode) {
            case 1:
                //人员选择页面返回，获取选中的人员
                // A return with no data keeps the selection; an empty list redraws no avatars and
                // reloads the whole list.
                if (data == null) return;
                ArrayList<SignMember> signMembers = data.getParcelableArrayListExtra("signMembers");
                if (signMembers == null) return;
                personIds.clear();

                for (SignMember member : signMembers) {
                    personIds.add(member.getId());
                }
                headContainerLL.removeAllViews();
                // At most three avatars are drawn. For example, five members give three avatars
                // plus the visible pointTV, and two members give two avatars with pointTV hidden.
                if (signMembers.size() > 3) {
                    for (int i = 0; i < 3; i++) {
                        LeaderSignInCount leader = new LeaderSignInCount();
                        leader.setId(personIds.get(i));
                        leader.setHeadImg(signMembers.get(i).getHeadImg());
                        addHeadImg(leader);
                    }
                    pointTV.setVisibility(View.VISIBLE);
                } else {
                    for (int i = 0; i < personIds.size(); i++) {
                        LeaderSignInCount leader = new LeaderSignInCount();
                        leader.setId(personIds.get(i));
                        leader.setHeadImg(signMembers.get(i).getHeadImg());
                        addHeadImg(leader);
                    }
                    pointTV.setVisibility(View.GONE);
                }
                // Refetches with the new selection on the current date.
                getData(mTime,personIds);
                break;
            default:break;
        }
    }
    /**
     *部门选择
     */
    public void departmentChoose() {
        //从网络获取部门数据
        getSignDepartment();
    }
    /**
     *签到状态选择
     */
    public void signStatus() {
        //签到状态筛选
        PopupChooseDepartment.bindEvent(this, llChoose, signStatusList, new PopupChooseDepartment.OnPopListener() {
            @Override
            public void setType(SignDepartment signDepartment) {
                tvStatus.setText(signDepartment.getName());//选中显示当前被点击的那一个
                // The chosen id becomes the type parameter and also picks which total label
                // getData writes.
                type=signDepartment.getId();//签到状态，1签到，其他为未签到
                getData(mTime,personIds);
            }
        });
    }
    /**
     *关闭搜索
     */
    public void closeSearch() {
        // Clears both the text and the search field, then reloads without a keyword.
        etSearch.setText("");
        search = "";
        getData(mTime,personIds);
    }

    /**
     * 获取部门筛选
     */
    private void getSignDepartment() {
        // Rebuilt on every open, so repeated opens do not duplicate entries. The "all" entry has
        // an empty id, which clears the department filter.
        departmentList.clear();
        SignDepartment sd = new SignDepartment();
        sd.setName("全部");
        sd.setId("");
        departmentList.add(sd);
        Api.getInstance(2)
                .getSignDepartment(SmartApplication.getInstance().getLoginUser().getVcode(),SPUtil.getString("acc"))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d)  {
                        // The subscription is handed to the base class through addDisposable.
                        addDisposable(d);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<SignDepartment>>() {
                    @Override
                    public void accept(BaseResponse<SignDepartment> departments) throws Exception {//请求返回成功
                        // The popup is bound only when the response code is 0 and at least one
                        // department comes back; otherwise tapping the filter shows nothing.
                        if (departments.getCode() == 0) {
                                if (departments.getDatas().size() > 0) {
                                    departmentList.addAll(departments.getDatas());
                                PopupChooseDepartment.bindEvent(QHLeaderSigninListActivity.this, llChoose, departmentList, new PopupChooseDepartment.OnPopListener() {
                                    @Override
                                    public void setType(SignDepartment signDepartment) {
                                        // Choosing "all" resets the label to its placeholder text
                                        // instead of showing "all".
                                        if ("全部".equals(signDepartment.getName())) {
                                            tvDepartment.setText("部门选择");
                                        } else {
                                            tvDepartment.setText(signDepartment.getName());//选中显示当前被点击的那一个
                                        }
                                        departmentID=signDepartment.getId();
                                        getData(mTime,personIds);

                                    }
                                });
                            }

                        }
                    }
                }, new Consumer<Throwable>() {
                    // An error is shown as a toast and no popup is shown.
                    @Override
                    public void accept(Throwable e) throws Exception {
                        ToastUtils.showShortToast(ExceptionHelper.handleException(e));
                    }
                });
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Searches once per Enter press, on key release. Returning false lets the key event go on
        // to the view's default handling.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {//回车键开始搜索
            Utils.hideInputWindow();
            startSearch();
        }
        return false;
    }
    /**
     *开始搜索
     */
    public void startSearch() {
        // The keyword is trimmed, so a search of spaces only sends an empty string.
        search = etSearch.getText().toString().trim();
        getData(mTime,personIds);
    }


}
