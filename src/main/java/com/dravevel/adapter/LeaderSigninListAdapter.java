/*
 * Binds LeaderSignInCount items into list rows showing a circular avatar, name, department, and
 * either the sign-in time or a not-signed label.
 */
package com.dravevel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravevel.entity.LeaderSignInCount;
import com.dravevel.scenic.tc.R;
import com.dravevel.util.ImgUtils;

import java.util.List;

/**
 * 领导端签到明细列表
 */
public class LeaderSigninListAdapter extends ArrayAdapter<LeaderSignInCount> {
    private int resource;

    public LeaderSigninListAdapter(Context context, int resource, List<LeaderSignInCount> objects) {
        super(context, resource, objects);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        // Only a status equal to the string "1" shows getSignTime(); any other value, null
        // included, shows the not-signed text.
        LeaderSignInCount ls = getItem(position);
        // A null head image URL is passed as an empty string, and mis_default_error is the
        // fallback image handed to ImgUtils.
        ImgUtils.showImageViewToCircle(getContext(), R.drawable.mis_default_error, ls.getHeadImg() == null ? "" : ls.getHeadImg(), (ImageView) convertView.findViewById(R.id.iv_head));
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(ls.getName());
        ((TextView) convertView.findViewById(R.id.tv_dept)).setText(ls.getDeptName());
        ((TextView) convertView.findViewById(R.id.tv_sign_time)).setText("1".equals(ls.getStatus()) ? ls.getSignTime() : "未签到");
        return convertView;
    }
}
