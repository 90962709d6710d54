/*
 * Fills chat message rows in a RecyclerView, choosing one of four layouts by item type. Voice
 * items (types 1 and 2) show the time and the voice length, and they widen the voice bubble in
 * proportion to that length. Video items (types 4 and 3) show a thumbnail and open a video player
 * when the play view is tapped. dp2px turns the computed widths from dp into pixels for the
 * bubble's layout params.
 */
package com.dravevel.activity.police.adapter;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.police.bean.ChatEntity;
import com.dravevel.common.CommonUtils;
import com.dravevel.scenic.tc.R;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ImgUtils;
import com.dravevel.util.LogUtils;

import java.util.List;

public class MultipleItemChatAdapter extends BaseMultiItemQuickAdapter<ChatEntity, BaseViewHolder> {

    private AnimationDrawable animas;

    public MultipleItemChatAdapter(List<ChatEntity> data) {
        super(data);
        // Maps item types to layouts. Through BaseMultiItemQuickAdapter's multi-item contract,
        // each ChatEntity reports one of these four type values to pick its row.
        addItemType(1, R.layout.item_chat_master);
        addItemType(4, R.layout.item_chat_master_video);
        addItemType(2, R.layout.item_chat_me);
        addItemType(3, R.layout.item_chat_me_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ChatEntity item) {
        // A type outside 1 to 4 matches no case, so such a row is bound without any data.
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_time,item.getTime());
                // The label shows the raw length string followed by a double-prime seconds mark.
                helper.setText(R.id.tv_time_voice, item.getVoicelong()+"″");
                if(EmptyUtils.isNotEmpty(item.getVoicelong())) {
                    LinearLayout display = helper.getView(R.id.ll_voice);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) display.getLayoutParams();
                    // Falls back to 2 when the length is not a whole number. For example, "3.5"
                    // makes parseInt throw, which gives a width of 50+10*2 = 70dp.
                    int voiceLong=2;
                    try{
                         voiceLong=Integer.parseInt(item.getVoicelong());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // bubble width grows with the voice length, capped at 200dp
                     int presentWidth=50+10*voiceLong;
                    // For example, a length of 12 gives 170dp. A length of 15 gives exactly 200,
                    // which is not above 200, so it takes the else branch with the same result. A
                    // length of 20 gives 250, which is capped to 200dp.
                    if(presentWidth>200){
                        layoutParams.width = dp2px(200f);
                        LogUtils.e("布局宽度-->"+layoutParams.width);
                        display.setLayoutParams(layoutParams);
                    }else{
                        layoutParams.width = dp2px(presentWidth);
                        LogUtils.e("布局宽度-->"+layoutParams.width);
                        display.setLayoutParams(layoutParams);
                    }
                }
                break;
            case 4:
                helper.setText(R.id.tv_time,item.getTime());
                // Passes R.drawable.mis_default_error to ImgUtils along with the item's image path
                // and the row's img_show view.
                ImgUtils.showImageView(mContext,R.drawable.mis_default_error,item.getImgPath(),(ImageView) helper.getView(R.id.img_show));
                // The listener is replaced on every bind and captures the final item, so a
                // recycled row always plays the video of the item it currently shows.
                helper.setOnClickListener(R.id.img_play, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Casts mContext to Activity, so the adapter must be attached in an
                        // Activity context or this tap throws ClassCastException.
                        CommonUtils.goToVideoPlayer((Activity) mContext, item.getVideo(), false, "视频播放");
                    }
                });
                break;
            // Same steps as type 1, but it resizes the ll_me_voice bubble of the item_chat_me
            // layout.
            case 2:
                helper.setText(R.id.tv_time,item.getTime());
                helper.setText(R.id.tv_time_voice, item.getVoicelong()+"″");
                if(EmptyUtils.isNotEmpty(item.getVoicelong())) {
                    LinearLayout display = helper.getView(R.id.ll_me_voice);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) display.getLayoutParams();
                    int voiceLong=2;
                    try{
                        voiceLong=Integer.parseInt(item.getVoicelong());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // bubble width grows with the voice length, capped at 200dp
                    int presentWidth=50+10*voiceLong;
                    if(presentWidth>200){
                        layoutParams.width = dp2px(200f);
                        LogUtils.e("布局宽度-->"+layoutParams.width);
                        display.setLayoutParams(layoutParams);
                    }else{
                        layoutParams.width = dp2px(presentWidth);
                        LogUtils.e("布局宽度-->"+layoutParams.width);
                        display.setLayoutParams(layoutParams);
                    }
                }
                break;
            // Same steps as type 4, on the item_chat_me_video layout.
            case 3:
                helper.setText(R.id.tv_time,item.getTime());
                ImgUtils.showImageView(mContext,R.drawable.mis_default_error,item.getImgPath(),(ImageView) helper.getView(R.id.img_show));
                helper.setOnClickListener(R.id.img_play, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtils.goToVideoPlayer((Activity) mContext, item.getVideo(), false, "视频播放");
                    }
                });
                break;
        }
    }
    /**
     * Multiplies by the screen density and adds 0.5 so that the int cast rounds to the nearest
     * pixel. For example, 170dp at density 1.5 gives 255.5, which becomes 255, and 200dp at
     * density 2.75 gives 550.5, which becomes 550.
     */
    public int dp2px(float dpVal) {
        return (int) (dpVal * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }
}
