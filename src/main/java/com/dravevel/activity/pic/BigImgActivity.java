/*
 * Displays one image full-screen: the "ImgStr" extra is loaded into big_img through ImgUtils, with
 * mis_default_error passed alongside it. Tapping the image finishes the activity.
 */
package com.dravevel.activity.pic;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.scenic.tc.R;
import com.dravevel.util.ImgUtils;

/**
 * 查看大图: 显示传入的一张图片 "ImgStr", 点击关闭
 */
public class BigImgActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, as in the other activities here.
        setContentView(R.layout.activity_big_img);
        super.onCreate(savedInstanceState);
        ImageView img = (ImageView) findViewById(R.id.big_img);
        ImgUtils.showImageView(this, R.drawable.mis_default_error, getIntent().getStringExtra("ImgStr"), img);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
