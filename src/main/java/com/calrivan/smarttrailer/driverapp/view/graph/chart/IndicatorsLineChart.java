/*
 * A band-shading line chart that also keeps a list of indicator descriptions. The class only
 * stores the list reference as given and returns it, null until setIndicators is called.
 */
package com.calrivan.smarttrailer.driverapp.view.graph.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.calrivan.smarttrailer.driverapp.model.temperaturegraph.IndicatorDescription;

import java.util.List;

public class IndicatorsLineChart extends BrokenAreaLineChart {

    /**
     * Kept by reference, not copied, so later changes the caller makes to the list show through
     * getIndicators.
     */
    private List<IndicatorDescription> indicators;

    public IndicatorsLineChart(Context context) {
        super(context);
    }

    public IndicatorsLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorsLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public List<IndicatorDescription> getIndicators() {
        return indicators;
    }

    public void setIndicators(List<IndicatorDescription> indicators) {
        this.indicators = indicators;
    }
}
