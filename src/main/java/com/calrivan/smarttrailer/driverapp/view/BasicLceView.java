package com.calrivan.smarttrailer.driverapp.view;

import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * View with basic LCE (loading, content, error) choreography.
 */
public interface BasicLceView extends MvpView {

    /**
     * Shows the error state for the given failure.
     */
    void showError(Throwable e);

    void showLoading();

    void showContent();
}
