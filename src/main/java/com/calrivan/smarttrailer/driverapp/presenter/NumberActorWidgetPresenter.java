/*
 * Presents a number actor widget: load pushes the widget into an attached view, and sendValue
 * passes a value, with the activity context, to the widget.
 */
package com.calrivan.smarttrailer.driverapp.presenter;

import android.content.Context;

import com.calrivan.smarttrailer.driverapp.model.actor.NumberActorWidget;
import com.calrivan.smarttrailer.driverapp.view.ActorView;

public class NumberActorWidgetPresenter extends ActorPresenter<ActorView<NumberActorWidget>, NumberActorWidget> {

    public NumberActorWidgetPresenter(NumberActorWidget widget, Context activityContext) {
        super(widget, activityContext);
    }

    @Override
    public void setWidget(NumberActorWidget widget) {
        super.setWidget(widget);
    }

    @Override
    public void load() {
        super.load();

        if (widget != null && isViewAttached()) {
            getView().setData(widget);
        }
    }

    public void sendValue(double value){
        // Unlike load, widget is not null-checked here, so it must be set before this is called.
        widget.sendValue(value, activityContext);
    }
}
