/*
 * Turns a list of DutyInfo into ListView rows of name, department with position, phone and time,
 * inflating duty_info_item only when no recycled view is given.
 */
package com.dravevel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravevel.entity.DutyInfo;
import com.dravevel.scenic.tc.R;

import java.util.List;

/**
 * 某天的值班人员列表
 */
public class DutyInfoAdapter extends BaseAdapter {
    private Context context;
    private List<DutyInfo> list;

    public DutyInfoAdapter(Context context, List<DutyInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list reads as zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public DutyInfo getItem(int position) {
        // Returns the typed DutyInfo rather than Object, so getView needs no cast.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.duty_info_item, parent, false);
        }
        // All four texts are rewritten on every call, so recycled rows show only the current item.
        DutyInfo info = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_duty_name)).setText(info.getName());
        ((TextView) convertView.findViewById(R.id.tv_duty_position)).setText(info.getDeptName() + " " + info.getPosition());
        ((TextView) convertView.findViewById(R.id.tv_duty_phone)).setText(info.getPhone());
        ((TextView) convertView.findViewById(R.id.tv_duty_time)).setText(info.getTime());
        return convertView;
    }
}
