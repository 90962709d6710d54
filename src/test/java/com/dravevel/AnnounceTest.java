/*
 * Robolectric UI tests for announcements, run against the seeded API server that AppTest starts
 * for each test. statisticsAndPublish checks the counts and tiles, follows a tile to its channel
 * list, then publishes through the form after triggering its checks, then saves a draft, checking
 * the server store and the refreshed counts. managementAndDetailActions opens rows of each
 * management tab and uses the details screen's pass, no-pass, recall, delete and submit buttons,
 * reading status from the store. The open, act and status helpers drive each step.
 */
package com.dravevel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import com.alibaba.fastjson.JSONObject;
import com.dravevel.activity.AnnounceInfoMainActivity;
import com.dravevel.activity.InfoAnnounceActivity;
import com.dravevel.activity.NewAnnounceInfodetailsActivity;
import com.dravevel.activity.NewInfoAnnounceActivity;
import com.dravevel.activity.WebSiteActivity;
import com.dravevel.entity.MessageBean;
import com.dravevel.scenic.tc.R;
import com.dravevel.stub.server.ApiServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class AnnounceTest extends AppTest {
    // Counts and tiles, a tile's channel list, publishing (checks, submit, draft) changes the store and the counts.
    @Test
    public void statisticsAndPublish() {
        signIn("admin", "123456");
        InfoAnnounceActivity a = start(InfoAnnounceActivity.class, null);
        RecyclerView menu = a.findViewById(R.id.menuRV);
        // Counts arrive from network answers on other threads, so the test waits until the total
        // shows the seeded 6.
        waitUntil("statistics", () -> text(a, R.id.totalCountTV).equals("6"));
        assertEquals("0", text(a, R.id.todayCountTV));
        assertEquals(8, menu.getAdapter().getItemCount());
        // texts joins visible texts, each followed by a newline, so tile 4 reads its label then
        // its count.
        assertEquals("官网\n1\n", texts(item(menu, 4)));
        click(item(menu, 4));
        // Under Robolectric a tap only records the started Intent, so the test builds the next
        // screen from it.
        Intent web = next(a);
        RecyclerView list = start(WebSiteActivity.class, web).findViewById(R.id.rv_web_site);
        waitUntil("channel list", () -> list.getAdapter().getItemCount() == 1);
        assertTrue(texts(item(list, 0)).startsWith("五一假期景区开放时间调整"));

        click(a.findViewById(R.id.headerRightTV));
        Intent pub = next(a);
        NewInfoAnnounceActivity n = start(NewInfoAnnounceActivity.class, pub);
        click(n.findViewById(R.id.tv_announce_submit));
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) n.findViewById(R.id.et_announce_title)).setText("新公告");
        click(n.findViewById(R.id.tv_announce_submit));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) n.findViewById(R.id.et_announce_content)).setText("内容");
        ((Spinner) n.findViewById(R.id.sp_announce_ditch)).setSelection(4);
        click(n.findViewById(R.id.tv_announce_submit));
        waitUntil("submitted", n::isFinishing);
        assertEquals(10000, shadowOf(n).getResultCode());
        JSONObject added = ApiServer.store().find("announcements", "title", "新公告");
        assertEquals("gw", added.getString("ditchType"));
        assertEquals(4, added.getIntValue("status"));
        // Passing the form's 10000 result back makes the statistics screen reload: the total goes
        // from 6 to 7 and today's count from 0 to 1.
        shadowOf(a).receiveResult(pub, 10000, null);
        waitUntil("counts", () -> text(a, R.id.totalCountTV).equals("7"));
        assertEquals("1", text(a, R.id.todayCountTV));
        assertEquals("官网\n2\n", texts(item(menu, 4)));

        // The same publish Intent starts a fresh form; saving instead of submitting stores status
        // 0.
        NewInfoAnnounceActivity draft = start(NewInfoAnnounceActivity.class, pub);
        ((EditText) draft.findViewById(R.id.et_announce_title)).setText("草稿");
        ((EditText) draft.findViewById(R.id.et_announce_content)).setText("内容");
        click(draft.findViewById(R.id.tv_announce_save));
        waitUntil("saved", draft::isFinishing);
        assertEquals(0, ApiServer.store().find("announcements", "title", "草稿").getIntValue("status"));
    }

    // Both fragments hosted; each edit tab opens the details in its mode, whose action changes the store.
    @Test
    public void managementAndDetailActions() {
        signIn("admin", "123456");
        AnnounceInfoMainActivity a = start(AnnounceInfoMainActivity.class, null);
        waitUntil("statistics", () -> text(a, R.id.totalCountTV).equals("6"));
        // Tab 1 in the first child of ctl_announce_main switches to the management view, which
        // hides the statistics.
        click(((ViewGroup) ((ViewGroup) a.findViewById(R.id.ctl_announce_main)).getChildAt(0)).getChildAt(1));
        waitUntil("edit list", () -> a.findViewById(R.id.recycler_announce_edit).isShown());
        assertFalse(a.findViewById(R.id.totalCountTV).isShown());

        // Tab 0 rows open with the check buttons shown and the edit buttons hidden; pass stores
        // status 1 and no-pass stores 2.
        NewAnnounceInfodetailsActivity d = open(a, 0, 0);
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_check).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.ll_edit).getVisibility());
        act(d, R.id.tv_pass, true);
        assertEquals(1, status(d));
        act(d = open(a, 0, 1), R.id.tv_no_pass, true);
        assertEquals(2, status(d));
        assertEquals(View.VISIBLE, (d = open(a, 1, 0)).findViewById(R.id.tv_recall).getVisibility());
        // Recall needs no confirmation and stores status 3.
        act(d, R.id.tv_recall, false);
        assertEquals(3, status(d));

        d = open(a, 2, 0);
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_edit).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.tv_submit).getVisibility());
        click(d.findViewById(R.id.tv_delete));
        // Declining the delete dialog keeps the record at status 2. Confirming removes it, so
        // status returns -1.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(2, status(d));
        act(d, R.id.tv_delete, true);
        assertEquals(-1, status(d));

        // Tab 4 rows show submit. Edit opens the form prefilled with the record's title, and
        // submit finishes with 10000 and status 4.
        assertEquals(View.VISIBLE, (d = open(a, 4, 0)).findViewById(R.id.tv_submit).getVisibility());
        click(d.findViewById(R.id.tv_edit));
        Intent edit = next(d);
        assertEquals("停车场收费标准", text(start(NewInfoAnnounceActivity.class, edit), R.id.et_announce_title));
        act(d, R.id.tv_submit, false);
        assertEquals(10000, shadowOf(d).getResultCode());
        assertEquals(4, status(d));
    }

    private static NewAnnounceInfodetailsActivity open(Activity a, int tab, int row) {
        click(((ViewGroup) ((ViewGroup) a.findViewById(R.id.ctl_announce_edit)).getChildAt(0)).getChildAt(tab));
        RecyclerView list = a.findViewById(R.id.recycler_announce_edit);
        // The wait lasts until the tab's list has more than row items, so the row index is valid.
        waitUntil("tab list", () -> list.getAdapter().getItemCount() > row);
        click(item(list, row));
        return start(NewAnnounceInfodetailsActivity.class, next(a));
    }

    private static void act(Activity d, int id, boolean confirm) {
        click(d.findViewById(id));
        // Only confirming actions press the dialog's positive button; in both cases, the action is
        // done when the details screen finishes.
        if (confirm) ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil("done", d::isFinishing);
    }

    private static int status(Activity d) {
        // The record is found by the id of the MessageBean in the details Intent's "message"
        // extra; a missing record gives -1.
        JSONObject o = ApiServer.store().find("announcements", "id", ((MessageBean) d.getIntent().getParcelableExtra("message")).getId());
        return o == null ? -1 : o.getIntValue("status");
    }

    private static View item(RecyclerView rv, int i) {
        // Idling first lets the RecyclerView bind its rows; findViewHolderForAdapterPosition is
        // null for an unbound row, and that would throw here.
        idle();
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }
}
