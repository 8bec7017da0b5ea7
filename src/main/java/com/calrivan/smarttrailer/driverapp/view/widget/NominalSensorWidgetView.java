/*
 * Text tile for a nominal sensor. A SensorWidgetPresenter over the widget calls updateValue with a
 * NominalValue, and the value's caption is turned into a display string through ResourceHelper and
 * written to the single bound text view.
 */
package com.calrivan.smarttrailer.driverapp.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.model.value.NominalValue;
import com.calrivan.smarttrailer.driverapp.presenter.SensorWidgetPresenter;
import com.calrivan.smarttrailer.driverapp.utils.ResourceHelper;
import com.calrivan.smarttrailer.driverapp.view.SensorWidgetView;

public class NominalSensorWidgetView extends AbstractSensorWidgetView<NominalValue>{

    @BindView(R.id.value_text) TextView mValueText;

    public NominalSensorWidgetView(Context context) {
        super(context);
    }

    @Override
    public SensorWidgetPresenter<SensorWidgetView<NominalValue>, NominalValue> createPresenter() {
        // The type arguments are inferred from the declared return type, which ties the presenter
        // to NominalValue.
        return new SensorWidgetPresenter<>(widget);
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.widget_text_sensor, container, true);
    }

    @Override
    public void updateValue(NominalValue value) {
        // The caption is used as a string resource name and looked up for display. A null value
        // throws here.
        mValueText.setText(ResourceHelper.getStringByName(getContext(), value.getCaption()));
    }
}
