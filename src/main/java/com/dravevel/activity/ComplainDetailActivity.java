/*
 * Shows one complaint, passed as a Parcelable in the "bundle" extra, filling the header and detail
 * fields in initView, which runs after the layout is bound. The intent must carry that bundle with
 * a complain entry whose record list is not null, because none of these is checked.
 */
package com.dravevel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dravevel.entity.Complain;
import com.dravevel.scenic.tc.R;

/**
 * 游客投诉详情: 显示 "bundle" 中的 "complain"
 */
public class ComplainDetailActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_complain_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.headerTitleTV)).setText("投诉详情");
        findViewById(R.id.headerBackIV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Complain complain = getIntent().getBundleExtra("bundle").getParcelable("complain");
        ((TextView) findViewById(R.id.tv_name)).setText(complain.getTitle());
        ((TextView) findViewById(R.id.tv_detail_type)).setText(complain.getStatusName());
        ((TextView) findViewById(R.id.tv_content)).setText(complain.getContent());
        ((TextView) findViewById(R.id.tv_complaint_type)).setText(complain.getComplaintTypeName());
        ((TextView) findViewById(R.id.tv_complainttime)).setText(complain.getComplaintTime());
        ((TextView) findViewById(R.id.tv_complantuser)).setText(complain.getComplaintUserName());
        ((TextView) findViewById(R.id.tv_complaintuserphone)).setText(complain.getComplaintUserPhone());
        ((TextView) findViewById(R.id.tv_process_username)).setText(complain.getProcessingUserName());
        StringBuilder records = new StringBuilder();
        // Records are joined one per line and the final trim drops the trailing newline; for
        // example, records "a" and "b" become a and b on two lines.
        for (String record : complain.getRecords()) {
            records.append(record).append('\n');
        }
        ((TextView) findViewById(R.id.tv_records)).setText(records.toString().trim());
    }
}
