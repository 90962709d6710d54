/*
 * Alternate profile tab: initView shows the signed-in user's name, job, phone and avatar plus the
 * app version, and public jump methods open duty, today's tasks, notifications or the track map.
 * The track and user-info entries call MeFragment's static helpers. logout ends the session
 * through SmartApplication before showing the login screen.
 */
package com.dravevel.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravevel.activity.DutyActivity;
import com.dravevel.activity.InfoAnnounceActivity;
import com.dravevel.activity.LoginActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.task.TaskManagementActivity;
import com.dravevel.entity.User;
import com.dravevel.scenic.tc.R;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ImgUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.util.SPUtil;
import com.dravevel.view.CircleImageView;

/**
 * 我的(另一版式): 用户名片、值班、今日任务、轨迹、通知、版本与退出登录
 */
public class SlmhMyFragment extends BaseV4Fragment {
    TextView headerTitleTV;
    TextView headerRightTV;
    TextView nameView;
    TextView positionView;
    TextView phoneView;
    CircleImageView avatarView;
    AppCompatTextView guardView;
    AppCompatTextView versionView;
    RelativeLayout topBarView;
    AppCompatTextView todayTask;
    AppCompatTextView trackingView;

    @Override
    public View getView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.slmh_my_fragment_layout, null);
    }

    @Override
    public void initView(View view) {
        headerTitleTV.setText("我的");
        headerRightTV.setText("退出");
        User user = SmartApplication.getInstance().getLoginUser();
        // Without a signed-in user only the header texts and the version are set.
        if (user != null) {
            nameView.setText(EmptyUtils.backNotNullStr(user.getName()));
            positionView.setText(EmptyUtils.backNotNullStr(user.getJob()));
            phoneView.setText(EmptyUtils.backNotNullStr(user.getPhone()));
            ImgUtils.showImageViewToCircle(getActivity(), R.mipmap.user_signin_list_image_head_default_80, user.getHeadImg(), avatarView);
        }
        // If the package lookup fails, the label ends in a bare "v".
        versionView.setText("版本号 v" + getVersionName());
    }

    private String getVersionName() {
        try {
            // getActivity() is dereferenced directly, so this needs the fragment to be attached.
            return getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 退出登录: 结束会话, 清除保存的账号密码, 回到登录页
     */
    public void logout() {
        // Taken once up front and reused to launch the login screen after exit() and the
        // preference removals.
        Activity activity = getActivity();
        SmartApplication.getInstance().exit();
        // Only the keys "acc" and "pd" are removed; other saved preferences stay.
        SPUtil.remove("acc");
        SPUtil.remove("pd");
        // This method does not finish the current activity itself.
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    public void jumpToDuty() {
        startActivity(new Intent(getActivity(), DutyActivity.class));
    }

    public void jumpToVersion() {
        // No request is made; the message is built from the local versionName alone.
        LogUtils.t(getActivity(), "当前版本 v" + getVersionName() + "，已是最新版本");
    }

    public void jumpTask() {
        startActivity(new Intent(getActivity(), TaskManagementActivity.class));
    }

    public void jumpTracking() {
        // Reuses MeFragment's helpers, so both profile variants open the same track screen and
        // user dialog.
        MeFragment.showLocus(getActivity());
    }

    public void jumpNotify() {
        startActivity(new Intent(getActivity(), InfoAnnounceActivity.class));
    }

    public void jumpToUser() {
        MeFragment.showUserInfo(getActivity());
    }
}
