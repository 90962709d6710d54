/*
 * Lets staff register a complaint received by phone and submit it to the server. The type comes
 * from a lazily built option picker and the time from a date-time picker capped at the moment it
 * opens. The handler comes from `StaffListActivity`, which returns an account and a display name.
 * The remaining inputs are typed text fields. `postComplaint` validates the fields in a fixed
 * order, posts them as a map and closes the screen with `RESULT_OK` on success. Views and clicks
 * are wired by `ComplaintPhoneActivity_ViewBinding`, which fills the package-private view fields
 * and sends clicks into `onViewClick`.
 */
package com.dravevel.complaint;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.entity.ComplaintResultBean;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.http.ExceptionHelper;
import com.dravevel.scenic.tc.R;
import com.dravevel.util.DateUtil;
import com.dravevel.util.RegexUtils;
import com.dravevel.util.ToastUtils;
import com.dravevel.util.interfaces.UIHelperUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComplaintPhoneActivity extends BaseFragmentActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before `super.onCreate`. `initViews` then dereferences
        // `headerTitle`, so the view fields must be bound before it runs.
        setContentView(R.layout.activity_complaint_phone);
        super.onCreate(savedInstanceState);

        initViews();
    }

    private void initViews() {

        headerTitle.setText("电话投诉登记");
        // Insertion order matters: `showTypePicker` maps picker positions 0, 1 and otherwise to
        // the codes "1", "2" and "3", so these labels must stay in that order.
        types.add("服务投诉");
        types.add("环境投诉");
        types.add("人员投诉");

    }

    /**
     * Any clicked id not listed below falls to `default` and finishes the activity. This is how
     * the header back button, bound to this method, closes the screen.
     */
    public void onViewClick(View view) {


        switch (view.getId()) {
            case R.id.tv_phone_type:
                showTypePicker();
                break;
            case R.id.tv_phone_time:
                showPickerView();
                break;
            case R.id.launched_view:
                postComplaint();
                break;

            case R.id.handler_view:
                // Request code 12 is matched in `onActivityResult`, which is the only place
                // `account` gets set.
                startActivityForResult(new Intent(this, StaffListActivity.class), 12);
                break;
            default:
                finish();
                break;
        }

    }

    /**
     * Opens a minute-precision date-time picker that starts at and is capped by the current time.
     * The lower bound is a fixed calendar day.
     */
    private void showPickerView() {// 弹出选择器
        Date currentTime = new Date();
        //当前时间
        String current = DateUtil.formatDate(currentTime, "yyyy-MM-dd HH:mm");
        UIHelperUtils.hideKeyboard(timeView);
        Calendar calendar = Calendar.getInstance();
        calendar.set(2016, 8, 8);
        Calendar currentCalendar = Calendar.getInstance();
        // Rebuilds "now" from the formatted string by fixed character positions: 0–4 year, 5–7
        // month, 8–10 day, 11–13 hour, 14–16 minute. The month is reduced by one because
        // `Calendar` months start at 0. Parsing from the string drops seconds, so the cap lands on
        // a whole minute.
        currentCalendar.set(Integer.parseInt(current.substring(0, 4)), Integer.parseInt(current.substring(5, 7)) - 1,
                Integer.parseInt(current.substring(8, 10)), Integer.parseInt(current.substring(11, 13)), Integer.parseInt(current.substring(14, 16)));


        // The boolean array enables five of six picker columns, matching the "yyyy-MM-dd HH:mm"
        // text written into `timeView`.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String currentTimeText = DateUtil.formatDate(currentTime, "HH:mm");
                String select = DateUtil.formatDate(date, "yyyy-MM-dd HH:mm");
                //如果选择的时间大于当前时间
                if (DateUtil.dateCompare(current, select) == -1) {
                    ToastUtils.showLongToast("投诉时间不能大于" + currentTimeText);
                    return;
                }

                timeView.setText(select);

            }
        }).setDate(currentCalendar).
                setRangDate(calendar, currentCalendar).
                setType(new boolean[]{true, true, true, true, true, false})
                .build();

        UIHelperUtils.show(this, pvTime);
    }

    /**
     * Built on first use and reused afterwards, so the `types` list is read into it only once.
     */
    private OptionsPickerView typePickerView;

    private void showTypePicker() {// 弹出选择器

        if (typePickerView == null) {

            typePickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Sets the server code and the shown label together. `postComplaint` checks
                    // only the label text, so the two must stay in step.
                    switch (options1) {
                        case 0:
                            complaintTypeCode = "1";

                            complaintTypeView.setText(types.get(options1));
                            break;

                        case 1:
                            complaintTypeCode = "2";

                            complaintTypeView.setText(types.get(options1));
                            break;
                        default:
                            complaintTypeCode = "3";
                            complaintTypeView.setText(types.get(options1));
                            break;
                    }
                }
            }).build();
            typePickerView.setPicker(types);
        }

        typePickerView.show();

    }

    /**
     * Holds the type code sent to the server. It stays empty until a type is picked, but
     * validation of the label blocks submission before then.
     */
    String complaintTypeCode = "";

    /**
     * The checks run in a fixed order, and the first failure shows a toast and returns, so at most
     * one message appears per tap. All of them run before the loading dialog is shown.
     */
    private void postComplaint() {

        String complaintType = complaintTypeView.getText().toString();
        String time = timeView.getText().toString();
        String complainPerson = complainPersonView.getText().toString();
        String phone = phoneView.getText().toString();
        String title = titleView.getText().toString();
        String content = contentView.getText().toString();

        if (complaintType.isEmpty()) {
            ToastUtils.showShortToast("请选择投诉类型");
            return;
        }
        if (time.isEmpty()) {
            ToastUtils.showShortToast("请选择时间");
            return;
        }

        if (complainPerson.isEmpty()) {
            ToastUtils.showShortToast("请输入投诉人");
            return;
        }

        // The phone number is validated with `RegexUtils.isPhone` rather than an emptiness check,
        // so an empty number is rejected by the same message.
        if (!RegexUtils.isPhone(phone)) {
            ToastUtils.showShortToast("请输入正确的手机号");
            return;
        }
        if (title.isEmpty()) {
            ToastUtils.showShortToast("请输入标题文字");
            return;
        }
        if (content.isEmpty()) {
            ToastUtils.showShortToast("请输入投诉原因");
            return;
        }

        // `account` is filled only by a successful return from the staff list; choosing a handler
        // is mandatory.
        if (account.isEmpty()) {
            ToastUtils.showShortToast("请选择处理人");
            return;
        }

        Map<String, Object> postMaps = new HashMap<>();
        //投诉来源 0电话
        postMaps.put("complaintSource", "0");
        //投诉类型 1服务，2环境，3人员
        postMaps.put("complaintType", complaintTypeCode);
        //投诉时间
        postMaps.put("complaintTime", time);
        //投诉人名
        postMaps.put("complaintUserName", complainPerson);
        //投诉人电话
        postMaps.put("complaintUserPhone", phone);
        //投诉标题
        postMaps.put("complaintTitle", title);
        //投诉内容
        postMaps.put("content", content);
        //处理人
        postMaps.put("processingUser", account);
        // The `vcode` comes from the user held by the application singleton, not from any field on
        // this screen.
        postMaps.put("vcode", SmartApplication.getInstance().getLoginUser().getVcode());

        // The dialog is dismissed in `onError` or `onComplete`. On success, the activity also
        // finishes inside `onNext`.
        showLoadingDialog();
        Api.getInstance(2).postComplain(postMaps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<ComplaintResultBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<ComplaintResultBean> resultBaseResponse) {
                        // Only code 0 counts as success. Any other code shows nothing and leaves
                        // the form filled for another try.
                        if (resultBaseResponse.getCode() == 0) {
                            ToastUtils.showLongToast("投诉成功！");
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request dismisses the dialog and says why, and the entered data
                        // stays in place.
                        dismissLoadingDialog();
                        ToastUtils.showShortToast(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();

                    }
                });
    }


    /**
     * Filled in `initViews` and shown by the type picker in this order.
     */
    private List<String> types = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result must carry both an "account" extra for submission and a "name" extra for
        // display.
        if (requestCode == 12 && resultCode == RESULT_OK) {
            account = data.getStringExtra("account");
            handlerView.setText(data.getStringExtra("name"));
        }
    }

    /**
     * These fields are package-private and never assigned in this class.
     * `ComplaintPhoneActivity_ViewBinding` fills them and nulls them on unbind.
     */
    TextView headerTitle;
    EditText contentView;
    TextView complaintTypeView;
    TextView timeView;
    EditText phoneView;
    EditText complainPersonView;
    EditText titleView;
    TextView handlerView;
    /**
     * Starts empty so the handler check in `postComplaint` fails until a staff member is chosen.
     */
    private String account = "";
}
