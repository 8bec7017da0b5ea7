/*
 * Generic presenter for sensor widgets: after the base load it pushes the widget's current value
 * to an attached view, with V tying the widget's value type to the view's.
 */
package com.calrivan.smarttrailer.driverapp.presenter;

import com.calrivan.smarttrailer.driverapp.model.sensor.SensorWidget;
import com.calrivan.smarttrailer.driverapp.model.value.Value;
import com.calrivan.smarttrailer.driverapp.view.SensorWidgetView;

public class SensorWidgetPresenter<W extends SensorWidgetView<V>, V extends Value> extends WidgetPresenter<W, SensorWidget<V>> {

    public SensorWidgetPresenter(SensorWidget<V> widget) {
        super(widget);
    }

    @Override
    public void load() {
        super.load();

        if (isViewAttached() && widget != null) {
            getView().updateValue(widget.getValue());
        }
    }
}
