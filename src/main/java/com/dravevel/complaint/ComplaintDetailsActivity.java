/*
 * Shows a complaint with the dispatch controls and submits an assignment. The base details screen
 * supplies the loaded complaint, the bottom bar and the handle call. This class fills its own
 * views from that complaint in showState and routes extra clicks in onOtherClick. It keeps three
 * pieces of state: whether assigning is allowed, the chosen type code and the chosen staff
 * account. The pickers and the staff list update that state, and commit sends it with the opinion
 * text and selected images as an "assign" request.
 */
package com.dravevel.complaint;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dravevel.scenic.tc.R;
import com.dravevel.util.ToastUtils;
import com.dravevel.util.Utils;
import com.dravevel.view.imgselect.ImageSelectionView;
import com.zhihu.matisse.Matisse;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 投诉详情(派单): 待确认的投诉可改投诉类型、指派处理人员、选处理方式, 填写意见与图片后提交
 */
public class ComplaintDetailsActivity extends BaseComplaintDetailsActivity {
    TextView mTvComplatiType;
    TextView mTvComplatiPerson;
    EditText mEtContent;
    LinearLayout ll_et_content;
    LinearLayout ll_zhipersion;
    TextView mTvGai;
    LinearLayout ll_type;
    LinearLayout ll_clz_type;
    TextView mTvProcessPhone;
    ImageView img_gai_head;
    TextView tv_num_result;
    LinearLayout ll_num_result;
    ImageSelectionView imageSelectionView;
    TextView methodResult;
    ConstraintLayout methodView;

    /**
     * Picker entries. Their order matters because the type picker turns the picked index into
     * complaintType.
     */
    private final List<String> types = Arrays.asList("服务投诉", "环境投诉", "人员投诉");
    private final List<String> methods = Arrays.asList("现场处理", "电话回访", "转部门处理");
    /**
     * True only for status "dqr". It gates type editing and the assign-only views.
     */
    private boolean assign;
    /**
     * Both start from the complaint's current values, so a commit without picking keeps them.
     * account falls back to "" when no handler is set.
     */
    private String complaintType = "";
    private String account = "";

    @Override
    int getLayoutId() {
        return R.layout.activity_complaint_details;
    }

    @Override
    void showState() {
        assign = "dqr".equals(complain.getStatus());
        complaintType = complain.getComplaintType();
        account = complain.getProcessingUser() == null ? "" : complain.getProcessingUser();
        mTvComplatiType.setText(complain.getComplaintTypeName());
        mTvComplatiPerson.setText(complain.getProcessingUserName());
        // The label reads as a first assignment when no handler is set, otherwise as a
        // reassignment.
        mTvGai.setText(account.isEmpty() ? "指派人员" : "改派人员");
        mTvProcessPhone.setText(complain.getProcessingUserPhone());
        methodResult.setText(complain.getMethod());
        // The method row and the count row below appear only when the complaint already has a
        // value. For example, handleCount 2 shows "2次" and 0 hides the row.
        ll_clz_type.setVisibility(complain.getMethod() == null || complain.getMethod().isEmpty() ? View.GONE : View.VISIBLE);
        tv_num_result.setText(complain.getHandleCount() + "次");
        ll_num_result.setVisibility(complain.getHandleCount() > 0 ? View.VISIBLE : View.GONE);
        // All input views share one visibility, so a complaint not in "dqr" is read-only here.
        int visible = assign ? View.VISIBLE : View.GONE;
        ll_zhipersion.setVisibility(visible);
        methodView.setVisibility(visible);
        ll_et_content.setVisibility(visible);
        imageSelectionView.setVisibility(visible);
        showBottom(assign ? 0 : -1);
    }

    @Override
    void onOtherClick(View view) {
        switch (view.getId()) {
            case R.id.tv_complaint_type:
                // The type can only be changed while assigning.
                if (assign) {
                    pick(types, mTvComplatiType);
                }
                break;
            case R.id.method_view:
                pick(methods, methodResult);
                break;
            case R.id.ll_zhipersion:
                // Request code 12 is matched in onActivityResult to read the chosen staff member.
                startActivityForResult(new Intent(this, StaffListActivity.class), 12);
                break;
            case R.id.tv_phone_head:
                Utils.justCall(complain.getProcessingUserPhone());
                break;
            case R.id.tv_commit:
                commit();
                break;
            default:
                break;
        }
    }

    /**
     * Opens a single-column picker over options and writes the picked label into target. Only the
     * type view also updates complaintType, using the 1-based index: picking "环境投诉" (index 1)
     * stores "2". The method choice is kept only as the text of methodResult, which commit reads
     * back.
     */
    private void pick(final List<String> options, final TextView target) {
        OptionsPickerView<String> picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                target.setText(options.get(options1));
                if (target == mTvComplatiType) {
                    complaintType = (options1 + 1) + "";
                }
            }
        }).build();
        picker.setPicker(options);
        picker.show();
    }

    private void commit() {
        // Checks the handler first and then the method, stopping at the first missing one with a
        // toast. The content may be empty.
        if (account.isEmpty()) {
            ToastUtils.showShortToast("请选择处理人员");
            return;
        }
        // The method is read from the displayed text, so a method already on the complaint counts
        // as chosen.
        String method = methodResult.getText().toString();
        if (method.isEmpty()) {
            ToastUtils.showShortToast("请选择处理方式");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("complaintType", complaintType);
        params.put("processingUser", account);
        params.put("method", method);
        params.put("content", mEtContent.getText().toString().trim());
        handle("assign", params, imageSelectionView.getImageList());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, such as leaving the staff list by its back arrow, leave the state
        // untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 12) {
            // Only the account is sent on commit; the name is just displayed.
            account = data.getStringExtra("account");
            mTvComplatiPerson.setText(data.getStringExtra("name"));
        } else if (requestCode == ImageSelectionView.REQUEST_CODE_CHOOSE) {
            // Replaces the image list with the paths returned by the Matisse picker.
            imageSelectionView.setImglist(Matisse.obtainPathResult(data));
        }
    }
}
