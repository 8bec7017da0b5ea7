/*
 * Base stepper screen: it sets up the StepperLayout with a StepAdapter, listens to it and lets
 * subclasses swap the presenter, title, step count and steps. The adapter asks createStep for each
 * position and passes the presenter's process. The presenter moves the stepper through proceed()
 * or jumps with proceed(step, showErrorState). The complete button asks the presenter to finish
 * the process, and going back from the first step closes the screen.
 */
package com.calrivan.smarttrailer.driverapp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.model.process.Process;
import com.calrivan.smarttrailer.driverapp.presenter.StepperPresenter;
import com.calrivan.smarttrailer.driverapp.view.StepperView;
import com.calrivan.smarttrailer.driverapp.view.fragment.ContactListFragment;
import com.calrivan.smarttrailer.driverapp.view.fragment.LoginFragment;
import com.calrivan.smarttrailer.driverapp.view.fragment.ReportConfirmationFragment;
import com.calrivan.smarttrailer.driverapp.view.fragment.ReportTemplateListFragment;
import com.hannesdorfmann.mosby.mvp.MvpActivity;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;
import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter;

/**
 * Stepper that sends a temperature report: log in, choose the template (for the vehicle found by
 * its VIN), choose the contacts, confirm. All steps share the presenter's process.
 */
public class TemperatureReportActivity extends MvpActivity<StepperView, StepperPresenter>
        implements StepperView, StepperLayout.StepperListener {

    private StepperLayout mStepperLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stepper);
        // A subclass's override is already in effect here, so PrinterStepperActivity gets its own
        // title.
        setTitle(getTitleResource());

        mStepperLayout = findViewById(R.id.stepperLayout);
        // Steps are built on demand; by now MvpActivity's super.onCreate has created the presenter
        // whose process they share.
        mStepperLayout.setAdapter(new StepAdapter(getSupportFragmentManager(), this));
        mStepperLayout.setListener(this);
    }

    @Override
    public StepperPresenter createPresenter() {
        return new StepperPresenter(StepperPresenter.TYPE_REPORT);
    }

    protected int getTitleResource() {
        return R.string.title_temperature_report;
    }

    protected int getStepCount() {
        // Must match createStep: positions 0 to 2 have their own step, and everything above 2 is
        // the confirmation.
        return 4;
    }

    /**
     * Steps in the order of the report process's tasks.
     */
    protected Step createStep(int position, Process process) {
        switch (position) {
            case 0:
                return LoginFragment.newInstance(process);
            case 1:
                return ReportTemplateListFragment.newInstance(process);
            case 2:
                return ContactListFragment.newInstance(process);
            // Covers position 3 and any higher one.
            default:
                return ReportConfirmationFragment.newInstance(process);
        }
    }

    @Override
    public void proceed() {
        // StepperLayout first asks the current step to verify itself and moves on only when it
        // passes.
        mStepperLayout.proceed();
    }

    /**
     * Jumps to the given step, marking it as failed when the event was not successful.
     */
    @Override
    public void proceed(int step, boolean showErrorState) {
        // The position is set first, so the error state lands on the step jumped to.
        mStepperLayout.setCurrentStepPosition(step);
        mStepperLayout.updateErrorState(showErrorState);
    }

    @Override
    public void onCompleted(View completeButton) {
        // Called from the complete button of the last step.
        presenter.finishProcess();
    }

    @Override
    public void onError(VerificationError verificationError) {
        // The steps show their own errors.
    }

    @Override
    public void onStepSelected(int newStepPosition) {
    }

    @Override
    public void onReturn() {
        // Called when back is pressed on the first step.
        finish();
    }

    private class StepAdapter extends AbstractFragmentStepAdapter {
        StepAdapter(FragmentManager fm, Context context) {
            super(fm, context);
        }

        @Override
        public Step createStep(int position) {
            // All steps get the same process object, so what one step stores the next one reads.
            return TemperatureReportActivity.this.createStep(position, presenter.getProcess());
        }

        @Override
        public int getCount() {
            // Delegates to the override, so subclasses change the count in one place.
            return getStepCount();
        }
    }
}
