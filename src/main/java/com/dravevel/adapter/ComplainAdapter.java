/*
 * Fills ListView rows for Complain items from a layout the caller chooses, reusing convertView
 * when the list offers one. Each call rewrites every view in the row, including the unread dot and
 * the click listener, so a recycled row never keeps another complaint's data or position. Taps
 * report the row position to the OnDetailClicked callback.
 */
package com.dravevel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravevel.entity.Complain;
import com.dravevel.scenic.tc.R;

import java.util.List;

/**
 * 投诉列表(ListView): 标题、类型与投诉人、时间、处理状态、未读红点; 点击一行查看详情
 */
public class ComplainAdapter extends BaseAdapter {
    private Context context;
    private int layoutRes;
    private List<Complain> data;
    private OnDetailClicked onDetailClicked;

    public interface OnDetailClicked {
        void onClick(int position);
    }

    public ComplainAdapter(Context context, int layoutRes, List<Complain> data) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.data = data;
    }

    public void setOnDetailClicked(OnDetailClicked onDetailClicked) {
        this.onDetailClicked = onDetailClicked;
    }

    @Override
    public int getCount() {
        // There is no null check here, so the list given to the constructor must not be null.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        }
        Complain complain = data.get(position);
        ((TextView) convertView.findViewById(R.id.tv_msg_title)).setText(complain.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_msg_person)).setText(complain.getComplaintTypeName() + " · " + complain.getComplaintUserName());
        ((TextView) convertView.findViewById(R.id.tv_msg_time)).setText(complain.getComplaintTime());
        ((TextView) convertView.findViewById(R.id.tv_msg_state)).setText(complain.getStatusName());
        // The dot shows only when getRead() is 0; any other value hides it and frees its space
        // (GONE).
        convertView.findViewById(R.id.v_unread).setVisibility(complain.getRead() == 0 ? View.VISIBLE : View.GONE);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDetailClicked != null) {
                    // Nothing is called when no callback has been set.
                    onDetailClicked.onClick(position);
                }
            }
        });
        return convertView;
    }
}
