package com.calrivan.smarttrailer.driverapp.view;

import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * Stepper view updates stepper follow the progress.
 */
public interface StepperView extends MvpView {

    /**
     * Jumps to the given step, marking it as failed when showErrorState is true.
     */
    void proceed(int step, boolean showErrorState);

    void proceed();

    void finish();
}
