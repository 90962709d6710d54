/*
 * Exercises the police screens as admin, who is signed in by the @Before hook before every test:
 * the one-key alarm, the paged event list with its location-gated update, the command centre with
 * the video meeting, and routing of tapped push notifications. Results are read both from screens
 * and from the ApiServer store's police_events table. A failure is produced by pointing the
 * api.host system property at a port where nothing answers; listPagesAndUpdateReturns9 points it
 * back at server.baseUrl() before page 2 is loaded again. Notifications go through push(), a
 * broadcast that JPushMessageReceiver.onReceive hands to onNotifyMessageOpened.
 */
package com.dravevel;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ViewAnimator;

import com.android.daqsoft.videocall.openvcall.ui.LiveActivity;
import com.dravevel.activity.MainActivity;
import com.dravevel.activity.ele.EleAnListXqActivity;
import com.dravevel.activity.police.*;
import com.dravevel.activity.rtmp.RtmpLiveActivity;
import com.dravevel.scenic.tc.R;
import com.dravevel.stub.server.ApiServer;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

public class PoliceTest extends AppTest {
    @Before
    public void in() {
        signIn("admin", "123456");
    }

    // The entry opens the one-key alarm (phone checks), the alarm is stored and heads the event list
    @Test
    public void alarmIsStoredAndListed() throws Exception {
        // The main police screen is started with no intent; the alarm screen is then reached only
        // by clicking its entry.
        PoliceMainActivity m = start(PoliceMainActivity.class, null);
        m.findViewById(R.id.tv_police).performClick();
        OnePoliceActivity a = open(waitNext());
        EditText phone = a.findViewById(R.id.userNameET);
        // The phone is checked in three steps: empty gives the first prompt, a three-digit number
        // gives the format prompt, and an eleven-digit number is accepted.
        phone.setText("");
        a.findViewById(R.id.police_ll).performClick();
        assertEquals("请输入联系电话", getTextOfLatestToast());
        phone.setText("123");
        idle();
        a.findViewById(R.id.police_ll).performClick();
        assertEquals("请输入正确的联系电话", getTextOfLatestToast());
        phone.setText("13900000000");
        idle();
        a.findViewById(R.id.police_ll).performClick();
        waitUntil("alarm", a::isFinishing);
        // The accepted alarm is stored as police_events id 16, with the phone exactly as typed.
        assertEquals("13900000000", ApiServer.store().find("police_events", "id", 16).getString("phone"));
        m.findViewById(R.id.tv_police_list).performClick();
        // The list is expected to hold 13 rows, one more than the 12 reached in
        // listPagesAndUpdateReturns9. The new alarm heads it, labelled 一键报警( and shown as 处理中.
        String first = texts(rows(root(open(waitNext())), R.id.police_list_rv, 13).getChildAt(0));
        assertTrue(first, first.startsWith("一键报警(") && first.contains("处理中"));
    }

    // Both pages then the end; update needs a fix, returns 9, the row shows the new state
    @Test
    public void listPagesAndUpdateReturns9() throws Exception {
        PoliceListActivity l = start(PoliceListActivity.class, null);
        RecyclerView rv = l.findViewById(R.id.police_list_rv);
        // The first page holds 10 rows, so the second request is made only when the last row is
        // laid out.
        waitUntil("page 1", () -> rv.getAdapter().getItemCount() == 10);
        System.setProperty("api.host", "http://127.0.0.1:1"); // page 2 fails: the list stays
        lay(rv);
        waitUntil("failure", () -> "网络连接失败,请检查网络".equals(getTextOfLatestToast()));
        assertEquals(0, ((ViewAnimator) l.findViewById(R.id.police_va)).getDisplayedChild());
        System.setProperty("api.host", server.baseUrl());
        rv.getAdapter().notifyDataSetChanged(); // the last row shown again asks for page 2 again
        // The retried request brings the list to 12 rows, and the last row (index 11) is the 游客摔伤
        // event.
        rows(root(l), R.id.police_list_rv, 12);
        assertTrue(texts(rv.getChildAt(11)).startsWith("游客摔伤\n"));
        // Ten more rows are added to the store, so the server holds more than the two pages
        // already shown. The later check that the adapter still holds 12 items shows the list was
        // neither reloaded nor paged further while the update screen was open.
        for (int i = 0; i < 10; i++) ApiServer.store().list("police_events").add(ApiServer.store().find("police_events", "id", 2));
        rv.getAdapter().notifyDataSetChanged();
        lay(rv);
        View row = rv.getChildAt(1);
        row.findViewById(R.id.ll_update_shijian).performClick();
        // Without a location fix, the update button only shows 定位失败! and starts nothing.
        assertEquals("定位失败!", getTextOfLatestToast());
        Location loc = new Location(LocationManager.GPS_PROVIDER);
        loc.setLatitude(30.5);
        loc.setLongitude(104.1);
        // A GPS fix of 30.5, 104.1 is fed to the shadow LocationManager, and the update is retried
        // once the looper has run.
        shadowOf(app().getSystemService(LocationManager.class)).simulateLocation(loc);
        idle();
        row.findViewById(R.id.ll_update_shijian).performClick();
        IntentForResult r = shadowOf(l).getNextStartedActivityForResult();
        // The update screen is started for a result with request code 5, and it receives the
        // latitude as the String "30.5".
        assertEquals(5, r.requestCode);
        assertEquals("30.5", r.intent.getStringExtra("mLat"));
        UpdataPoliceActivity u = open(r.intent);
        waitUntil("detail", () -> u.findViewById(R.id.ll_showcontent).getVisibility() == View.VISIBLE);
        // Row 1 is the 儿童走失 event, which the store check below finds as id 11.
        assertEquals("儿童走失", text(u, R.id.tv_event_title));
        ((EditText) u.findViewById(R.id.y_et_content_collect)).setText("已送医");
        u.findViewById(R.id.ll_stop).performClick();
        idle();
        u.findViewById(R.id.ac_electron_tv_queding).performClick();
        waitUntil("update", u::isFinishing);
        // Submitting finishes the screen with result code 9 and sets event 11 to status 5.
        assertEquals(9, shadowOf(u).getResultCode());
        assertEquals(5, ApiServer.store().find("police_events", "id", 11).getIntValue("status"));
        assertEquals(12, rv.getAdapter().getItemCount());
        // ShadowActivity.receiveResult finds the request code by the started intent, so r.intent
        // must be passed back. Only after this result arrives does row 1 show 已完成.
        shadowOf(l).receiveResult(r.intent, 9, null);
        waitUntil("row", () -> texts(lay(rv).getChildAt(1)).contains("已完成"));
    }

    // A row opens the command centre (its messages) and the video meeting dialog -> LiveActivity
    @Test
    public void commandCentreAndMeeting() throws Exception {
        PoliceListActivity l = start(PoliceListActivity.class, null);
        // Row 11 is the last of the 12 rows. Both its command-centre and video buttons are used
        // below.
        View row = rows(root(l), R.id.police_list_rv, 12).getChildAt(11);
        row.findViewById(R.id.ll_commandcenter).performClick();
        CommandCentreActivity c = open(waitNext());
        // The command centre is expected to list 5 messages and to show the event's RTMP address.
        rows(root(c), R.id.command_rv, 5);
        assertEquals("rtmp://live.api.example/event/1", text(c, R.id.tv_command_rtmp));
        // The three permissions are granted before the video button is pressed, so the meeting
        // dialog is reached without a permission request in between.
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        row.findViewById(R.id.ll_video).performClick();
        waitUntil("dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        LiveActivity live = open(waitNext());
        // Channel 10001 is the same meeting id that the meetingReminder push carries in
        // pushRoutesTappedNotification.
        assertEquals("会议号：10001", text(live, R.id.live_channel));
        assertEquals("已加入会议", text(live, R.id.live_state));
    }

    /**
     * Single quotes in extras become double quotes, so JSON can be written in Java literals
     * without escaping. A nested message uses \\' in the literal, which becomes \' in the string
     * and then \", an escaped quote inside the outer JSON string. For example
     * {'message':'{\\'code\\':0}'} becomes {"message":"{\"code\":0}"}. The broadcast carries the
     * fixed title 标题 and alert 内容, which the fallback cases expect to see again.
     */
    Intent push(String extras) {
        app().sendBroadcast(new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").putExtra("type", "notification_opened")
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "标题").putExtra("cn.jpush.android.ALERT", "内容")
                .putExtra("cn.jpush.android.EXTRA", extras.replace('\'', '"')));
        return waitNext();
    }

    /**
     * Checks that the intent targets class c and that its String extra under key equals value. A
     * null value passes only when that extra is absent or is not a String.
     */
    static void is(Class<?> c, Intent i, String key, String value) {
        assertEquals(c.getName(), i.getComponent().getClassName());
        assertEquals(value, i.getStringExtra(key));
    }

    // A tapped notification opens the screen its extras name; anything malformed falls back to MainActivity
    @Test
    public void pushRoutesTappedNotification() {
        // Flat extras name the target by type: commandCenter passes eventId on as eventid, and
        // eventList opens the list without one.
        is(CommandCentreActivity.class, push("{'type':'commandCenter','eventId':'3','rtmpUrl':'rtmp://a/3'}"), "eventid", "3");
        is(PoliceListActivity.class, push("{'type':'eventList'}"), "eventid", null);
        // For rtmpUrl, onoff is forwarded as the status extra, so "0" here arrives as "0".
        Intent i = push("{'type':'rtmpUrl','eventId':'3','rtmpUrl':'rtmp://a/3','onoff':'0'}");
        is(RtmpLiveActivity.class, i, "rtmpUrl", "rtmp://a/3");
        assertEquals("0", i.getStringExtra("status"));
        // A meetingReminder opens LiveActivity with the meeting id under the key ecHANEL, spelled
        // exactly as the test expects.
        is(LiveActivity.class, push("{'type':'meetingReminder','meetingId':'10001','title':'周会','agoraType':'1','operation':'2'}"), "ecHANEL", "10001");
        // A message field holds a second JSON string. Its extend.type picks the screen and its
        // data.eventId the id, as in the flat commandCenter case.
        is(CommandCentreActivity.class, push("{'message':'{\\'code\\':0,\\'data\\':{\\'eventId\\':\\'2\\'},\\'extend\\':{\\'type\\':\\'commandCenter\\'}}'}"), "eventid", "2");
        // The walkEvent message has no code field and is still expected to open the patrol detail,
        // with the id under EleId.
        is(EleAnListXqActivity.class, push("{'message':'{\\'data\\':{\\'eventId\\':\\'3\\'},\\'extend\\':{\\'type\\':\\'walkEvent\\'}}'}"), "EleId", "3");
        // A notice opens MainActivity, with the title taken from data.title (停电) instead of the
        // broadcast's 标题.
        is(MainActivity.class, push("{'message':'{\\'code\\':0,\\'data\\':{\\'title\\':\\'停电\\'},\\'extend\\':{\\'type\\':\\'notice\\'}}'}"), "cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "停电");
        // Extras that are not JSON still open MainActivity, with the broadcast's own alert text
        // kept.
        is(MainActivity.class, push("not json"), "cn.jpush.android.ALERT", "内容");
        // A message with code 0 but no extend also ends on MainActivity and keeps the original
        // title.
        is(MainActivity.class, push("{'message':'{\\'code\\':0,\\'data\\':{}}'}"), "cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "标题");
    }
}
