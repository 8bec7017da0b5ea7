/*
 * Presents a switch list widget: load shows the widget's switches in an attached view, switch
 * changes are written to the widget only while a view is attached, and attaching a view posts a
 * refresh request for the parent widget list.
 */
package com.calrivan.smarttrailer.driverapp.presenter;

import com.calrivan.smarttrailer.driverapp.model.events.RefreshWidgetListEvent;
import com.calrivan.smarttrailer.driverapp.model.settings.SwitchListWidget;
import com.calrivan.smarttrailer.driverapp.view.SwitchListView;

import org.greenrobot.eventbus.EventBus;

public class SwitchListPresenter extends WidgetPresenter<SwitchListView, com.calrivan.smarttrailer.driverapp.model.settings.SwitchListWidget> {

    public SwitchListPresenter(SwitchListWidget widget) {
        super(widget);
    }

    @Override
    public void load() {
        super.load();

        if(isViewAttached()){
            getView().updateSwitches(widget.getSwitches());
        }
    }

    public void updateSwitchValue(int index, Boolean value){
        if(isViewAttached()){
            // A change that arrives with no view attached is dropped.
            widget.setSwitchValue(index, value);
        }
    }

    @Override
    public void attachView(SwitchListView view) {
        super.attachView(view);

        EventBus.getDefault().post(new RefreshWidgetListEvent(this, widget.getParentWidgetId()));
    }
}
