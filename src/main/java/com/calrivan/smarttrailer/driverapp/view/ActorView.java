package com.calrivan.smarttrailer.driverapp.view;

import com.calrivan.smarttrailer.driverapp.model.actor.ActorWidget;
import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * Displays actor widget.
 *
 * @param <W> actor widget
 */
public interface ActorView<W extends ActorWidget> extends WidgetView<W>, MvpView {

    /**
     * Receives the actor widget whose content the view shows.
     */
    void setData(W widget);
}
