/*
 * Pushes a target-value widget's minimum, maximum, scaling, current target and unit into its view
 * on load, and writes a new target back to the widget only while a view is attached.
 */
package com.calrivan.smarttrailer.driverapp.presenter;

import com.calrivan.smarttrailer.driverapp.model.settings.TargetValueWidget;
import com.calrivan.smarttrailer.driverapp.view.TargetValueView;

public class TargetValuePresenter extends WidgetPresenter<TargetValueView, TargetValueWidget> {

    public TargetValuePresenter(TargetValueWidget widget) {
        super(widget);
    }

    @Override
    public void load() {
        super.load();
        if (isViewAttached()) {
            getView().updateRange(widget.getMin(), widget.getMax(), widget.getScaling());
            getView().updateTargetValue(widget.getTargetValue(), widget.getUnit());
        }
    }

    /**
     * The target is stored in the widget only, and the view is not reloaded here.
     */
    public void updateTargetValue(double target){
        if (isViewAttached()) {
            widget.setTargetValue(target);
        }
    }
}
