/*
 * Requests Android runtime permissions and reports the outcome as one boolean through an RxJava
 * Observable. request first checks every permission and, if all are held, emits true at once.
 * Otherwise it reuses or adds a headless fragment, hands it a fresh AsyncSubject and asks the
 * system. The fragment's result callback combines the grants into one answer, clears its subject
 * and then completes it.
 */
package com.dravevel.activity.rxprimiss;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

/**
 * 运行时权限申请: request(...) 发出 true 表示全部已授予.
 * 已授予时直接发出; 否则经一个无界面的 Fragment 申请, 在其结果回调里发出.
 */
public class RxPermissions {

    private static final String TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    /**
     * 须在主线程调用; 返回的 Observable 可在任意线程订阅.
     */
    public Observable<Boolean> request(final String... permissions) {
        if (isGranted(permissions)) {
            return Observable.just(true);
        }
        FragmentManager fm = mActivity.getFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            // Runs the add right away so the fragment is attached before requestPermissions is
            // called on it in this same call.
            fm.executePendingTransactions();
        }
        AsyncSubject<Boolean> subject = AsyncSubject.create();
        // An AsyncSubject emits only its last value, and only once onComplete is called, so
        // subscribers see nothing until the result callback runs.
        fragment.subject = subject;
        fragment.requestPermissions(permissions, REQUEST_CODE);
        return subject;
    }

    private boolean isGranted(String... permissions) {
        // Before API 23 permissions are granted at install time, so every request counts as
        // granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static class PermissionsFragment extends Fragment {
        AsyncSubject<Boolean> subject;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || subject == null) {
                return;
            }
            // An empty result array counts as denied; otherwise any single denial makes the
            // combined answer false.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            AsyncSubject<Boolean> s = subject;
            // Cleared before emitting, so a repeated callback for the same request code is stopped
            // by the null check above.
            subject = null;
            s.onNext(granted);
            s.onComplete();
        }
    }
}
