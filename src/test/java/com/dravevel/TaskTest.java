/*
 * Covers the task screens. A handler reports results with and without images, a leader urges a
 * task and reads its redo history, and the loading dialog is checked for its owner and for closing
 * on failure. Further tests cover the task-management tabs (paging, filters, closing, assigning),
 * the single tab a staff user gets, and the environmental-monitoring charts. Screens are opened
 * with open(class, id), which puts the task id in an int taskId extra, and results are read from
 * the ApiServer store's tasks table through task(id). Images are attached by pick(), which answers
 * the picker started from the last image tile with a file Uri.
 */
package com.dravevel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dravevel.activity.DetailProcessing2Activity;
import com.dravevel.activity.DetailProcessingActivity;
import com.dravevel.activity.EnvironmentalMonitoringActivity;
import com.dravevel.activity.RedoListActivity;
import com.dravevel.activity.task.TaskItemActivity;
import com.dravevel.activity.task.TaskManageListActivity;
import com.dravevel.activity.task.TaskManagementActivity;
import com.dravevel.scenic.tc.R;
import com.dravevel.stub.server.ApiServer;
import com.dravevel.util.Consts;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TaskTest extends AppTest {
    static JSONObject task(int id) {
        return ApiServer.store().find("tasks", "id", id);
    }

    /**
     * Builds an explicit Intent for class c with taskId as an int; a screen reading it with
     * getStringExtra would get null.
     */
    static <T extends Activity> T open(Class<T> c, int id) {
        return start(c, new Intent(app(), c).putExtra("taskId", id));
    }

    /**
     * A negative index selects the last child. Children are the laid-out tiles, so with two tiles,
     * tile(a, -1) is child 1.
     */
    static View tile(Activity a, int i) {
        RecyclerView rv = a.findViewById(R.id.image_selection_rv);
        return rv.getChildAt(i < 0 ? rv.getChildCount() - 1 : i);
    }

    /**
     * Taps the last tile, then delivers RESULT_OK with the file's Uri as the result of the intent
     * that tap started.
     */
    static void pick(Activity a, File f) {
        click(tile(a, -1).findViewById(R.id.fiv));
        shadowOf(a).receiveResult(next(a), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    /** No result refused, report with images; a returned task: upload failure "-1", then report without images. */
    @Test
    public void handlesTask() throws Exception {
        signIn("staff", "123456");
        DetailProcessingActivity a = open(DetailProcessingActivity.class, 13);
        waitUntil("detail", () -> text(a, R.id.tv_name).equals("张建国"));
        // tv_post and tv_time1 are joined with no separator: 景区主任 and 指派时间 for a task that was
        // assigned, whereas task 14 shows 退回时间.
        assertEquals("景区主任指派时间", text(a, R.id.tv_post) + text(a, R.id.tv_time1));
        click(a, R.id.tv_upload);
        toast("请选择处理结果");
        click(a, R.id.tv_result);
        // Accepting the result dialog unchanged gives 已处理, as the store check below shows.
        tap(dialog(), "确定");
        File f = File.createTempFile("pic", ".jpg");
        // Three bytes are written so the picked file exists and has content to upload.
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        pick(a, f);
        click(a, R.id.tv_upload);
        toast("处理结果已上报");
        assertTrue(a.isFinishing());
        assertEquals("2 已处理", task(13).getString("status") + " " + task(13).getString("dealResult"));
        // The stored picture URL must contain the upload's /files/<number>/ path and the temp
        // file's name, which starts with pic and ends in .jpg.
        assertTrue(task(13).getString("dealPic").matches("http://.*/files/\\d+/pic.*jpg"));

        DetailProcessingActivity b = open(DetailProcessingActivity.class, 14);
        waitUntil("returned", () -> text(b, R.id.tv_time1).equals("退回时间"));
        assertEquals(View.VISIBLE, b.findViewById(R.id.tv_rework).getVisibility());
        click(b, R.id.tv_result);
        ((NumberPicker) find(dialog(), v -> v instanceof NumberPicker)).setValue(1);
        tap(dialog(), "确定");
        // The path does not exist, so uploading it fails and the report is not sent.
        pick(b, new File("/nonexistent/x.jpg"));
        click(b, R.id.tv_upload);
        toast("图片上传失败, 请重试");
        // After the failed upload, task 14 still has dealStatus 2.
        assertEquals(2, task(14).getIntValue("dealStatus"));
        // Deleting tile 0 removes the picked image, so the next report goes out with no image.
        click(tile(b, 0).findViewById(R.id.ll_del));
        click(b, R.id.tv_upload);
        toast("处理结果已上报");
        // The result reads "不能解决|", so dealPic is stored as an empty string rather than null,
        // which would print as "null".
        assertEquals("不能解决|", task(14).getString("dealResult") + "|" + task(14).getString("dealPic"));
    }

    /** Details, urge dialog (empty refused) to the server, redo history. */
    @Test
    public void urgesTask() {
        signIn("admin", "123456");
        DetailProcessing2Activity a = open(DetailProcessing2Activity.class, 14);
        waitUntil("detail", () -> text(a, R.id.tv_name).equals("李明"));
        assertEquals("保洁员", text(a, R.id.tv_post));
        click(a, R.id.tv_urgent);
        // Confirming the urge dialog with no text is refused, and the dialog stays open for the
        // next step.
        tap(dialog(), "确定");
        toast("请输入催办内容");
        ((TextView) dialog().findViewById(R.id.dialog_complaint_et)).setText("尽快处理");
        click(dialog().findViewById(R.id.dialog_complaint_confirm));
        // The success toast carries the running urge count, which is 1 for the first urge on task
        // 14.
        toast("催办成功, 已催办1次");
        assertEquals("尽快处理", task(14).getJSONArray("urges").getJSONObject(0).getString("content"));
        click(a, R.id.tv_rework);
        RedoListActivity r = start(RedoListActivity.class, next(a));
        waitUntil("redo", () -> texts(r.findViewById(R.id.rv_redo)).contains("现场仍有拥堵, 请重新处理"));
    }

    /** The loading dialog belongs to the screen that shows it, and a failed detail request closes it. */
    @Test
    public void loadingDialogCloses() {
        signIn("admin", "123456");
        // Holding the store's lock delays the answer only if the server takes that same lock while
        // replying.
        synchronized (ApiServer.store()) { // the first screen is gone before its answer
            ActivityController<DetailProcessingActivity> c = Robolectric.buildActivity(DetailProcessingActivity.class,
                    new Intent(app(), DetailProcessingActivity.class).putExtra("taskId", 13)).setup();
            c.get().finish();
            c.destroy();
        }
        DetailProcessing2Activity b = open(DetailProcessing2Activity.class, 14);
        // The late answer to the destroyed screen must not leave its dialog as the latest one; the
        // newest dialog belongs to b.
        assertSame(b, ShadowDialog.getLatestDialog().getOwnerActivity());
        // api.host is not set back here, so every request after this point in the test fails.
        System.setProperty("api.host", "http://127.0.0.1:1"); // nothing answers there
        // Both detail screens are opened for task 14. For each, a failure toast must appear and
        // the latest dialog must stop showing.
        for (Class<? extends Activity> c : new Class[]{DetailProcessingActivity.class, DetailProcessing2Activity.class}) {
            open(c, 14);
            toast("网络连接失败,请检查网络");
            waitUntil("closed", () -> !ShadowDialog.getLatestDialog().isShowing());
        }
    }

    /** Tab counts, paging to the end, filters, close from 已派, assign from 待派. */
    @Test
    public void managesTasks() {
        signIn("admin", "123456");
        TaskManagementActivity a = start(TaskManagementActivity.class, new Intent());
        RecyclerView rv = a.findViewById(R.id.police_list_rv);
        // The 待派 tab's count is 13 and at least one page of 10 rows has loaded. The three other
        // counts are 已派 5, 上报 2 and a list total of 12.
        waitUntil("tabs", () -> text(a, R.id.tv_dp_num).equals("13") && rows(rv) >= 10);
        assertEquals("5 2 12", text(a, R.id.tv_yp_num) + " " + text(a, R.id.tv_sb_num) + " " + text(a, R.id.ac_electron_list_tvnmu));
        // Scrolling to row 10 loads page 2 and brings the list to 12 rows. Scrolling to the end
        // afterwards must leave it at 12.
        rv.scrollToPosition(10);
        waitUntil("page 2", () -> rows(rv) == 12);
        rv.scrollToPosition(12);
        waitUntil("end", () -> true);
        assertEquals(12, rows(rv));
        click(a, R.id.ll_yp);
        // The 已派 tab shows 4 rows. The filters below are each set back to 全部 before another is
        // applied.
        waitUntil("已派", () -> rows(rv) == 4);
        filter(rv, R.id.advice_filter_both, "客流监测", 2);
        filter(rv, R.id.advice_filter_both, "全部", 4);
        filter(rv, R.id.advice_filter_none, "待确认", 1);
        // The row at position 1 under 待确认 is task 15, which becomes status 1 after 办结.
        click(rv.findViewHolderForAdapterPosition(1).itemView);
        TaskItemActivity t = start(TaskItemActivity.class, next(a));
        waitUntil("detail", () -> t.findViewById(R.id.tv_qer_bj).getVisibility() == View.VISIBLE);
        click(t, R.id.tv_qer_bj);
        toast("已办结");
        assertEquals(1, task(15).getIntValue("status"));

        // The 待确认 filter is cleared before switching to 待派, so 待派's 10 rows are counted
        // unfiltered.
        filter(rv, R.id.advice_filter_none, "全部", 4);
        click(a, R.id.ll_dp);
        waitUntil("待派", () -> rows(rv) == 10);
        click(rv.findViewHolderForAdapterPosition(1).itemView);
        Intent i = next(a);
        TaskItemActivity d = start(TaskItemActivity.class, i);
        waitUntil("待派 detail", () -> d.findViewById(R.id.ll_button_3).getVisibility() == View.VISIBLE);
        click(d, R.id.tv_zp);
        TaskManageListActivity m = start(TaskManageListActivity.class, next(d));
        waitUntil("handlers", () -> text(m, R.id.ac_ele_total_collect_xq_tv2).length() > 0);
        click(m, R.id.tv_zp_tj);
        toast("请选择处理人");
        click(m, R.id.ac_ele_total_collect_xq_tv8);
        // The first handler in the list is stored as assignee 1002, the same id this app uses for
        // 李明.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ((TextView) m.findViewById(R.id.ac_ele_total_collect_xq_et)).setText("马上去");
        click(m, R.id.tv_zp_tj);
        toast("指派成功");
        // The task id is read back from the intent's Consts.TaskId int extra; 0 would be read if
        // that extra were missing.
        JSONObject z = task(i.getIntExtra(Consts.TaskId, 0));
        // Assigning sets the status to -1 and stores the typed instruction.
        assertEquals("1002 -1 马上去", z.getString("assigneePersonId") + " " + z.getString("status") + " " + z.getString("instruction"));
    }

    /** A user without leader tabs gets only 任务, selected, listing the tasks assigned to them. */
    @Test
    public void staffTaskTab() {
        signIn("staff", "123456");
        TaskManagementActivity a = start(TaskManagementActivity.class, new Intent());
        // The staff user's 任务 count is 4, and 3 rows are listed.
        waitUntil("任务", () -> text(a, R.id.tv_rw_num).equals("4") && rows(a.findViewById(R.id.police_list_rv)) == 3);
        // The leader-only 待派 tab is hidden for this user.
        assertEquals(View.GONE, a.findViewById(R.id.ll_dp).getVisibility());
    }

    /**
     * Returns the entry count of the chart's first data set through reflection, or 0 while the
     * chart has no data. A reflection failure is rethrown as AssertionError so that the test
     * fails.
     */
    static int points(Activity a) {
        try {
            Field f = LineChart.class.getDeclaredField("mData");
            f.setAccessible(true);
            LineData d = (LineData) f.get(a.findViewById(R.id.line_chart));
            return d == null ? 0 : d.getDataSets().get(0).getEntryCount();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Station real-time values, item and hour/month series, next station, water stations. */
    @Test
    public void monitorsEnvironment() {
        signIn("admin", "123456");
        EnvironmentalMonitoringActivity a = start(EnvironmentalMonitoringActivity.class, new Intent());
        // The default series is the last 24 hours, one point per hour.
        waitUntil("hours", () -> points(a) == 24);
        assertTrue(text(a, R.id.mWeatherRealTimeTv).startsWith("游客中心气象站 实时: 温度22℃"));
        assertEquals("PM2.5: 30μg/m³ 优 近24小时温度", text(a, R.id.mPMTextTv) + " " + text(a, R.id.mDayTv));
        click(a, R.id.tv_month);
        // After switching to months, the item at position 1 (humidity) is chosen, which gives 12
        // monthly points in %.
        click(((RecyclerView) a.findViewById(R.id.rv_data)).findViewHolderForAdapterPosition(1).itemView);
        waitUntil("months", () -> points(a) == 12);
        assertEquals("近12个月湿度 单位:%", text(a, R.id.mDayTv) + " " + text(a, R.id.tv_unit));
        click(a, R.id.mNextTv);
        // Next station moves from the visitor-centre station to 山顶气象站.
        waitUntil("next", () -> text(a, R.id.headerRightTV).equals("山顶气象站"));
        click(a, R.id.mWaterStationTv);
        waitUntil("water", () -> text(a, R.id.headerRightTV).equals("湖区水质站"));
        // On a water station the PM line shows the water-quality grade instead.
        assertEquals("水质等级: II类", text(a, R.id.mPMTextTv));
    }
}
