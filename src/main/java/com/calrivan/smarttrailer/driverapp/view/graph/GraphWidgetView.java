/*
 * Shows three time-aligned charts for one graph widget: two BrokenAreaLineChart views for logger
 * and set-point temperatures and an IndicatorsLineChart for indicators. The presenter pushes data
 * in through the GraphView methods. init hands each chart and its descriptions to a
 * ChartInitializer and then couples the charts. The set methods pass incoming GraphData to a
 * ChartValueSetter together with that chart's current auto-zoom flag. Both helpers share one
 * ChartDataSetFactory, and the AxisScaler used for updates is the same one the restore button uses
 * to zoom out.
 */
package com.calrivan.smarttrailer.driverapp.view.graph;

import android.content.Context;
import android.widget.ImageButton;

import butterknife.BindView;

import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.model.temperaturegraph.ChartDescription;
import com.calrivan.smarttrailer.driverapp.model.temperaturegraph.GraphWidget;
import com.calrivan.smarttrailer.driverapp.model.temperaturegraph.IndicatorDescription;
import com.calrivan.smarttrailer.driverapp.model.temperaturegraph.data.GraphData;
import com.calrivan.smarttrailer.driverapp.presenter.GraphPresenter;
import com.calrivan.smarttrailer.driverapp.view.graph.chart.BrokenAreaLineChart;
import com.calrivan.smarttrailer.driverapp.view.graph.chart.IndicatorsLineChart;

import java.util.List;

public class GraphWidgetView extends BaseChartWidgetView<GraphView, GraphPresenter, GraphWidget> implements GraphView {

    /**
     * Handed to the ChartInitializer and also used directly by raisePeriodChangedEvent, so both
     * paths notify through one raiser.
     */
    private final GraphPeriodChangedEventRaiser graphPeriodChangedEventRaiser = new GraphPeriodChangedEventRaiser();
    private final AxisScaler axisScaler = new AxisScaler();

    @BindView(R.id.restore_button)
    ImageButton restoreButton;

    @BindView(R.id.line_chart1)
    BrokenAreaLineChart lineChart1;

    @BindView(R.id.line_chart2)
    BrokenAreaLineChart lineChart2;

    @BindView(R.id.line_chart3)
    IndicatorsLineChart lineChart3;

    private final ChartDataSetFactory dataSetFactory = new ChartDataSetFactory();

    private final ChartValueSetter valueSetter;
    private final ChartInitializer chartInitializer;


    public GraphWidgetView(Context context) {
        super(context);

        // restoreButton is dereferenced just below, so view binding must already have happened
        // inside super(context).
        valueSetter = new ChartValueSetter(dataSetFactory, axisScaler, new ChartDataTrimmer(), context);
        chartInitializer = new ChartInitializer(context, dataSetFactory, graphPeriodChangedEventRaiser);

        // Zooms out all three charts before raising the event, so the period is reported from the
        // zoomed-out state.
        restoreButton.setOnClickListener(view -> {
            axisScaler.zoomOut(lineChart1);
            axisScaler.zoomOut(lineChart2);
            axisScaler.zoomOut(lineChart3);

            raisePeriodChangedEvent();
        });
    }

    @Override
    public void init(List<ChartDescription> loggerDescriptions, List<ChartDescription> setPointDescriptions,
                     List<IndicatorDescription> descriptionIndicator) {
        initCharts(loggerDescriptions, setPointDescriptions, descriptionIndicator);
    }

    @Override
    public void setTemperatureSetPointValues(GraphData graphData) {
        // The auto-zoom flag is read from the chart on every call, so it reflects any gesture that
        // changed it since the last update.
        valueSetter.setSetPointsChartValues(lineChart2, graphData, lineChart2.isAutoZoomDateAxis(), lineChart3);
    }

    @Override
    public void setTemperatureLoggerValues(GraphData graphData) {
        valueSetter.setChartValues(lineChart1, graphData, lineChart1.isAutoZoomDateAxis(), lineChart3);
    }

    @Override
    public void setIndicatorValues(GraphData graphData) {
        valueSetter.setIndicatorChartValues(lineChart3, graphData, lineChart3.isAutoZoomDateAxis());
    }

    @Override
    public void raisePeriodChangedEvent() {
        // Only lineChart1 is passed as the source; because the charts are synced horizontally, its
        // visible range stands for all of them.
        graphPeriodChangedEventRaiser.Invoke(lineChart1);
    }

    private void initCharts(List<ChartDescription> loggerDescriptions,
                            List<ChartDescription> setPointDescriptions,
                            List<IndicatorDescription> descriptionIndicator) {

        chartInitializer.initChart(lineChart1, loggerDescriptions);
        chartInitializer.initChart(lineChart2, setPointDescriptions);
        chartInitializer.initIndicatorChart(lineChart3, descriptionIndicator);

        // Runs only after all three charts are initialised, so the coupling applies to their final
        // configuration.
        chartInitializer.syncCharts(lineChart1, lineChart2, lineChart3);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.widget_temperature_charts;
    }

    @Override
    public GraphPresenter createPresenter() {
        // Uses the widget field inherited from the base class, so the presenter gets whatever
        // value that field holds at creation time.
        return new GraphPresenter(this.widget);
    }
}
