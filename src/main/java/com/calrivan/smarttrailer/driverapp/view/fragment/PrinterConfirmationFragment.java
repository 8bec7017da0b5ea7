/*
 * Shows a read-only summary of the printer settings as a step of the same stepper, and creates the
 * printer task when the driver completes it. Selecting the step shows loading and asks the
 * presenter to load. The presenter reports back through `setPrinterParameters`, which fills the
 * text views. Complete asks the presenter to create the task, and the callback either finishes the
 * stepper or marks it as failed. `verifyStep` always returns null, so this step never blocks on
 * input.
 */
package com.calrivan.smarttrailer.driverapp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.model.printer.Languages;
import com.calrivan.smarttrailer.driverapp.model.printer.PrinterParameters;
import com.calrivan.smarttrailer.driverapp.model.printer.PrinterProcess;
import com.calrivan.smarttrailer.driverapp.model.process.Process;
import com.calrivan.smarttrailer.driverapp.presenter.PrinterConfirmationPresenter;
import com.calrivan.smarttrailer.driverapp.view.PrinterConfirmationView;
import com.hannesdorfmann.mosby.mvp.lce.LceAnimator;
import com.stepstone.stepper.BlockingStep;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import java.util.Locale;

public class PrinterConfirmationFragment extends BasicLceFragment<PrinterConfirmationView, PrinterConfirmationPresenter> implements BlockingStep, PrinterConfirmationView{

    private static final String ARG_PROCESS = "process";

    @BindView(R.id.containerView)
    View contentContainer;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.hoursRangeValue)
    TextView hoursrange;
    @BindView(R.id.languageValue)
    TextView language;
    @BindView(R.id.timeZoneOffset)
    TextView timeZoneOffset;

    /**
     * Read from the arguments in `onCreate` and passed to the presenter in `createPresenter`.
     */
    private PrinterProcess printerProcess;

    public PrinterConfirmationFragment() {
        // Required empty public constructor
    }

    @Override
    public void setPrinterParameters(PrinterParameters printerParameters) {
        username.setText(printerParameters.getName());
        // The range text is parsed with `Integer.valueOf`, so non-numeric text throws
        // `NumberFormatException`. It is then formatted with the default locale's digits.
        hoursrange.setText(String.format(Locale.getDefault(), "%d", Integer.valueOf(printerParameters.getHoursRange())));
        // The language id indexes the shared table to get the string resource shown.
        language.setText(getText(Languages.INSTANCE.getLanguages().get(printerParameters.getLanguage()).getStringId()));
        timeZoneOffset.setText(String.valueOf(printerParameters.getTimezoneOffset()));
    }

    @Override
    protected String getErrorMessage(Throwable e) {
        return e.getMessage();
    }

    /**
     * Unlike the configuration step, these animations do not check for unbound views.
     */
    @Override
    protected void animateLoadingViewIn() {
        LceAnimator.showLoading(loadingView, contentContainer, errorView);
    }

    @Override
    protected void animateErrorViewIn() {
        contentContainer.setVisibility(View.VISIBLE);

        super.animateErrorViewIn();

        // Made visible after the super call so the summary stays on screen beside the error.
        contentView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void animateContentViewIn() {
        contentContainer.setVisibility(View.VISIBLE);
        super.animateContentViewIn();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_printer_confirmation;
    }

    @Override
    public PrinterConfirmationPresenter createPresenter() {
        return new PrinterConfirmationPresenter(printerProcess);
    }

    public static PrinterConfirmationFragment newInstance(Process process) {
        PrinterConfirmationFragment fragment = new PrinterConfirmationFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PROCESS, process);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            printerProcess = getArguments().getParcelable(ARG_PROCESS);
        }
    }

    @Override
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback) {
    }

    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {
        // On success the stepper is told to complete. On failure the error is shown and the
        // stepper is put into its error state.
        getPresenter().createPrinterTask(new PrinterConfirmationPresenter.OnPrinterTaskCreatedCallback() {
            @Override
            public void onSuccess() {
                showContent();
                callback.complete();
            }

            @Override
            public void onError(Throwable e) {
                showError(e);
                callback.getStepperLayout().updateErrorState(true);
            }
        });
    }

    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
        getPresenter().cancelLoading();
        callback.goToPrevStep();
    }

    @Override
    public VerificationError verifyStep() {
        return null;
    }

    @Override
    public void onSelected() {
        // Each time the step is selected, its data is reloaded from the presenter.
        showLoading();
        getPresenter().loadData();
    }

    @Override
    public void onError(VerificationError error) {
        // Nothing to do here
    }

}
