package com.stepstone.stepper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stand-in for material-stepper's Step: one page of a StepperLayout.
 */
public interface Step {

    /**
     * Checks the step's input; null lets the stepper move on, an error keeps it on this step.
     */
    @Nullable
    VerificationError verifyStep();

    /**
     * Called each time the step becomes the shown one.
     */
    void onSelected();

    /**
     * Called when verifyStep returned an error.
     */
    void onError(@NonNull VerificationError error);
}
