/*
 * Connects the detail activity's fields to views found by id under a root view. It also registers
 * a debounced click listener on the back icon that calls onViewClicked. unbind undoes this once:
 * it nulls the five fields and removes the listener, and a second call throws
 * IllegalStateException.
 */
package com.dravevel.activity.ele;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.tc.R;

public class EleAnListXqActivity_ViewBinding implements Unbinder {
  private EleAnListXqActivity target;

  private View headerBackView;

  @UiThread
  public EleAnListXqActivity_ViewBinding(EleAnListXqActivity target) {
    // Uses the window's decor view as the search root, so every id must be present in the
    // activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EleAnListXqActivity_ViewBinding(final EleAnListXqActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if headerBackIV is absent; the same view
    // is then cast into the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.headerBackIV, "field 'mImgBack' and method 'onViewClicked'");
    target.mImgBack = Utils.castView(view, R.id.headerBackIV, "field 'mImgBack'", ImageView.class);
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'mTitleTV'", TextView.class);
    target.mImgTop = Utils.findRequiredViewAsType(source, R.id.img_ischuli, "field 'mImgTop'", ImageView.class);
    target.mTvTop = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'mTvTop'", TextView.class);
    target.mRvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'mRvImg'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EleAnListXqActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.mImgBack = null;
    target.mTitleTV = null;
    target.mImgTop = null;
    target.mTvTop = null;
    target.mRvImg = null;

    headerBackView.setOnClickListener(null);
    headerBackView = null;
  }
}
