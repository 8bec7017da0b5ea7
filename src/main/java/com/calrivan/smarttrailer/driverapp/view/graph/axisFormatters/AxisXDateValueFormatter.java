/*
 * Turns an X-axis value into a clock label whose detail depends on how much time the chart
 * currently shows. Wide ranges give whole hours, narrower ranges give minutes rounded to finer
 * steps, and the narrowest ranges add seconds. The visible range is measured from the chart's
 * content edges on every call, so the same value can get a different label after a zoom.
 */
package com.calrivan.smarttrailer.driverapp.view.graph.axisFormatters;

import android.text.format.DateUtils;

import com.calrivan.smarttrailer.driverapp.utils.CalendarUtils;
import com.calrivan.smarttrailer.driverapp.utils.MathUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.Calendar;

public final class AxisXDateValueFormatter implements IAxisValueFormatter {

    private ViewPortHandler viewPortHandler;
    private LineChart chart;

    public AxisXDateValueFormatter(LineChart chart) {
        this.chart = chart;
        this.viewPortHandler = chart.getViewPortHandler();
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Maps the bottom-left and bottom-right corners of the content area to data values; their
        // x difference is the visible span, treated as milliseconds.
        MPPointD leftBottom = chart.getValuesByTouchPoint(viewPortHandler.contentLeft(), viewPortHandler.contentBottom(), YAxis.AxisDependency.LEFT);
        MPPointD rightBottom = chart.getValuesByTouchPoint(viewPortHandler.contentRight(), viewPortHandler.contentBottom(), YAxis.AxisDependency.LEFT);

        // visible range in minutes
        double diffMinutes = (rightBottom.x - leftBottom.x) / DateUtils.MINUTE_IN_MILLIS;
        double diffHours = diffMinutes / 60;

        // CalendarUtils turns the float axis value back into a timestamp, and its fields are then
        // read in the default time zone.
        Long timestamp = CalendarUtils.restoreLongValue(value);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);

        // HOUR_OF_DAY is the 24-hour field, so 13:00 shows as 13.
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        // Minutes and seconds start at 0, so coarser branches print ":00" for whatever they leave
        // unset.
        int minutes = 0;
        int seconds = 0;

        boolean showSeconds = false;

        // Spans over six hours keep minutes at 0; for example, 14:47 is labelled 14:00.
        if (diffHours > 6.0) {
            // full hours only
        } else if (diffHours > 3.0) {
            // round minutes by 30 and show minutes and hours
            minutes = MathUtils.round(calendar.get(Calendar.MINUTE), 30);
        } else if (diffHours > 1) {
            minutes = MathUtils.round(calendar.get(Calendar.MINUTE), 15);
        } else if (diffMinutes > 45 && diffMinutes < 60) {
            minutes = MathUtils.round(calendar.get(Calendar.MINUTE), 10);
        } else if (diffMinutes >= 20 && diffMinutes < 45) {
            minutes = MathUtils.round(calendar.get(Calendar.MINUTE), 5);
        } else if (diffMinutes > 15 && diffMinutes < 20) {
            minutes = calendar.get(Calendar.MINUTE);
        } else {
            // Every span not caught above, including any span of 15 minutes or less, lands here
            // and shows seconds in steps of 5.
            minutes = calendar.get(Calendar.MINUTE);
            seconds = MathUtils.round(calendar.get(Calendar.SECOND), 5);
            showSeconds = true;
        }

        // Rounding can yield 60, which carries into the next hour and wraps at midnight; for
        // example, 23:58 rounded up becomes 0:00.
        if (minutes == 60) {
            minutes = 0;
            hours = (hours + 1) % 24;
        }

        // Minutes and seconds are zero-padded to two digits but hours are not, giving labels like
        // 9:05 or 9:05:10.
        String minutesStr = minutes < 10 ? "0" + minutes : minutes + "";
        String secondsStr = seconds < 10 ? "0" + seconds : seconds + "";

        return hours + ":" + minutesStr + (showSeconds ? ":" + secondsStr : "");
    }
}
