/*
 * Shows VideoMonitor items as RecyclerView cells with a snapshot image and a name, adding an
 * offline marker when the status string is "0". Snapshots load through Picasso with
 * monitor_image_list_def as both placeholder and error image. A missing URL shows that same
 * default image directly. Taps report the current adapter position to OnItemClickListener.
 */
package com.dravevel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravevel.entity.VideoMonitor;
import com.dravevel.scenic.tc.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 视频监控宫格: 截图与名称(离线的标出), 点击一项播放
 */
public class VideoMonitorAdapter extends RecyclerView.Adapter<VideoMonitorAdapter.Holder> {
    private Context context;
    private int layoutRes;
    private List<VideoMonitor> data;
    private OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public VideoMonitorAdapter(Context context, int layoutRes, List<VideoMonitor> data) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        VideoMonitor monitor = data.get(position);
        // The comparison is written as "0".equals, so a null status counts as online rather than
        // failing.
        holder.descTV.setText("0".equals(monitor.getStatus()) ? monitor.getName() + "(离线)" : monitor.getName());
        // Null and empty URLs skip Picasso because there is nothing to load, and the default image
        // is set directly instead.
        if (monitor.getImage() != null && !monitor.getImage().isEmpty()) {
            Picasso.get().load(monitor.getImage()).placeholder(R.mipmap.monitor_image_list_def)
                    .error(R.mipmap.monitor_image_list_def).into(holder.monitorIV);
        } else {
            holder.monitorIV.setImageResource(R.mipmap.monitor_image_list_def);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // Nothing happens if no listener is set, and the position is read at tap time.
                    mItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is no null check, so the list passed to the constructor must not be null.
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView descTV;
        ImageView monitorIV;

        Holder(View itemView) {
            super(itemView);
            descTV = itemView.findViewById(R.id.descTV);
            monitorIV = itemView.findViewById(R.id.monitorIV);
        }
    }
}
