/*
 * Binds the confirmation fragment's views by id onto its fields and clears them again on unbind,
 * with the parent binding handling the base class fields. Each lookup throws if the layout lacks
 * the id or the view has another type.
 */
package com.calrivan.smarttrailer.driverapp.view.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.calrivan.smarttrailer.driverapp.R;

public class ReportConfirmationFragment_ViewBinding extends BasicLceFragment_ViewBinding {
    private ReportConfirmationFragment target;

    @UiThread
    public ReportConfirmationFragment_ViewBinding(ReportConfirmationFragment target, View source) {
        // The base class binding runs first, so inherited fields are set before this class's own
        // fields.
        super(target, source);

        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTemplateName = Utils.findRequiredViewAsType(source, R.id.templateName, "field 'mTemplateName'", TextView.class);
        target.mTemplateType = Utils.findRequiredViewAsType(source, R.id.templateType, "field 'mTemplateType'", TextView.class);
        target.mTemplateDuration = Utils.findRequiredViewAsType(source, R.id.templateDuration, "field 'mTemplateDuration'", TextView.class);
        target.mListSwitcher = Utils.findRequiredViewAsType(source, R.id.switcher, "field 'mListSwitcher'", ViewSwitcher.class);
    }

    @Override
    public void unbind() {
        ReportConfirmationFragment target = this.target;
        // unbind may run only once; a second call throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mTemplateName = null;
        target.mTemplateType = null;
        target.mTemplateDuration = null;
        target.mListSwitcher = null;

        // Own fields are cleared before the parent's, the reverse of the binding order.
        super.unbind();
    }
}
