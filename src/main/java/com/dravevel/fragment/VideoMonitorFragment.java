/*
 * Shows a two-column grid of VideoMonitor items passed in the fragment's arguments, filtered by
 * the "page" argument: 0 shows all items, 1 those with status "1", 2 those with status "0".
 * Tapping an item opens the video player with that item's URL.
 */
package com.dravevel.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.dravevel.adapter.GridSpacingItemDecoration;
import com.dravevel.adapter.VideoMonitorAdapter;
import com.dravevel.common.CommonUtils;
import com.dravevel.entity.VideoMonitor;
import com.dravevel.scenic.tc.R;

import java.util.ArrayList;
import java.util.List;

public class VideoMonitorFragment extends BaseV4Fragment implements VideoMonitorAdapter.OnItemClickListener {
    @BindView(R.id.videoMonitorRV)
    RecyclerView videoMonitorRV;
    private List<VideoMonitor> videoMonitors;
    /**
     * The filtered subset that backs the adapter; onItemClick indexes into this list, so adapter
     * positions match it.
     */
    private List<VideoMonitor> data;

    @Override
    public View getView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.video_monitor_list_fragment_layout, null);
    }

    @Override
    public void initView(View view) {
        // Needs arguments holding "videoMonitors" and "page"; getArguments() returns null if none
        // were set.
        videoMonitors = getArguments().getParcelableArrayList("videoMonitors");
        data = new ArrayList<>();
        // Any page value other than 0, 1 or 2 leaves data empty, giving an empty grid.
        int curPage = getArguments().getInt("page");
        if (curPage == 0) {
            data.addAll(videoMonitors);
        } else if (curPage == 1) {
            for (VideoMonitor v : videoMonitors) {
                // The constant comes first in equals, so an item with a null status is skipped
                // here and shows only on page 0.
                if ("1".equals(v.getStatus())) {
                    data.add(v);
                }
            }
        } else if (curPage == 2) {
            for (VideoMonitor v : videoMonitors) {
                if ("0".equals(v.getStatus())) {
                    data.add(v);
                }
            }
        }
        VideoMonitorAdapter adapter = new VideoMonitorAdapter(getActivity(), R.layout.video_monitor_item, data);
        adapter.setOnItemClickListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        videoMonitorRV.setLayoutManager(gridLayoutManager);
        videoMonitorRV.addItemDecoration(new GridSpacingItemDecoration(2, 4, false));
        videoMonitorRV.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int pos) {
       //跳转到播放界面
        CommonUtils.goToVideoPlayer(getActivity(), data.get(pos).getUrl(), false, "视频播放");
    }

}
