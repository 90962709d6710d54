/*
 * Combines a remark field with a four-column image grid capped at nine pictures. Tapping the
 * adapter's add cell opens the Matisse picker from the hosting Activity with request code
 * REQUEST_CODE_CHOOSE. The host's onActivityResult must pass the picked paths to setImglist, which
 * gives them to the adapter and refreshes the grid. getImageList and getContent read back the
 * pictures and the trimmed remark.
 */
package com.dravevel.view.imgselect;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dravevel.scenic.tc.R;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.util.ArrayList;
import java.util.List;

/**
 * 备注文字 + 图片选择(九宫格, 可删除). 添加图片时从所在 Activity 打开图片选择器, 请求码 23,
 * 结果由 Activity 的 onActivityResult 交回 setImglist.
 */
public class ImageSelectionView extends LinearLayout {

    /**
     * 图片选择器请求码, 与宿主 Activity 的 onActivityResult 一致
     */
    public static final int REQUEST_CODE_CHOOSE = 23;
    private static final int MAX = 9;

    private EditText mEtRemark;
    private CommentWriteAdapter mAdapter;

    public ImageSelectionView(Context context) {
        this(context, null);
    }

    public ImageSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_image_selection, this, true);
        mEtRemark = findViewById(R.id.image_selection_et);
        RecyclerView rv = findViewById(R.id.image_selection_rv);
        rv.setLayoutManager(new GridLayoutManager(context, 4));
        mAdapter = new CommentWriteAdapter(context, new CommentWriteAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick(int index) {
                Activity activity = getActivity();
                // If no Activity is found in the context chain, the tap does nothing, because the
                // picker needs an Activity to return its result.
                if (activity != null) {
                    Matisse.from(activity)
                            .choose(MimeType.ofImage())
                            .maxSelectable(MAX - index)
                            .forResult(REQUEST_CODE_CHOOSE);
                }
            }
        });
        mAdapter.setSelectMax(MAX);
        rv.setAdapter(mAdapter);
    }

    private Activity getActivity() {
        Context c = getContext();
        // The view's context may be a wrapper around the Activity, so base contexts are unwrapped
        // until an Activity appears; reaching a non-wrapper returns null.
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /**
     * 选择器返回的图片加入列表
     */
    public void setImglist(List<String> list) {
        // A null list leaves the grid unchanged.
        if (list != null) {
            mAdapter.setList(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 已选图片的本地路径
     */
    public List<String> getImageList() {
        // This is a copy, so the caller's edits don't change the adapter's list.
        return new ArrayList<>(mAdapter.getList());
    }

    /**
     * 备注文字
     */
    public String getContent() {
        return mEtRemark.getText().toString().trim();
    }
}
