/*
 * Shows information publishing statistics: today's count, the total count and a three-column grid
 * of publishing channels. initData reloads everything on every onResume and after
 * NewInfoAnnounceActivity returns with result 10000. It pairs the channels the user may see, taken
 * from the "xxfb" role permissions stored at login, with the server's per-channel counts, matching
 * them by name. The header's right button sends the current menu list as JSON to
 * NewInfoAnnounceActivity, and tapping a grid item opens WebSiteActivity for that channel's ditch
 * type.
 */
package com.dravevel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dravevel.adapter.GridSpacingItemDecoration;
import com.dravevel.adapter.MenuAdapter;
import com.dravevel.entity.Menu;
import com.dravevel.entity.MessageMenu;
import com.dravevel.entity.RolePermission;
import com.dravevel.net.RequestData;
import com.dravevel.scenic.tc.R;
import com.dravevel.util.ComUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 信息发布统计
 */
public class InfoAnnounceActivity extends BaseFragmentActivity implements MenuAdapter.OnItemClickListener {
    /**
     * Request code checked in onActivityResult to recognize the return from
     * NewInfoAnnounceActivity.
     */
    private static final int INFO_REQUEST_CODE = 1000;
    @BindView(R.id.menuRV) RecyclerView menuRV;
    @BindView(R.id.headerRightTV) TextView headerRightTV;
    @BindView(R.id.headerTitleTV) TextView headerTitleTV;
    @BindView(R.id.todayCountTV) TextView todayCountTV; //今日发布
    @BindView(R.id.totalCountTV) TextView totalCountTV;

    /**
     * menus is rebuilt on each load and read by announce and onItemClick, so adapter positions
     * index into it.
     */
    List<Menu> menus;
    List<MessageMenu> messageMenus;
    /**
     * Maps a permission code to its grid icon; a code missing from the map leaves that menu
     * without an image resource.
     */
    private Map<String, Integer> resourceMap;

    @Override protected void onCreate(Bundle savedInstanceState) {
        // setContentView comes before super.onCreate here, so the layout already exists whenever
        // the base class's onCreate runs.
        setContentView(R.layout.activity_info_announce);
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        headerRightTV.setVisibility(View.VISIBLE);
        headerTitleTV.setText("信息发布统计");
        headerRightTV.setText("发布");
        // Span count 3 is repeated in the item decoration so both agree on the column count.
        GridLayoutManager manager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        menuRV.setLayoutManager(manager);
        menuRV.addItemDecoration(new GridSpacingItemDecoration(3, 4, false));

        // The lists and the icon map are created here, before onResume first calls initData, which
        // clears and fills them.
        messageMenus = new ArrayList<>();
        menus = new ArrayList<>();
        resourceMap = new HashMap<>();
        resourceMap.put("khd", R.mipmap.reported_icon_clients);
        resourceMap.put("led", R.mipmap.reported_icon_led);
        resourceMap.put("wgw", R.mipmap.reported_icon_wechat);
        resourceMap.put("app", R.mipmap.reported_icon_wechatreported_icon_app);
        resourceMap.put("gw", R.mipmap.reported_icon_website);
        resourceMap.put("wb", R.mipmap.reported_icon_weibo);
        resourceMap.put("zxw", R.mipmap.reported_icon_zixunwang);
        resourceMap.put("zsyapp", R.mipmap.reported_icon_app_travel);
    }

    private void initData() {
        RequestData.getMsgInfo(new RequestData.OnDataBack() {
            @Override public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = JSONObject.parseObject(s);
                    JSONObject data = jsonObject.getJSONObject("data");
                    JSONObject topSum = data.getJSONObject("topSum");
                    // A missing topSum or missing count fields are shown as "0" rather than
                    // "null".
                    Integer todayCount = null;
                    Integer total = null;
                    if (topSum != null) {
                        todayCount = topSum.getInteger("todayCount");
                        total = topSum.getInteger("total");
                    }

                    String todayS = "0";
                    String totalS = "0";
                    if (todayCount != null) todayS = todayCount + "";
                    if (total != null) totalS = total + "";

                    JSONArray ditchSum = data.getJSONArray("ditchSum");

                    // Cleared before refilling so repeated loads from onResume do not duplicate
                    // entries.
                    messageMenus.clear();
                    menus.clear();
                    // Without ditchSum the grid is built empty and announce does nothing.
                    if (ditchSum != null) {
                        messageMenus.addAll(JSON.parseArray(ditchSum.toJSONString(), MessageMenu.class));
                        // Grid items follow the order of the "xxfb" permissions saved by
                        // GuideActivity.saveSession, not the server's channel order. If that key
                        // is absent, the list is null, size() throws, and the catch skips the rest
                        // of the update, so the counts are not shown.
                        List<RolePermission> rolePermissions = SmartApplication.getInstance().getRoleMap().get("xxfb");
                        for (int i = 0; i < rolePermissions.size(); i++) {
                            RolePermission permission = rolePermissions.get(i);
                            Menu menu = new Menu();
                            menu.setName(permission.getName());
                            if (resourceMap.containsKey(permission.getCode())) {
                                menu.setImageResource(resourceMap.get(permission.getCode()));
                            }
                            int count = 0;
                            String ditchType = "";
                            // Matching is by display name and the first equal name wins. A
                            // permission with no match keeps count 0 and an empty ditch type; a
                            // permission named A with a server entry {name A, count 5} gets count
                            // 5.
                            for (MessageMenu messageMenu : messageMenus) {
                                if (permission.getName().equals(messageMenu.getName())) {
                                    count = messageMenu.getCount();
                                    ditchType = messageMenu.getDitchType();
                                    break;
                                }
                            }
                            menu.setMessageCount(count);
                            menu.setCode(permission.getCode());
                            menu.setDitchType(ditchType);
                            menus.add(menu);
                        }
                    }

                    todayCountTV.setText(todayS);
                    totalCountTV.setText(totalS);

                    // A new adapter is built on every load so the grid reflects the freshly
                    // rebuilt menus list.
                    MenuAdapter adapter = new MenuAdapter(InfoAnnounceActivity.this, menus, R.layout.menu_item, 1);
                    adapter.setItemClickListener(InfoAnnounceActivity.this);
                    menuRV.setAdapter(adapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed request leaves the previous counts and grid unchanged.
            @Override public void onFail() {
            }

            @Override public void onFinish() {
            }
        });
    }

    @OnClick(R.id.headerBackIV)
    public void back(){finish();}

    @OnClick(R.id.headerRightTV)
    public void announce() {
        // Nothing is sent until a load has produced at least one menu.
        if (menus == null || menus.isEmpty()) return;
        // The whole menu list, including codes and ditch types, is passed as a JSON string extra
        // named "array".
        String array = JSON.toJSONString(menus);
        Intent intent = new Intent(this,NewInfoAnnounceActivity.class);
        intent.putExtra("array",array);
        startActivityForResult(intent,INFO_REQUEST_CODE);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 10000 triggers a reload here; onResume runs after onActivityResult and
        // calls initData again as well.
        if (requestCode == INFO_REQUEST_CODE && resultCode == 10000) {
            initData();
        }
    }

    @Override public void onItemClick(int position) {
        // position comes from the adapter built on menus, so it indexes the same list.
        Menu menu = menus.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("type",menu.getDitchType());
        bundle.putString("name", menu.getName());
        // WebSiteActivity receives the channel's ditch type and name; the type is empty for
        // channels the server did not report.
        ComUtils.hrefActivity(this, new WebSiteActivity(), bundle);
    }

    @Override protected void onResume() {
        super.onResume();
        // Loading here refreshes the counts every time the screen returns to the foreground.
        initData();
    }
}
