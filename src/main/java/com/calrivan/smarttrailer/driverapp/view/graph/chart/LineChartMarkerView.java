/*
 * Popup shown for a highlighted chart entry. refreshContent writes the entry's x as a time string
 * and its y as a formatted number with the temperature unit, on two lines, into tvContent. draw
 * then moves the popup above the touched point and, when there is room, to its left. tvContent is
 * bound in the constructor, before any refresh.
 */
package com.calrivan.smarttrailer.driverapp.view.graph.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.utils.CalendarUtils;
import com.calrivan.smarttrailer.driverapp.utils.StringUtils;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class LineChartMarkerView extends MarkerView {

    /**
     * Read once, when the marker is constructed.
     */
    String unit = getResources().getString(R.string.temperature_unit);

    @BindView(R.id.tvContent)
    TextView tvContent;


    public LineChartMarkerView(Context context) {
        super(context, R.layout.chart_marker_view);
        ButterKnife.bind(this);
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        // place the marker left of and above the point, unless it would leave the left edge
        float x = posX;
        x -= getWidth();

        // Example: posX 200 with width 150 gives x 50, which is over 10, so the popup starts at
        // 50; posX 100 gives -50, so posX stays 100 and the popup opens to the right instead.
        if (x > 10) {
            posX = x;
        }
        posY -= getHeight();

        super.draw(canvas, posX, posY);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        String formattedY = StringUtils.getNumberFormatter().format(e.getY());
        // The float x is boxed to Float for CalendarUtils.getTimeString.
        String formattedX = CalendarUtils.getTimeString(Float.valueOf(e.getX()));
        tvContent.setText(formattedX + System.getProperty("line.separator") + formattedY + " " + unit);

        super.refreshContent(e, highlight);
    }
}
