/*
 * Binds a list of MessageBean records into RecyclerView rows, inflating item_announce for each
 * holder and filling in title, channel name, publish time and a status label. The static
 * statusText turns the status integer into text, and other code can call it too. Row taps go out
 * through the click listener interface declared in MenuAdapter, so one listener type serves both
 * adapters.
 */
package com.dravevel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravevel.entity.MessageBean;
import com.dravevel.scenic.tc.R;

import java.util.List;

/**
 * 发布信息列表: 标题、渠道、时间、状态
 */
public class AnnounceAdapter extends RecyclerView.Adapter<AnnounceAdapter.Holder> {
    private final Context context;
    /**
     * The adapter keeps the caller's own list reference, so changes the caller makes to it appear
     * after a notify call.
     */
    private final List<MessageBean> messages;
    private MenuAdapter.OnItemClickListener itemClickListener;

    public AnnounceAdapter(Context context, List<MessageBean> messages) {
        this.context = context;
        this.messages = messages;
    }

    public void setItemClickListener(MenuAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 状态文字: 0 草稿, 4 待审核, 1 审核通过, 2 已驳回, 3 已撤回
     */
    public static String statusText(int status) {
        // Any code outside 0 to 4 falls to default and yields an empty string, which leaves the
        // status view blank.
        switch (status) {
            case 0:
                return "草稿";
            case 1:
                return "审核通过";
            case 2:
                return "已驳回";
            case 3:
                return "已撤回";
            case 4:
                return "待审核";
            default:
                return "";
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_announce, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        MessageBean message = messages.get(position);
        holder.titleTV.setText(message.getTitle());
        holder.channelTV.setText(message.getDitchName());
        holder.timeTV.setText(message.getPublishTime());
        holder.statusTV.setText(statusText(message.getStatus()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The position is read when the tap happens, not captured at bind time, so it
                    // stays correct after items move; it is RecyclerView.NO_POSITION if the row
                    // was removed in the meantime.
                    itemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return messages == null ? 0 : messages.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView titleTV;
        TextView channelTV;
        TextView timeTV;
        TextView statusTV;

        Holder(View itemView) {
            super(itemView);
            titleTV = itemView.findViewById(R.id.tv_announce_title);
            channelTV = itemView.findViewById(R.id.tv_announce_channel);
            timeTV = itemView.findViewById(R.id.tv_announce_time);
            statusTV = itemView.findViewById(R.id.tv_announce_status);
        }
    }
}
