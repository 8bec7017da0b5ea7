/*
 * Presents a nominal actor widget. On load it pushes the widget into an attached view, and on
 * attach it asks listeners to refresh the parent widget list. When an ActionItemSelectEvent names
 * this widget's ID, it forwards the selected item to the widget.
 */
package com.calrivan.smarttrailer.driverapp.presenter;

import android.content.Context;

import com.calrivan.smarttrailer.driverapp.model.actor.NominalActorWidget;
import com.calrivan.smarttrailer.driverapp.model.events.ActionItemSelectEvent;
import com.calrivan.smarttrailer.driverapp.model.events.RefreshWidgetListEvent;
import com.calrivan.smarttrailer.driverapp.view.ActorView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NominalActorWidgetPresenter extends ActorPresenter<ActorView<NominalActorWidget>, NominalActorWidget> {

    public NominalActorWidgetPresenter(NominalActorWidget widget, Context activityContext) {
        super(widget, activityContext);
    }

    @Override
    public void setWidget(NominalActorWidget widget) {
        super.setWidget(widget);
    }

    @Override
    public void load() {
        super.load();

        // Both guards are needed: with no widget set or no view attached, setData is skipped.
        if (widget != null && isViewAttached()) {
            getView().setData(widget);
        }
    }

    @Override
    public boolean hasDetails() {
        return false;
    }

    @Override
    public void attachView(ActorView<NominalActorWidget> view) {
        super.attachView(view);

        // widget is read without a null check, so it must be set before a view attaches; the event
        // carries this presenter and the parent widget ID.
        EventBus.getDefault().post(new RefreshWidgetListEvent(this, widget.getParentWidgetId()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionItemSelectEvent(ActionItemSelectEvent event) {
        if (isViewAttached()) {
            // EventBus delivers the event to every subscriber of this type, so only the presenter
            // whose widget ID matches sends the value.
            if (event.widgetID.equals(widget.getWidgetId())) {
                widget.sendValue(event.Item, activityContext);
            }
        }
    }
}
