/*
 * Lets a logged-in user change their password. Each of three password fields gets a clear icon,
 * shown only while its trimmed text is non-empty, and an eye icon that switches between plain and
 * masked display. ModifyPwdActivity_ViewBinding fills the view fields, sends every icon and button
 * tap to onViewClicked, and sends the header back icon to back. Submit runs validatePwd, which
 * stops at the first failed check with a toast. Only when all checks pass does submitPwd send the
 * old and new passwords through Api on an IO thread behind a progress dialog. A successful reply
 * ends the session through SmartApplication and opens LoginActivity.
 */
package com.dravevel.activity.mine;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.activity.LoginActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.net_module.ShowDialog;
import com.dravevel.scenic.tc.R;
import com.dravevel.util.ComUtils;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.SPUtil;
import com.dravevel.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 修改密码
 */

public class ModifyPwdActivity extends BaseFragmentActivity {

    /**
     * These fields are package-private so that ModifyPwdActivity_ViewBinding, in the same package,
     * can assign them. They stay null until it runs, and its unbind sets them back to null.
     */
    TextView headerTitleTV;
    EditText modifyPwdEtPwd;
    ImageView modifyPwdIvPwdClose;
    ImageView modifyPwdIvPwdVisible;
    EditText modifyPwdEtNewPwd;
    ImageView modifyPwdIvPwdNewClose;
    ImageView modifyPwdIvPwdNewVisible;
    EditText modifyPwdEtRenewPwd;
    ImageView modifyPwdIvRenewPwdClose;
    ImageView modifyPwdIvRenewPwdVisible;
    Button modifyPwdBtnSubmit;

    /**
     * Progress dialog created by submitPwd and dismissed by whichever callback, success or error,
     * ends the request. Each submit replaces it with a new dialog.
     */
    private AlertDialog alertDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // headerTitleTV is assigned only by the view binding, so the binding must already have run
        // when the title line below executes. The layout is set first so the views exist for the
        // binding to find.
        setContentView(R.layout.activity_modify_pwd);
        super.onCreate(savedInstanceState);

        headerTitleTV.setText("修改密码");
    }

    /**
     * The binding wires this to the header back icon, so the icon behaves the same as the system
     * back key.
     */
    public void back() {
        onBackPressed();
    }

    /**
     * 输入监听
     */

    public void inputWatcher() {

        // Called from initView. addTextChangedListener adds a watcher rather than replacing one,
        // so calling this again would stack a second watcher on each field.
        modifyPwdEtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The icon state is recomputed from the whole trimmed text on every change, not
                // from the edit details. So "  " (two spaces) hides the close icon, and " a" shows
                // it.
                if (EmptyUtils.isNotEmpty(modifyPwdEtPwd.getText().toString().trim())) {

                    modifyPwdIvPwdClose.setVisibility(View.VISIBLE);
                } else {
                    modifyPwdIvPwdClose.setVisibility(View.GONE);
                }

                if (EmptyUtils.isNotEmpty(modifyPwdEtPwd.getText().toString().trim())) {

                    modifyPwdIvPwdClose.setVisibility(View.VISIBLE);
                } else {
                    modifyPwdIvPwdClose.setVisibility(View.GONE);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The same visibility rule applies to the new-password field and its close icon.
        modifyPwdEtNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (EmptyUtils.isNotEmpty(modifyPwdEtNewPwd.getText().toString().trim())) {

                    modifyPwdIvPwdNewClose.setVisibility(View.VISIBLE);
                } else {
                    modifyPwdIvPwdNewClose.setVisibility(View.GONE);
                }

                if (EmptyUtils.isNotEmpty(modifyPwdEtNewPwd.getText().toString().trim())) {

                    modifyPwdIvPwdNewClose.setVisibility(View.VISIBLE);
                } else {
                    modifyPwdIvPwdNewClose.setVisibility(View.GONE);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The same visibility rule applies to the repeat field and its close icon.
        modifyPwdEtRenewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (EmptyUtils.isNotEmpty(modifyPwdEtRenewPwd.getText().toString().trim())) {

                    modifyPwdIvRenewPwdClose.setVisibility(View.VISIBLE);
                } else {
                    modifyPwdIvRenewPwdClose.setVisibility(View.GONE);
                }

                if (EmptyUtils.isNotEmpty(modifyPwdEtRenewPwd.getText().toString().trim())) {

                    modifyPwdIvRenewPwdClose.setVisibility(View.VISIBLE);
                } else {
                    modifyPwdIvRenewPwdClose.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void initView() {
        // The watchers are registered here, after binding, because on each change they read the
        // close-icon fields, which must be set by then.
        inputWatcher();
    }

    public void onViewClicked(View view) {
        // Switches on the id of the tapped view. The ids match those the binding attached
        // listeners to, and an id with no case here is ignored.
        switch (view.getId()) {

            case R.id.modify_pwd_iv_pwd_close:
                // Clearing the text fires this field's watcher, which then hides this close icon
                // because the text is empty.
                modifyPwdEtPwd.setText("");
                break;
            case R.id.modify_pwd_iv_pwd_new_close:
                modifyPwdEtNewPwd.setText("");
                break;
            case R.id.modify_pwd_iv_renew_pwd_close:
                modifyPwdEtRenewPwd.setText("");
                break;
            case R.id.modify_pwd_iv_pwd_new_visible: {
                // The caret is read before the input type changes and restored afterwards, because
                // setInputType can move it. Only an input type of exactly
                // TYPE_TEXT_VARIATION_VISIBLE_PASSWORD counts as shown. Any other value, including
                // the field's initial one, is treated as hidden, so the first tap switches to
                // TYPE_TEXT_VARIATION_VISIBLE_PASSWORD and the visible icon.
                int pos = modifyPwdEtNewPwd.getSelectionStart();
                if (modifyPwdEtNewPwd.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    modifyPwdEtNewPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    modifyPwdIvPwdNewVisible.setImageResource(R.mipmap.login_icon_invisible);
                    modifyPwdEtNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    modifyPwdEtNewPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    modifyPwdEtNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    modifyPwdIvPwdNewVisible.setImageResource(R.mipmap.login_icon_visible);
                }
                modifyPwdEtNewPwd.setSelection(pos);
            }
            break;
            // Same toggle as for the new-password field above, applied to the repeat field and its
            // eye icon.
            case R.id.modify_pwd_iv_renew_pwd_visible: {
                int pos = modifyPwdEtRenewPwd.getSelectionStart();
                if (modifyPwdEtRenewPwd.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    modifyPwdEtRenewPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    modifyPwdIvRenewPwdVisible.setImageResource(R.mipmap.login_icon_invisible);
                    modifyPwdEtRenewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    modifyPwdEtRenewPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    modifyPwdEtRenewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    modifyPwdIvRenewPwdVisible.setImageResource(R.mipmap.login_icon_visible);
                }
                modifyPwdEtRenewPwd.setSelection(pos);
            }
            break;
            // Same toggle again, for the original-password field and its eye icon.
            case R.id.modify_pwd_iv_pwd_visible: {
                int pos = modifyPwdEtPwd.getSelectionStart();
                if (modifyPwdEtPwd.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    modifyPwdEtPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    modifyPwdIvPwdVisible.setImageResource(R.mipmap.login_icon_invisible);
                    modifyPwdEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    modifyPwdEtPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    modifyPwdEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    modifyPwdIvPwdVisible.setImageResource(R.mipmap.login_icon_visible);
                }
                modifyPwdEtPwd.setSelection(pos);

            }

            break;
            case R.id.modify_pwd_btn_submit:
                // Only the submit button goes through validation; the icons act on their fields
                // directly.
                validatePwd();
                break;
        }
    }

    /**
     * 验证输入
     */

    public void validatePwd() {
        ToastUtils.init(true);
        ComUtils.hideWindow(ModifyPwdActivity.this);
        // The checks run in field order and return at the first failure, so each tap shows at most
        // one toast.
        if (!EmptyUtils.isNotEmpty(modifyPwdEtPwd.getText().toString().trim())) {
            ToastUtils.showLongToast("请输入原密码");
            return;
        }
        if (!EmptyUtils.isNotEmpty(modifyPwdEtNewPwd.getText().toString().trim())) {
            ToastUtils.showLongToast("请输入新密码");
            return;
        }
        // The length rule applies only to the new password and counts trimmed characters. "abcde"
        // or " abcde " (5 characters) is rejected, and "abcdef" (6) passes. The original password
        // only has to be non-empty.
        if (modifyPwdEtNewPwd.getText().toString().trim().length() < 6 ) {

            ToastUtils.showLongToast("请输入6位及以上的密码");
            return;
        }

        if (!EmptyUtils.isNotEmpty(modifyPwdEtRenewPwd.getText().toString().trim())) {
            ToastUtils.showLongToast("请再次输入新密码");
            return;
        }

        // Both values are compared after trimming, so "abcdef " and "abcdef" count as equal. The
        // repeat field needs no length check of its own, because matching the new password implies
        // it passed that check.
        if (!modifyPwdEtNewPwd.getText().toString().trim().equals(modifyPwdEtRenewPwd.getText().toString().trim())) {
            ToastUtils.showLongToast("两次输入密码不一致，请重新输入");
            return;
        } else {
            submitPwd();
        }
    }

    /**
     * 提交
     */

    public void submitPwd() {
        // The dialog is shown before the request starts so that it covers the whole round trip.
        // Both the success and the error callbacks dismiss it.
        alertDialog = ShowDialog.getDialog(this, "密码修改中...").create();
        alertDialog.show();
        // Sends the login user's vcode and personId, the value stored under "acc" in SPUtil, then
        // the trimmed old and new passwords, in that order. Trimming here matches the values
        // validatePwd checked.
        Api.getInstance(2).changePwd(SmartApplication.getInstance().getLoginUser().getVcode(),
                SmartApplication.getInstance().getLoginUser().getPersonId(),  SPUtil.getString("acc"),
                modifyPwdEtPwd.getText().toString().trim(),modifyPwdEtNewPwd.getText().toString().trim())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Hands the subscription to addDisposable as soon as the subscription
                        // starts, before any result can arrive.
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    // Results are observed on the Android main thread because this callback
                    // dismisses the dialog, shows toasts and starts an activity.
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        alertDialog.dismiss();
                        // A code of 0 is the only value treated as success; any other code shows
                        // the message carried by the response.
                        if (response != null && response.getCode() == 0) {
                            ToastUtils.showLongToast("密码修改完成");

                            // The session is ended and this screen finished before LoginActivity
                            // starts, so the next screen is the login page rather than this form.
                            SmartApplication.getInstance().exit();
                            finish();
                            Intent intent = new Intent(ModifyPwdActivity.this, LoginActivity.class);
                            startActivity(intent);

                        } else {
                            ToastUtils.showShortToast(response.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Request and parsing errors arrive here instead of in the success
                        // callback, so the dialog has to be dismissed on this path too.
                        ToastUtils.showLongToast("密码修改失败，请稍后重试");
                        alertDialog.dismiss();
                    }
                });

    }

}
