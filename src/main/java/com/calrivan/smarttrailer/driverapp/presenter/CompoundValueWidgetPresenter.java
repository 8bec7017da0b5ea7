package com.calrivan.smarttrailer.driverapp.presenter;

import com.calrivan.smarttrailer.driverapp.model.sensor.CompoundValueWidget;
import com.calrivan.smarttrailer.driverapp.view.CompoundValueWidgetView;

/**
 * Presenter class for
 * @see CompoundValueWidget,
 * which loads all relevant data into its view.
 */
public class CompoundValueWidgetPresenter<V extends CompoundValueWidgetView<W>, W extends CompoundValueWidget> extends WidgetPresenter<V, W> {

    /**
     * Creates a new instance of this presenter.
     * @param widget
     *      The CompoundValueWidget model class that is used to load information from.
     * */
    public CompoundValueWidgetPresenter(W widget) {
        super(widget);
    }

    @Override
    public void load() {
        super.load();
        // The null check guards a presenter built without a widget; other presenters in this
        // package assume one.
        if (isViewAttached() && widget != null){
            getView().updateValues(widget.getValues());
        }
    }

}
