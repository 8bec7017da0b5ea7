/*
 * Prepares line charts before any data arrives. Every chart gets a white left axis, a tap marker
 * and an empty LineData, with no description and no right axis. Charts set up through initChart
 * also get a custom legend. The indicator chart additionally gets a visible date axis at the
 * bottom, a fixed 0 to 3 value axis and an empty time data set. syncCharts then links charts so a
 * gesture on one is passed on to the others. Colors come from the same resource array
 * ChartValueSetter uses, so legend entry i matches the line color of sensor i.
 */
package com.calrivan.smarttrailer.driverapp.view.graph;

import android.content.Context;
import android.graphics.Color;

import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.model.temperaturegraph.ChartDescription;
import com.calrivan.smarttrailer.driverapp.model.temperaturegraph.IndicatorDescription;
import com.calrivan.smarttrailer.driverapp.utils.ArrayListUtils;
import com.calrivan.smarttrailer.driverapp.utils.Predicate;
import com.calrivan.smarttrailer.driverapp.utils.ResourceHelper;
import com.calrivan.smarttrailer.driverapp.view.graph.axisFormatters.AxisXDateValueFormatter;
import com.calrivan.smarttrailer.driverapp.view.graph.axisFormatters.AxisYIndicatorChartValueFormatter;
import com.calrivan.smarttrailer.driverapp.view.graph.chart.BrokenAreaLineChart;
import com.calrivan.smarttrailer.driverapp.view.graph.chart.IndicatorsLineChart;
import com.calrivan.smarttrailer.driverapp.view.graph.chart.LineChartMarkerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class ChartInitializer {
    private Context context;
    private ChartDataSetFactory dataSetFactory;
    private GraphPeriodChangedEventRaiser graphPeriodChangedEventRaiser;
    private int chartElementWhiteColor = Color.WHITE;
    /**
     * Indexed by description position; more descriptions than colors throws
     * ArrayIndexOutOfBoundsException in initLegend.
     */
    private final int[] colors;

    ChartInitializer(Context context, ChartDataSetFactory dataSetFactory, GraphPeriodChangedEventRaiser graphPeriodChangedEventRaiser) {
        this.context = context;
        this.dataSetFactory = dataSetFactory;
        this.graphPeriodChangedEventRaiser = graphPeriodChangedEventRaiser;

        colors = context.getResources().getIntArray(R.array.temperature_graph_colors);
    }

    private void initLegend(LineChart chart, List<ChartDescription> descriptions) {
        Legend legend = chart.getLegend();
        List<LegendEntry> entries = new ArrayList<>();
        for (int i = 0; i < descriptions.size(); i++) {
            LegendEntry entry = new LegendEntry();
            entry.formColor = colors[i];
            entry.label = descriptions.get(i).getCaption();
            entries.add(entry);
        }

        // A custom legend is used so captions come from the descriptions rather than from the data
        // sets, whose labels are empty.
        legend.setCustom(entries);
        legend.setTextColor(chartElementWhiteColor);
        legend.setWordWrapEnabled(true);
    }

    private void initChart(LineChart chart, boolean showLegend, List<ChartDescription> descriptions) {
        chart.getDescription().setEnabled(false);
        chart.setHighlightPerTapEnabled(true);
        chart.setMarker(new LineChartMarkerView(context));
        // The X axis stays hidden here; only initIndicatorChart turns it back on.
        chart.getXAxis().setEnabled(false);
        chart.getAxisRight().setEnabled(false);

        chart.getAxisLeft().setDrawGridLines(false);
        chart.getAxisLeft().setAxisLineColor(chartElementWhiteColor);
        chart.getAxisLeft().setTextColor(chartElementWhiteColor);
        // An empty LineData is set up front because later code adds data sets through getLineData
        // without a null check.
        chart.setData(new LineData());

        if (showLegend) {
            initLegend(chart, descriptions);
        } else {
            chart.getLegend().setEnabled(false);
        }
    }

    void initChart(LineChart chart, List<ChartDescription> descriptions) {
        initChart(chart, true, descriptions);
    }

    void initIndicatorChart(IndicatorsLineChart chart, List<IndicatorDescription> descriptions) {
        // Legend off with null descriptions, which is allowed because initLegend is only reached
        // when the legend is shown.
        initChart(chart, false, null);

        // ChartValueSetter adds an x-value here for each sensor entry it plots. The rescaled date
        // axis therefore covers those times even where no indicator is set.
        chart.getLineData().addDataSet(dataSetFactory.createTimeDataSet());
        chart.setIndicators(descriptions);

        XAxis xAxis = chart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisLineColor(chartElementWhiteColor);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(chartElementWhiteColor);
        xAxis.setValueFormatter(new AxisXDateValueFormatter(chart));

        YAxis axisYLeft = chart.getAxisLeft();
        axisYLeft.setEnabled(true);
        // Fixed 0 to 3: indicator rows are drawn at y = index + 1, so indices 0 to 2 fall inside
        // this range.
        axisYLeft.setAxisMaximum(3f);
        axisYLeft.setAxisMinimum(0);
        axisYLeft.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        // Must come after initChart, which turned tap highlighting on.
        chart.setHighlightPerTapEnabled(false);
        chart.setHighlightPerDragEnabled(false);
        chart.setScaleYEnabled(false);

        List<String> captions = new ArrayList<>();
        for (IndicatorDescription description : descriptions) {
            // Captions are resource names resolved to strings here; caption i belongs to
            // description i and reaches the formatter in that order.
            captions.add(ResourceHelper.getStringByName(context, description.getCaption()));
        }

        axisYLeft.setValueFormatter(new AxisYIndicatorChartValueFormatter(captions));
    }

    void syncCharts (final BrokenAreaLineChart... chart) {
        // Arrays.asList keeps the given order, and the filter below drops only the source chart
        // itself.
        final List<BrokenAreaLineChart> chartArray = Arrays.asList(chart);

        // Each chart gets a listener that passes its gestures on to all the other charts, compared
        // by reference.
        for (final BrokenAreaLineChart sourceChart : chartArray) {
            List<BrokenAreaLineChart> otherCharts = ArrayListUtils.filter(chartArray,
                    new Predicate<BrokenAreaLineChart>() {
                        @Override
                        public boolean apply(BrokenAreaLineChart aChart) {
                            return aChart != sourceChart;
                        }
                    });

            // The listener replaces any gesture listener the chart had, and it also gets the
            // period event raiser.
            OnCoupleChartGestureListenerImpl listener = new OnCoupleChartGestureListenerImpl(graphPeriodChangedEventRaiser, sourceChart, otherCharts);
            sourceChart.setOnChartGestureListener(listener);
        }
    }
}
