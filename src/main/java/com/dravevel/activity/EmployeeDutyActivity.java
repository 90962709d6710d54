/*
 * Shows the staff duty roster as members grouped under department headings. The roster can be
 * narrowed by a department and then a position, each picked from its own dropdown list. A header
 * dropdown can open DutyActivity, and a date picker panel can be shown and hidden. initViews
 * starts three async requests: departments, positions and members. The department and position
 * callbacks rebuild their lists and install click listeners on the UI thread. Every filter choice
 * stores selectedDepId or selectedPositionId and reloads members through searchMembers and
 * initMembers. Boolean flags mirror which panel is open, and the two toggle methods keep at most
 * one of the department and position lists visible.
 */
package com.dravevel.activity;

import android.content.ContentValues;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dravevel.adapter.DepartmentMemberAdapter;
import com.dravevel.entity.DepMemberList;
import com.dravevel.entity.Department;
import com.dravevel.entity.Member;
import com.dravevel.net.SuiNingAsynRequest;
import com.dravevel.net_module.HttpResultBean;
import com.dravevel.net_module.NetCallback;
import com.dravevel.net_module.NetModel;
import com.dravevel.scenic.tc.R;
import com.dravevel.util.ComUtils;
import com.dravevel.util.DateUtil;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.util.ToastUtils;
import com.dravevel.view.PickTimeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 员工值班安排
 */

public class EmployeeDutyActivity extends BaseFragmentActivity implements PickTimeView.onSelectedChangeListener{

    TextView headerTitleTV;//标题(带“员工值班安排”下拉列表)
    //日期
    LinearLayout calendarLL;
    PickTimeView pickDatePV;
    /**
     * Created once in initViews and afterwards changed in place by onSelected, so any reference
     * handed out by getSelectedDate follows the latest picker value.
     */
    private Date selectedDate;//日期选择器选择的时间
    //下拉列表
    ListView dropDownLV;
    ImageView dropDownIV;
    View dividerView;
    //部门,职位
    TextView departmentTV;
    ImageView departmentIV;
    TextView positionTV;
    ImageView positionIV;
    //部门,职位列表
    ListView departmentLV;
    ListView positionLV;
    //成员列表(根据部门,职位来显示)
    ListView departmentMemberLV;
    /**
     * Both lists start with a placeholder entry named choose_all whose value is empty, and the
     * adapter rows are built in the same order, so adapter row i maps to index i here.
     */
    private List<Department> departments;
    private List<Department> positions;
    /**
     * One entry per key of the member response's data object; the list is cleared and rebuilt on
     * every member request.
     */
    private List<DepMemberList> depMemberLists;
    private ArrayAdapter<String> departmentAdapter;
    private ArrayAdapter<String> positionAdapter;

    private DepartmentMemberAdapter departmentMemberAdapter;
    /**
     * Each flag records whether its panel is open; the toggles flip the flag and then set
     * visibility from the new value, so a flag and its view must only change together.
     */
    private boolean isShowCalLL;//是否显示日期选择器
    private boolean isShowList;
    private boolean isDepartmentShow; //department下拉框是否显示
    private boolean isPositionShow;//position下拉框是否显示

    /**
     * Null until a department is picked; the choose-all entry sets it to that entry's empty value.
     * selectedPositionId is reset to null whenever the department changes.
     */
    private String selectedDepId ;//选中的部门id
    private String selectedPositionId;//选中的职位id

    ViewAnimator viewAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and initViews runs after it and dereferences
        // the view fields, so those fields must already be bound by then.
        setContentView(R.layout.activity_employee_duty);
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        headerTitleTV.setText("员工值班安排");
        List<String> dropDownList = new ArrayList<>();
        depMemberLists = new ArrayList<>();
        departments = new ArrayList<>();
        positions = new ArrayList<>();

        dropDownList.add("员工值班安排");
        dropDownList.add("我的值班安排");
        ArrayAdapter<String> dropDownAdapter = new ArrayAdapter<String>(this,R.layout.dropdown_list_item, dropDownList);
        dropDownLV.setAdapter(dropDownAdapter);
        dropDownLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Both rows collapse the dropdown first; row 1 also opens DutyActivity with the
                // int extra "type" = 1, while row 0 stays on this screen.
                switch (position){
                    case 0:
                        //显示"员工值班安排",只收起列表
                        showOrHideList();
                        break;
                    case 1:
                        //跳转到我的值班安排界面
                        showOrHideList();
                        Bundle bundle = new Bundle();
                        bundle.putInt("type",1);
                        ComUtils.hrefActivity(EmployeeDutyActivity.this, new DutyActivity(),bundle);
                        break;
                }
            }
        });
        // The first member load passes null for both ids, so getRequestValues sends only vcode and
        // the roster is unfiltered.
        initDepartments();
        initMembers(null,null);
        // selectedDate must exist before initDatePicker registers the listener, because onSelected
        // writes into this object rather than replacing it.
        selectedDate = new Date();
        initDatePicker();
    }

    private void initDepartments() {
        NetModel.getInstance().asyncRequestData(new SuiNingAsynRequest("https://duty.example/api/rest/appcommon/getDepartment", "GET", new NetCallback(Department.class) {
            @Override
            public void onResponse(HttpResultBean result) {
                // Cleared before rebuilding so repeated responses don't stack duplicates. The
                // choose-all row is always index 0 and the server's departments follow it; if the
                // response has no list, only that row remains.
                departments.clear();
                List<Department> departmentList = (List<Department>) result.getDatas();
                Department department = new Department();
                department.setName(getResources().getString(R.string.choose_all));
                department.setValue("");
                departments.add(department);
                if(departmentList!=null) {
                    for (Department deptment : departmentList) {
                        departments.add(deptment);
                    }
                }
                // The adapter and the row listener are installed on the UI thread, and both are
                // replaced with each response.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String[] depNames = new String[departments.size()];
                        for (int i =0;i<departments.size();i++){
                            depNames[i] = departments.get(i).getName();
                        }

                        LogUtils.i("deps=="+ Arrays.toString(depNames));
                        departmentAdapter = new ArrayAdapter<String>(EmployeeDutyActivity.this, R.layout.dropdown_list_item, depNames);
                        departmentLV.setAdapter(departmentAdapter);
                        //部门选择监听
                        departmentLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                                // The row was tapped inside the open list, so this toggle closes
                                // it; selectDepartment also keeps the position list closed.
                                selectDepartment();

                                // Picking the choose-all row shows the placeholder label rather
                                // than the row's own name.
                                if(getResources().getString(R.string.choose_all).equals(departments.get(position).getName())){
                                    departmentTV.setText("部门");
                                }else{
                                    departmentTV.setText(departments.get(position).getName());
                                }

                                // A new department invalidates the position choice, so the label
                                // and id are reset. Positions are then refetched for this
                                // department, and members reload with no position filter.
                                positionTV.setText("职位");
                                selectedPositionId = null;

                                selectedDepId = departments.get(position).getValue();//选中的部门id
                                initPositions(departments.get(position));
                                searchMembers();
                            }
                        });
                    }
                });
            }
        }, this) {
            @Override
            public ContentValues getRequestValues() {
                // Adds the logged-in user's vcode to values before returning them as the request
                // parameters.
                values.put("vcode",SmartApplication.getInstance().getLoginUser().getVcode());
                return values;
            }
        });
    }

    /**
     * Fetches positions for one department and rebuilds the position list the same way the
     * department list is built. It runs on every department pick, including the choose-all row,
     * whose empty value is still sent as deptId.
     */
    private void initPositions(Department department) {
        NetModel.getInstance().asyncRequestData(new SuiNingAsynRequest("https://duty.example/api/rest/appcommon/getPosition", "GET", new NetCallback(Department.class) {
            @Override
            public void onResponse(HttpResultBean result) {
                positions.clear();
                List<Department> positionList = (List<Department>) result.getDatas();
                Department department = new Department();
                department.setName(getResources().getString(R.string.choose_all));
                department.setValue("");
                positions.add(department);
                if(positionList!=null){
                    for(Department position : positionList){
                        positions.add(position);
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String[] positionNames = new String[positions.size()];
                        for (int i =0;i< positions.size();i++){
                            positionNames[i] = positions.get(i).getName();
                        }
                        LogUtils.i("poss==="+ Arrays.toString(positionNames));
                        positionAdapter = new ArrayAdapter<String>(EmployeeDutyActivity.this, R.layout.dropdown_list_item, positionNames);
                        positionLV.setAdapter(positionAdapter);
                        //职位选择监听
                        positionLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                                selectPosition();
                                // Unlike departments, the choose-all row's own name is shown here.
                                // The list was open when tapped, so the selectPosition call above
                                // closes it.
                                positionTV.setText(positions.get(position).getName());
                                selectedPositionId = positions.get(position).getValue();

                                searchMembers();
                            }
                        });

                    }
                });

            }
        }, this) {
            @Override
            public ContentValues getRequestValues() {
                values.put("vcode",SmartApplication.getInstance().getLoginUser().getVcode());
                // This refers to the method's department argument, not the placeholder local
                // created inside onResponse, so deptId is always the department that triggered the
                // request.
                values.put("deptId",department.getValue());
                return values;
            }
        });
    }

    /**
     * Loads duty members, adding the deptId and positionId filters only when they are non-empty,
     * then shows either the grouped list or the empty view.
     */
    private void initMembers(final String deptId, final String positionId) {
        NetModel.getInstance().asyncRequestData(new SuiNingAsynRequest("https://duty.example/api/rest/dutyArrange/getDutyInfoByCondition", "GET", new NetCallback() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.i("datadddd==="+response);
                // The data object maps each department name to an array of members. For example, a
                // key "Ops" holding two members becomes one DepMemberList titled Ops with two
                // Member entries.
                JSONObject data = response.getJSONObject("data");
                depMemberLists.clear();
                if(data!=null){
                    //每个键是一个部门名,值为该部门的成员列表
                    for (String key : data.keySet()) {
                        List<Member> memberList = JSON.parseArray(data.getJSONArray(key).toJSONString(), Member.class);
                        if(memberList!=null) {
                            depMemberLists.add(new DepMemberList(key, memberList));
                        }
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // ViewAnimator child 1 is shown when no groups came back; otherwise a new
                        // adapter is set and child 0 is shown.
                        if(depMemberLists.size()<=0){
                            viewAnimator.setDisplayedChild(1);
                        }else {
                            departmentMemberAdapter = new DepartmentMemberAdapter(EmployeeDutyActivity.this, R.layout.department_view_item, depMemberLists);
                            departmentMemberLV.setAdapter(departmentMemberAdapter);
                            viewAnimator.setDisplayedChild(0);
                        }
                    }
                });
            }
        }, this) {
            @Override
            public ContentValues getRequestValues() {
                values.put("vcode",SmartApplication.getInstance().getLoginUser().getVcode());
                // Null or empty ids are left out entirely, so the choose-all rows and the first
                // load widen the query instead of sending blanks.
                if(!TextUtils.isEmpty(deptId)){
                    values.put("deptId",deptId);
                }
                if(!TextUtils.isEmpty(positionId)){
                    values.put("positionId",positionId);
                }
                return values;
            }
        });
    }

    private void initDatePicker() {
        // Sets the picker to view type 1 and registers this activity, whose onSelected then
        // receives each selection change.
        pickDatePV.setViewType(1);
        pickDatePV.setOnSelectedChangeListener(this);//日期改变的监听器,通过回调获取选择的时间

    }
    //显示或隐藏日期选择器
    public void showOrHideDatepicker(){
        // Flips the flag first, so the panel ends up in the opposite state from before.
        isShowCalLL = !isShowCalLL;
        if(isShowCalLL){
            calendarLL.setVisibility(View.VISIBLE);
        }else{
            calendarLL.setVisibility(View.GONE);
        }
    }
    //取消选取日期
    public void cancelDatepicker(){
        // Hides the panel without touching selectedDate, which already holds the last scrolled
        // value.
        isShowCalLL = false;
        calendarLL.setVisibility(View.GONE);
    }
    //确认选取日期
    public void saveDatepicker(){
        calendarLL.setVisibility(View.GONE);
        isShowCalLL = false;
        //显示选中的日期
        LogUtils.t(this,DateUtil.formatDate(selectedDate,"yyyy年MM月dd日"));
    }
    /**
     * Toggles the header dropdown and swaps the arrow icon to its selected or plain variant to
     * match.
     */
    public void showOrHideList(){
        isShowList = !isShowList;
        if(isShowList){
            dropDownLV.setVisibility(View.VISIBLE);
            dropDownIV.setImageResource(R.mipmap.user_zhiban_leader_bt_icon_xiala_selected);
        }else {
            dropDownLV.setVisibility(View.GONE);
            dropDownIV.setImageResource(R.mipmap.user_zhiban_leader_bt_icon_xiala);
        }
    }

    /**
     * Always closes the position list first and then toggles the department list; the divider
     * follows the department list's new state.
     */
    public void selectDepartment() {
        positionIV.setImageResource(R.mipmap.user_zhiban_leader_icon_xiala);
        positionLV.setVisibility(View.GONE);
        isPositionShow = false;
        isDepartmentShow = !isDepartmentShow;
        if (isDepartmentShow) {
            dividerView.setVisibility(View.VISIBLE);
            departmentLV.setVisibility(View.VISIBLE);
            departmentIV.setImageResource(R.mipmap.user_zhiban_leader_icon_xiala_selected);
        } else {
            dividerView.setVisibility(View.GONE);
            departmentLV.setVisibility(View.GONE);
            departmentIV.setImageResource(R.mipmap.user_zhiban_leader_icon_xiala);
        }
    }

    public void selectPosition() {
        // Positions depend on a department, so the list won't open while selectedDepId is empty.
        // That covers both before any pick and after the choose-all department, and either case
        // shows a toast asking to choose a department first.
        if(EmptyUtils.isEmpty(selectedDepId)){
            ToastUtils.showLongToast("请先选择部门");
        }else{
            departmentLV.setVisibility(View.GONE);
            departmentIV.setImageResource(R.mipmap.user_zhiban_leader_icon_xiala);
            isDepartmentShow = false;
            isPositionShow = !isPositionShow;
            if (isPositionShow) {
                dividerView.setVisibility(View.VISIBLE);
                positionLV.setVisibility(View.VISIBLE);
                positionIV.setImageResource(R.mipmap.user_zhiban_leader_icon_xiala_selected);
            } else {
                dividerView.setVisibility(View.GONE);
                positionLV.setVisibility(View.GONE);
                positionIV.setImageResource(R.mipmap.user_zhiban_leader_icon_xiala);
            }
        }
    }
    //按选中的部门和职位搜索成员(没有职位,也可以搜索)
    private void searchMembers(){
        initMembers(selectedDepId,selectedPositionId);
    }

    public void back() {
        finish();
    }

    /**
     * PickTimeView calls this as the selection moves. visibleSelectedTime is written as epoch
     * milliseconds into the shared Date object.
     */
    @Override
    public void onSelected(PickTimeView view, long visibleSelectedTime) {
        //选择日期变化时获取选择时间
        selectedDate.setTime(visibleSelectedTime);

    }

    /**
     * Returns the live Date, not a copy, so callers see later picker changes.
     */
    public Date getSelectedDate(){
        return selectedDate;
    }


}
