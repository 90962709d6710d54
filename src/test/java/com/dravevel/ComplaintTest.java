/*
 * Drives the complaint screens under Robolectric against the stub ApiServer, with each test signed
 * in as admin first. Each test checks both what the screens show and what the server's store holds
 * afterwards. The helpers read state back: frag reaches a fragment's view by index, of reads
 * complaint fields from the store, and field reaches private members by reflection. Each test
 * walks one flow in a fixed order, because every step relies on the store changes and screen state
 * left by the step before it. Complaint 1 is the record the management and list tests act on, and
 * the phone test creates record 7.
 */
package com.dravevel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.*;
import android.widget.*;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.dravevel.activity.*;
import com.dravevel.complaint.*;
import com.dravevel.internetreview.InternetReviewListActivity;
import com.dravevel.scenic.tc.R;
import com.dravevel.stub.server.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.lang.reflect.Field;
import java.util.Date;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

public class ComplaintTest extends AppTest {
    @Before
    public void in() {
        signIn("admin", "123456");
    }

    /**
     * Calls idle() and then returns the root view of the i-th fragment in the support fragment
     * manager's list. The index follows the manager's list order, and an index past its end
     * throws.
     */
    static View frag(FragmentActivity a, int i) {
        idle();
        return a.getSupportFragmentManager().getFragments().get(i).getView();
    }

    /**
     * Looks up the complaint with the given id in the stub store once per key and joins the values
     * with single spaces, trimmed at the ends. For example, of(1, "status", "processingUser",
     * "method") after assignment yields "clz staff 现场处理".
     */
    static String of(int id, String... keys) {
        StringBuilder b = new StringBuilder();
        for (String k : keys) b.append(ApiServer.store().find("complaints", "id", id).getString(k)).append(' ');
        return b.toString().trim();
    }

    /**
     * Reads a private field through reflection. getDeclaredField searches only class c itself and
     * not its superclasses, so c must be the exact class that declares the field.
     */
    static Object field(Class<?> c, Object o, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    // Tabs, unread dot; a pending complaint assigned, processed, closed by feedback
    @Test
    public void managementTabsToHandling() throws Exception {
        ComplaintManagementActivity m = start(ComplaintManagementActivity.class, null);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) m.findViewById(R.id.comtab)).getChildAt(0);
        assertEquals("待确认\n处理中\n已办结\n", texts(tabs));
        // Opening the second row of the pending list is the step that brings up the unread dot on
        // the first tab, which the next line waits for.
        rows(root(m), R.id.complainLV, 2).getChildAt(1).performClick();
        waitUntil("dot", () -> ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).getVisibility() == View.VISIBLE);
        ComplaintDetailsActivity d = open(waitNext());
        waitUntil("detail", () -> text(d, R.id.tv_name).equals("售票处排队时间过长"));
        // A submit before a handler is chosen must be refused with a toast. The next two submits
        // check the handling method in the same way.
        click(d, R.id.tv_commit);
        toast("请选择处理人员");
        click(d, R.id.ll_zhipersion);
        IntentForResult r = shadowOf(d).getNextStartedActivityForResult();
        // Hands back a result as the staff picker would, carrying the account and display name
        // that the detail screen reads from the extras.
        shadowOf(d).receiveResult(r.intent, Activity.RESULT_OK, new Intent().putExtra("account", "staff").putExtra("name", "李明"));
        click(d, R.id.tv_commit);
        toast("请选择处理方式");
        click(d, R.id.method_view);
        tap(dialog(), "确定");
        click(d, R.id.tv_commit);
        waitUntil("assign", d::isFinishing);
        // The assignment leaves status clz, handler staff and the method confirmed in the dialog
        // stored on complaint 1.
        assertEquals("clz staff 现场处理", of(1, "status", "processingUser", "method"));

        // The second tab lists three rows, and the third one opens the complaint that the checks
        // on record 1 below then follow.
        tabs.getChildAt(1).performClick();
        rows(frag(m, 1), R.id.complainLV, 3).getChildAt(2).performClick();
        // The intent is kept so that the same operator detail can be reopened after processing to
        // show its new state.
        Intent oi = waitNext();
        ComplaintOperatorDetailsActivity o = open(oi);
        waitUntil("detail", () -> text(o, R.id.tv_detail_type).equals("处理中"));
        click(o, R.id.tv_commit);
        toast("请输入处理结果");
        ((EditText) o.findViewById(R.id.image_selection_et)).setText("已加开窗口");
        click(o, R.id.tv_commit);
        waitUntil("process", o::isFinishing);
        // Processing sets feedback to "1" without closing the complaint. Reopening then shows the
        // pending-feedback state, with the ViewAnimator on its second child.
        assertEquals("1", of(1, "feedback"));
        ComplaintOperatorDetailsActivity f = open(oi);
        waitUntil("detail", () -> text(f, R.id.tv_detail_type).equals("待反馈"));
        assertEquals(1, ((ViewAnimator) f.findViewById(R.id.va_commit_type)).getDisplayedChild());
        // Confirming the feedback is the step that moves complaint 1 to status ybj.
        click(f, R.id.tv_dfk_have);
        waitUntil("feedback", f::isFinishing);
        assertEquals("ybj", of(1, "status"));
    }

    // The seven checks in order, a future time refused, the handler from StaffListActivity, then stored
    @Test
    public void phoneComplaintChecksThenStores() throws Exception {
        ComplaintPhoneActivity p = start(ComplaintPhoneActivity.class, null);
        // Lists the messages in the order the submit button refuses an incomplete form. Each pass
        // clicks submit, expects msg[i], and then fills only the field that check names.
        String[] msg = {"请选择投诉类型", "请选择时间", "请输入投诉人", "请输入正确的手机号", "请输入标题文字", "请输入投诉原因", "请选择处理人"};
        for (int i = 0; i < msg.length; i++) {
            click(p, R.id.launched_view);
            toast(msg[i]);
            if (i == 0) {
                click(p, R.id.tv_phone_type);
                tap(dialog(), "确定");
            } else if (i == 1) {
                click(p, R.id.tv_phone_time);
                View ok = find(dialog(), "确定");
                // The OK button's listener is an inner class, so its this$0 field leads to the
                // picker. The picker's listener field is then called with a time one hour ahead
                // (3600000 ms) to reach the future-time refusal directly.
                Object l = shadowOf(ok).getOnClickListener(), picker = field(l.getClass(), l, "this$0");
                ((OnTimeSelectListener) field(picker.getClass(), picker, "listener")).onTimeSelect(new Date(System.currentTimeMillis() + 3600000), ok);
                assertTrue(getTextOfLatestToast().startsWith("投诉时间不能大于"));
                assertEquals("", text(p, R.id.tv_phone_time));
                // A real click on OK then picks the dialog's default time, which passes the check.
                ok.performClick();
            } else if (i < 6) {
                // ids[i - 2] maps passes 2 to 5 onto the person, phone, title and content fields.
                // The text is "游客" plus the pass index, so the title becomes "游客4", as the stored
                // record shows at the end.
                int[] ids = {R.id.complain_person_view, R.id.phone_view, R.id.title_view, R.id.content_view};
                ((TextView) p.findViewById(ids[i - 2])).setText(i == 3 ? "123" : "游客" + i);
                // The phone pass first enters "123" and submits again to see the same phone
                // message. Only then does it enter a valid number.
                if (i == 3) {
                    click(p, R.id.launched_view);
                    toast(msg[3]);
                    ((TextView) p.findViewById(R.id.phone_view)).setText("13912345678");
                }
            }
        }
        // Pass 6 fills nothing inside the loop. The handler comes from StaffListActivity, and its
        // result is relayed back by hand.
        click(p, R.id.handler_view);
        IntentForResult r = shadowOf(p).getNextStartedActivityForResult();
        StaffListActivity s = open(r.intent);
        // The fourth of five staff rows is the one shown as 赵磊 and stored as zhaolei.
        rows(root(s), R.id.staff_rv, 5).getChildAt(3).performClick();
        shadowOf(p).receiveResult(r.intent, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        assertEquals("赵磊", text(p, R.id.handler_view));
        click(p, R.id.launched_view);
        waitUntil("submit", p::isFinishing);
        toast("投诉成功！");
        assertEquals(Activity.RESULT_OK, shadowOf(p).getResultCode());
        // The new complaint is record 7 in the store, holding status clz, handler zhaolei, type 1,
        // and the phone and title entered in the form.
        assertEquals("clz zhaolei 1 13912345678 游客4", of(7, "status", "processingUser", "complaintType", "complaintUserPhone", "title"));
    }

    // Pages by handled state; an unread row is marked read and opens its detail
    @Test
    public void complainListReadStatus() throws Exception {
        ComplainActivity c = start(ComplainActivity.class, null);
        // The full list has six rows: the last one is unread and the first one is read.
        ViewGroup lv = rows(root(c), R.id.complainLV, 6);
        assertEquals(View.VISIBLE, lv.getChildAt(5).findViewById(R.id.v_unread).getVisibility());
        assertEquals(View.GONE, lv.getChildAt(0).findViewById(R.id.v_unread).getVisibility());
        click(c, R.id.tv_tab_handled);
        // The handled tab narrows the list to two rows, and at least one of them shows the closed
        // status.
        assertTrue(texts(rows(root(c), R.id.complainLV, 2)).contains("已办结"));
        click(c, R.id.tv_tab_all);
        synchronized (ApiServer.store()) { // marked read once the list shows another page
            // The row click and the tab switch both happen while the store is locked, so the
            // server can answer only after the list has moved to the pending page.
            rows(root(c), R.id.complainLV, 6).getChildAt(5).performClick();
            click(c, R.id.tv_tab_pending);
        }
        ComplainDetailActivity d = open(waitNext());
        assertEquals("售票处排队时间过长", text(d, R.id.tv_name));
        // Back on the full list, the last row's unread dot must clear, and complaint 1's readers
        // field must contain 1001.
        click(c, R.id.tv_tab_all);
        waitUntil("read", () -> rows(root(c), R.id.complainLV, 6).getChildAt(5).findViewById(R.id.v_unread).getVisibility() == View.GONE);
        assertTrue(of(1, "readers").contains("1001"));
    }

    // The menu counts, a tab's reviews page on to the end
    @Test
    public void internetReviewPages() {
        ActivityController<InternetReviewListActivity> c;
        synchronized (ApiServer.store()) { // the menu comes after the screen has gone to the background
            // setup followed by pause, stop and saveInstanceState leaves the screen in the
            // background while the lock holds back the server.
            c = Robolectric.buildActivity(InternetReviewListActivity.class).setup().pause().stop().saveInstanceState(new Bundle());
        }
        InternetReviewListActivity a = c.get();
        // Four fragments with the second one hidden shows that the first page is in place before
        // the screen is started and resumed again.
        waitUntil("first page shown", () -> a.getSupportFragmentManager().getFragments().size() == 4
                && a.getSupportFragmentManager().getFragments().get(1).isHidden());
        c.start().resume();
        ViewGroup menu = rows(root(a), R.id.internetview_rv, 4);
        // Each menu entry shows a count above its label. The first count of 2 and the second count
        // of 16 match the rows that the two lists then show.
        assertEquals("2\n待确认\n16\n办理中\n2\n待审批\n3\n已结束\n", texts(menu));
        rows(frag(a, 0), R.id.review_rv, 2);
        menu.getChildAt(1).performClick();
        rows(frag(a, 1), R.id.review_rv, 16);
    }

    // The home video tab's pages open the player, live only from a group
    @Test
    public void videoMonitorOpensPlayer() {
        MainActivity h = start(MainActivity.class, null);
        click(h, R.id.tab_video);
        ViewGroup tabs = rows(root(h), R.id.videoTabLL, 5);
        assertEquals("全部\n在线\n离线\n景区入口\n观景台\n", texts(tabs));
        // The third tab filters to offline cameras, which are shown in the second fragment as two
        // rows.
        tabs.getChildAt(2).performClick();
        ViewGroup offline = rows(frag(h, 1), R.id.videoMonitorRV, 2);
        assertEquals("售票大厅(离线)\n索道上站(离线)\n", texts(offline));
        offline.getChildAt(1).performClick();
        Intent v = waitNext();
        assertEquals(VideoPlayerActivity.class.getName(), v.getComponent().getClassName());
        assertEquals("rtmp://video.example/live/cableway", v.getStringExtra("url"));
        // The default of true makes a missing extra fail the check, so the offline row must pass
        // isLive as false explicitly.
        assertFalse(v.getBooleanExtra("isLive", true));
        tabs.getChildAt(4).performClick();
        // The fifth tab is a group whose list is the third fragment. Its first row opens the
        // summit stream as live, and the default of false again makes a missing extra fail.
        rows(frag(h, 2), R.id.videomonitoring__recyview, 2).getChildAt(0).performClick();
        v = waitNext();
        assertEquals("rtmp://video.example/live/summit", v.getStringExtra("url"));
        assertTrue(v.getBooleanExtra("isLive", false));
    }
}
