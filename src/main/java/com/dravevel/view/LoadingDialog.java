package com.dravevel.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravevel.scenic.tc.R;

/**
 * 等待框弹框（自定义）
 */

public class LoadingDialog {

    /**
     * One dialog is shared by the whole app. It is rebuilt only when none exists or the activity
     * it was built for is both finishing and destroyed. Otherwise the existing dialog is shown
     * again, and msg and isCanCancel are ignored.
     */
    public static synchronized Dialog showDialogForLoading(Activity activity, String msg, boolean isCanCancel) {
        if (mLoadingDialog == null || (mLoadingDialog.getOwnerActivity().isFinishing() && mLoadingDialog.getOwnerActivity().isDestroyed())) {
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_loading2, null);
            TextView textView = view.findViewById(R.id.id_tv_loading_dialog_text);
            textView.setText(msg);
            mLoadingDialog = new Dialog(activity, R.style.CustomProgressDialog);
            mLoadingDialog.setOwnerActivity(activity);
            mLoadingDialog.setCancelable(isCanCancel);
            mLoadingDialog.setCanceledOnTouchOutside(false);
            mLoadingDialog.setContentView(view,
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
            mLoadingDialog.show();
        } else {
            mLoadingDialog.show();
        }
        return mLoadingDialog;
    }

    /**
     * Same as above, with fixed text and back-key cancelling allowed.
     */
    public static synchronized Dialog showDialogForLoading(Activity activity) {
        return showDialogForLoading(activity, "加载中...", true);
    }

    public static synchronized void cancelDialogForLoading() {
        // Safe to call when nothing is showing. Clearing the field makes the next show call build
        // a new dialog.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    /**
     * Read and written only inside the synchronized static methods.
     */
    private static Dialog mLoadingDialog;

}
