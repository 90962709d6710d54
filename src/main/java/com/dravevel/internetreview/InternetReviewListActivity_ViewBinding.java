/*
 * Connects the list activity's view fields and back button to the inflated layout, and undoes that
 * link again. The constructor looks up three views by id, each of which must exist with the
 * expected type. It wraps the back button's click in a debouncing listener that forwards to
 * onViewClicked. unbind clears the fields and the listener, and may run only once per binding.
 */
package com.dravevel.internetreview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.tc.R;
import com.dravevel.view.stateload.MultipleStatusView;

public class InternetReviewListActivity_ViewBinding implements Unbinder {
    private InternetReviewListActivity target;

    private View headerBackView;

    public InternetReviewListActivity_ViewBinding(InternetReviewListActivity target) {
        // With no root given, the activity window's decor view is searched for the ids.
        this(target, target.getWindow().getDecorView());
    }

    public InternetReviewListActivity_ViewBinding(final InternetReviewListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, using
        // the quoted field name in its message.
        target.mMenuRv = Utils.findRequiredViewAsType(source, R.id.internetview_rv, "field 'mMenuRv'", RecyclerView.class);
        target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
        target.mStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'mStatusView'", MultipleStatusView.class);
        view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'onViewClicked'");
        // The view is kept so that unbind can remove its click listener.
        headerBackView = view;
        // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InternetReviewListActivity target = this.target;
        // A second unbind throws, because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMenuRv = null;
        target.headerTitleTV = null;
        target.mStatusView = null;

        headerBackView.setOnClickListener(null);
        headerBackView = null;
    }
}
