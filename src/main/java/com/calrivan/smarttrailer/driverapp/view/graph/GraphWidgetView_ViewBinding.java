/*
 * Binds the chart and restore-button views of a GraphWidgetView to its fields from the layout, and
 * clears them again on unbind, on top of the base widget binding.
 */
package com.calrivan.smarttrailer.driverapp.view.graph;

import android.view.View;
import android.widget.ImageButton;

import butterknife.internal.Utils;

import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.view.graph.chart.BrokenAreaLineChart;
import com.calrivan.smarttrailer.driverapp.view.graph.chart.IndicatorsLineChart;
import com.calrivan.smarttrailer.driverapp.view.widget.AbstractWidgetView_ViewBinding;

public class GraphWidgetView_ViewBinding extends AbstractWidgetView_ViewBinding {
    private GraphWidgetView target;

    public GraphWidgetView_ViewBinding(GraphWidgetView target) {
        // With a single argument, the target view itself is the root searched for child views.
        this(target, target);
    }

    public GraphWidgetView_ViewBinding(GraphWidgetView target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the view is missing or
        // has another type, so a layout without these ids cannot be bound.
        target.lineChart1 = Utils.findRequiredViewAsType(source, R.id.line_chart1, "field 'lineChart1'", BrokenAreaLineChart.class);
        target.lineChart2 = Utils.findRequiredViewAsType(source, R.id.line_chart2, "field 'lineChart2'", BrokenAreaLineChart.class);
        target.lineChart3 = Utils.findRequiredViewAsType(source, R.id.line_chart3, "field 'lineChart3'", IndicatorsLineChart.class);

        target.restoreButton = Utils.findRequiredViewAsType(source, R.id.restore_button, "field 'restoreButton'", ImageButton.class);
    }

    @Override
    public void unbind() {
        GraphWidgetView target = this.target;

        // A second unbind on the same instance throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.lineChart1 = null;
        target.lineChart2 = null;
        target.lineChart3 = null;

        target.restoreButton = null;

        // This class's own fields are cleared first, and then the base class releases its
        // bindings.
        super.unbind();
    }
}
