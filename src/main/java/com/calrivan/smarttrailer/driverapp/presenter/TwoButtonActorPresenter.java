/*
 * Presents a nominal actor widget as a two-button control: load hands the whole widget to the
 * view, and a chosen item is sent through the widget with the inherited activityContext.
 */
package com.calrivan.smarttrailer.driverapp.presenter;

import android.content.Context;

import com.calrivan.smarttrailer.driverapp.model.actor.NominalActorWidget;
import com.calrivan.smarttrailer.driverapp.view.ActorView;

public class TwoButtonActorPresenter extends ActorPresenter<ActorView<NominalActorWidget>, NominalActorWidget> {
    public TwoButtonActorPresenter(NominalActorWidget widget, Context context) {
        super( widget, context);
    }

    @Override
    public void setWidget(NominalActorWidget widget) {
        super.setWidget(widget);
    }

    @Override
    public void load() {
        super.load();
        if (widget != null && isViewAttached()) {
            getView().setData(widget);
        }
    }

    /**
     * Selections that arrive while no view is attached are ignored.
     */
    public void onActionSelected(String item) {
        if (isViewAttached()) {
            widget.sendValue(item, activityContext);
        }
    }

}
