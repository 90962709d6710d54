/*
 * Profile tab: initView fills name, department, job and avatar from the signed-in user, and each
 * public jump method opens one screen. showLocus and showUserInfo are static and take an Activity,
 * so SlmhMyFragment can call them too. showUserInfo reads the login user afresh and builds an
 * AlertDialog whose positive button opens password change.
 */
package com.dravevel.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravevel.activity.DutyActivity;
import com.dravevel.activity.EleFollowDetailActivity;
import com.dravevel.activity.QHLeaderSigninListActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.ele.EleColoctActivity;
import com.dravevel.activity.ele.ElectronManageListActivity;
import com.dravevel.activity.mine.ModifyPwdActivity;
import com.dravevel.activity.task.TaskManagementActivity;
import com.dravevel.entity.User;
import com.dravevel.scenic.tc.R;
import com.dravevel.util.Consts;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ImgUtils;

/**
 * 我的: 用户信息与个人入口(任务、轨迹、签到、值班、事件上报/查询、设置)
 */
public class MeFragment extends BaseV4Fragment {
    /**
     * initView reads these right after BaseV4Fragment.onCreateView runs ButterKnife.bind on this
     * fragment.
     */
    TextView headerTitleTV;
    TextView departmentTV;
    TextView typeTV;
    ImageView headerBackIV;
    ImageView headIV;
    TextView nameTV;
    TextView mTvTask;
    ImageView mImgTask;
    LinearLayout mLL_task;
    LinearLayout ll_report;
    TextView tvOnDuty;
    LinearLayout ll_locus;
    View line;

    @Override
    public View getView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.me_fragment_layout, null);
    }

    @Override
    public void initView(View view) {
        headerTitleTV.setText("我的");
        // The back arrow is hidden, and this class attaches no handler to it.
        headerBackIV.setVisibility(View.GONE);
        User user = SmartApplication.getInstance().getLoginUser();
        // With no signed-in user the text views keep their layout content and no avatar is loaded.
        if (user != null) {
            nameTV.setText(EmptyUtils.backNotNullStr(user.getName()));
            departmentTV.setText(EmptyUtils.backNotNullStr(user.getDeptName()));
            typeTV.setText(EmptyUtils.backNotNullStr(user.getJob()));
            // Passes the default head drawable id along with the user's headImg address.
            ImgUtils.showImageViewToCircle(getActivity(), R.mipmap.user_signin_list_image_head_default_80, user.getHeadImg(), headIV);
        }
    }

    public void jumpToTask() {
        startActivity(new Intent(getActivity(), TaskManagementActivity.class));
    }

    public void jumpToLocus() {
        showLocus(getActivity());
    }

    public void jumpToSignin() {
        startActivity(new Intent(getActivity(), QHLeaderSigninListActivity.class));
    }

    public void jumpToDuty() {
        startActivity(new Intent(getActivity(), DutyActivity.class));
    }

    public void jumpToReport() {
        startActivity(new Intent(getActivity(), EleColoctActivity.class));
    }

    public void jumpToReportCha() {
        // Opens the event list in manager mode, chosen by the Consts.ELELISTTYPE extra set to
        // Consts.ELEMANAGER.
        startActivity(new Intent(getActivity(), ElectronManageListActivity.class).putExtra(Consts.ELELISTTYPE, Consts.ELEMANAGER));
    }

    public void jumpToUserInfo() {
        showUserInfo(getActivity());
    }

    public void jumpToSetting() {
        // The settings entry leads straight to the password change screen.
        startActivity(new Intent(getActivity(), ModifyPwdActivity.class));
    }

    /**
     * 轨迹地图(标题为"我的轨迹")
     */
    static void showLocus(Activity activity) {
        Intent intent = new Intent(activity, EleFollowDetailActivity.class);
        // The title text travels under the extra key "number".
        intent.putExtra("number", "我的轨迹");
        activity.startActivity(intent);
    }

    /**
     * 个人信息对话框, 可从此进入修改密码
     */
    static void showUserInfo(final Activity activity) {
        // Returns without any dialog when nobody is signed in.
        User user = SmartApplication.getInstance().getLoginUser();
        if (user == null) {
            return;
        }
        // Four labelled lines, for account, department, job and phone, joined by newlines; the
        // user's name becomes the dialog title.
        String info = "账号：" + EmptyUtils.backNotNullStr(user.getAccount())
                + "\n部门：" + EmptyUtils.backNotNullStr(user.getDeptName())
                + "\n职务：" + EmptyUtils.backNotNullStr(user.getJob())
                + "\n电话：" + EmptyUtils.backNotNullStr(user.getPhone());
        new AlertDialog.Builder(activity)
                .setTitle(EmptyUtils.backNotNullStr(user.getName()))
                .setMessage(info)
                .setPositiveButton("修改密码", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Started from the passed Activity rather than a fragment, so it works for
                        // either caller; AlertDialog dismisses itself when a button is pressed.
                        activity.startActivity(new Intent(activity, ModifyPwdActivity.class));
                    }
                })
                .setNegativeButton("关闭", null)
                .show();
    }
}
