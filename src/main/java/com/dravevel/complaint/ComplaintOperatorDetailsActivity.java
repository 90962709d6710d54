/*
 * Shows a complaint to its handler and submits the handling result. Loading, the bottom bar and
 * the handle call come from the base details screen. showState uses the status and the feedback
 * flag to decide whether the result input appears. A commit sends the text and images entered in
 * remaksImgselectedview as a "process" request.
 */
package com.dravevel.complaint;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravevel.scenic.tc.R;
import com.dravevel.util.ToastUtils;
import com.dravevel.util.Utils;
import com.dravevel.view.imgselect.ImageSelectionView;
import com.zhihu.matisse.Matisse;

import java.util.HashMap;
import java.util.Map;

/**
 * 投诉详情(处理): 处理中的投诉由处理人填写处理结果与图片提交, 提交后待反馈(未解决再处理, 已解决则办结)
 */
public class ComplaintOperatorDetailsActivity extends BaseComplaintDetailsActivity {
    TextView tv_phone_call;
    ImageSelectionView remaksImgselectedview;
    LinearLayout ll_clz_num;
    TextView tv_clz_num;

    @Override
    int getLayoutId() {
        return R.layout.activity_complaint_operator_details;
    }

    @Override
    void showState() {
        // Input is offered only in status "clz" with feedback 0. For example, "clz" with feedback
        // 1 hides it and passes 1 to showBottom, and any other status passes -1.
        boolean processing = "clz".equals(complain.getStatus());
        tv_clz_num.setText(complain.getHandleCount() + "次");
        ll_clz_num.setVisibility(complain.getHandleCount() > 0 ? View.VISIBLE : View.GONE);
        remaksImgselectedview.setVisibility(processing && complain.getFeedback() == 0 ? View.VISIBLE : View.GONE);
        showBottom(!processing ? -1 : complain.getFeedback() == 0 ? 0 : 1);
    }

    @Override
    void onOtherClick(View view) {
        switch (view.getId()) {
            case R.id.tv_phone_call:
                Utils.justCall(complain.getProcessingUserPhone());
                break;
            case R.id.tv_commit:
                // Text and images both come from the same selection view. Empty text stops the
                // commit before any request is made.
                String content = remaksImgselectedview.getContent();
                if (content.isEmpty()) {
                    ToastUtils.showShortToast("请输入处理结果");
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                params.put("content", content);
                handle("process", params, remaksImgselectedview.getImageList());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ImageSelectionView.REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            remaksImgselectedview.setImglist(Matisse.obtainPathResult(data));
        }
    }
}
