/*
 * Covers start-up, sign-in, the home modules, both mine layouts, contacts and password change
 * against the stub ApiServer and the session saved in SPUtil. Each test checks where the app goes
 * by the simple class name of the next started intent. It checks the session through the app's
 * login user, role map and saved account and password. signIn returns an intent that is either
 * used to start MainActivity or checked as a destination. Some tests change shared state while
 * they run, such as the role map, the contacts list, Config.VERSIONAPPID and a stored password.
 */
package com.dravevel;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravevel.activity.GuideActivity;
import com.dravevel.activity.LoginActivity;
import com.dravevel.activity.MainActivity;
import com.dravevel.activity.mine.ModifyPwdActivity;
import com.dravevel.android.Config;
import com.dravevel.entity.Contact;
import com.dravevel.scenic.tc.R;
import com.dravevel.stub.server.ApiServer;
import com.dravevel.util.SPUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;

public class HomeTest extends AppTest {
    /**
     * Keeps only the text after the last dot of the component's class name, so a
     * com.dravevel.activity.LoginActivity intent gives "LoginActivity". A null intent gives null,
     * so a screen that started nothing compares as null.
     */
    private static String screen(Intent i) {
        return i == null ? null : i.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    /** Nothing saved -> sign-in form; a saved account signs in again. */
    @Test
    public void launch() {
        // With nothing saved, GuideActivity goes to the sign-in form.
        start(GuideActivity.class, null);
        assertEquals("LoginActivity", screen(waitNext()));
        // Saving acc and pd makes the next launch sign in on its own as person 1002, whose role
        // map has rwcl second in appMenu.
        SPUtil.putString("acc", "staff");
        SPUtil.putString("pd", "123456");
        start(GuideActivity.class, null);
        assertEquals("MainActivity", screen(waitNext()));
        assertEquals("1002", app().getLoginUser().getPersonId());
        assertEquals("rwcl", app().getRoleMap().get("appMenu").get(1).getCode());
    }

    /** Empty fields and a wrong password are refused on the form; the right one saves the session. */
    @Test
    public void signInForm() {
        LoginActivity login = start(LoginActivity.class, null);
        TextView pwd = login.findViewById(R.id.passwordET);
        View btn = login.findViewById(R.id.loginBtn);
        // The checks run account first and then password, and each refuses with a toast.
        btn.performClick();
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        ((TextView) login.findViewById(R.id.userNameET)).setText("admin");
        btn.performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        pwd.setText("654321");
        btn.performClick();
        // Waiting for the button to be enabled again as well shows that the attempt has finished.
        // Nothing was started, the form stays open and no user is set.
        waitUntil("refusal", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()) && btn.isEnabled());
        assertNull(next(login));
        assertFalse(login.isFinishing());
        assertNull(app().getLoginUser());
        pwd.setText("123456");
        btn.performClick();
        assertEquals("MainActivity", screen(waitNext()));
        assertEquals("admin", app().getLoginUser().getAccount());
        assertEquals("vc-admin-5d8e21", app().getLoginUser().getVcode());
        // The admin's role map holds 15 appMenu entries with dqr first under ykts, and the
        // password is saved for later launches.
        assertEquals(15, app().getRoleMap().get("appMenu").size());
        assertEquals("dqr", app().getRoleMap().get("ykts").get(0).getCode());
        assertEquals("123456", SPUtil.getString("pd"));
    }

    /** Modules follow the role map, each opens its screen; a push shows title and alert. */
    @Test
    public void home() {
        // A staff account sees five modules and no video tab.
        MainActivity main = start(MainActivity.class, signIn("staff", "123456"));
        assertEquals("值班安排\n任务处理\n电子巡更\n巡更事件\n应急指挥\n", texts(main.findViewById(R.id.moduleLL)));
        assertEquals(View.GONE, main.findViewById(R.id.tab_video).getVisibility());
        // The notification title and alert extras end up on two lines in the notice view.
        Intent push = signIn("admin", "123456").putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "闭园通知")
                .putExtra("cn.jpush.android.ALERT", "今日17点闭园");
        main = start(MainActivity.class, push);
        assertTrue(texts(main.findViewById(R.id.noticeMV)).contains("闭园通知\n今日17点闭园"));
        assertEquals(View.GONE, main.findViewById(R.id.noModuleTV).getVisibility());
        View modules = main.findViewById(R.id.moduleLL);
        // Lists pairs of a module tag and the screen it should open. The loop steps by two and
        // passes the tag as the assertion message, so a failure names the module.
        String[] m = ("zbap DutyActivity ygzb EmployeeDutyActivity qdgl QHLeaderSigninListActivity rwgl TaskManagementActivity"
                + " hjjc EnvironmentalMonitoringActivity dzxg EleManagerActivity xgsj ElectronManageListActivity"
                + " yjzh PoliceMainActivity xxfb InfoAnnounceActivity newxxqd AnnounceInfoMainActivity tsgl ComplaintManagementActivity"
                + " ykts ComplainActivity dhts ComplaintPhoneActivity wldp InternetReviewListActivity").split(" ");
        for (int i = 0; i < m.length; i += 2) {
            click(modules.findViewWithTag(m[i]));
            assertEquals(m[i], m[i + 1], screen(next(main)));
        }
        // The spjk module starts no screen and instead shows the video layout in place.
        click(modules.findViewWithTag("spjk"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.videoLL).getVisibility());
        // With the role map emptied, a new MainActivity shows the no-module text.
        app().getRoleMap().clear();
        main = start(MainActivity.class, null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.noModuleTV).getVisibility());
    }

    /** MeFragment and SlmhMyFragment open what they name; logout ends the session. */
    @Test
    public void mine() {
        MainActivity main = start(MainActivity.class, signIn("admin", "123456"));
        click(main.findViewById(R.id.tab_me));
        String shown = texts(main.findViewById(R.id.fl_main));
        assertTrue(shown, shown.contains("张建国") && shown.contains("综合办公室") && shown.contains("景区主任"));
        // ids and to are matched by index, so each view must open the screen listed at the same
        // position.
        int[] ids = {R.id.ll_task, R.id.ll_locus, R.id.signinLL, R.id.dutyLL, R.id.iv_report, R.id.iv_query, R.id.settingLL};
        String[] to = {"TaskManagementActivity", "EleFollowDetailActivity", "QHLeaderSigninListActivity", "DutyActivity",
                "EleColoctActivity", "ElectronManageListActivity", "ModifyPwdActivity"};
        for (int i = 0; i < ids.length; i++) {
            click(main.findViewById(ids[i]));
            assertEquals(to[i], screen(next(main)));
        }
        click(main.findViewById(R.id.userInfoLL));
        // Confirming the user-info dialog leads to ModifyPwdActivity.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("ModifyPwdActivity", screen(next(main)));
        // With this value MainActivity shows the other mine layout, tested next. The finally block
        // sets it back to 71180 so that no later test runs with the changed value.
        Config.VERSIONAPPID = "71181";
        try {
            main = start(MainActivity.class, null);
            click(main.findViewById(R.id.tab_me));
            ids = new int[]{R.id.guard_view, R.id.today_task, R.id.tracking_view, R.id.notify_view};
            to = new String[]{"DutyActivity", "TaskManagementActivity", "EleFollowDetailActivity", "InfoAnnounceActivity"};
            for (int i = 0; i < ids.length; i++) {
                click(main.findViewById(ids[i]));
                assertEquals(to[i], screen(next(main)));
            }
            click(main.findViewById(R.id.version_view));
            assertEquals("当前版本 v1.0，已是最新版本", ShadowToast.getTextOfLatestToast());
            // The dialog shown before the arrow click is kept so the assertion can prove the arrow
            // opened a new one.
            Dialog d = ShadowDialog.getLatestDialog();
            click(main.findViewById(R.id.arrow_view));
            assertNotSame(d, ShadowDialog.getLatestDialog());
            ShadowDialog.getLatestDialog().dismiss();
            // The header's right button logs out: it returns to sign-in, finishes the screen, and
            // clears the user, the role map and the saved account.
            click(main.findViewById(R.id.headerRightTV));
            assertEquals("LoginActivity", screen(next(main)));
            assertTrue(main.isFinishing());
            assertNull(app().getLoginUser());
            assertTrue(app().getRoleMap().isEmpty());
            assertEquals("", SPUtil.getString("acc"));
        } finally {
            Config.VERSIONAPPID = "71180";
        }
    }

    /** Pinyin order with "#" last (many mixed rows: sort contract), search, call prompt. */
    @Test
    public void contacts() {
        // Adds 40 contacts with empty phones. Even i give digit-led names such as "0号" and odd i
        // give names starting with 王, 20 of each.
        for (int i = 0; i < 40; i++) {
            ApiServer.store().list("contacts").add(new JSONObject().fluentPut("name", i % 2 == 0 ? i + "号" : "王" + i).fluentPut("phone", ""));
        }
        MainActivity main = start(MainActivity.class, signIn("admin", "123456"));
        click(main.findViewById(R.id.tab_contact));
        RecyclerView rv = main.findViewById(R.id.contact_rv);
        waitUntil("contacts", () -> rv.getAdapter().getItemCount() > 0);
        StringBuilder idx = new StringBuilder();
        for (Object c : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) idx.append(((Contact) c).getIndex());
        // The joined indexes must come in order with # last. The 20 digit-led rows plus one more
        // give #{21}, and the 20 王 rows plus one more give W{21}. The pattern covers 49 rows in
        // all, the same count the reset wait checks.
        assertTrue(idx.toString(), idx.toString().matches("ACLW{21}YZ{3}#{21}"));
        assertTrue(texts(lay(rv)).startsWith("A\n安宁(售票员)\n13800000007\nC\n陈刚"));
        click(main.findViewById(R.id.img_search));
        TextView et = main.findViewById(R.id.et_search);
        et.setText("李");
        // The search runs on the enter key's ACTION_UP and narrows to the one 李 entry, shown under
        // its letter header.
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitUntil("search", () -> rv.getAdapter().getItemCount() == 1);
        assertEquals("L\n李明(保洁员)\n13800000002\n", texts(lay(rv)));
        // Tapping the row asks before dialing, and confirming starts a tel: intent with the
        // number.
        rv.getChildAt(0).performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(d.getWindow().getDecorView()).contains("你要拨打电话13800000002吗？"));
        click(d.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("tel:13800000002", next(main).getDataString());
        // Cancelling the search restores all 49 rows.
        click(main.findViewById(R.id.tv_cancle));
        waitUntil("reset", () -> rv.getAdapter().getItemCount() == 49);
    }

    /** The five rules in order, then the change signs out; the old password fails, the new works. */
    @Test
    public void changePassword() {
        signIn("admin", "123456");
        ModifyPwdActivity m = start(ModifyPwdActivity.class, null);
        int[] ids = {R.id.modify_pwd_et_pwd, R.id.modify_pwd_et_new_pwd, R.id.modify_pwd_et_renew_pwd};
        // Each step fills the old, new and repeat fields and names the expected toast. The checks
        // run in this order, so each row fixes the earlier fields and breaks only the next one. A
        // lone space counts as empty, " 12345 " is refused as too short, and "654321 " is accepted
        // as a match for "654321".
        String[][] steps = {{" ", "1", "2", "请输入原密码"}, {"123456", " ", "2", "请输入新密码"},
                {"123456", " 12345 ", "", "请输入6位及以上的密码"}, {"123456", "654321", " ", "请再次输入新密码"},
                {"123456", "654321", "654320", "两次输入密码不一致，请重新输入"}, {"123456", "654321", "654321 ", "密码修改完成"}};
        for (String[] s : steps) {
            for (int i = 0; i < 3; i++) ((TextView) m.findViewById(ids[i])).setText(s[i]);
            click(m.findViewById(R.id.modify_pwd_btn_submit));
            toast(s[3]);
        }
        // The change signs out to the form, and the store now holds 654321 as admin's password.
        assertEquals("LoginActivity", screen(waitNext()));
        assertTrue(m.isFinishing());
        assertNull(app().getLoginUser());
        assertEquals("654321", ApiServer.store().find("users", "account", "admin").getString("password"));
        LoginActivity login = start(LoginActivity.class, null);
        ((TextView) login.findViewById(R.id.passwordET)).setText("123456");
        // The old password is refused on the form, while signIn with the new one reaches
        // MainActivity.
        login.findViewById(R.id.loginBtn).performClick();
        toast("账号或密码错误");
        assertEquals("MainActivity", screen(signIn("admin", "654321")));
    }
}
