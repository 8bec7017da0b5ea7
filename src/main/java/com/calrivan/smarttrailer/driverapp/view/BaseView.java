package com.calrivan.smarttrailer.driverapp.view;

import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * Base behavior of screen views.
 */
public interface BaseView extends MvpView {

    /**
     * Sets the screen title.
     */
    void setTitle(CharSequence title);

    /**
     * Passes true to show contextual mode, false to leave it.
     */
    void toggleContextualMode(boolean show);

    /**
     * Shows the message text; isError marks it as an error. widgetId, when not null, is the widget
     * the message links to.
     */
    void showInfoMessage(String text, boolean isError, String widgetId);
}
