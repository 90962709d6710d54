/*
 * Loads images into ImageViews with Glide, using one drawable as both placeholder and error image;
 * the circle variant also crops with GlideCircleTransform. showImageGrid splits a comma-separated
 * URL string into a four-column grid. Each cell loads with showImageView and, when tapped, opens
 * BigImgActivity with its URL under the "ImgStr" key.
 */
package com.dravevel.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.pic.BigImgActivity;
import com.dravevel.scenic.tc.R;
import com.dravevel.util.img.GlideCircleTransform;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 图片加载(Glide)
 */
public class ImgUtils {

    public static void showImageView(Context context, int errorRes, String url, ImageView imageView) {
        // The placeholder shows while loading, and the same drawable stays if loading fails.
        Glide.with(context).load(url).placeholder(errorRes).error(errorRes).into(imageView);
    }

    public static void showImageViewToCircle(Context context, int errorRes, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(errorRes).error(errorRes)
                .transform(new GlideCircleTransform(context)).into(imageView);
    }

    /** 逗号分隔的图片, 4 列, 点击看大图 */
    public static void showImageGrid(final Activity activity, RecyclerView rv, String pics) {
        List<String> urls = new ArrayList<>();
        // Null or empty pics gives an empty grid. "a,b," gives two cells because split drops
        // trailing empty strings, while "a,,b" gives three, the middle URL being empty.
        if (EmptyUtils.isNotEmpty(pics)) {
            urls.addAll(Arrays.asList(pics.split(",")));
        }
        rv.setLayoutManager(new GridLayoutManager(activity, 4));
        rv.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_ele_img, urls) {
            @Override
            protected void convert(BaseViewHolder helper, final String item) {
                showImageView(activity, R.drawable.mis_default_error, item, (ImageView) helper.getView(R.id.item_ele_img));
                helper.getView(R.id.item_ele_img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("ImgStr", item);
                        // The new BigImgActivity instance only supplies its class to hrefActivity;
                        // it is never shown itself.
                        ComUtils.hrefActivity(activity, new BigImgActivity(), bundle);
                    }
                });
            }
        });
    }
}
