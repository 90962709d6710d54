/*
 * Runs the whole app by hand. It starts the API server on the -Dport port (default 0), sets
 * api.host to it, and opens the launcher activity under Robolectric. Each screen is built from the
 * Intent the previous one started, and its visible texts are printed. On the sign-in screen, the
 * account and password properties are typed in and the login button pressed. The walk ends on
 * MainActivity, or when no next screen starts in time.
 */
package com.dravevel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.dravevel.activity.LoginActivity;
import com.dravevel.activity.MainActivity;
import com.dravevel.scenic.tc.R;
import com.dravevel.stub.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The program's start (README): the API stand-in server, then the app from its launcher entry under
 * Robolectric; the account and password given (-Daccount, -Dpassword) are typed into the sign-in form,
 * and each screen reached is printed. Not part of the test suite (run by name).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void run() throws Exception {
        ApiServer server = ApiServer.start(Integer.getInteger("port", 0));
        // api.host is set before any activity is built, as AppTest does for each test.
        System.setProperty("api.host", server.baseUrl());
        System.out.println("API stand-in server: " + server.baseUrl());
        Context ctx = RuntimeEnvironment.getApplication();
        Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        Activity screen = open(intent);
        while (!(screen instanceof MainActivity)) {
            if (screen instanceof LoginActivity) {
                ((TextView) screen.findViewById(R.id.userNameET)).setText(System.getProperty("account", ""));
                ((TextView) screen.findViewById(R.id.passwordET)).setText(System.getProperty("password", ""));
                screen.findViewById(R.id.loginBtn).performClick();
            }
            try {
                // waitNext fails with an AssertionError after its 30 s limit; catching it ends the
                // walk on the current screen.
                intent = AppTest.waitNext();
            } catch (AssertionError e) {
                System.out.println("stays on " + screen.getClass().getSimpleName()
                        + (ShadowToast.getTextOfLatestToast() == null ? "" : ", message: " + ShadowToast.getTextOfLatestToast()));
                break;
            }
            screen = open(intent);
        }
        server.stop();
    }

    private static Activity open(Intent intent) throws Exception {
        // The class comes from the Intent's component, so any activity the app starts can be
        // opened.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity a = Robolectric.buildActivity(type, intent).setup().get();
        // A condition that is already true makes waitUntil idle the main looper once, so posted
        // work runs before the texts are printed.
        AppTest.waitUntil("screen", () -> true);
        System.out.println("== " + type.getSimpleName() + "\n" + AppTest.texts(a.getWindow().getDecorView()));
        return a;
    }
}
