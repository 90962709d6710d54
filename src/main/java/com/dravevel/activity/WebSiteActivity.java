/*
 * Lists the published messages of one channel. The header shows the "name" extra, and the list is
 * requested with the "type" extra plus the signed-in user's vcode and personId. The adapter wraps
 * the messages list directly, so initData refills that same list and notifies the adapter. Tapping
 * a row opens the detail screen with that message. An empty-state text appears when the response
 * holds no items.
 */
package com.dravevel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dravevel.adapter.AnnounceAdapter;
import com.dravevel.adapter.MenuAdapter;
import com.dravevel.base.BaseObserver;
import com.dravevel.entity.MessageBean;
import com.dravevel.entity.User;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.scenic.tc.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 某一发布渠道的信息: "type" 为渠道类型(ditchType), "name" 为渠道名称; 点击查看详情
 */
public class WebSiteActivity extends BaseFragmentActivity {
    /**
     * Backing list of AnnounceAdapter; refill it in place rather than reassigning it, or the
     * adapter would keep showing the old list.
     */
    private final List<MessageBean> messages = new ArrayList<>();
    private AnnounceAdapter adapter;
    private TextView emptyTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_web_site);
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.headerTitleTV)).setText(getIntent().getStringExtra("name"));
        findViewById(R.id.headerBackIV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        emptyTV = findViewById(R.id.tv_web_site_empty);
        RecyclerView listRV = findViewById(R.id.rv_web_site);
        listRV.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AnnounceAdapter(this, messages);
        adapter.setItemClickListener(new MenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Ignores positions outside the current list, for example a click that arrives
                // after a reload has shortened it.
                if (position < 0 || position >= messages.size()) return;
                Intent intent = new Intent(WebSiteActivity.this, NewAnnounceInfodetailsActivity.class);
                intent.putExtra("message", messages.get(position));
                intent.putExtra("type", 0);
                startActivity(intent);
            }
        });
        listRV.setAdapter(adapter);
        initData();
    }

    private void initData() {
        // Requires a logged-in user; getLoginUser() is null before setUser and after exit().
        User user = SmartApplication.getInstance().getLoginUser();
        String type = getIntent().getStringExtra("type");
        // A missing "type" extra is sent as an empty string; the third query argument is always
        // null here.
        Api.getInstance(2)
                .getPublishInfoList(user.getVcode(), user.getPersonId(), null, type == null ? "" : type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MessageBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<MessageBean> response) {
                        // Clearing first makes a repeated load replace rather than append; null
                        // datas leaves the list empty, which shows the empty text.
                        messages.clear();
                        if (response.getDatas() != null) messages.addAll(response.getDatas());
                        adapter.notifyDataSetChanged();
                        emptyTV.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }
}
