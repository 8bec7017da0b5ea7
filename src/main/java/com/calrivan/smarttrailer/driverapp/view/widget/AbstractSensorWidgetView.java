/*
 * Base for tiles that show one SensorWidget; the view and presenter types are fixed and depend
 * only on the value type V. Its onViewCreated runs the base hook, then binds subclass fields to
 * the inflated content.
 */
package com.calrivan.smarttrailer.driverapp.view.widget;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.calrivan.smarttrailer.driverapp.model.sensor.SensorWidget;
import com.calrivan.smarttrailer.driverapp.model.value.Value;
import com.calrivan.smarttrailer.driverapp.presenter.SensorWidgetPresenter;
import com.calrivan.smarttrailer.driverapp.view.SensorWidgetView;

public abstract class AbstractSensorWidgetView<V extends Value> extends AbstractWidgetView<SensorWidgetView<V>, SensorWidgetPresenter<SensorWidgetView<V>, V>, SensorWidget<V>> implements SensorWidgetView<V> {

    public AbstractSensorWidgetView(Context context) {
        super(context);
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        // The base init has already bound this object to the same view before calling
        // onViewCreated, so this binds it again.
        ButterKnife.bind(this,view);
    }
}
