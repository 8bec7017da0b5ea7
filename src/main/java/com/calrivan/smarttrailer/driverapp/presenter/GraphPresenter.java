/*
 * Feeds a temperature graph view from a GraphWidget. The first load with an attached view sets up
 * the series descriptions and history, and every load then pushes the current values. Widget
 * data-change events push only the current values. The firstLoad flag is the only state kept
 * between calls.
 */
package com.calrivan.smarttrailer.driverapp.presenter;

import com.calrivan.smarttrailer.driverapp.model.events.WidgetDataChangeEvent;
import com.calrivan.smarttrailer.driverapp.model.temperaturegraph.GraphWidget;
import com.calrivan.smarttrailer.driverapp.view.graph.GraphView;

/**
 * Presenter class for
 * @see com.calrivan.smarttrailer.driverapp.model.temperaturegraph.GraphWidget,
 * which loads all relevant data into its view.
 * */
public class GraphPresenter extends WidgetPresenter<GraphView, GraphWidget> {
    /**
     * Stays true until a load runs with a view attached, so a load while detached does not skip
     * the setup.
     */
    private boolean firstLoad = true;

    /**
     * Creates a new instance of this presenter.
     * @param widget
     *      The GraphWidget model class that is used to load information from.
     * */
    public GraphPresenter(GraphWidget widget) {
        super(widget);
    }

    @Override
    public void load() {
        super.load();
        if (isViewAttached()) {
            GraphView view = getView();

            // Set-up order matters: init defines the series first, then history values are pushed,
            // and current values follow at the end of load.
            if (firstLoad) {
                view.init(widget.getTempLoggerDescriptions(), widget.getSetPointsDescriptions(), widget.getIndicatorDescriptions());
                setHistoricalValues();
                firstLoad = false;
            }

            // Runs on every load, not only the first, before the current values are set.
            view.raisePeriodChangedEvent();
            setCurrentValues();
        }
    }

    @Override
    public void onWidgetDataChangeEvent(WidgetDataChangeEvent event) {
        // Data changes refresh only the current values; no re-init or history reload happens here.
        setCurrentValues();
    }

    private void setCurrentValues() {
        getView().setTemperatureSetPointValues(widget.getTemperatureSetPointValues());
        getView().setTemperatureLoggerValues(widget.getTemperatureLoggerValues());
        getView().setIndicatorValues(widget.getIndicatorValues());
    }

    private void setHistoricalValues() {
        getView().setTemperatureLoggerValues(widget.getTemperatureLoggerHistoryValues());
        getView().setTemperatureSetPointValues(widget.getTemperatureSetPointHistoryValues());
        getView().setIndicatorValues(widget.getIndicatorHistoryValues());
    }
}
