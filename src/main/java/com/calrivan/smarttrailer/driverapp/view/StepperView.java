package com.calrivan.smarttrailer.driverapp.view;

import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * Stepper view updates stepper follow the progress.
 */
public interface StepperView extends MvpView {

    /**
     * Overload that reports whether the given event succeeded.
     */
    void proceed(int eventId, boolean isSuccessful);

    void proceed();

    void finish();
}
