/*
 * Fills a ComplaintDetailsActivity's view fields from a root view and routes clicks on ten views
 * to its one onViewClicked handler; unbind then nulls those fields and removes the listeners.
 * Butter Knife's required-view helpers throw IllegalStateException, quoting the description
 * string, when an id is missing or a view has the wrong type. Each click-wired view is also kept
 * in a private field here, because unbind needs it to clear the listener and four of them have no
 * activity field. Build it after the layout is set, and unbind once.
 */
package com.dravevel.complaint;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.tc.R;
import com.dravevel.view.imgselect.ImageSelectionView;
import com.dravevel.view.stateload.MultipleStatusView;

public class ComplaintDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private ComplaintDetailsActivity target;

  /**
   * These ten fields hold every view that got a click listener, so unbind can detach each one;
   * they stay set until unbind.
   */
  private View compalintDetailRv;
  private View tvComplaintType;
  private View llPhone;
  private View llZhipersion;
  private View tvPhoneHead;
  private View methodView;
  private View headerBackIV;
  private View tvCommit;
  private View tvDfkNo;
  private View tvDfkHave;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public ComplaintDetailsActivity_ViewBinding(ComplaintDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintDetailsActivity_ViewBinding(final ComplaintDetailsActivity target, View source) {
    this.target = target;

    // Reused for each click-wired view: looked up once, cast into the activity field where there
    // is one, stored in a private field, then given a listener.
    View view;
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    // findRequiredView and castView are split so the same View object both fills mImgRv and
    // receives the click listener; the description names both the field and the method so a
    // failure message points at either.
    view = Utils.findRequiredView(source, R.id.compalint_detail_rv, "field 'mImgRv' and method 'onViewClicked'");
    target.mImgRv = Utils.castView(view, R.id.compalint_detail_rv, "field 'mImgRv'", RecyclerView.class);
    compalintDetailRv = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks on any debounced view until
    // a runnable it posts to the view re-enables them, so a fast double tap runs onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so the shared onViewClicked can tell which of the ten
        // wired views fired.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complaint_type, "field 'mTvComplatiType' and method 'onViewClicked'");
    target.mTvComplatiType = Utils.castView(view, R.id.tv_complaint_type, "field 'mTvComplatiType'", TextView.class);
    tvComplaintType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views: bound straight with findRequiredViewAsType and given no listener, so
    // unbind only nulls their activity fields.
    target.mTvComplatiPerson = Utils.findRequiredViewAsType(source, R.id.tv_persopn, "field 'mTvComplatiPerson'", TextView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'mStateView'", MultipleStatusView.class);
    target.mTopType = Utils.findRequiredViewAsType(source, R.id.tv_detail_type, "field 'mTopType'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContent'", TextView.class);
    target.mComplantUser = Utils.findRequiredViewAsType(source, R.id.tv_complantuser, "field 'mComplantUser'", TextView.class);
    target.mComplantUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_complaintuserphone, "field 'mComplantUserPhone'", TextView.class);
    target.mComplaintcode = Utils.findRequiredViewAsType(source, R.id.tv_complaintcode, "field 'mComplaintcode'", TextView.class);
    target.mComplainttime = Utils.findRequiredViewAsType(source, R.id.tv_complainttime, "field 'mComplainttime'", TextView.class);
    target.mCome = Utils.findRequiredViewAsType(source, R.id.tv_come, "field 'mCome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'll_phone' and method 'onViewClicked'");
    target.ll_phone = Utils.castView(view, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    llPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.ll_et_content = Utils.findRequiredViewAsType(source, R.id.ll_et_content, "field 'll_et_content'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_zhipersion, "field 'll_zhipersion' and method 'onViewClicked'");
    target.ll_zhipersion = Utils.castView(view, R.id.ll_zhipersion, "field 'll_zhipersion'", LinearLayout.class);
    llZhipersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_person_head = Utils.findRequiredViewAsType(source, R.id.ll_person_head, "field 'll_person_head'", LinearLayout.class);
    target.mTvProcessUser = Utils.findRequiredViewAsType(source, R.id.tv_process_username, "field 'mTvProcessUser'", TextView.class);
    target.mTvGai = Utils.findRequiredViewAsType(source, R.id.tv_gai, "field 'mTvGai'", TextView.class);
    target.ll_type = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'll_type'", LinearLayout.class);
    target.tv_clz_type = Utils.findRequiredViewAsType(source, R.id.tv_clz_type, "field 'tv_clz_type'", TextView.class);
    target.ll_clz_type = Utils.findRequiredViewAsType(source, R.id.ll_clz_type, "field 'll_clz_type'", LinearLayout.class);
    target.mImgProcessHead = Utils.findRequiredViewAsType(source, R.id.compalint_detail_img_head, "field 'mImgProcessHead'", ImageView.class);
    // mTvProcessPhone is both a displayed text field and a click target, unlike the other
    // TextViews bound just above it.
    view = Utils.findRequiredView(source, R.id.tv_phone_head, "field 'mTvProcessPhone' and method 'onViewClicked'");
    target.mTvProcessPhone = Utils.castView(view, R.id.tv_phone_head, "field 'mTvProcessPhone'", TextView.class);
    tvPhoneHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVaBottomType = Utils.findRequiredViewAsType(source, R.id.va_commit_type, "field 'mVaBottomType'", ViewAnimator.class);
    target.tv_bei_people = Utils.findRequiredViewAsType(source, R.id.tv_bei_people, "field 'tv_bei_people'", TextView.class);
    target.mOperatorRv = Utils.findRequiredViewAsType(source, R.id.operator_result_rv, "field 'mOperatorRv'", RecyclerView.class);
    target.img_gai_head = Utils.findRequiredViewAsType(source, R.id.img_gai_head, "field 'img_gai_head'", ImageView.class);
    target.tv_num_result = Utils.findRequiredViewAsType(source, R.id.tv_num_result, "field 'tv_num_result'", TextView.class);
    target.ll_num_result = Utils.findRequiredViewAsType(source, R.id.ll_num_result, "field 'll_num_result'", LinearLayout.class);
    target.imageSelectionView = Utils.findRequiredViewAsType(source, R.id.remaks_imgselectedview, "field 'imageSelectionView'", ImageSelectionView.class);
    target.methodResult = Utils.findRequiredViewAsType(source, R.id.method_result, "field 'methodResult'", TextView.class);
    // The private field methodView and target.methodView point at the same view; unbind clears
    // each separately.
    view = Utils.findRequiredView(source, R.id.method_view, "field 'methodView' and method 'onViewClicked'");
    target.methodView = Utils.castView(view, R.id.method_view, "field 'methodView'", ConstraintLayout.class);
    methodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last four click targets are bound for the click only, with no activity field, so the
    // private fields here are their only reference for unbind.
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'onViewClicked'");
    headerBackIV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    tvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dfk_no, "method 'onViewClicked'");
    tvDfkNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dfk_have, "method 'onViewClicked'");
    tvDfkHave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ComplaintDetailsActivity target = this.target;
    // A second call throws instead of silently doing nothing, because the first call already
    // nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the teardown below, so any later call fails at the check above even if the
    // teardown itself did not finish.
    this.target = null;

    // After this, any activity code that touches these fields gets null rather than a view from
    // the old tree.
    target.headerTitleTV = null;
    target.mImgRv = null;
    target.mTvComplatiType = null;
    target.mTvComplatiPerson = null;
    target.mStateView = null;
    target.mTopType = null;
    target.mTitle = null;
    target.mContent = null;
    target.mComplantUser = null;
    target.mComplantUserPhone = null;
    target.mComplaintcode = null;
    target.mComplainttime = null;
    target.mCome = null;
    target.ll_phone = null;
    target.mEtContent = null;
    target.ll_et_content = null;
    target.ll_zhipersion = null;
    target.ll_person_head = null;
    target.mTvProcessUser = null;
    target.mTvGai = null;
    target.ll_type = null;
    target.tv_clz_type = null;
    target.ll_clz_type = null;
    target.mImgProcessHead = null;
    target.mTvProcessPhone = null;
    target.mVaBottomType = null;
    target.tv_bei_people = null;
    target.mOperatorRv = null;
    target.img_gai_head = null;
    target.tv_num_result = null;
    target.ll_num_result = null;
    target.imageSelectionView = null;
    target.methodResult = null;
    target.methodView = null;

    // Setting each listener to null releases the anonymous listener, which holds the final target
    // captured by the constructor, before the view reference itself is dropped.
    compalintDetailRv.setOnClickListener(null);
    compalintDetailRv = null;
    tvComplaintType.setOnClickListener(null);
    tvComplaintType = null;
    llPhone.setOnClickListener(null);
    llPhone = null;
    llZhipersion.setOnClickListener(null);
    llZhipersion = null;
    tvPhoneHead.setOnClickListener(null);
    tvPhoneHead = null;
    methodView.setOnClickListener(null);
    methodView = null;
    headerBackIV.setOnClickListener(null);
    headerBackIV = null;
    tvCommit.setOnClickListener(null);
    tvCommit = null;
    tvDfkNo.setOnClickListener(null);
    tvDfkNo = null;
    tvDfkHave.setOnClickListener(null);
    tvDfkHave = null;
  }
}
