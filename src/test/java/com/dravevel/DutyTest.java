/*
 * Exercises the duty calendar, the staff duty filters and the leader sign-in list against the stub
 * ApiServer. It also checks that answers arriving after a screen is gone raise no Rx errors. Each
 * test signs in as admin, starts a screen and drives it in sequence, using waitUntil wherever a
 * server answer must land before the next step. The private helpers pick a popup row, wait for the
 * sign-in total text, and render one list row's text from its adapter. Much of the flow rests on
 * the stub store's seed data, such as person 1002's duty days.
 */
package com.dravevel;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.dravevel.activity.ChooseSignInMemberNewActivity;
import com.dravevel.activity.DutyActivity;
import com.dravevel.activity.EmployeeDutyActivity;
import com.dravevel.activity.EmployeeSigninActivity;
import com.dravevel.activity.QHLeaderSigninListActivity;
import com.dravevel.activity.task.TaskManagementActivity;
import com.dravevel.scenic.tc.R;
import com.dravevel.stub.server.ApiServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class DutyTest extends AppTest {
    // Duty days flagged, a day's list, a tapped day keeps the shown month, month picker, leader's drop-down.
    @Test
    public void dutyCalendar() {
        signIn("admin", "123456");
        Calendar c = Calendar.getInstance();
        // m is the current month as "yyyy-MM-". Appending a two-digit day gives a grid cell's tag,
        // and its first seven characters form the dutyDate extra.
        String m = String.format("%tY-%<tm-", c);
        DutyActivity a = start(DutyActivity.class, new Intent(app(), DutyActivity.class)
                .putExtra("personId", "1002").putExtra("dutyDate", m.substring(0, 7)));
        ViewGroup cc = a.findViewById(R.id.dutyCC);
        View panel = a.findViewById(R.id.ll_duty_list);
        // The wait needs three things: the grid built, a logged HttpResultBean line under the
        // dravevel tag, and the day panel visible only when the store has a duty_arrange entry
        // dated today. %tF formats that date as yyyy-MM-dd.
        waitUntil("grid and today's list", () -> cc.findViewWithTag(m + "05") != null && ShadowLog.getLogsForTag("dravevel")
                .stream().anyMatch(l -> l.msg.startsWith("HttpResultBean")) && panel.getVisibility() == (ApiServer.store()
                .find("duty_arrange", "dutyTime", String.format("%tF", c)) == null ? View.GONE : View.VISIBLE));
        // Activated cells mark person 1002's duty days: the 21st has duty and the 7th has none.
        assertTrue(cc.findViewWithTag(m + "21").isActivated());
        assertFalse(cc.findViewWithTag(m + "07").isActivated());
        // Tapping the 5th loads a list of two entries with 李明 in the second. It must also keep the
        // month title and mark that cell as selected.
        click(cc.findViewWithTag(m + "05"));
        ListView list = a.findViewById(R.id.duty_list);
        waitUntil("day list", () -> panel.getVisibility() == View.VISIBLE && list.getAdapter().getCount() == 2
                && row(list, 1).contains("李明"));
        assertTrue(texts(cc).startsWith(String.format("%tY年%<tm月\n", c)));
        assertTrue(cc.findViewWithTag(m + "05").isSelected());
        // The 8th has no duty, so the list panel hides.
        click(cc.findViewWithTag(m + "08"));
        waitUntil("empty day", () -> panel.getVisibility() == View.GONE);

        click(a.findViewById(R.id.headerRightIV2));
        ViewGroup picker = a.findViewById(R.id.pickDatePV);
        // Clicks the third child of the picker's second column, which the title check below shows
        // selects the previous month.
        click(((ViewGroup) picker.getChildAt(1)).getChildAt(2));
        click(a.findViewById(R.id.okTV));
        // Moves c back one month to match. In a year's first month this rolls back into the
        // previous year, and since the title format includes the year it still matches. m was
        // built earlier, so it keeps the current month.
        c.add(Calendar.MONTH, -1);
        String title = String.format("%tY年%<tm月\n", c);
        waitUntil("picked month", () -> texts(cc).startsWith(title));
        assertTrue(cc.findViewWithTag(String.format("%tY-%<tm-16", c)).isActivated()); // still 1002's days
        click(cc.findViewWithTag(String.format("%tY-%<tm-15", c)));
        // Tapping a day in the picked month must not jump the grid back to the current month.
        assertTrue(texts(cc).startsWith(title));

        assertEquals("我的值班安排", text(a, R.id.headerTitleTV2));
        click(a.findViewById(R.id.headerTitleTV2));
        ListView drop = a.findViewById(R.id.dropDownLV);
        assertEquals(View.VISIBLE, drop.getVisibility());
        // Row 1 of the header drop-down opens EmployeeDutyActivity and finishes this screen.
        drop.performItemClick(null, 1, 1);
        assertEquals(EmployeeDutyActivity.class.getName(), next(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    // Department first, then position; a member opens his duty calendar.
    @Test
    public void staffDutyFilters() {
        signIn("admin", "123456");
        EmployeeDutyActivity a = start(EmployeeDutyActivity.class, null);
        ListView groups = a.findViewById(R.id.departmentMemberLV);
        // Four groups are shown before any filter is applied.
        waitUntil("groups", () -> groups.getAdapter() != null && groups.getAdapter().getCount() == 4);
        // Position needs a department first, so this tap only shows a toast.
        click(a.findViewById(R.id.positionTV));
        assertEquals("请先选择部门", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.departmentTV));
        ListView deps = a.findViewById(R.id.departmentLV), pos = a.findViewById(R.id.positionLV);
        waitUntil("departments", () -> deps.getAdapter() != null && deps.getAdapter().getCount() > 2);
        // Row 2 of the department list sets 环境卫生部. That loads three positions and narrows the
        // groups to one.
        deps.performItemClick(null, 2, 2);
        assertEquals("环境卫生部", text(a, R.id.departmentTV));
        waitUntil("positions", () -> pos.getAdapter() != null && pos.getAdapter().getCount() == 3);
        waitUntil("one group", () -> groups.getAdapter().getCount() == 1);
        click(a.findViewById(R.id.positionTV));
        assertEquals(View.VISIBLE, pos.getVisibility());
        pos.performItemClick(null, 2, 2);
        assertEquals("保洁组长", text(a, R.id.positionTV));
        // Row 2 of the positions drops 李明 from the group and leaves 陈刚.
        waitUntil("one member", () -> !row(groups, 0).contains("李明"));
        View row = groups.getAdapter().getView(0, null, groups);
        assertTrue(texts(row).contains("陈刚"));
        // The first member opens DutyActivity for person 1005. For someone other than the
        // signed-in user it shows the normal layout titled 值班安排, not the 我的值班安排 title seen in
        // dutyCalendar.
        click(((ViewGroup) row.findViewById(R.id.ll_members)).getChildAt(0));
        Intent next = next(a);
        assertEquals("1005", next.getStringExtra("personId"));
        DutyActivity duty = start(DutyActivity.class, next);
        assertEquals(View.VISIBLE, duty.findViewById(R.id.normalRL).getVisibility());
        assertEquals("值班安排", text(duty, R.id.headerTitleTV));

        click(a.findViewById(R.id.departmentTV));
        // Row 0 resets the department label to 部门 and brings back all four groups.
        deps.performItemClick(null, 0, 0);
        assertEquals("部门", text(a, R.id.departmentTV));
        waitUntil("all groups", () -> groups.getAdapter().getCount() == 4);
    }

    // Date, status, department, search and member filters; rows open the sign-in detail.
    @Test
    public void leaderSigninList() {
        signIn("admin", "123456");
        QHLeaderSigninListActivity a = start(QHLeaderSigninListActivity.class, null);
        ListView list = a.findViewById(R.id.signinLV);
        // The total text gives both the count and whether the list shows signed or unsigned
        // people. With no filters, four people are signed.
        total(a, "签到总人数：4人");
        // The first row opens a detail titled 签到详情 for 张建国.
        list.performItemClick(null, 0, 0);
        Intent detail = next(a);
        assertEquals("签到详情", detail.getStringExtra("title"));
        assertEquals("张建国", text(start(EmployeeSigninActivity.class, detail), R.id.tv_name));

        // The filters combine. Status 1 switches to unsigned (2 people), department 2 cuts that to
        // 1, status 0 then shows 1 signed, and department 0 clears back to 4 signed.
        choose(a, R.id.tv_sign_status, 1);
        total(a, "未签到总人数：2人");
        choose(a, R.id.tv_department, 2);
        assertEquals("环境卫生部", text(a, R.id.tv_department));
        total(a, "未签到总人数：1人");
        choose(a, R.id.tv_sign_status, 0);
        total(a, "签到总人数：1人");
        choose(a, R.id.tv_department, 0);
        assertEquals("部门选择", text(a, R.id.tv_department));
        total(a, "签到总人数：4人");
        EditText search = a.findViewById(R.id.searchET);
        search.setText("李");
        // The search runs on the enter key's ACTION_UP, and closing it restores four rows.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        total(a, "签到总人数：1人");
        assertTrue(row(list, 0).contains("李明"));
        click(a.findViewById(R.id.iv_search_close));
        waitUntil("no search", () -> list.getAdapter().getCount() == 4);

        click(a.findViewById(R.id.moreMembersLL));
        Intent pick = next(a);
        ChooseSignInMemberNewActivity m = start(ChooseSignInMemberNewActivity.class, pick);
        ListView members = m.findViewById(R.id.memberLV);
        waitUntil("members", () -> members.getAdapter() != null);
        // Rows 2 and 5 of the member picker are chosen. The list header then holds two heads and
        // the total shows 2 signed.
        members.performItemClick(null, 2, 2);
        members.performItemClick(null, 5, 5);
        click(m.findViewById(R.id.headerRightTV));
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, shadowOf(m).getResultIntent());
        total(a, "签到总人数：2人");
        assertEquals(2, ((ViewGroup) a.findViewById(R.id.headContainerLL)).getChildCount());
        click(a.findViewById(R.id.moreMembersLL));
        // A cancelled pick sends no result intent, and the list keeps the earlier members.
        shadowOf(a).receiveResult(next(a), Activity.RESULT_CANCELED, null); // backed out: the choice stays
        // The request log must contain personId=1002,1006, which shows that the chosen members are
        // the ones queried.
        assertTrue(ShadowLog.getLogsForTag("dravevel").stream().anyMatch(l -> l.msg.matches("values==.*personId=1002,1006( .*)?")));
        click(a.findViewById(R.id.tv_time));
        // In the date dialog's content root, the second child holds the three NumberPickers at
        // even indexes 0, 2 and 4. The first child holds the confirm button at index 2.
        ViewGroup root = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -1);
        // Calendar months are zero-based, so one is added to give the value the month picker
        // shows. The date is yesterday, which on the first of a month lies in the previous month.
        int[] day = {c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE)};
        for (int i = 0; i < 3; i++) {
            NumberPicker w = (NumberPicker) ((ViewGroup) root.getChildAt(1)).getChildAt(2 * i);
            // Calls each picker's change listener directly with yesterday's year, month and day,
            // as a scroll would.
            shadowOf(w).getOnValueChangeListener().onValueChange(w, w.getValue(), day[i]);
        }
        click(((ViewGroup) root.getChildAt(0)).getChildAt(2));
        assertEquals(String.format("%tF", c), text(a, R.id.tv_time));
        // Yesterday the chosen two have no sign-ins and one unsigned entry.
        total(a, "签到总人数：0人");
        choose(a, R.id.tv_sign_status, 1);
        total(a, "未签到总人数：1人");
        click(a.findViewById(R.id.moreMembersLL));
        // The member picker receives the current choice under the extra key PersionId.
        assertEquals("1002,1006", next(a).getStringExtra("PersionId"));
        // The header's right button opens the user's own sign-in screen, titled 我的签到.
        click(a.findViewById(R.id.headerRightTV));
        assertEquals("我的签到", text(start(EmployeeSigninActivity.class, next(a)), R.id.headerTitleTV));
    }

    // Back at once: the first answers (NetModel; Rx) reach no screen that is already gone.
    @Test
    public void backBeforeFirstAnswer() {
        signIn("admin", "123456");
        List<Throwable> errors = new ArrayList<>();
        // Any error that Rx cannot deliver is collected here instead of thrown, so the final
        // assertion can show there were none.
        RxJavaPlugins.setErrorHandler(errors::add);
        synchronized (ApiServer.store()) { // the server answers once both screens are gone
            for (Class<? extends Activity> type : new Class[]{DutyActivity.class, TaskManagementActivity.class}) {
                // Each screen is set up and destroyed at once while the store lock keeps its first
                // requests unanswered.
                ActivityController<? extends Activity> c = Robolectric.buildActivity(type).setup();
                c.get().finish();
                c.destroy();
            }
        }
        // Reopening DutyActivity and waiting for today's cell gives the late answers time to
        // arrive.
        DutyActivity a = start(DutyActivity.class, null);
        waitUntil("opened again", () -> a.findViewById(R.id.dutyCC).findViewWithTag(String.format("%tF", Calendar.getInstance())) != null);
        // Restores Rx's default error handling so that later tests do not share this handler.
        RxJavaPlugins.reset();
        // An empty list means that no late answer reached a destroyed screen as an error.
        assertEquals("[]", errors.toString());
    }

    /**
     * Clicks the view with the given id, waits for its popup list, then picks row i. As the totals
     * in leaderSigninList show, status row 0 means signed and row 1 unsigned, and department row 0
     * clears the filter.
     */
    private static void choose(Activity a, int id, int i) {
        click(a, id);
        waitUntil("popup", () -> popup() != null);
        ((ListView) popup()).performItemClick(null, i, i);
    }

    /**
     * Waits until the total text equals t, and t also serves as the wait's name.
     */
    private static void total(Activity a, String t) {
        waitUntil(t, () -> text(a, R.id.tv_sign_total).equals(t));
    }

    /**
     * Builds row i afresh from the adapter with no recycled view, so rows that are not laid out
     * can be read too, and returns the row's text.
     */
    private static String row(ListView l, int i) {
        return texts(l.getAdapter().getView(i, null, l));
    }
}
