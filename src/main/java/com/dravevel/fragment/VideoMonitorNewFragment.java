/*
 * Shows a two-column grid of camera entries read from a JSON string cached in SPUtil under
 * "VideoListJson", taking one group from its "datas" array by the page index in the arguments.
 * getView builds the adapter and loads the data at once; the ViewAnimator shows child 0 when
 * parsing succeeds and child 1 when the code is not 0 or parsing fails. newInstance sets the
 * ARG_PAGE argument that parseData reads. Tapping an entry opens the player with its video URL.
 */
package com.dravevel.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.common.CommonUtils;
import com.dravevel.entity.VideoHqcListBean;
import com.dravevel.scenic.tc.R;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.SPUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoMonitorNewFragment extends BaseV4Fragment {
    private RecyclerView mRecyclerView;
    /**
     * The same list object backs the adapter, so parseData clears and refills it in place and then
     * notifies the adapter.
     */
    private List<VideoHqcListBean> mDatas = new ArrayList();
    private BaseQuickAdapter<VideoHqcListBean, BaseViewHolder> mAdapter;
    private String response;
    /**
     * Overwritten from the arguments in parseData before it is used.
     */
    private int page=0;
    private ViewAnimator mViewAnimator;
    /**
     * 页码参数键
     */
    public static final String ARG_PAGE = "ARG_PAGE";
    @Override
    public View getView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.video_monitor_list_fragment_layoutnew, null);
        mRecyclerView = view.findViewById(R.id.videomonitoring__recyview);
        mViewAnimator=view.findViewById(R.id.videomonitoring_animator);
        mAdapter = new BaseQuickAdapter<VideoHqcListBean, BaseViewHolder>(R.layout.video_monitor_item, mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, VideoHqcListBean item) {
                helper.setText(R.id.descTV, item.getName());
                ImageView imageView = helper.getView(R.id.monitorIV);
                // An empty image URL loads the default image directly; otherwise the default is
                // shown while loading and on error.
                if (EmptyUtils.isNotEmpty(item.getImgUrl())){
                    Picasso.get().load(item.getImgUrl()).
                            placeholder(R.mipmap.monitor_image_list_def).error(R.mipmap.monitor_image_list_def
                    ).into(imageView);
                } else {
                    Picasso.get().load(R.mipmap.monitor_image_list_def).into(imageView);
                }
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转到播放界面
                CommonUtils.goToVideoPlayer(getActivity(), mDatas.get(position).getVideourl(),true, "视频监控");
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // Runs after mViewAnimator and mAdapter are set, since parseData uses both. With no cached
        // JSON nothing is parsed and the animator keeps its initial child.
        getVideoList();
        return view;
    }


    /**
     * page picks an index into the "datas" array; for example, newInstance(1) shows the "list" of
     * datas[1].
     */
    public static VideoMonitorNewFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        VideoMonitorNewFragment pageFragment = new VideoMonitorNewFragment();
        pageFragment.setArguments(args);
        return pageFragment;
    }

    /**
     * Left empty because getView already does all setup.
     */
    @Override
    public void initView(View view) {

    }

    private void getVideoList(){
      if (EmptyUtils.isNotEmpty(SPUtil.getString("VideoListJson"))){
          parseData(SPUtil.getString("VideoListJson"));
      }
    }

    private void parseData(String json){
        try {
            JSONObject jsonObject = new JSONObject(json);
            // A missing "code" key throws JSONException, which the catch below turns into child 1.
            if (jsonObject.getInt("code") == 0) {
                mViewAnimator.setDisplayedChild(0);
                JSONArray jsonArray = jsonObject.getJSONArray("datas");
                page = getArguments().getInt(ARG_PAGE);
                // Cleared before refilling so the list holds only the chosen group.
                mDatas.clear();
                // A page index beyond the length of datas throws, leaving mDatas empty and showing
                // child 1.
                JSONArray listArray = jsonArray.getJSONObject(page).getJSONArray("list");
                for (int i=0;i<listArray.length();i++){
                    JSONObject itemObject = listArray.getJSONObject(i);
                    VideoHqcListBean videoHqcListBean=new VideoHqcListBean();
                    // getString throws when a key is missing, which jumps to the catch before
                    // notifyDataSetChanged; items already added stay in mDatas.
                    videoHqcListBean.setName(EmptyUtils.backNotNullStr(itemObject.getString("name")));
                    videoHqcListBean.setImgUrl(EmptyUtils.backNotNullStr(itemObject.getString("image")));
                    videoHqcListBean.setVideourl(EmptyUtils.backNotNullStr(itemObject.getString("url")));
                       mDatas.add(videoHqcListBean);
                }
                mAdapter.notifyDataSetChanged();
            }else {
                mViewAnimator.setDisplayedChild(1);
            }

        } catch (Exception e) {
            // Any parse failure shows child 1 and leaves the grid as it was.
            mViewAnimator.setDisplayedChild(1);
            e.printStackTrace();
        }

    }
}
