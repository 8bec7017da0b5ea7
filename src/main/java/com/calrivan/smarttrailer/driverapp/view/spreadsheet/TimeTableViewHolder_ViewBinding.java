/*
 * Binder for a table row holder: it finds the time view and six sensor text views in the row view
 * by id and stores them in the holder's fields. unbind nulls all seven fields and drops the
 * target, and a second unbind throws IllegalStateException.
 */
package com.calrivan.smarttrailer.driverapp.view.spreadsheet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrivan.smarttrailer.driverapp.R;

public class TimeTableViewHolder_ViewBinding implements Unbinder {
    private TimeTableViewHolder target;

    public TimeTableViewHolder_ViewBinding(TimeTableViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing from the row layout or has a
        // different view type, naming the field in the message.
        target.timeView = Utils.findRequiredViewAsType(source, R.id.timeView, "field 'timeView'", TextView.class);
        target.sensor1 = Utils.findRequiredViewAsType(source, R.id.sensor1, "field 'sensor1'", TextView.class);
        target.sensor2 = Utils.findRequiredViewAsType(source, R.id.sensor2, "field 'sensor2'", TextView.class);
        target.sensor3 = Utils.findRequiredViewAsType(source, R.id.sensor3, "field 'sensor3'", TextView.class);
        target.sensor4 = Utils.findRequiredViewAsType(source, R.id.sensor4, "field 'sensor4'", TextView.class);
        target.sensor5 = Utils.findRequiredViewAsType(source, R.id.sensor5, "field 'sensor5'", TextView.class);
        target.sensor6 = Utils.findRequiredViewAsType(source, R.id.sensor6, "field 'sensor6'", TextView.class);
    }

    @Override
    public void unbind() {
        TimeTableViewHolder target = this.target;
        // Reaching here with a null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the holder from keeping references to the row's views after
        // unbinding.
        target.timeView = null;
        target.sensor1 = null;
        target.sensor2 = null;
        target.sensor3 = null;
        target.sensor4 = null;
        target.sensor5 = null;
        target.sensor6 = null;
    }
}
