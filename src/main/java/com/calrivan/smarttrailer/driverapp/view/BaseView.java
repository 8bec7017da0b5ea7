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
     * unitText accompanies text; updateRequired is the caller's flag passed along with the
     * message.
     */
    void showInfoMessage(String text, boolean updateRequired, String unitText);
}
