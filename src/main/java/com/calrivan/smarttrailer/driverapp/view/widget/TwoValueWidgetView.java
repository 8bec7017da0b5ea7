/*
 * Shows up to two numeric readings, one per text view, taken in order from the presenter's list.
 * Each reading is rendered by its status: a formatted value with its unit, a
 * temporarily-unavailable note, or an unknown marker. Its icon is looked up by name for every
 * status, and the view is hidden only when the reading is disabled.
 */
package com.calrivan.smarttrailer.driverapp.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.model.sensor.CompoundValueWidget;
import com.calrivan.smarttrailer.driverapp.model.value.NumberValue;
import com.calrivan.smarttrailer.driverapp.presenter.CompoundValueWidgetPresenter;
import com.calrivan.smarttrailer.driverapp.utils.ResourceHelper;
import com.calrivan.smarttrailer.driverapp.utils.StringUtils;
import com.calrivan.smarttrailer.driverapp.view.CompoundValueWidgetView;

import java.text.DecimalFormat;
import java.util.List;

public class TwoValueWidgetView
    extends AbstractCompoundValueWidgetView<CompoundValueWidgetView<CompoundValueWidget>, CompoundValueWidgetPresenter<CompoundValueWidgetView<CompoundValueWidget>, CompoundValueWidget>, CompoundValueWidget> {

    @BindView(R.id.value1_text) TextView mValue1Text;
    @BindView(R.id.value2_text) TextView mValue2Text;

    public TwoValueWidgetView(Context context) {
        super(context);
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.widget_two_value, parent, true);
    }

    @Override
    public CompoundValueWidgetPresenter<CompoundValueWidgetView<CompoundValueWidget>, CompoundValueWidget> createPresenter() {
        return new CompoundValueWidgetPresenter<>(widget);
    }

    @Override
    public void updateValues(List<NumberValue> values) {
        // Index 0 goes to the first text and index 1 to the second; further entries are ignored,
        // and an empty list changes nothing.
        if (values.size() > 0) {
            updateText(values.get(0), mValue1Text);
        }
        if (values.size() > 1) {
            updateText(values.get(1), mValue2Text);
        }
    }

    private void updateText(NumberValue number, TextView textView) {
        DecimalFormat formatter = StringUtils.getNumberFormatter();
        // Starts as visible on every call, so a reading that was disabled earlier shows again once
        // its status changes.
        int visibility = View.VISIBLE;
        switch (number.getStatus()) {
            case VALID:
                // The rounding mode comes from each reading before formatting. The text is the
                // number, a space and the unit, e.g. "12.5 bar" if the formatter keeps one
                // decimal.
                formatter.setRoundingMode(number.getRoundingMode());
                textView.setText(formatter.format(number.getValue()) + " " + number.getUnit());
                break;
            case TEMPORARY_UNAVAILABLE:
                textView.setText(getContext().getString(R.string.temp_not_available));
                break;
            case DISABLED:
                // There is no break here: DISABLED hides the view and then falls through to also
                // set the unknown text.
                visibility = View.GONE;
            default:
                textView.setText(getContext().getString(R.string.unknown_value));
                break;
        }
        // The icon goes in the left drawable slot and is set whatever the status.
        textView.setCompoundDrawablesWithIntrinsicBounds(
            ResourceHelper.findDrawableByName(getContext(), number.getValueIcon()), null, null, null
        );
        textView.setVisibility(visibility);
    }
}
