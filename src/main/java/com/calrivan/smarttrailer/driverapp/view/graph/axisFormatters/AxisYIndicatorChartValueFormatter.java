/*
 * Labels the Y axis of the indicator chart with captions at two fixed positions and leaves every
 * other tick blank.
 */
package com.calrivan.smarttrailer.driverapp.view.graph.axisFormatters;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

public final class AxisYIndicatorChartValueFormatter implements IAxisValueFormatter {

    private List<String> captions;

    public AxisYIndicatorChartValueFormatter(List<String> captionList) {
        this.captions = captionList;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Exact float comparison: only ticks at 1.5 and 2.5 get captions 0 and 1, so the list
        // needs at least two entries once those ticks are drawn.
        if (value == 1.5d) {
            return captions.get(0);
        } else if(value == 2.5d){
            return captions.get(1);
        }

        return "";
    }
}
