/*
 * Runs the printer configuration on the stepper of TemperatureReportActivity. It keeps the
 * parent's layout, adapter, listener and completion handling and only swaps the presenter type,
 * the title, the step count and the two steps.
 */
package com.calrivan.smarttrailer.driverapp.view.activity;

import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.model.process.Process;
import com.calrivan.smarttrailer.driverapp.presenter.StepperPresenter;
import com.calrivan.smarttrailer.driverapp.view.fragment.PrinterConfigurationFragment;
import com.calrivan.smarttrailer.driverapp.view.fragment.PrinterConfirmationFragment;
import com.stepstone.stepper.Step;

/**
 * Stepper that configures the trailer's printer: edit the settings, then confirm them. The
 * presenter hands this activity the printer process (it checks the view's class).
 */
public class PrinterStepperActivity extends TemperatureReportActivity {

    @Override
    public StepperPresenter createPresenter() {
        // The printer type makes the presenter build the process that createStep hands to both
        // steps.
        return new StepperPresenter(StepperPresenter.TYPE_PRINTER);
    }

    @Override
    protected int getTitleResource() {
        return R.string.title_printer_configuration;
    }

    @Override
    protected int getStepCount() {
        // Must match createStep: position 0 is the configuration, any other position the
        // confirmation.
        return 2;
    }

    @Override
    protected Step createStep(int position, Process process) {
        return position == 0
                ? PrinterConfigurationFragment.newInstance(process)
                : PrinterConfirmationFragment.newInstance(process);
    }
}
