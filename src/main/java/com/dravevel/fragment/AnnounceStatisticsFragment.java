/*
 * Shows per-channel submission statistics as a three-column grid of menu tiles, under today's and
 * total submission counts. initView sets up the header, the grid and the code-to-icon table once.
 * onResume calls initData every time the fragment becomes visible. initData fetches the
 * statistics, builds one Menu per role permission under "newxxqd", and rebuilds the adapter. The
 * channel list comes from those permissions, while the counts and ditch types come from the
 * server's "ditchSum" array, matched by display name. Tapping a tile opens WebSiteActivity for
 * that channel's ditch type.
 */
package com.dravevel.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dravevel.activity.AnnounceInfoMainActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.WebSiteActivity;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AnnounceStatisticsFragment extends BaseV4Fragment {

    private static final int INFO_REQUEST_CODE = 1000;
    RecyclerView menuRV;
    TextView headerRightTV;
    TextView headerTitleTV;
    TextView todayCountTV;//今日提交条数  todayCount
    TextView totalCountTV;   //累计提交条数 total
    ImageView ivBack;

    /**
     * Static, so every instance shares one list, and each initViews replaces it. The click
     * listener reads positions from this list, so it must stay in step with what the adapter
     * shows.
     */
    public static List<Menu> menus;

    /**
     * Maps a permission code to the mipmap icon for its tile. Codes without an entry get no image
     * set.
     */
    private Map<String, Integer> resourceMap;//权限编码 ,图片资源
    List<MessageMenu> messageMenus;


    @Override
    public View getView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_info_announce, null);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        initViews();
    }

    /**
     * Runs from initView after the base class has bound the views. The fields used here must be
     * non-null before this runs.
     */
    private void initViews() {
        headerTitleTV.setText("数据统计");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AnnounceInfoMainActivity) getActivity()).exit();
            }
        });
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        menuRV.setLayoutManager(manager);
        // Three columns match the span count of the GridLayoutManager above. The 4 is the spacing
        // handed to GridSpacingItemDecoration.
        menuRV.addItemDecoration(new GridSpacingItemDecoration(3, 4, false));

        // These collections are created here and not at declaration. initData clears and reuses
        // them, so initView must run before the first onResume response arrives.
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

    /**
     * Each call replaces all tiles and both counters with the latest server data. Nothing is
     * cached between calls.
     */
    private void initData() {
        RequestData.getMsgInfo(new RequestData.OnDataBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = JSONObject.parseObject(result);
                    // A response without "data" fails on the next line. The catch at the end
                    // swallows it, so the counters and grid keep their previous contents.
                    JSONObject dataObject = jsonObject.getJSONObject("data");
                    JSONObject topSumObject = dataObject.getJSONObject("topSum");
                    Integer todayCount = null, total = null;
                    if (topSumObject != null) {
                        todayCount = topSumObject.getInteger("todayCount");
                        total = topSumObject.getInteger("total");
                    }
                    // A missing "topSum" or missing field shows as "0". For example,
                    // {"todayCount":3} shows today as "3" and total as "0".
                    String todayCountStr = todayCount == null ? "0" : todayCount + "";
                    String totalStr = total == null ? "0" : total + "";
                    JSONArray array = dataObject.getJSONArray("ditchSum");
                    // Both lists are emptied before they are refilled, so repeated onResume calls
                    // do not stack duplicate tiles.
                    messageMenus.clear();
                    menus.clear();
                    // Without "ditchSum", no tiles are built at all, even if the user has
                    // permissions. The adapter below is then set with an empty list.
                    if (array != null) {

                        messageMenus.addAll(JSON.parseArray(array.toJSONString(), MessageMenu.class));
                        // The role permissions decide which tiles exist and in what order. The
                        // server array only supplies counts for them.
                        List<RolePermission> newxxqd = SmartApplication.getInstance().getRoleMap().get("newxxqd");


                        for (int i = 0; i < newxxqd.size(); i++) {
                            RolePermission rolePermission = newxxqd.get(i);
                            Menu menu = new Menu();
                            menu.setName(rolePermission.getName());
                            //设置图片
                            if (resourceMap.containsKey(rolePermission.getCode())) {
                                menu.setImageResource(resourceMap.get(rolePermission.getCode()));
                            }
                            //设置提交数量,若与messageMenu中的一致则设置
                            int messageCount = 0;
                            String  ditchType ="";
                            // The first server entry whose name equals the permission's name wins.
                            // Example: for a permission "微博" and ditchSum
                            // [{"name":"微博","count":5,"ditchType":"x"}], the tile gets count 5 and
                            // type "x". With no match, it keeps 0 and "".
                            for ( MessageMenu messageMenu : messageMenus) {
                                if (rolePermission.getName().equals(messageMenu.getName())) {
                                    messageCount = messageMenu.getCount();
                                    ditchType = messageMenu.getDitchType();
                                    break;
                                }
                            }
                            menu.setMessageCount(messageCount);
                            menu.setCode(rolePermission.getCode());
                            menu.setDitchType(ditchType);

                            menus.add(menu);
                        }
                    }
                    todayCountTV.setText(todayCountStr);
                    totalCountTV.setText(totalStr);
                    // A new adapter is built on every response instead of refreshing the old one.
                    // The last argument 1 is passed through to MenuAdapter as given.
                    MenuAdapter adapter = new MenuAdapter(getActivity(), menus, R.layout.menu_item, 1);
                    adapter.setItemClickListener(new MenuAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // position indexes the static menus list, which is the same list the
                            // adapter was built from.
                            Menu menu = menus.get(position);
                            Bundle bundle = new Bundle();
                            // WebSiteActivity receives the ditch type and display name. For an
                            // unmatched tile, "type" is the empty string.
                            bundle.putString("type",menu.getDitchType());
                            bundle.putString("name",menu.getName());
                            ComUtils.hrefActivity(getActivity(),new WebSiteActivity(),bundle);
                        }
                    });
                    menuRV.setAdapter(adapter);

                } catch (Exception e) {
                    // Parse or cast errors are only printed. The UI is left unchanged and nothing
                    // else is reported.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here refreshes the counts each time the user comes back to this screen, for
        // example from WebSiteActivity.
        initData();
    }
}
