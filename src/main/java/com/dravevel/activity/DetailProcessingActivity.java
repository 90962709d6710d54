/*
 * Shows the details of one task and lets the user submit a handling result with a remark and
 * optional photos. initView reads the "taskId" extra, prepares the result picker and requests the
 * details. The response fills the views and switches the time labels by the task's deal status.
 * Submitting requires a picked result, uploads any selected images first, then calls reportQuest
 * with the returned addresses and closes the screen on success.
 * DetailProcessingActivity_ViewBinding assigns the view fields and routes clicks on the back,
 * result, upload and rework views into click.
 */
package com.dravevel.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.dravevel.base.BaseActivity;
import com.dravevel.base.BaseObserver;
import com.dravevel.base.IBasePresenter;
import com.dravevel.entity.EnvironmentDetailBean;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.http.FileUpload;
import com.dravevel.scenic.tc.R;
import com.dravevel.util.LogUtils;
import com.dravevel.util.SPUtil;
import com.dravevel.util.ToastUtils;
import com.dravevel.util.img.GlideCircleTransform;
import com.dravevel.view.LoadingDialog;
import com.dravevel.view.imgselect.ImageSelectionView;
import com.zhihu.matisse.Matisse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

public class DetailProcessingActivity extends BaseActivity {
    ImageView headerBackIV;
    TextView headerTitleTV;
    TextView headerRightTV;
    TextView tvTitle;
    TextView tvContent;
    ImageView ivAvatar;
    TextView tvName;
    TextView tvPost;
    TextView tvPhone;
    /**
     * Supplies the selected image paths and the remark text sent with the report; onActivityResult
     * replaces its image list.
     */
    ImageSelectionView remaksImgselectedview;
    TextView tvAssignTime;
    TextView tvDealTime;
    TextView tvResult;
    TextView tvUpload;
    TextView tvRework;
    TextView tvTime1;
    TextView tvTime2;

    /**
     * Request code checked in onActivityResult; only results that carry it update the image list.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;

    /**
     * Picker entries. The chosen index, not the text, becomes resultCode, so the order of this
     * array defines the codes sent to the server.
     */
    private String result[] = {"已处理","不能解决"};
    private OptionsPickerView<String> resultSelector;
    /**
     * Null until the user picks an entry, and while null, submission is refused. After a pick it
     * holds 0 or 1, the index into result.
     */
    private Integer resultCode = null;
    /**
     * Addresses returned by the image upload; null until an upload succeeds, and sent as it stands
     * with the report.
     */
    private List<String> imgs;
    /**
     * Task id from the intent, or -1 when the extra is absent; used for the detail request, the
     * report and the rework screen.
     */
    private int taskId;

    @Override
    protected void deInitUIandEvent() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_processing;
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        taskId = getIntent().getIntExtra("taskId",-1);
        headerTitleTV.setText("详情信息");
        // The picker is built before the request, so tv_result works even while the details are
        // still loading.
        initResultSelector();
        environmentDetail();
    }

    /**
     * 获取详情信息
     */
    private void environmentDetail() {
        LoadingDialog.showDialogForLoading(this);
        Api.getInstance(2).environmentDetail(Integer.parseInt(SPUtil.getString("personId")),taskId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<EnvironmentDetailBean>() {
                    @Override
                    protected void onSuccess(BaseResponse<EnvironmentDetailBean> response) {
                        tvTitle.setText(response.getData().getTask().getTaskName());
                        tvContent.setText(response.getData().getTask().getTaskDetail());
                        tvName.setText(response.getData().getTask().getUserName());
                        tvPost.setText(response.getData().getTask().getDutyName());
                        tvPhone.setText(response.getData().getTask().getPhone());
                        tvAssignTime.setText(response.getData().getTask().getTime());
                        tvDealTime.setText(response.getData().getTask().getWaitDoTime());
                        // When dealStatus equals 2, the rework link is shown and the labels read
                        // 退回时间 and 待重处时长; any other status hides the link and uses 指派时间 and 待处理时长.
                        if (response.getData().getTask().getDealStatus() == 2){
                            tvRework.setVisibility(View.VISIBLE);
                            tvTime1.setText("退回时间");
                            tvTime2.setText("待重处时长");
                        }else {
                            tvRework.setVisibility(View.GONE);
                            tvTime1.setText("指派时间");
                            tvTime2.setText("待处理时长");
                        }
                        Glide.with(DetailProcessingActivity.this).load(response.getData().getTask().getHeadPortrait()).error( R.mipmap.gld_head_top).transform(new GlideCircleTransform(DetailProcessingActivity.this)).into(ivAvatar);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LoadingDialog.cancelDialogForLoading();
                    }

                    @Override
                    public void onComplete() {
                        // Dismisses the loading dialog once the detail stream completes.
                        LoadingDialog.cancelDialogForLoading();
                    }
                });
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.headerBackIV:
                finish();
                break;
            case R.id.tv_result:
                resultSelector.show();
                break;
            case R.id.tv_upload:
                // A toast asks for a result first; nothing is uploaded or reported.
                if (resultCode == null) {
                    ToastUtils.showLongToast("请选择处理结果");
                } else {
                    // Opened before any upload so it covers both the upload and the report
                    // request; the upload failure branch below cancels it.
                    LoadingDialog.showDialogForLoading(this);
                    //获取所有图片的粗略地址
                    final List<String> imageList = remaksImgselectedview.getImageList();
                    // With images, the report is sent only from the upload callback; with none, it
                    // is sent at once with imgs as it currently stands.
                    if (imageList.size() > 0) {
                        FileUpload.uploadFile(this, imageList, new FileUpload.UploadFileBack() {
                            @Override
                            public void result(String imageUrls) {
                                // The callback reports failure with the string "-1". Otherwise it
                                // returns comma-separated addresses: "a.jpg,b.jpg" becomes the
                                // two-element list [a.jpg, b.jpg].
                                if (!"-1".equals(imageUrls)) {
                                    imgs = Arrays.asList(imageUrls.split(","));
                                    reportQuest();
                                    LogUtils.e("请求得到的图片地址-->" + imageUrls);
                                } else {
                                    LoadingDialog.cancelDialogForLoading();
                                    ToastUtils.showLongToast(getResources().getString(R.string.complain_operator_noimg));
                                }
                            }

                            // Left empty, because only the comma-joined string from result is
                            // used.
                            @Override
                            public void resultList(List<String> images) {

                            }
                        });
                    } else {
                        reportQuest();
                    }
                }
                break;
            case R.id.tv_rework:
                Intent intent = new Intent(this,RedoListActivity.class);
                intent.putExtra("taskId",taskId);
                startActivity(intent);
                break;
        }
    }

    /**
     * 处理结果选择器
     */
    private void initResultSelector() {
        resultSelector = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the index of the chosen entry: picking 不能解决 shows that text and sets
                // resultCode to 1.
                tvResult.setText(result[options1]);
                /**设置处理结果*/
                resultCode = options1;
            }
        }).build();
        // A one-level picker built from result, so only options1 carries meaning in the listener.
        resultSelector.setPicker(Arrays.asList(result));
    }

    /**
     * 上报处理结果
     */
    private void reportQuest() {
        LoadingDialog.showDialogForLoading(this);
        // Sends the person id, result code, remark text, task id and image addresses. On success
        // the server message is shown as a toast, the dialog is closed and the activity finishes.
        Api.getInstance(2).environmentReport(SPUtil.getString("personId"),resultCode,remaksImgselectedview.getContent(),taskId,imgs)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        ToastUtils.showShortToast(response.getData());
                        LoadingDialog.cancelDialogForLoading();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs the base error handling first, then dismisses the loading dialog so
                        // the user can submit again.
                        super.onError(e);
                        LoadingDialog.cancelDialogForLoading();
                    }
                });
    }

    /**
     * 得到选择的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Here resultCode is the method parameter holding the activity result; inside this method
        // it hides the field of the same name.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            List<String> selected = Matisse.obtainPathResult(data);
            remaksImgselectedview.setImglist(selected);
        }
    }
}
