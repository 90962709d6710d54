/*
 * Hosts two fragments under a bottom tab bar, the statistics page first and the editing page
 * second. The tab list and the fragment list are matched by position, so their order must stay
 * aligned.
 */
package com.dravevel.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.dravevel.entity.TabEntity;
import com.dravevel.fragment.AnnounceEditFragment;
import com.dravevel.fragment.AnnounceStatisticsFragment;
import com.dravevel.scenic.tc.R;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

/**
 * 信息管理: 底部标签切换 数据统计(AnnounceStatisticsFragment) 与 信息编辑(AnnounceEditFragment)
 */
public class AnnounceInfoMainActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so the base class binds views before its
        // initView hook runs.
        setContentView(R.layout.activity_announce_info_main);
        super.onCreate(savedInstanceState);
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new TabEntity("数据统计", 0, 0));
        tabs.add(new TabEntity("信息编辑", 0, 0));
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new AnnounceStatisticsFragment());
        fragments.add(new AnnounceEditFragment());
        CommonTabLayout tabLayout = findViewById(R.id.ctl_announce_main);
        // CommonTabLayout swaps the fragments inside fl_announce_main using this activity as their
        // host.
        tabLayout.setTabData(tabs, this, R.id.fl_announce_main, fragments);
    }

    /**
     * 两个页面的返回键: 关闭信息管理
     */
    public void exit() {
        finish();
    }
}
