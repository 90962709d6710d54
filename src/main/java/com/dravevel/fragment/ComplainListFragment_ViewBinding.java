/*
 * Binds the complaint ListView and the empty-state text of ComplainListFragment, and clears both
 * on unbind. Both ids are required, so the layout must contain them, and unbind throws if it is
 * called twice.
 */
package com.dravevel.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.scenic.tc.R;

public class ComplainListFragment_ViewBinding implements Unbinder {
  private ComplainListFragment target;

  public ComplainListFragment_ViewBinding(ComplainListFragment target, View source) {
    this.target = target;

    target.complainLV = Utils.findRequiredViewAsType(source, R.id.complainLV, "field 'complainLV'", ListView.class);
    target.remindTV = Utils.findRequiredViewAsType(source, R.id.remindTV, "field 'remindTV'", TextView.class);
  }

  @Override
  public void unbind() {
    ComplainListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.complainLV = null;
    target.remindTV = null;
  }
}
