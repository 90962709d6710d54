/*
 * Lets the user pick one handler from the staff list and returns that person to the caller.
 * initView sets the header, builds a list adapter over staffs and starts one staff request for the
 * logged-in user's vcode. The response is appended to staffs and the adapter is refreshed. Tapping
 * a row sets RESULT_OK and finishes, which ComplaintDetailsActivity reads under request code 12.
 * The back arrow finishes without setting a result, so the caller receives a cancelled result.
 */
package com.dravevel.complaint;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.entity.User;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.scenic.tc.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 选择处理人员: 点击一人返回 "account" 与 "name"
 */
public class StaffListActivity extends BaseFragmentActivity {
    /**
     * Backing list for the adapter. The response fills it in place so the adapter sees the new
     * rows.
     */
    private List<User> staffs = new ArrayList<>();
    private BaseQuickAdapter<User, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so any view lookup made during the base setup
        // finds these views.
        setContentView(R.layout.activity_staff_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.headerTitleTV)).setText("选择处理人员");
        findViewById(R.id.headerBackIV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView staffRv = findViewById(R.id.staff_rv);
        staffRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<User, BaseViewHolder>(R.layout.item_staff, staffs) {
            @Override
            protected void convert(BaseViewHolder helper, User item) {
                helper.setText(R.id.tv_staff_name, item.getName());
                // The second line joins department and phone with two spaces.
                helper.setText(R.id.tv_staff_dept, item.getDeptName() + "  " + item.getPhone());
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // position indexes staffs, the same list the adapter shows.
                intent.putExtra("account", staffs.get(position).getAccount());
                intent.putExtra("name", staffs.get(position).getName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        staffRv.setAdapter(adapter);
        addDisposable(Api.getInstance(2).getStaffList(SmartApplication.getInstance().getLoginUser().getVcode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<User>>() {
                    @Override
                    public void accept(BaseResponse<User> response) throws Exception {
                        // A failed or empty response, or an error in the handler below, leaves the
                        // list empty with no message.
                        if (response.getCode() == 0 && response.getDatas() != null) {
                            staffs.addAll(response.getDatas());
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }
}
