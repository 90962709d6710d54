/*
 * Connects an OnePoliceActivity to its layout. The constructor looks up the phone field and the
 * header title and stores them on the activity. It also routes clicks on the police row and the
 * back icon to the activity's onViewClicked. The clickable views are kept so unbind can detach
 * their listeners and clear the activity's fields, and unbind may run only once.
 */
package com.dravevel.activity.police;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.tc.R;

public class OnePoliceActivity_ViewBinding implements Unbinder {
  private OnePoliceActivity target;

  private View policeLlView;

  private View headerBackView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public OnePoliceActivity_ViewBinding(OnePoliceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnePoliceActivity_ViewBinding(final OnePoliceActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.userNameET, "field 'mEtPhone'", 
        EditText.class);
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field "
        + "'headerTitleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.police_ll, "method 'onViewClicked'");
    policeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'onViewClicked'");
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OnePoliceActivity target = this.target;
    // A second unbind throws here because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.headerTitleTV = null;

    policeLlView.setOnClickListener(null);
    policeLlView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;
  }
}
