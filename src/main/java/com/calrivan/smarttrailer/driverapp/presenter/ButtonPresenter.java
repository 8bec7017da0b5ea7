package com.calrivan.smarttrailer.driverapp.presenter;

import com.calrivan.smarttrailer.driverapp.model.events.ActionItemSelectEvent;
import com.calrivan.smarttrailer.driverapp.model.wifi.ButtonWidget;
import com.calrivan.smarttrailer.driverapp.view.WidgetView;

/**
 * Presenter class for
 * @see com.calrivan.smarttrailer.driverapp.model.wifi.ButtonWidget,
 * which loads all relevant data into its view. The corresponding WidgetView interface is
 * @see com.calrivan.smarttrailer.driverapp.view.WidgetView.
 * */
public class ButtonPresenter<W extends ButtonWidget> extends WidgetPresenter<WidgetView<W>, W> {
    /**
     * Creates a new instance of this presenter.
     * @param widget
     *      The ButtonWidget model class that is used to load information from.
     * */
    public ButtonPresenter(W widget) {
        super(widget);
    }

    @Override
    public void select() {
        // An empty string is passed as the third argument; receivers here branch only on the
        // widget ID.
        eventBus.post(new ActionItemSelectEvent(this, widget.getWidgetId(),""));
    }
}
