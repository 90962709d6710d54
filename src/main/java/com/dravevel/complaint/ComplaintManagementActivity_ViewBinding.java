/*
 * Binds ComplaintManagementActivity's header title, tab layout, content frame and phone-complaint
 * button from a root view, routing the button's clicks to clickPhoneComplaint and the back icon's
 * to back; unbind nulls those fields and detaches both listeners.
 */
package com.dravevel.complaint;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.tc.R;
import com.flyco.tablayout.CommonTabLayout;

public class ComplaintManagementActivity_ViewBinding implements Unbinder {
  private ComplaintManagementActivity target;

  /**
   * Kept only so unbind can clear their click listeners; the back icon has no activity field at
   * all.
   */
  private View tvComplaintAddPhone;
  private View headerBackIV;

  public ComplaintManagementActivity_ViewBinding(ComplaintManagementActivity target) {
    // Looks views up under the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintManagementActivity_ViewBinding(final ComplaintManagementActivity target,
      View source) {
    this.target = target;

    View view;
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.comtab, "field 'mTab'", CommonTabLayout.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_complaint_add_phone, "field 'phoneComplaint' and method 'clickPhoneComplaint'");
    target.phoneComplaint = Utils.castView(view, R.id.tv_complaint_add_phone, "field 'phoneComplaint'", TextView.class);
    tvComplaintAddPhone = view;
    // Debounced, so a rapid double tap starts ComplaintPhoneActivity once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPhoneComplaint();
      }
    });
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'back'");
    headerBackIV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ComplaintManagementActivity target = this.target;
    // Throws on a second unbind because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitleTV = null;
    target.mTab = null;
    target.mFlContent = null;
    target.phoneComplaint = null;

    // Removing the listeners drops the anonymous classes that capture the activity.
    tvComplaintAddPhone.setOnClickListener(null);
    tvComplaintAddPhone = null;
    headerBackIV.setOnClickListener(null);
    headerBackIV = null;
  }
}
