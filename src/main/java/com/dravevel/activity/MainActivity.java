/*
 * Builds the main screen with four bottom tabs: a home grid of feature modules, a video monitoring
 * panel, a contacts page and a personal page. The grid is built once in onCreate from the role map
 * held by SmartApplication. A code from MODULES gets a cell only if it is a role-map key or the
 * code of an "appMenu" entry, and clicking the cell opens the mapped Activity. selectTab toggles
 * container visibility and creates fragments lazily. The video panel's sub-tabs are built on its
 * first visit from a network list, with a cached copy as fallback. Push notification text in the
 * launch or new intent is shown in a marquee on the home tab.
 */
package com.dravevel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dravevel.activity.ele.ElectronManageListActivity;
import com.dravevel.activity.elemanager.EleManagerActivity;
import com.dravevel.activity.police.PoliceMainActivity;
import com.dravevel.activity.task.TaskManagementActivity;
import com.dravevel.android.Config;
import com.dravevel.complaint.ComplaintManagementActivity;
import com.dravevel.complaint.ComplaintPhoneActivity;
import com.dravevel.entity.RolePermission;
import com.dravevel.entity.User;
import com.dravevel.entity.VideoMonitor;
import com.dravevel.fragment.ContactFragment;
import com.dravevel.fragment.MeFragment;
import com.dravevel.fragment.SlmhMyFragment;
import com.dravevel.fragment.VideoMonitorFragment;
import com.dravevel.fragment.VideoMonitorNewFragment;
import com.dravevel.http.Api;
import com.dravevel.internetreview.InternetReviewListActivity;
import com.dravevel.scenic.tc.R;
import com.dravevel.util.Consts;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.SPUtil;
import com.dravevel.view.MarqueeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

//主页: 按登录用户的模块权限(roleMap 的 key)列出模块; 底部标签: 首页、视频监控、通讯录、我的
public class MainActivity extends BaseFragmentActivity {

    /**
     * 模块 code -> 名称与界面, 按首页顺序. 授权的 code: roleMap 的 key 与 roleMap "appMenu" 各项的 code.
     * 视频监控(spjk)是本页的一个标签
     */
    static final Map<String, Object[]> MODULES = new LinkedHashMap<>();

    static {
        // LinkedHashMap keeps insertion order, which becomes the order of cells in the grid; each
        // value is {default label, Activity class}, and rwgl and rwcl both open
        // TaskManagementActivity.
        MODULES.put("zbap", new Object[]{"值班安排", DutyActivity.class});
        MODULES.put("ygzb", new Object[]{"员工值班", EmployeeDutyActivity.class});
        MODULES.put("qdgl", new Object[]{"签到管理", QHLeaderSigninListActivity.class});
        MODULES.put("rwgl", new Object[]{"任务管理", TaskManagementActivity.class});
        MODULES.put("rwcl", new Object[]{"任务处理", TaskManagementActivity.class});
        MODULES.put("hjjc", new Object[]{"环境监测", EnvironmentalMonitoringActivity.class});
        MODULES.put("dzxg", new Object[]{"电子巡更", EleManagerActivity.class});
        MODULES.put("xgsj", new Object[]{"巡更事件", ElectronManageListActivity.class});
        MODULES.put("yjzh", new Object[]{"应急指挥", PoliceMainActivity.class});
        MODULES.put("xxfb", new Object[]{"信息发布", InfoAnnounceActivity.class});
        MODULES.put("newxxqd", new Object[]{"信息管理", AnnounceInfoMainActivity.class});
        MODULES.put("tsgl", new Object[]{"投诉管理", ComplaintManagementActivity.class});
        MODULES.put("ykts", new Object[]{"游客投诉", ComplainActivity.class});
        MODULES.put("dhts", new Object[]{"电话投诉", ComplaintPhoneActivity.class});
        MODULES.put("wldp", new Object[]{"网络点评", InternetReviewListActivity.class});
        // spjk has no Activity class; openModule treats the null class as a request to switch to
        // the video tab.
        MODULES.put("spjk", new Object[]{"视频监控", null});
    }

    /**
     * Containers toggled by selectTab: homeSV for tab 0, videoLL for tab 1, fragmentFL for tabs 2
     * and 3.
     */
    private View homeSV;
    private LinearLayout moduleLL;
    private MarqueeView noticeMV;
    private View videoLL;
    private LinearLayout videoTabLL;
    private View fragmentFL;
    private TextView[] tabs;
    /**
     * Created on first use and reused afterwards; current is the fragment visible in fl_main and
     * currentVideo the one in fl_video, tracked separately so hiding in one container never
     * touches the other.
     */
    private Fragment contactFragment;
    private Fragment meFragment;
    private Fragment current;
    private Fragment currentVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        super.onCreate(savedInstanceState);
        homeSV = findViewById(R.id.homeSV);
        moduleLL = findViewById(R.id.moduleLL);
        noticeMV = findViewById(R.id.noticeMV);
        videoLL = findViewById(R.id.videoLL);
        videoTabLL = findViewById(R.id.videoTabLL);
        fragmentFL = findViewById(R.id.fl_main);
        // Array order fixes the indices used by selectTab: 0 home, 1 video, 2 contacts, 3 me.
        tabs = new TextView[]{findViewById(R.id.tab_home), findViewById(R.id.tab_video),
                findViewById(R.id.tab_contact), findViewById(R.id.tab_me)};
        for (int i = 0; i < tabs.length; i++) {
            // Copied into a final local so each listener captures its own index.
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
        }
        // showNotice may already call selectTab(0) when a notice is present; the call after it
        // selects the home tab when there is none.
        initModules();
        showNotice(getIntent());
        selectTab(0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent rather than the one that first
        // launched the activity.
        setIntent(intent);
        showNotice(intent);
    }

    /**
     * 首页模块: 每个已授权的 key 一个入口(tag 为 key)
     */
    private void initModules() {
        Map<String, List<RolePermission>> roleMap = SmartApplication.getInstance().getRoleMap();
        // Maps each granted code to a display name: plain role-map keys get null, and appMenu
        // entries, added afterwards, overwrite that with their own names.
        Map<String, String> granted = new LinkedHashMap<>();
        for (String key : roleMap.keySet()) {
            granted.put(key, null);
        }
        if (roleMap.get("appMenu") != null) {
            for (RolePermission menu : roleMap.get("appMenu")) {
                granted.put(menu.getCode(), menu.getName());
            }
        }
        // row is the current horizontal row; a new one starts each time count reaches a multiple
        // of three.
        LinearLayout row = null;
        int count = 0;
        for (final Map.Entry<String, Object[]> module : MODULES.entrySet()) {
            // Granted codes that are absent from MODULES, including the "appMenu" key itself,
            // produce no cell.
            if (!granted.containsKey(module.getKey())) {
                continue;
            }
            if (count % 3 == 0) {
                row = new LinearLayout(this);
                row.setOrientation(LinearLayout.HORIZONTAL);
                moduleLL.addView(row);
            }
            TextView item = (TextView) getLayoutInflater().inflate(R.layout.main_module_item, row, false);
            String name = granted.get(module.getKey());
            // A non-empty appMenu name overrides the default label from MODULES; a null or empty
            // name falls back to that label.
            item.setText(EmptyUtils.isNotEmpty(name) ? name : (String) module.getValue()[0]);
            item.setTag(module.getKey());
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openModule(module.getKey());
                }
            });
            row.addView(item);
            count++;
        }
        // Pads the last row with invisible cells up to three. Seven modules give rows of 3, 3 and
        // 1, so two blanks are added and count ends at 9. With no granted module, row stays null
        // and nothing is padded.
        while (row != null && count % 3 != 0) {
            View blank = getLayoutInflater().inflate(R.layout.main_module_item, row, false);
            blank.setVisibility(View.INVISIBLE);
            row.addView(blank);
            count++;
        }
        // The no-module hint is shown exactly when no row was added.
        findViewById(R.id.noModuleTV).setVisibility(moduleLL.getChildCount() == 0 ? View.VISIBLE : View.GONE);
        // The video bottom tab is hidden unless spjk is granted; when it is granted, the spjk grid
        // cell appears as well.
        tabs[1].setVisibility(granted.containsKey("spjk") ? View.VISIBLE : View.GONE);
    }

    public void openModule(String key) {
        // Grid cells pass keys taken from MODULES entries, so the lookup finds an entry for them.
        Class<?> cls = (Class<?>) MODULES.get(key)[1];
        if (cls == null) {
            selectTab(1);
        } else {
            // 巡更事件列表需要列表类型(决定状态筛选的选项)
            startActivity(new Intent(this, cls).putExtra(Consts.ELELISTTYPE, Consts.ELEMANAGER));
        }
    }

    /**
     * 通知栏消息(PushMessageReceiver 带来的标题与内容)
     */
    private void showNotice(Intent intent) {
        // Reads the JPush notification title and alert extras; if both are empty nothing is shown
        // and the marquee keeps its current state.
        String title = intent.getStringExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        String alert = intent.getStringExtra("cn.jpush.android.ALERT");
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(alert)) {
            return;
        }
        TextView notice = new TextView(this);
        notice.setTextColor(getResources().getColor(R.color.home_text));
        notice.setTextSize(15);
        notice.setText(EmptyUtils.backNotNullStr(title) + "\n" + EmptyUtils.backNotNullStr(alert));
        List<View> views = new ArrayList<>();
        views.add(notice);
        // A one-element list, so the marquee carries only this notice.
        noticeMV.setViews(views);
        noticeMV.setVisibility(View.VISIBLE);
        // Switches to the home tab, where the marquee sits, so the notice is visible even if
        // another tab was open.
        selectTab(0);
    }

    public void selectTab(int index) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        // Exactly one container is visible: index 0 home, 1 video, 2 and above the shared fragment
        // frame.
        homeSV.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        videoLL.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        fragmentFL.setVisibility(index >= 2 ? View.VISIBLE : View.GONE);
        // The video list is fetched only while the sub-tab strip is still empty; once tabs are
        // built, reopening the video tab just shows the existing panel.
        if (index == 1 && videoTabLL.getChildCount() == 0) {
            loadVideoList();
        } else if (index == 2) {
            if (contactFragment == null) {
                contactFragment = new ContactFragment();
            }
            showFragment(contactFragment);
        } else if (index == 3) {
            if (meFragment == null) {
                // The personal-page fragment class depends on Config.VERSIONAPPID; the choice is
                // made once and the instance is kept.
                meFragment = "71181".equals(Config.VERSIONAPPID) ? new SlmhMyFragment() : new MeFragment();
            }
            showFragment(meFragment);
        }
    }

    private void showFragment(Fragment fragment) {
        // Hides the previous fragment and shows or adds the requested one in a single transaction,
        // so fragments stay alive between tab switches.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            ft.hide(current);
        }
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(R.id.fl_main, fragment);
        }
        // commitAllowingStateLoss avoids the exception a plain commit throws after the activity
        // state has been saved, at the cost that this change may be lost on restore.
        ft.commitAllowingStateLoss();
        current = fragment;
    }

    /**
     * 视频监控点列表, 缓存为 "VideoListJson" 供 VideoMonitorNewFragment 读取, 再建分页:
     * 全部/在线/离线(VideoMonitorFragment)与每个分组(VideoMonitorNewFragment)
     */
    private void loadVideoList() {
        User user = SmartApplication.getInstance().getLoginUser();
        // A missing login user sends an empty vcode instead of failing before the request.
        Api.getInstance(2).getVideoList(user == null ? "" : user.getVcode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody body) throws Exception {
                        String json = body.string();
                        // The raw reply is cached before parsing, so the error path and
                        // VideoMonitorNewFragment can use the last successful list.
                        SPUtil.putString("VideoListJson", json);
                        initVideoTabs(json);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a request error the tabs are built from the cached JSON; if nothing
                        // usable was cached, parsing fails inside initVideoTabs and only the three
                        // status pages appear, with no monitors.
                        initVideoTabs(SPUtil.getString("VideoListJson"));
                    }
                });
    }

    private void initVideoTabs(String json) {
        // Prevents a second build, for example when the video tab was opened again before the
        // first reply arrived and both requests complete.
        if (videoTabLL.getChildCount() > 0) {
            return;
        }
        ArrayList<VideoMonitor> monitors = new ArrayList<>();
        List<String> groups = new ArrayList<>();
        try {
            // Expected shape: a "datas" array of groups, each with a "name" and a "list" of
            // monitors carrying name, image, url and status; a parse failure is caught below and
            // keeps whatever was collected before it.
            JSONArray datas = JSONObject.parseObject(json).getJSONArray("datas");
            for (int i = 0; i < datas.size(); i++) {
                JSONObject group = datas.getJSONObject(i);
                // Unnamed groups are labelled by position, so a third group without a name becomes
                // 分组3.
                groups.add(EmptyUtils.isNotEmpty(group.getString("name")) ? group.getString("name") : "分组" + (i + 1));
                JSONArray list = group.getJSONArray("list");
                for (int j = 0; list != null && j < list.size(); j++) {
                    JSONObject item = list.getJSONObject(j);
                    VideoMonitor monitor = new VideoMonitor();
                    monitor.setName(item.getString("name"));
                    monitor.setImage(item.getString("image"));
                    monitor.setUrl(item.getString("url"));
                    monitor.setStatus(item.getString("status"));
                    monitors.add(monitor);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String[] pages = {"全部", "在线", "离线"};
        // The three status pages all receive the full monitor list and differ only in their "page"
        // argument, 0, 1 or 2.
        for (int i = 0; i < pages.length; i++) {
            Bundle args = new Bundle();
            args.putParcelableArrayList("videoMonitors", monitors);
            args.putInt("page", i);
            Fragment fragment = new VideoMonitorFragment();
            fragment.setArguments(args);
            addVideoTab(pages[i], fragment);
        }
        // One more tab per group, identified only by its index, in the order of the datas array.
        for (int i = 0; i < groups.size(); i++) {
            addVideoTab(groups.get(i), VideoMonitorNewFragment.newInstance(i));
        }
        // The three status tabs are always added, so a first child exists; clicking it selects
        // that tab and attaches its fragment.
        videoTabLL.getChildAt(0).performClick();
    }

    private void addVideoTab(String name, final Fragment fragment) {
        final TextView tab = new TextView(this);
        tab.setText(name);
        tab.setGravity(Gravity.CENTER);
        // Padding values are in pixels, not dp.
        tab.setPadding(24, 0, 24, 0);
        tab.setTextColor(getResources().getColorStateList(R.color.home_tab_text));
        tab.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < videoTabLL.getChildCount(); i++) {
                    // Only the clicked tab is marked selected, which drives the colour state list
                    // set above.
                    videoTabLL.getChildAt(i).setSelected(videoTabLL.getChildAt(i) == tab);
                }
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                if (currentVideo != null) {
                    ft.hide(currentVideo);
                }
                if (fragment.isAdded()) {
                    ft.show(fragment);
                } else {
                    // Same hide, show or add pattern as showFragment, but in fl_video and tracked
                    // by currentVideo.
                    ft.add(R.id.fl_video, fragment);
                }
                ft.commitAllowingStateLoss();
                currentVideo = fragment;
            }
        });
        videoTabLL.addView(tab);
    }
}
