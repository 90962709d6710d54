package com.dravevel;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dravevel.activity.LoginActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.scenic.tc.R;
import com.dravevel.stub.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Each test gets a fresh API stand-in server from its seed data, with the app's host setting pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("api.host", server.baseUrl());
    }

    @After
    public void stopServer() {
        idle(); // lets ButterKnife take clicks again
        System.clearProperty("api.host");
        server.stop();
    }

    /** Runs the main looper until cond holds; answers come on other threads. */
    public static void waitUntil(String what, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 30000; // a loaded machine can take more than 10 s
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Signs in through the sign-in form, as a user does; returns the Intent it started (MainActivity). */
    public static Intent signIn(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.userNameET)).setText(account);
        ((TextView) login.findViewById(R.id.passwordET)).setText(password);
        login.findViewById(R.id.loginBtn).performClick();
        return waitNext();
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        return c.setup().get();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent i) throws Exception {
        return (T) start(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i);
    }

    /** The screen started last, or null. */
    public static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** Waits for the next screen started. */
    public static Intent waitNext() {
        Intent[] n = {null};
        waitUntil("next screen", () -> (n[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return n[0];
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap with the main looper idle before and after, so ButterKnife takes the next one too. */
    public static void click(View v) {
        idle();
        v.performClick();
        idle();
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Taps the view under root that shows s. */
    public static void tap(View root, String s) {
        click(find(root, s));
    }

    public static View find(View root, String s) {
        return find(root, v -> v instanceof TextView && s.equals(((TextView) v).getText().toString()));
    }

    public static View find(View v, Predicate<View> p) {
        if (p.test(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), p);
            if (f != null) return f;
        }
        return null;
    }

    public static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The content of the popup window shown last, or null when none shows. */
    public static View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p == null || !p.isShowing() ? null : p.getContentView();
    }

    public static void toast(String t) {
        waitUntil(t, () -> t.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static View root(Activity a) {
        return a.findViewById(android.R.id.content);
    }

    /** Lays v out on a tall screen, so a list makes all its rows. */
    public static <T extends ViewGroup> T lay(T v) {
        v.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(20000, EXACTLY));
        v.layout(0, 0, 1080, 20000);
        return v;
    }

    /** Waits until the list with this id under root has laid out n rows. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewGroup> T rows(View root, int id, int n) {
        ViewGroup[] v = {null};
        waitUntil("rows", () -> (v[0] = root.findViewById(id)) != null && lay(v[0]).getChildCount() == n);
        return (T) v[0];
    }

    /** The items of a list under its one header row. */
    public static int rows(RecyclerView rv) {
        return rv.getAdapter().getItemCount() - 1;
    }

    /** Picks s in the list's filter popup (the button with this id) and waits for n rows. */
    public static void filter(RecyclerView rv, int id, String s, int n) {
        click(rv.getRootView().findViewById(id));
        tap(popup(), s);
        waitUntil(s, () -> rows(rv) == n);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Every visible text under the view, one per line. */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }

    protected static SmartApplication app() {
        return SmartApplication.getInstance();
    }
}
