/*
 * Shows a threshold widget's range, scaling, lower and upper limits and unit in its view on load,
 * and forwards limit edits and a reset to defaults to the widget.
 */
package com.calrivan.smarttrailer.driverapp.presenter;

import com.calrivan.smarttrailer.driverapp.model.settings.ThresholdLimitWidget;
import com.calrivan.smarttrailer.driverapp.view.ThresholdLimitView;

public class ThresholdLimitPresenter extends WidgetPresenter<ThresholdLimitView, ThresholdLimitWidget> {
    public ThresholdLimitPresenter(ThresholdLimitWidget widget) {
        super(widget);
    }

    @Override
    public void load() {
        super.load();
        if (isViewAttached()) {
            getView().updateRange(widget.getMinimum(), widget.getMaximum(), widget.getScaling());
            getView().updateLimits(widget.getLowerLimit(), widget.getUpperLimit(), widget.getUnit());
        }
    }

    /**
     * Each setter and the reset is dropped when no view is attached, and none of them reloads the
     * view afterwards.
     */
    public void updateUpperLimit(double upperLimit) {
        if (isViewAttached()) {
            widget.setUpperLimit(upperLimit);
        }
    }

    public void updateLowerLimit(double lowerLimit) {
        if (isViewAttached()) {
            widget.setLowerLimit(lowerLimit);
        }
    }

    public void restoreToDefaults() {
        if (isViewAttached()) {
            widget.restoreToDefaults();
        }
    }
}
