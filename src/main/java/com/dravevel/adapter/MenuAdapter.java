/*
 * Binds Menu items into RecyclerView cells using a layout the caller chooses, each with an icon, a
 * name and a message count. The count is visible only when the adapter was built with mode 1. Taps
 * are reported by adapter position through OnItemClickListener, an interface that AnnounceAdapter
 * also uses for its rows.
 */
package com.dravevel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravevel.entity.Menu;
import com.dravevel.scenic.tc.R;

import java.util.List;

/**
 * 信息发布渠道宫格: 图标、名称, mode 为 1 时显示提交条数
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuHolder> {
    private final Context context;
    private final List<Menu> menus;
    private final int layoutRes;
    private final int mode;
    /**
     * This may stay null, in which case taps are ignored.
     */
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public MenuAdapter(Context context, List<Menu> menus, int layoutRes, int mode) {
        this.context = context;
        this.menus = menus;
        this.layoutRes = layoutRes;
        this.mode = mode;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public MenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MenuHolder(LayoutInflater.from(context).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(final MenuHolder holder, int position) {
        Menu menu = menus.get(position);
        // Only a nonzero resource id is applied; with 0 the ImageView is left as it is.
        if (menu.getImageResource() != 0) {
            holder.iconIV.setImageResource(menu.getImageResource());
        }
        holder.nameTV.setText(menu.getName());
        // Visibility depends only on the final mode field, so every cell in one adapter shows or
        // hides the count alike.
        holder.countTV.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        holder.countTV.setText(String.valueOf(menu.getMessageCount()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The position is read when tapped, so it follows later moves in the list.
                    itemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields no cells.
        return menus == null ? 0 : menus.size();
    }

    static class MenuHolder extends RecyclerView.ViewHolder {
        ImageView iconIV;
        TextView nameTV;
        TextView countTV;

        MenuHolder(View itemView) {
            super(itemView);
            iconIV = itemView.findViewById(R.id.menuIconIV);
            nameTV = itemView.findViewById(R.id.menuNameTV);
            countTV = itemView.findViewById(R.id.menuCountTV);
        }
    }
}
