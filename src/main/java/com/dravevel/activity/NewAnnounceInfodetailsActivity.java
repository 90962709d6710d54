/*
 * Shows one announcement message passed in the launching Intent and, depending on an integer mode
 * also taken from the Intent, offers only the actions allowed for it: edit, submit a draft,
 * recall, delete, approve or reject. initViews reads the `message` and `type` extras once, toggles
 * the action panels and renders the title, time and HTML body. Every later action reads the same
 * `message` field. onClick routes taps to the action methods, which send a network request and, on
 * a zero response code, show a toast and close the screen. A result code of 10000, whether set
 * here after a submit or received back from the editor, is the signal to close.
 */
package com.dravevel.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dravevel.entity.MessageBean;
import com.dravevel.fragment.AnnounceStatisticsFragment;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.net.SuiNingAsynRequest;
import com.dravevel.net_module.NetCallback;
import com.dravevel.net_module.NetErrorHandle;
import com.dravevel.net_module.NetModel;
import com.dravevel.net_module.ShowToast;
import com.dravevel.scenic.tc.R;
import com.dravevel.util.DialogUtil;
import com.dravevel.util.LogUtils;
import com.dravevel.util.StringUtils;

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.Call;

public class NewAnnounceInfodetailsActivity extends BaseFragmentActivity {

    @BindView(R.id.headerTitleTV)
    TextView headerTitleTV;
    @BindView(R.id.tv_time)
    TextView timeTV;
    @BindView(R.id.tv_title)
    TextView messageTitleTV;

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;


    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.view_line)
    View viewLine;

    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_recall)
    TextView tvRecall;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    /**
     * Parcelable read from the "message" extra in initViews. Its title, content, id and other
     * fields feed both the display and every request, so it must be set before any click handler
     * runs.
     */
    MessageBean message;

    // 0预览模式，1驳回模式，2待审模式  3草稿模式 4撤回模式
    int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_announce_details_new);
        super.onCreate(savedInstanceState);

        // initViews uses the bound view fields and the Intent extras, so it runs only after the
        // layout is set and super.onCreate has returned.
        initViews();
    }


    private void initViews() {
        headerTitleTV.setText("信息详情");
        message = getIntent().getParcelableExtra("message");
        // A missing "type" extra defaults to 0, preview mode, which hides both action panels.
        type = getIntent().getIntExtra("type", 0);
        // Modes 1 (rejected) and 3 (draft) show the edit panel, and mode 2 (pending review) shows
        // the approve/reject panel. Mode 4 hides both panels and shows only the recall button. Any
        // value outside 0–4 leaves every view at its layout default.
        if (type == 0) {
            llCheck.setVisibility(View.GONE);
            llEdit.setVisibility(View.GONE);
        } else if (type == 1)//驳回
        {
            llEdit.setVisibility(View.VISIBLE);
            llCheck.setVisibility(View.GONE);
        } else if (type == 2)//待审核
        {
            llEdit.setVisibility(View.GONE);
            llCheck.setVisibility(View.VISIBLE);
        } else if (type == 3)//草稿箱，需要提交
        {
            llEdit.setVisibility(View.VISIBLE);
            llCheck.setVisibility(View.GONE);
            // Only draft mode reveals the submit button and its divider line.
            tvSubmit.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
        } else if (type == 4)//撤回
        {
            llEdit.setVisibility(View.GONE);
            llCheck.setVisibility(View.GONE);
            tvRecall.setVisibility(View.VISIBLE);

        }
        messageTitleTV.setText(message.getTitle());
        // A wide viewport with an initial scale of 80 percent lets the page lay out at its own
        // width and start slightly zoomed out. Pinch zoom is on, but the on-screen zoom buttons
        // are hidden.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setInitialScale(80);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The stored content goes through StringUtils.decodeXmlString, and the result is wrapped
        // by StringUtils.getHtml. It is then loaded as UTF-8 HTML with no base URL.
        webView.loadDataWithBaseURL(null, StringUtils.getHtml(StringUtils.decodeXmlString(message.getContent())), "text/html", "utf-8", null);

        timeTV.setText(message.getPublishTime());
    }


    /**
     * Shared click handler for the header back button and all action buttons. Delete, approve and
     * reject open a confirmation dialog and send their request only when the user confirms, while
     * recall and submit send immediately.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headerBackIV:
                finish();
                break;
            case R.id.tv_edit:
                // Editing needs the menu list held statically by AnnounceStatisticsFragment; when
                // that list is null or empty the tap does nothing.
                if (AnnounceStatisticsFragment.menus == null || AnnounceStatisticsFragment.menus.isEmpty()) {
                    return;
                }
                // The menus are serialized to a JSON string with fastjson and passed along with
                // type 2 and the current message. The editor is started under request code 1, so
                // its result comes back through onActivityResult.
                String array = JSON.toJSONString(AnnounceStatisticsFragment.menus);

                Intent intent = new Intent(this, NewInfoAnnounceActivity.class);
                intent.putExtra("array", array);
                intent.putExtra("type", 2);
                intent.putExtra("message", message);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_recall:
                reCallData();
                break;
            case R.id.tv_delete:
                DialogUtil.showDialog(getContext(), "温馨提示", "是否确认删除此条信息？", new DialogUtil.CallBack() {
                    @Override
                    public void dialogCallBack(boolean confirm) {
                        if (confirm) {
                            deleteData();
                        }
                    }
                });
                break;
            case R.id.tv_pass:
                DialogUtil.showDialog(getContext(), "温馨提示", "是否确认审核通过？", new DialogUtil.CallBack() {
                    @Override
                    public void dialogCallBack(boolean confirm) {
                        if (confirm) {
                            // Status "1" means approve and "2" means reject; checkData uses the
                            // same strings to pick its toast.
                            checkData("1");
                        }
                    }
                });
                break;
            case R.id.tv_no_pass:
                DialogUtil.showDialog(getContext(), "温馨提示", "是否确认审核不通过？", new DialogUtil.CallBack() {
                    @Override
                    public void dialogCallBack(boolean confirm) {
                        if (confirm) {
                            checkData("2");
                        }
                    }
                });
                break;
            case R.id.tv_submit:
                newPublicInfo();

                break;
        }
    }


    /**
     * Submits the draft by posting its stored fields back with status "4" and its existing id,
     * using the network module's asynchronous request. A response code of 0 sets result 10000
     * before finishing, the same code this screen treats as a close signal in onActivityResult.
     * Any other code, or an error routed to the NetErrorHandle, only shows a failure toast and
     * keeps the screen open.
     */
    public void newPublicInfo() {
        NetModel.getInstance().asyncRequestData(new SuiNingAsynRequest("https://api.example/api/rest/app/publishInfo/saveOrUpdate", "POST", new NetCallback() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                LogUtils.e(jsonObject.toString());
                if (jsonObject.getIntValue("code") == 0) {
                    ShowToast.showMessage(NewAnnounceInfodetailsActivity.this, "提交成功");
                    setResult(10000);
                    finish();
                } else {
                    ShowToast.showMessage(NewAnnounceInfodetailsActivity.this, "提交失败，请稍后再试");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        }, new NetErrorHandle() {
            @Override
            public void commonHandler(String msg, int errCode) {
                ShowToast.showText(NewAnnounceInfodetailsActivity.this, "提交失败，请稍后再试");
            }
        }, this) {

            @Override
            public ContentValues getRequestValues() {
                // Fills the request's inherited values map. vcode and personId come from the
                // logged-in user that SmartApplication returns through getLoginUser, and the other
                // fields come straight from the message.
                values.put("title", message.getTitle());
                values.put("infoType", message.getInfoType());
                values.put("content", message.getContent());
                values.put("vcode", SmartApplication.getInstance().getLoginUser().getVcode());
                values.put("personId", SmartApplication.getInstance().getLoginUser().getPersonId());
                values.put("status", "4");
                values.put("ditchType",message.getDitchType());
                values.put("id",message.getId());
                LogUtils.e("values==" + values);
                return values;
            }
        });


    }


    /**
     * Deletes the displayed message. The request runs on the RxJava io scheduler, and its
     * Disposable is handed to addDisposable as soon as it is subscribed. Results are observed on
     * the Android main thread, so the toast and finish() run on the UI thread. Code 0 shows
     * success and closes without setting a result; any other code, or a thrown error, shows the
     * failure toast and leaves the screen open.
     */
    public void deleteData() {
        Api.getInstance(2)
                .deletePublishInfo(SmartApplication.getInstance().getLoginUser().getVcode(), message.getId() + "", SmartApplication.getInstance().getLoginUser().getPersonId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        if (baseResponse.getCode() == 0) {
                            ShowToast.showText(NewAnnounceInfodetailsActivity.this, "删除成功");
                            finish();
                        } else {
                            ShowToast.showText(NewAnnounceInfodetailsActivity.this, "删除失败，请稍后重试");

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ShowToast.showText(NewAnnounceInfodetailsActivity.this, "删除失败，请稍后重试");

                    }
                });
    }

    /**
     * Recalls the displayed message with the same threading and Disposable handling as deleteData.
     * Only the endpoint and the toast texts differ, and success closes the screen without setting
     * a result.
     */
    public void reCallData() {
        Api.getInstance(2)
                .reCallPublishInfo(SmartApplication.getInstance().getLoginUser().getVcode(), message.getId() + "", SmartApplication.getInstance().getLoginUser().getPersonId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        if (baseResponse.getCode() == 0) {
                            ShowToast.showText(NewAnnounceInfodetailsActivity.this, "信息撤回成功");
                            finish();
                        } else {
                            ShowToast.showText(NewAnnounceInfodetailsActivity.this, "信息撤回失败，请稍后重试");

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ShowToast.showText(NewAnnounceInfodetailsActivity.this, "信息撤回失败，请稍后重试");

                    }
                });
    }


    /**
     * Sends the review decision in status together with the message id. On code 0 the toast
     * reports rejection only when status equals "2"; any other value, including "1", shows the
     * approved text.
     */
    public void checkData(String status) {
        Api.getInstance(2)
                .checkPublishInfo(SmartApplication.getInstance().getLoginUser().getVcode(), message.getId() + "", status, SmartApplication.getInstance().getLoginUser().getPersonId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        if (baseResponse.getCode() == 0) {
                            if (status.equals("2"))
                                ShowToast.showText(NewAnnounceInfodetailsActivity.this, "审核不通过");
                            else
                                ShowToast.showText(NewAnnounceInfodetailsActivity.this, "审核通过");
                            finish();
                        } else {
                            ShowToast.showText(NewAnnounceInfodetailsActivity.this, "审核失败，请稍后重试");

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ShowToast.showText(NewAnnounceInfodetailsActivity.this, "审核失败，请稍后重试");

                    }
                });
    }

    /**
     * Closes whenever the returning screen reports 10000, regardless of requestCode. The editor
     * started from tv_edit is the only screen this activity launches for a result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 10000)
            finish();
    }
}
