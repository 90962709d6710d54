/*
 * Shows one row per department with its members nested inside, building a child view from
 * department_member_item for every member on each getView call. Tapping a member opens
 * DutyActivity for that person, passing id, name, phone, a year-month string and a type extra of
 * 1. The month comes from the host EmployeeDutyActivity's selected date when the adapter's context
 * is that activity, and from the current date otherwise.
 */
package com.dravevel.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravevel.activity.DutyActivity;
import com.dravevel.activity.EmployeeDutyActivity;
import com.dravevel.entity.DepMemberList;
import com.dravevel.entity.Member;
import com.dravevel.scenic.tc.R;
import com.dravevel.util.DateUtil;

import java.util.Date;
import java.util.List;

/**
 * 按部门分组的成员列表; 点击成员打开其值班日历(所选日期的月份)
 */
public class DepartmentMemberAdapter extends ArrayAdapter<DepMemberList> {
    private int resource;

    public DepartmentMemberAdapter(Context context, int resource, List<DepMemberList> objects) {
        super(context, resource, objects);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        DepMemberList dep = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_dep_name)).setText(dep.getDeptName());
        LinearLayout membersLL = convertView.findViewById(R.id.ll_members);
        // The row may be recycled from another department, so its old member views are removed
        // before new ones are added; without this, members would pile up.
        membersLL.removeAllViews();
        for (final Member member : dep.getMembers()) {
            View item = LayoutInflater.from(getContext()).inflate(R.layout.department_member_item, membersLL, false);
            ((TextView) item.findViewById(R.id.tv_member_name)).setText(member.getName());
            ((TextView) item.findViewById(R.id.tv_member_position)).setText(member.getPosition());
            ((TextView) item.findViewById(R.id.tv_member_phone)).setText(member.getPhone());
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This is evaluated at tap time, so a date the user picks after the list is
                    // drawn is still used.
                    Date month = getContext() instanceof EmployeeDutyActivity ? ((EmployeeDutyActivity) getContext()).getSelectedDate() : new Date();
                    Intent intent = new Intent(getContext(), DutyActivity.class);
                    intent.putExtra("personId", member.getPersonId());
                    intent.putExtra("name", member.getName());
                    intent.putExtra("phone", member.getPhone());
                    // Only year and month are sent, using the pattern yyyy-MM.
                    intent.putExtra("dutyDate", DateUtil.formatDate(month, "yyyy-MM"));
                    intent.putExtra("type", 1);
                    getContext().startActivity(intent);
                }
            });
            membersLL.addView(item);
        }
        return convertView;
    }
}
