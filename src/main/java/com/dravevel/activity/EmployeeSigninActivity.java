/*
 * Shows one sign-in record from the "ls" extra. If the record already has a name it is shown as it
 * is. Otherwise it is taken as the user's own record: it is filled with the login user's name and
 * today's date, shown at once, then replaced by the first record the sign-in service returns for
 * that date and personId. statusName turns the status code into a label through two parallel
 * string arrays.
 */
package com.dravevel.activity;

import android.content.ContentValues;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravevel.entity.LeaderSignInCount;
import com.dravevel.net.SuiNingAsynRequest;
import com.dravevel.net_module.HttpResultBean;
import com.dravevel.net_module.NetCallback;
import com.dravevel.net_module.NetUtil;
import com.dravevel.scenic.tc.R;
import com.dravevel.util.ComUtils;
import com.dravevel.util.ImgUtils;
import com.dravevel.util.SPUtil;

import java.util.List;

/**
 * 签到详情: 显示 "ls" 签到记录, 标题为 "title"(无则为"我的签到").
 * 只带 personId 时(我的签到), 按该 personId 取今天的签到记录.
 */
public class EmployeeSigninActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_employee_signin);
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.headerTitleTV)).setText(title != null ? title : "我的签到");
        findViewById(R.id.headerBackIV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The extra is required; without ls the next line fails.
        final LeaderSignInCount ls = getIntent().getParcelableExtra("ls");
        if (ls.getName() != null) {
            show(ls);
            return;
        }
        // A record without a name means the caller passed only a personId, so a placeholder is
        // shown first and the request fills in the rest.
        ls.setName(SmartApplication.getInstance().getLoginUser().getName());
        ls.setDate(ComUtils.getNowDays());
        show(ls);
        NetUtil.getInstance().asynGet(new SuiNingAsynRequest("https://sign-service.example/api/rest/signInfo/getSignListLeader", "GET", new NetCallback(LeaderSignInCount.class) {
            @Override
            public void onResponse(HttpResultBean result) {
                final List<LeaderSignInCount> list = result.getDatas();
                // The network callback is not assumed to run on the main thread, so the view
                // update is posted to it. An empty or null list keeps the placeholder.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (list != null && list.size() > 0) {
                            show(list.get(0));
                        }
                    }
                });
            }
        }, this) {
            @Override
            public ContentValues getRequestValues() {
                // Parameters go into the values object inherited from SuiNingAsynRequest; the date
                // sent is the one just set to today.
                values.put("vcode", SmartApplication.getInstance().getLoginUser().getVcode());
                values.put("date", ls.getDate());
                values.put("account", SPUtil.getString("acc"));
                values.put("personId", ls.getPersonId());
                return values;
            }
        });
    }

    private void show(LeaderSignInCount ls) {
        // A missing head image, department or job is replaced with empty text, so the combined
        // department line never shows the word null.
        ImgUtils.showImageViewToCircle(this, R.drawable.mis_default_error, ls.getHeadImg() == null ? "" : ls.getHeadImg(), (ImageView) findViewById(R.id.iv_head));
        ((TextView) findViewById(R.id.tv_name)).setText(ls.getName());
        ((TextView) findViewById(R.id.tv_dept)).setText((ls.getDeptName() == null ? "" : ls.getDeptName()) + " " + (ls.getJob() == null ? "" : ls.getJob()));
        ((TextView) findViewById(R.id.tv_date)).setText(ls.getDate());
        ((TextView) findViewById(R.id.tv_sign_status)).setText(statusName(ls.getStatus()));
        ((TextView) findViewById(R.id.tv_sign_time)).setText(ls.getSignTime());
        ((TextView) findViewById(R.id.tv_address)).setText(ls.getAddress());
    }

    /**
     * sign_status_type 中的代码对应 sign_status 中同位置的名称, 无记录为未签到
     */
    private String statusName(String status) {
        // The two arrays are matched by index: the code types[i] has the label names[i], so both
        // must keep the same order, and names must be at least as long as types.
        String[] names = getResources().getStringArray(R.array.sign_status);
        String[] types = getResources().getStringArray(R.array.sign_status_type);
        for (int i = 0; i < types.length; i++) {
            if (types[i].equals(status)) {
                return names[i];
            }
        }
        // A null status, or one that is not in the type list, falls back to not signed in.
        return "未签到";
    }
}
