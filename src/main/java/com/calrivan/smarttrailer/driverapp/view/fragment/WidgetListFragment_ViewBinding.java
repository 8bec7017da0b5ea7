/*
 * Binds the widget list fragment's TwoWayView and error view container by id onto its fields and
 * sets both back to null on unbind. Each lookup throws if the layout lacks the id or the view has
 * another type.
 */
package com.calrivan.smarttrailer.driverapp.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrivan.smarttrailer.driverapp.R;

import org.lucasr.twowayview.widget.TwoWayView;

public class WidgetListFragment_ViewBinding implements Unbinder {
    private WidgetListFragment target;

    @UiThread
    public WidgetListFragment_ViewBinding(WidgetListFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", TwoWayView.class);
        target.mErrorViewContainer = Utils.findRequiredViewAsType(source, R.id.errorViewContainer, "field 'mErrorViewContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WidgetListFragment target = this.target;
        // A second unbind throws because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mErrorViewContainer = null;
    }
}
