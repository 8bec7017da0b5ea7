/*
 * Binder that looks up tvContent in the source view and stores it in the marker's field. unbind
 * clears the field and drops the target, and a second unbind throws IllegalStateException.
 */
package com.calrivan.smarttrailer.driverapp.view.graph.chart;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrivan.smarttrailer.driverapp.R;

public class LineChartMarkerView_ViewBinding implements Unbinder {
    private LineChartMarkerView target;

    public LineChartMarkerView_ViewBinding(LineChartMarkerView target) {
        // With no separate source, the marker view itself is searched for tvContent.
        this(target, target);
    }

    public LineChartMarkerView_ViewBinding(LineChartMarkerView target, View source) {
        this.target = target;

        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        LineChartMarkerView target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;
    }
}
