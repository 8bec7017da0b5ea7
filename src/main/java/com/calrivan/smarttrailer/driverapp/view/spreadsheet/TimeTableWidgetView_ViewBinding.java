/*
 * Binder for the table widget. The parent binder binds the shared widget fields first, and then
 * the recycler view and restore button are looked up by id. unbind nulls these two fields and then
 * lets the parent clear its own.
 */
package com.calrivan.smarttrailer.driverapp.view.spreadsheet;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.view.widget.AbstractWidgetView_ViewBinding;

public class TimeTableWidgetView_ViewBinding extends AbstractWidgetView_ViewBinding {
    private TimeTableWidgetView target;

    public TimeTableWidgetView_ViewBinding(TimeTableWidgetView target) {
        // The widget view itself is used as the source to search.
        this(target, target);
    }

    public TimeTableWidgetView_ViewBinding(TimeTableWidgetView target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvSpreadsheet, "field 'recyclerView'", RecyclerView.class);
        target.restoreButton = Utils.findRequiredViewAsType(source, R.id.restore_button, "field 'restoreButton'", ImageButton.class);
    }

    @Override
    public void unbind() {
        TimeTableWidgetView target = this.target;
        // A second unbind throws here, before the parent's unbind is reached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.restoreButton = null;

        // The parent is unbound last, after this class's own fields.
        super.unbind();
    }
}
