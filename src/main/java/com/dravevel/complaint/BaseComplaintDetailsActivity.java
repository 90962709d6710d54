/*
 * Loads one complaint from Api.getInstance(2), using the integer intent extra "id", and fills the
 * shared detail views, a four-column image grid and a list of processing records. Subclasses
 * supply the layout, the state-specific widgets through showState, and any extra clicks through
 * onOtherClick. Every action ends in handle, which may upload local images first, then post, which
 * sends id, vcode and action along with the caller's params. A successful post broadcasts
 * ComplaintEventbus(true) on the default EventBus and closes the screen, while failures only show
 * a toast.
 */
package com.dravevel.complaint;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.complaint.entity.ComplaintEventbus;
import com.dravevel.entity.Complain;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.http.FileUpload;
import com.dravevel.scenic.tc.R;
import com.dravevel.util.ImgUtils;
import com.dravevel.util.ToastUtils;
import com.dravevel.util.Utils;
import com.dravevel.view.PreviewDialog;
import com.dravevel.view.stateload.MultipleStatusView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 投诉详情的共同部分(派单 ComplaintDetailsActivity, 处理 ComplaintOperatorDetailsActivity):
 * 按 "id" 取投诉并显示, 投诉图片与处理记录, 拨打投诉人电话, 反馈, 提交处理后刷新列表并关闭
 */
abstract class BaseComplaintDetailsActivity extends BaseFragmentActivity {
    TextView headerTitleTV;
    RecyclerView mImgRv;
    MultipleStatusView mStateView;
    TextView mTopType;
    TextView mTitle;
    TextView mContent;
    TextView mComplantUser;
    TextView mComplantUserPhone;
    TextView mComplaintcode;
    TextView mComplainttime;
    TextView mCome;
    LinearLayout ll_phone;
    LinearLayout ll_person_head;
    TextView mTvProcessUser;
    TextView tv_clz_type;
    ImageView mImgProcessHead;
    ViewAnimator mVaBottomType;
    TextView tv_bei_people;
    RecyclerView mOperatorRv;

    /**
     * This stays null until getData succeeds, and both click handling and post rely on it being
     * set.
     */
    Complain complain;
    /**
     * Both adapters are built on these exact list objects, so show() clears and refills them in
     * place instead of reassigning them.
     */
    private List<String> images = new ArrayList<>();
    private List<String> records = new ArrayList<>();
    private BaseQuickAdapter<String, BaseViewHolder> imgAdapter;
    private BaseQuickAdapter<String, BaseViewHolder> recordAdapter;

    abstract int getLayoutId();

    /**
     * 按投诉的状态显示本界面自己的控件与底部操作
     */
    abstract void showState();

    abstract void onOtherClick(View view);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate runs, so it is already in place during the
        // superclass's own setup.
        setContentView(getLayoutId());
        super.onCreate(savedInstanceState);
        headerTitleTV.setText("投诉详情");
        mImgRv.setLayoutManager(new GridLayoutManager(this, 4));
        imgAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_complaint_img, images) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImgUtils.showImageView(mContext, R.drawable.complaint_img_def, item, (ImageView) helper.getView(R.id.iv_complaint_img));
            }
        };
        mImgRv.setAdapter(imgAdapter);
        mOperatorRv.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_complaint_record, records) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_record, item);
            }
        };
        mOperatorRv.setAdapter(recordAdapter);
        // Loading starts last, after both adapters exist, because show() notifies them.
        getData();
    }

    String vcode() {
        // The vcode is read from the logged-in user on every call and is sent with both the detail
        // request and each submission.
        return SmartApplication.getInstance().getLoginUser().getVcode();
    }

    private void getData() {
        mStateView.showLoading();
        // A missing extra defaults to 0, which is still sent as the string "0".
        addDisposable(Api.getInstance(2).getComplaintDetail(getIntent().getIntExtra("id", 0) + "", vcode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<Complain>>() {
                    @Override
                    public void accept(BaseResponse<Complain> response) throws Exception {
                        // Content is shown only when code is 0 and data is present; otherwise, and
                        // on network errors, the empty state appears with no toast.
                        if (response.getCode() == 0 && response.getData() != null) {
                            complain = response.getData();
                            mStateView.showContent();
                            show();
                        } else {
                            mStateView.showEmpty();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mStateView.showEmpty();
                    }
                }));
    }

    private void show() {
        mTopType.setText(complain.getStatusName());
        mTitle.setText(complain.getTitle());
        mContent.setText(complain.getContent());
        mComplantUser.setText(complain.getComplaintUserName());
        mComplantUserPhone.setText(complain.getComplaintUserPhone());
        mComplaintcode.setText(complain.getCode());
        mComplainttime.setText(complain.getComplaintTime());
        mCome.setText(complain.getSourceName());
        tv_bei_people.setText(complain.getBeComplained());
        mTvProcessUser.setText(complain.getProcessingUserName());
        // The handler's head row hides when no processing user is set, whether the value is null
        // or empty.
        ll_person_head.setVisibility(complain.getProcessingUser() == null || complain.getProcessingUser().isEmpty() ? View.GONE : View.VISIBLE);
        tv_clz_type.setText(complain.getMethod());
        images.clear();
        // getImages and getRecords must not return null, since addAll would throw on a null
        // collection.
        images.addAll(complain.getImages());
        imgAdapter.notifyDataSetChanged();
        mImgRv.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
        records.clear();
        records.addAll(complain.getRecords());
        recordAdapter.notifyDataSetChanged();
        // showState runs after the common fields are filled, so the subclass can read complain and
        // adjust anything set above.
        showState();
    }

    /**
     * 底部操作栏: child 0 为提交, child 1 为反馈(未解决/已解决), 无操作时隐藏
     */
    void showBottom(int child) {
        // Any negative child, such as -1, hides the bar, and 1 shows the feedback pair.
        mVaBottomType.setVisibility(child < 0 ? View.GONE : View.VISIBLE);
        if (child >= 0) {
            mVaBottomType.setDisplayedChild(child);
        }
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.headerBackIV) {
            finish();
            return;
        }
        // Back is handled above at any time, but the other buttons wait for the detail because
        // they read complain.
        if (complain == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.compalint_detail_rv:
                // Tapping the grid previews only the first image.
                if (!images.isEmpty()) {
                    PreviewDialog dialog = new PreviewDialog(this);
                    dialog.setImg(images.get(0));
                    dialog.show();
                }
                break;
            case R.id.ll_phone:
                Utils.justCall(complain.getComplaintUserPhone());
                break;
            case R.id.tv_dfk_no:
                // tv_dfk_no sends result "0" and tv_dfk_have sends result "1".
                feedback("0");
                break;
            case R.id.tv_dfk_have:
                feedback("1");
                break;
            default:
                // Ids not handled here go to the subclass.
                onOtherClick(view);
                break;
        }
    }

    private void feedback(String result) {
        Map<String, Object> params = new HashMap<>();
        params.put("result", result);
        // Feedback has no local images, so it skips the upload and posts directly.
        handle("feedback", params, null);
    }

    /**
     * 先上传选中的图片(地址以逗号连接放入 images), 再提交处理
     */
    void handle(final String action, final Map<String, Object> params, List<String> localImages) {
        // The loading dialog opened here is closed on every exit: upload failure, post success or
        // post error.
        showLoadingDialog();
        if (localImages == null || localImages.isEmpty()) {
            post(action, params);
            return;
        }
        FileUpload.uploadFile(this, localImages, new FileUpload.UploadFileBack() {
            @Override
            public void result(String imageUrls) {
                // "-1" is the uploader's failure signal; in that case the request is not sent and
                // the user is told the upload failed.
                if ("-1".equals(imageUrls)) {
                    dismissLoadingDialog();
                    ToastUtils.showShortToast("图片上传失败");
                    return;
                }
                // This writes into the caller's own map, which post then extends further.
                params.put("images", imageUrls);
                post(action, params);
            }

            // Unused here; only the joined URL string from result matters.
            @Override
            public void resultList(List<String> list) {
            }
        });
    }

    private void post(String action, Map<String, Object> params) {
        // These three keys are written last, so they replace any entries of the same name that the
        // caller put in params.
        params.put("id", complain.getId());
        params.put("vcode", vcode());
        params.put("action", action);
        addDisposable(Api.getInstance(2).handleComplaint(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<Complain>>() {
                    @Override
                    public void accept(BaseResponse<Complain> response) throws Exception {
                        dismissLoadingDialog();
                        // On success the event is posted and the screen closes; on a nonzero code
                        // the server message is shown and the screen stays open for another try.
                        if (response.getCode() == 0) {
                            ToastUtils.showShortToast("提交成功");
                            EventBus.getDefault().post(new ComplaintEventbus(true));
                            finish();
                        } else {
                            ToastUtils.showShortToast(response.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissLoadingDialog();
                        // A thrown error shows a generic failure toast and leaves the screen open.
                        ToastUtils.showShortToast("提交失败");
                    }
                }));
    }
}
