/*
 * Shows the detail of one event record. The record id and status arrive as intent extras and are
 * sent to RequestData.getEventListXQ. The JSON reply sets a status icon and label and fills a
 * four-column grid of attachment images. Views are bound by EleAnListXqActivity_ViewBinding, and
 * the grid is only built inside the success callback; tapping an image opens BigImgActivity with
 * that image's address.
 */
package com.dravevel.activity.ele;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.activity.pic.BigImgActivity;
import com.dravevel.entity.EleManagerXq;
import com.dravevel.net.RequestData;
import com.dravevel.scenic.tc.R;
import com.dravevel.util.ComUtils;
import com.dravevel.util.Consts;
import com.dravevel.util.ImgUtils;
import com.dravevel.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class EleAnListXqActivity extends BaseFragmentActivity {

    @BindView(R.id.headerBackIV)
    ImageView mImgBack;
    @BindView(R.id.headerTitleTV)
    TextView mTitleTV;
    /**
     * Record id sent as the first argument of getEventListXQ; it stays "" until initData replaces
     * it with the EleId extra, which is null when the intent lacks that extra.
     */
    private  String Id = "";
    /**
     * Status value sent as the second request argument, filled from the EleStuts extra in the same
     * way as Id.
     */
    private  String stuts  = "";
    @BindView(R.id.img_ischuli)
    ImageView mImgTop;
    @BindView(R.id.tv_statue)
    TextView mTvTop;
    @BindView(R.id.rv_img)
    RecyclerView mRvImg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ele_an_list_xq);
        super.onCreate(savedInstanceState);
        initViews();
        // Must run before getData, otherwise the request would go out with the default values of
        // Id and stuts.
        initData();
        getData();
    }

    private void initViews() {
        mTitleTV.setText("详情");

    }

    private void getData() {
        RequestData.getEventListXQ(Id, stuts, new RequestData.OnDataBack() {
            @Override
            public void onSuccess(String resultJson) {
                try {
                   // A parse failure or a null data object throws into the catch below, so the
                   // status header and grid keep their layout state.
                   EleManagerXq eleManagerXq =JSONObject.parseObject(resultJson,EleManagerXq.class);
                    // Status 1 picks the yichuli icon with 已处理, -1 picks icon_weichuli with 未处理,
                    // and every other value, 0 for example, picks icon_weichuli with 未分配.
                    if(eleManagerXq.getData().getStatus()==1){
                        mImgTop.setImageResource(R.mipmap.yichuli);
                        mTvTop.setText("已处理");
                    }else if(eleManagerXq.getData().getStatus()==-1){
                        mImgTop.setImageResource(R.mipmap.icon_weichuli);
                        mTvTop.setText("未处理");
                    }
                    else {
                        mImgTop.setImageResource(R.mipmap.icon_weichuli);
                        mTvTop.setText("未分配");
                    }

                    // Attachments arrive as one comma-separated string, so "a.jpg,b.jpg" gives two
                    // grid items and a string with no comma gives a single item.
                    String[] imgStrs =   eleManagerXq.getData().getEventAccessory().split(",");
                    List<String> imgStr  =  new ArrayList<>();
                    for (int i = 0; i < imgStrs.length; i++) {
                        imgStr.add(imgStrs[i]);
                    }
                    // With four images per row, five attachments fill one row and one cell of the
                    // next.
                    mRvImg.setLayoutManager(new GridLayoutManager(EleAnListXqActivity.this, 4));
                    mRvImg.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_ele_img, imgStr) {
                        @Override
                        protected void convert(BaseViewHolder helper, final String item) {
                            // Loads the item's address into the cell, with mis_default_error as
                            // the fallback image.
                            ImgUtils.showImageView(EleAnListXqActivity.this, R.drawable.mis_default_error, item, ((ImageView) helper.getView(R.id.item_ele_img)));

                            helper.setOnClickListener(R.id.item_ele_img, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Bundle bundle = new Bundle();
                                    // The tapped item's address travels under the key "ImgStr" in
                                    // the bundle handed to ComUtils.hrefActivity.
                                    bundle.putString("ImgStr", item);
                                    ComUtils.hrefActivity(EleAnListXqActivity.this, new BigImgActivity(), bundle);
                                }
                            });
                        }
                    });
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
                // Logs the raw reply whether or not parsing succeeded.
                LogUtils.e(resultJson);
            }

            @Override
            public void onFail() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void initData() {
        try {
            Id = getIntent().getStringExtra(Consts.EleId);
            stuts  = getIntent().getStringExtra(Consts.EleStuts);
        }catch (Exception e){
            LogUtils.e(e.toString());
        }

    }
    /**
     * Bound to the header back icon by the view binding class, whose debounced listener calls this
     * method.
     */
    @OnClick(R.id.headerBackIV)
    public void onViewClicked() {
        this.finish();
    }
}
