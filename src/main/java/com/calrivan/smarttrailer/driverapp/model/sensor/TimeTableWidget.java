/*
 * Table widget over a set of chart sensors that serves current and historical graph data.
 * setChartSensors supplies both the column captions and the values used by the compound base. The
 * widget registers itself on the event bus when built and stores the period from each
 * GraphPeriodChangedEvent; resetPeriod clears it.
 */
package com.calrivan.smarttrailer.driverapp.model.sensor;

import android.text.format.DateUtils;

import com.calrivan.smarttrailer.driverapp.model.events.GraphPeriodChangedEvent;
import com.calrivan.smarttrailer.driverapp.model.events.RefreshWidgetListEvent;
import com.calrivan.smarttrailer.driverapp.model.temperaturegraph.ChartSensor;
import com.calrivan.smarttrailer.driverapp.model.temperaturegraph.HistoryCompoundValueWidget;
import com.calrivan.smarttrailer.driverapp.model.temperaturegraph.data.GraphData;
import com.calrivan.smarttrailer.driverapp.model.value.NumberValue;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TimeTableWidget extends HistoryCompoundValueWidget {

    private List<ChartSensor> sensors;

    private String timeCaption;

    private Long from;
    private Long to;

    public TimeTableWidget(String identifier) {
        super(identifier);
        EventBus.getDefault().register(this);
    }

    public GraphData getTemperatureLoggerValues() {
        return new GraphData(getValues());
    }

    /**
     * Both bounds null requests history without a range. Otherwise a missing start becomes 24
     * hours before now and a missing end becomes now; for example, a null startTime with endTime E
     * gives the range from now minus 86,400,000 ms to E.
     */
    public GraphData getTemperatureLoggerHistoryValues(Long startTime, Long endTime) {
        Long currentTime = Calendar.getInstance().getTimeInMillis();
        if (startTime == null && endTime == null) {
            return getHistoryGraphData(getValues());
        }
        else {
            long from = ((startTime != null)? startTime: (currentTime - DateUtils.DAY_IN_MILLIS));
            long to = ((endTime != null)? endTime: currentTime);
            return getHistoryGraphData(getValues(), from, to);
        }
    }

    public void setTimeCaption(String timeCaption) {
        this.timeCaption = timeCaption;
    }

    /**
     * Each ChartSensor is also a NumberValue, so the same objects become the widget's values and
     * keep their order as table columns.
     */
    public void setChartSensors(List<ChartSensor> sensors) {
        this.sensors = sensors;
        List<NumberValue> values = new ArrayList<>();
        for(ChartSensor sensor : sensors) {
            values.add(sensor);
        }
        setValues(values);
    }

    public String getTimeCaption() {
        return timeCaption;
    }

    @Override
    public void subscribeForUpdates() {
        // Posted after the base subscription has loaded the values.
        super.subscribeForUpdates();
        EventBus.getDefault().post(new RefreshWidgetListEvent(this, getParentWidgetId()));
    }

    /**
     * Requires setChartSensors to have run; captions follow the sensor order.
     */
    public List<String> getColumnCaptions() {
        List<String> captions = new ArrayList<>();

        for (ChartSensor sensor : sensors) {
            captions.add(sensor.getCaption());
        }

        return captions;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGraphPeriodChangedEvent(GraphPeriodChangedEvent event) {
        this.from = event.getFrom();
        this.to = event.getTo();
    }

    public Long getFrom() {
        return from;
    }

    public Long getTo() {
        return to;
    }

    public void resetPeriod() {
        this.to = null;
        this.from = null;
    }
}
