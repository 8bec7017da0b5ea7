/*
 * Binds the template list fragment's RecyclerView by id onto its field and clears it again on
 * unbind. The lookup throws if the layout lacks the id or the view is not a RecyclerView, and a
 * second unbind throws because target is already cleared.
 */
package com.calrivan.smarttrailer.driverapp.view.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrivan.smarttrailer.driverapp.R;

public class ReportTemplateListFragment_ViewBinding implements Unbinder {
    private ReportTemplateListFragment target;

    @UiThread
    public ReportTemplateListFragment_ViewBinding(ReportTemplateListFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ReportTemplateListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
