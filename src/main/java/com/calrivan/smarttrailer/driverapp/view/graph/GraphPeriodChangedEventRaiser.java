/*
 * Posts the time span a chart currently shows. The x-values at the left and right edges of the
 * content area are converted back to long time values. They are then sent as a
 * GraphPeriodChangedEvent on the default EventBus.
 */
package com.calrivan.smarttrailer.driverapp.view.graph;

import com.calrivan.smarttrailer.driverapp.model.events.GraphPeriodChangedEvent;
import com.calrivan.smarttrailer.driverapp.utils.CalendarUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.ViewPortHandler;

import org.greenrobot.eventbus.EventBus;

public class GraphPeriodChangedEventRaiser {
    public void Invoke(LineChart chart) {
        ViewPortHandler viewPortHandler = chart.getViewPortHandler();
        // A chart that is not laid out yet shows no period; posting one would give an empty range.
        if (viewPortHandler.contentWidth() <= 0) {
            return;
        }
        // Only x of each result is used; the bottom edge and left axis merely supply the y that
        // the pixel-to-value lookup needs.
        MPPointD leftBottom = chart.getValuesByTouchPoint(viewPortHandler.contentLeft(), viewPortHandler.contentBottom(), YAxis.AxisDependency.LEFT);
        MPPointD rightBottom = chart.getValuesByTouchPoint(viewPortHandler.contentRight(), viewPortHandler.contentBottom(), YAxis.AxisDependency.LEFT);

        Long lChartLongValue = CalendarUtils.restoreLongValue((float) leftBottom.x);
        Long rChartLongValue = CalendarUtils.restoreLongValue((float) rightBottom.x);

        EventBus.getDefault().post(new GraphPeriodChangedEvent(lChartLongValue, rChartLongValue));
    }
}
