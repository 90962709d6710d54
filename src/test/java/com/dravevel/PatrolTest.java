/*
 * Drives the patrol-event screens against the ApiServer store. A staff user reads the dashboard
 * counts and collects a new event, the event list is filtered and one event is marked handled, and
 * a guide assigns an unassigned event. Each test signs in, starts a screen, waits for its
 * asynchronous load with waitUntil, then acts through clicks, popups and dialogs. Results are
 * checked both on screen and in the store's patrol_events table through event(id). Across the
 * tests a newly collected event has status 0, an assigned one -1 (shown as 未处理) and a handled one
 * 1.
 */
package com.dravevel;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dravevel.activity.EleFollowDetailActivity;
import com.dravevel.activity.ele.EleAnListXqActivity;
import com.dravevel.activity.ele.EleColoctActivity;
import com.dravevel.activity.ele.ElectronManageListActivity;
import com.dravevel.activity.elemanager.EleManagerActivity;
import com.dravevel.activity.elemanager.EleTodayCollectXqActivity;
import com.dravevel.activity.pic.BigImgActivity;
import com.dravevel.scenic.tc.R;
import com.dravevel.stub.server.ApiServer;
import com.dravevel.util.Consts;

import org.junit.Test;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PatrolTest extends AppTest {
    /**
     * Reads the record from the ApiServer store rather than from a screen, so an assertion sees
     * exactly what the app sent.
     */
    static JSONObject event(int id) {
        return ApiServer.store().find("patrol_events", "id", id);
    }

    /**
     * Joins six dashboard values with no separator. An expected string such as "121412" therefore
     * pins down the values only while each is one digit; a two-digit count would shift every value
     * after it.
     */
    static String counts(EleManagerActivity a) {
        return text(a, R.id.ac_Electron_tv_people) + text(a, R.id.ac_Electron_tv_luxian) + text(a, R.id.ac_Electron_tv_wei)
                + text(a, R.id.ac_Electron_tv_collect) + text(a, R.id.tv_badge) + text(a, R.id.tv_line_clean);
    }

    /** Dashboard counts and links; collecting an event (its three checks in order) stores it and the counts grow. */
    @Test
    public void dashboardAndCollect() {
        signIn("staff", "123456");
        EleManagerActivity a = start(EleManagerActivity.class, new Intent());
        // Read one digit per field, this gives people 1, routes 2, 1 pending, 4 collected, badge 1
        // and 2 lines cleaned.
        waitUntil("counts", () -> counts(a).equals("121412"));
        click(a, R.id.tv_shijian_list);
        // The dashboard's event list is opened with list type ELEANBAO, while eventList starts the
        // same list screen with ELEMANAGER.
        assertEquals(Consts.ELEANBAO, next(a).getStringExtra(Consts.ELELISTTYPE));
        click(a, R.id.activity_electron_manage_imgbtn_JoinBigMap);
        assertEquals("XG-1002", text(start(EleFollowDetailActivity.class, next(a)), R.id.headerTitleTV));
        click(a, R.id.ac_electron_stv);
        EleColoctActivity c = start(EleColoctActivity.class, next(a));
        // Confirm is pressed after each field is filled, so the three prompts are checked in the
        // order the form validates: name, then type, then description.
        click(c, R.id.ac_electron_tv_queding);
        toast("请输入事件名称");
        ((TextView) c.findViewById(R.id.tv_content_yan)).setText("步道积水");
        click(c, R.id.ac_electron_tv_queding);
        toast("请选择事件类型");
        click(c, R.id.btn_typeshijian);
        // Picking 环境卫生 is expected to be stored as eventType 7, as the assertion below shows.
        tap(popup(), "环境卫生");
        click(c, R.id.ac_electron_tv_queding);
        toast("请输入事件描述");
        ((TextView) c.findViewById(R.id.y_et_content_collect)).setText("北门步道积水");
        click(c, R.id.ac_electron_tv_queding);
        toast("上报成功");
        assertTrue(c.isFinishing());
        // The new event is expected at id 8. Reporter 1002 is also the id stored when 李明 is picked
        // as handler in assignsEvent.
        JSONObject e = event(8);
        assertEquals("步道积水 7 北门步道积水 0 1002", e.getString("eventName") + " " + e.getString("eventType") + " "
                + e.getString("eventContent") + " " + e.getString("status") + " " + e.getString("reporterId"));
        // A second dashboard instance is started to read the counts afresh instead of waiting for
        // the first to refresh.
        EleManagerActivity b = start(EleManagerActivity.class, new Intent());
        // Compared with "121412", the collected count goes from 4 to 5 and the badge from 1 to 2;
        // the other four values stay the same.
        waitUntil("new counts", () -> counts(b).equals("121522"));
    }

    /** List filters (status, type, month); a row's detail handled by its handler; detail status and image. */
    @Test
    public void eventList() {
        signIn("staff", "123456");
        ElectronManageListActivity a = start(ElectronManageListActivity.class,
                new Intent().putExtra(Consts.ELELISTTYPE, Consts.ELEMANAGER));
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // Both the row count and the total label must reach 4 before filtering starts, so that
        // neither is read before the first load has finished.
        waitUntil("list", () -> rows(rv) == 4 && text(a, R.id.ac_electron_list_tvnmu).equals("4"));
        filter(rv, R.id.advice_filter_none, "未处理", 1);
        assertTrue(texts(rv).contains("垃圾桶满溢"));
        click(rv.findViewHolderForAdapterPosition(1).itemView);
        EleTodayCollectXqActivity d = start(EleTodayCollectXqActivity.class, next(a));
        // The detail's button label tells which action it offers: 处理完成 for this staff user on an
        // event in 未处理, and 分配 for the guide on an unassigned event in assignsEvent.
        waitUntil("detail", () -> text(d, R.id.ac_ele_total_collect_xq_tvqueding).equals("处理完成"));
        ((TextView) d.findViewById(R.id.ac_ele_total_collect_xq_et)).setText("已清运");
        click(d, R.id.ac_ele_total_collect_xq_tvqueding);
        toast("处理完成");
        // Completing the event moves its status to 1 and stores the typed text as result.
        assertEquals("1 已清运", event(2).getString("status") + " " + event(2).getString("result"));

        // Each filter is set back to 全部, which restores all 4 rows, before the next filter is
        // chosen, so only one filter is in force whenever a count is checked.
        filter(rv, R.id.advice_filter_none, "全部", 4);
        filter(rv, R.id.advice_filter_both, "设施损坏", 1);
        assertTrue(texts(rv).contains("栈道护栏松动"));
        filter(rv, R.id.advice_filter_both, "全部", 4);
        click(a, R.id.advice_filter_time);
        // Last month is worked out with Calendar, so the test holds in any month. In January it
        // gives December of the previous year.
        Calendar m = Calendar.getInstance();
        m.add(Calendar.MONTH, -1);
        // The date dialog lays out wheel, label, wheel, label in one row, so the year and month
        // wheels are children 0 and 2 of the first wheel's parent.
        ViewGroup wheels = (ViewGroup) find(dialog(), v -> v instanceof NumberPicker).getParent();
        for (int i = 0; i < 2; i++) {
            NumberPicker w = (NumberPicker) wheels.getChildAt(2 * i);
            // NumberPicker.setValue does not notify the change listener, so the listener is called
            // directly. The year is set before the month, and Calendar's zero-based month gets 1
            // added to fit the 1–12 wheel.
            shadowOf(w).getOnValueChangeListener().onValueChange(w, 0, i == 0 ? m.get(Calendar.YEAR) : m.get(Calendar.MONTH) + 1);
        }
        tap(dialog(), "确定");
        waitUntil("last month", () -> rows(rv) == 1 && texts(rv).contains("路灯不亮"));

        // Each pair is an event id and the status text its detail should show: 1 unassigned, 5 in
        // 未处理, 3 handled and carrying one image.
        for (String[] s : new String[][]{{"1", "未分配"}, {"5", "未处理"}, {"3", "已处理"}}) {
            // The id goes in as a String extra here. Intent.getStringExtra and getIntExtra do not
            // convert between types, so the extra's type must match what the screen reads.
            EleAnListXqActivity x = start(EleAnListXqActivity.class, new Intent().putExtra(Consts.EleId, s[0]));
            waitUntil(s[1], () -> text(x, R.id.tv_statue).equals(s[1]));
            if (s[0].equals("3")) {
                // The image list loads after the detail text, so the test waits for its single row
                // before tapping the image.
                waitUntil("image", () -> ((RecyclerView) x.findViewById(R.id.rv_img)).getChildCount() == 1);
                click(x.findViewById(R.id.item_ele_img));
                BigImgActivity big = start(BigImgActivity.class, next(x));
                assertTrue(big.getIntent().getStringExtra("ImgStr").endsWith("/files/patrol/3a.jpg"));
            }
        }
    }

    /** A guide assigns an unassigned event: handler and deadline required, then stored as 未处理. */
    @Test
    public void assignsEvent() {
        signIn("guide", "123456");
        // Here the id is an int extra, unlike the String used for EleAnListXqActivity in
        // eventList.
        EleTodayCollectXqActivity d = start(EleTodayCollectXqActivity.class, new Intent().putExtra(Consts.EleId, 1));
        waitUntil("detail", () -> text(d, R.id.ac_ele_total_collect_xq_tvqueding).equals("分配"));
        click(d, R.id.ac_ele_total_collect_xq_tvqueding);
        // Assigning is refused first for a missing handler and then for a missing deadline, in
        // that order.
        toast("请选择处理人");
        click(d, R.id.ac_ele_total_collect_xq_tv8);
        // The handler list arrives asynchronously, so the popup is awaited before a name is
        // tapped.
        waitUntil("people", () -> popup() != null);
        tap(popup(), "李明");
        click(d, R.id.ac_ele_total_collect_xq_tvqueding);
        toast("请选择处理期限");
        // Both deadline fields are filled by accepting each dialog's default value.
        for (int id : new int[]{R.id.ac_ele_total_collect_xq_tv10, R.id.ac_ele_total_collect_xq_tv11}) {
            click(d, id);
            tap(dialog(), "确定");
        }
        click(d, R.id.ac_ele_total_collect_xq_tvqueding);
        toast("分配成功");
        // After assignment the status becomes -1 and the handler becomes 1002, the id of 李明.
        assertEquals("-1 1002", event(1).getString("status") + " " + event(1).getString("handlerId"));
        // The detail reloads after assigning, and its status line then shows the -1 status as 未处理.
        waitUntil("reloaded", () -> text(d, R.id.ac_ele_total_collect_xq_tv1).equals("未处理"));
    }
}
