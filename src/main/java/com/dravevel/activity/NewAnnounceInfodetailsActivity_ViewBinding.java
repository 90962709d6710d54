/*
 * Connects NewAnnounceInfodetailsActivity to its layout. The constructor looks up each view by id
 * and stores it in the activity's @BindView fields. For the seven clickable views it also attaches
 * a listener that forwards to the activity's onClick. Those clickable views are kept in the
 * private view fields so that unbind can detach their listeners later. unbind may be called only
 * once, and it clears both the activity's fields and the listeners.
 */
package com.dravevel.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.tc.R;

public class NewAnnounceInfodetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private NewAnnounceInfodetailsActivity target;

    /**
     * Each of these fields keeps one view that received a click listener, so unbind can remove it.
     * headerBackIV, tv_pass and tv_no_pass are held only here, because the activity has no field
     * for them.
     */
    private View tvSubmitView;
    private View tvEditView;
    private View tvRecallView;
    private View tvDeleteView;
    private View headerBackIVView;
    private View tvPassView;
    private View tvNoPassView;

    /**
     * Binds against the window's decor view, so lookups cover the whole content set by
     * setContentView. It must therefore run after the layout is in place.
     */
    public NewAnnounceInfodetailsActivity_ViewBinding(NewAnnounceInfodetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewAnnounceInfodetailsActivity_ViewBinding(final NewAnnounceInfodetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
        // missing from the layout or the view has another type.
        target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
        target.timeTV = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTV'", TextView.class);
        target.messageTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'messageTitleTV'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
        target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
        // Views that are both fields and click targets are found once, cast to TextView,
        // remembered for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        // DebouncingOnClickListener drops further clicks that arrive before the first one has been
        // handled, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The divider is bound only as a field and gets no listener.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
        target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        tvEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_recall, "field 'tvRecall' and method 'onClick'");
        target.tvRecall = Utils.castView(view, R.id.tv_recall, "field 'tvRecall'", TextView.class);
        tvRecallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The back, approve and reject buttons are bound only for clicks; onClick tells them apart
        // by id.
        view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'onClick'");
        headerBackIVView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pass, "method 'onClick'");
        tvPassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_no_pass, "method 'onClick'");
        tvNoPassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        NewAnnounceInfodetailsActivity target = this.target;
        // Calling unbind on a binding that has already been cleared is an error rather than a
        // no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.headerTitleTV = null;
        target.timeTV = null;
        target.messageTitleTV = null;
        target.webView = null;
        target.llEdit = null;
        target.llCheck = null;
        target.tvSubmit = null;
        target.viewLine = null;
        target.tvEdit = null;
        target.tvRecall = null;
        target.tvDelete = null;

        // The listeners are removed so the views no longer hold the anonymous listener objects,
        // which reach the activity through target.
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        tvEditView.setOnClickListener(null);
        tvEditView = null;
        tvRecallView.setOnClickListener(null);
        tvRecallView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
        headerBackIVView.setOnClickListener(null);
        headerBackIVView = null;
        tvPassView.setOnClickListener(null);
        tvPassView = null;
        tvNoPassView.setOnClickListener(null);
        tvNoPassView = null;
    }
}
