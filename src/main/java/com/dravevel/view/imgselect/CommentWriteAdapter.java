/*
 * RecyclerView adapter for a grid of chosen image and video paths, each with a delete button.
 * While fewer than selectMax paths are held, the grid ends with an add tile. getItemCount and
 * getItemViewType both derive from the list size, so the add tile is always the item at index
 * size. Tapping it reports the current count to onAddPicClickListener. Deleting removes the path
 * and sends the matching change notifications. Data enters through setList, and getList returns
 * the same list the adapter displays.
 */
package com.dravevel.view.imgselect;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.dravevel.scenic.tc.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 带有删除功能图片的适配器
 */

public class CommentWriteAdapter extends RecyclerView.Adapter<CommentWriteAdapter.ViewHolder> {

    public static final int TYPE_ADD = 1;           //添加资源
    public static final int TYPE_PICTURE = 2;       //图片资源

    private List<String> mImgList = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context context;

    /**
     * Upper limit on items. Once the list reaches it, the add tile drops out of the count.
     */
    private int selectMax = 9;

    public CommentWriteAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types use one layout, and onBindViewHolder tells them apart by position.
        View view = mInflater.inflate(R.layout.gv_filter_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        if (getItemViewType(position) == TYPE_ADD) {
            holder.mImg.setImageResource(R.mipmap.bzjg_addpicture_normal);
            holder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null && mImgList != null) {
                        mOnAddPicClickListener.onAddPicClick(mImgList.size());
                    }
                }
            });
            // INVISIBLE rather than GONE keeps the delete area's space, so the add tile lays out
            // like the picture tiles.
            holder.ll_del.setVisibility(View.INVISIBLE);
        } else {
            holder.ll_del.setVisibility(View.VISIBLE);
            holder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time because earlier removals shift items and
                    // make the bound position stale.
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        mImgList.remove(position);
                        CommentWriteAdapter.this.notifyItemRemoved(position);
                        // A full list gets its add tile back, so the item count stays the same.
                        if (mImgList.size() == selectMax - 1) {
                            CommentWriteAdapter.this.notifyItemInserted(mImgList.size());
                        }
                        // Rebinds the items from the removed spot onward so their content matches
                        // their new positions.
                        CommentWriteAdapter.this.notifyItemRangeChanged(position, CommentWriteAdapter.this.mImgList.size());
                    }
                }
            });
            // Paths ending in .mp4 are shown as a still frame, read on the calling thread. All
            // other paths are loaded by Glide.
            if (mImgList.get(position).endsWith(".mp4")) { //视频
                holder.fiv_video.setVisibility(View.VISIBLE);
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                media.setDataSource(mImgList.get(position));
                // Time 0 with OPTION_CLOSEST_SYNC takes the sync frame nearest the start of the
                // video.
                Bitmap bitmap = media.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);// 获取第一帧图片
                holder.mImg.setImageBitmap(bitmap);
                // release declares IOException, hence the catch.
                try {
                    media.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else { //图片
                holder.fiv_video.setVisibility(View.GONE);
                Glide.with(context)
                        .load(mImgList.get(position))
                        .placeholder(R.mipmap.comimg_fail_240_180)
                        .error(R.mipmap.comimg_fail_240_180)
                        .into(holder.mImg);
            }
        }

    }

    @Override
    public int getItemCount() {
        // For example, with selectMax 9, three paths give 4 items with the tile at index 3, while
        // nine paths give 9 items and no tile.
        if (mImgList.size() < selectMax) {
            return mImgList.size() + 1;
        } else {
            return mImgList.size();
        }
    }

    public void setSelectMax(int selectMax) {
        // No notification is sent, so a new limit changes the count only at the next rebind or
        // notify.
        this.selectMax = selectMax;
    }

    /**
     * 设置数据
     *
     * @param list
     */
    public void setList(List<String> list) {
        // Appends rather than replaces, and sends no notification, so the caller must notify the
        // adapter before the new items appear.
        this.mImgList.addAll(list);
    }

    /**
     * 添加按钮是否显示
     *
     * @param position
     * @return
     */
    private boolean isShowAddItem(int position) {
        return position == mImgList.size();
    }

    /**
     * 获取数据
     *
     * @return
     */
    public List<String> getList() {
        // The live list is returned, so changes made through it alter what the adapter shows.
        return mImgList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mImg;
        LinearLayout ll_del;
        ImageView fiv_video;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            fiv_video = view.findViewById(R.id.fiv_video);
            ll_del = view.findViewById(R.id.ll_del);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_ADD;
        } else {
            return TYPE_PICTURE;
        }
    }

    private onAddPicClickListener mOnAddPicClickListener;

    public interface onAddPicClickListener {
        /**
         * index receives the number of items already chosen.
         */
        public void onAddPicClick(int index);
    }

}
