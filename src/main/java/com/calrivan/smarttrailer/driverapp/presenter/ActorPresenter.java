package com.calrivan.smarttrailer.driverapp.presenter;

import android.content.Context;

import com.calrivan.smarttrailer.driverapp.model.actor.ActorWidget;
import com.calrivan.smarttrailer.driverapp.model.events.ConfirmationEvent;
import com.calrivan.smarttrailer.driverapp.view.ActorView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base class for all WidgetPresenters of widgets which can be activated.</br>
 * Types: <V> is the view interface, and <W> is a subclass of ActorWidget.
 * */
public abstract class ActorPresenter<V extends ActorView<W>, W extends ActorWidget> extends WidgetPresenter<V, W> {
    /**
     * Kept for subclasses that need an activity-level context; the widget itself does not hold it.
     */
    protected Context activityContext;

    /**
     * Creates a new instance of this class.
     * @param widget
     *      The Widget that is represented by this Presenter.
     * @param activityContext
     *      The context of the current activity
     * */
    public ActorPresenter(W widget, Context activityContext) {
        super(widget);
        this.activityContext=activityContext;
    }

    /**
     * Event handler for ConfirmationEvent events.
     * @param event
     *      the handled event
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfirmationEvent(ConfirmationEvent event){
        // A declined confirmation always cancels, whether or not a PIN was requested; a confirmed
        // one sends either the PIN or a plain confirm, never both.
        if (event.confirmed) {
            if (event.pinRequested)
                widget.sendPINValue(event.enteredPin);
            else
                widget.confirm();
        } else
            widget.cancelConfirmation();
    }
}
