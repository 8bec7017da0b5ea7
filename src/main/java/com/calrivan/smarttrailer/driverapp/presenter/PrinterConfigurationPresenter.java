/*
 * Drives the printer configuration step. loadData shows a spinner and prepares the configuration
 * task, whose shared callback fills the view with five values or reports an error message.
 * verifyInput validates the task for the stepper, and setPrinterParameters writes chosen
 * parameters into both task and process. createPrinterTask saves the confirmation task, and
 * finishProcess closes the hosting activity and announces the saved settings a second later. Both
 * tasks are taken from the process given to the constructor, so their state is shared with other
 * presenters built on the same process.
 */
package com.calrivan.smarttrailer.driverapp.presenter;

import android.os.Handler;

import com.calrivan.smarttrailer.driverapp.DriverApplication;
import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.exception.ExceptionVerificationError;
import com.calrivan.smarttrailer.driverapp.model.events.MessageEvent;
import com.calrivan.smarttrailer.driverapp.model.printer.PrinterConfigurationProcess;
import com.calrivan.smarttrailer.driverapp.model.printer.PrinterConfigurationTask;
import com.calrivan.smarttrailer.driverapp.model.printer.PrinterConfirmationTask;
import com.calrivan.smarttrailer.driverapp.model.printer.PrinterParameters;
import com.calrivan.smarttrailer.driverapp.model.printer.PrinterProcess;
import com.calrivan.smarttrailer.driverapp.model.process.ProcessTask;
import com.calrivan.smarttrailer.driverapp.view.PrinterStepperView;
import com.calrivan.smarttrailer.driverapp.view.fragment.PrinterConfigurationFragment;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.stepstone.stepper.VerificationError;

import org.greenrobot.eventbus.EventBus;

public class PrinterConfigurationPresenter extends MvpBasePresenter<PrinterStepperView> {

    private PrinterConfigurationProcess printerConfigurationProcess;
    private PrinterConfigurationTask printerConfigurationTask;
    private PrinterConfirmationTask mTask;


    public void finishProcess(){

        // The cast means this works only when the view is a PrinterConfigurationFragment.
        if (isViewAttached() && getView() != null) {
             ((PrinterConfigurationFragment)getView()).getActivity().finish();
        }

        // The message is posted 1000 ms later whether or not a view was attached; new Handler()
        // binds to the calling thread's Looper, so this must run on a thread that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String msg = DriverApplication.getContext().getString(R.string.printer_settings_saved);
                EventBus.getDefault().post(new MessageEvent(msg, false, null));
            }
        }, 1000);

    }

    public PrinterConfigurationPresenter(PrinterProcess printerConfigurationProcess) {
        this.printerConfigurationProcess = printerConfigurationProcess;
        printerConfigurationTask = printerConfigurationProcess.getPrinterConfigurationTask();
        mTask = printerConfigurationProcess.getPrinterConfirmationTask();
    }

    public void createPrinterTask(final PrinterConfirmationPresenter.OnPrinterTaskCreatedCallback callback) {

        if (isViewAttached()) {
            // Loading is shown but never hidden here; the callback's owner must restore the view
            // on success or error.
            getView().showLoading(false);
        }

        mTask.save(new ProcessTask.OnProcessCompletedCallback() {
            @Override
            public void onCompleted() {

                callback.onSuccess();
            }

            @Override
            public void onError(Throwable e) {

                callback.onError(e);
            }
        });

    }

    /**
     * Returns null when verify passes, which the stepper library treats as a valid step; any
     * Throwable, unchecked ones included, is wrapped in an ExceptionVerificationError.
     */
    public VerificationError verifyInput() {

        try {
            printerConfigurationTask.verify();

        } catch (Throwable e) {
            return new ExceptionVerificationError(e);
        }

        return null;
    }

    public void setPrinterParameters(PrinterParameters printerParameters){
        printerConfigurationTask.setPrinterParameters(printerParameters);
        // Both get the same parameters so later steps reading the process see what the task was
        // configured with.
        printerConfigurationProcess.setPrinterParameters(printerParameters);
    }

    public void cancelLoading() {
        // Only the configuration task is cancelled; a confirmation save started by
        // createPrinterTask keeps running.
        printerConfigurationTask.cancel();
    }

    private ProcessTask.OnProcessCompletedCallback onProcessCompletedCallback = new ProcessTask.OnProcessCompletedCallback() {
        @Override
        public void onCompleted() {
            if (isViewAttached()) {
                // The view's setData must read this array by position: 0 range, 1 language, 2
                // name, 3 languages, 4 time zone offset.
                Object[] data = {printerConfigurationTask.getRange(), printerConfigurationTask.getLanguage(), printerConfigurationTask.getName(), printerConfigurationTask.getLanguages(), printerConfigurationTask.getTimeZoneOffset()};
                getView().setData(data);
                getView().showContent();
            }
        }

        @Override
        public void onError(Throwable e) {

            if (isViewAttached()) {
                // The view is returned to its content state and the error goes out as a
                // MessageEvent with the error flag set.
                getView().showContent();
                EventBus.getDefault().post(new MessageEvent(e.getMessage(), true, null));
            }
        }
    };

    public void loadData(boolean pullToRefresh) {
        if (isViewAttached()) {
            getView().showLoading(pullToRefresh);
        }
        // prepare runs even with no view attached; the callback then skips every view update.
        printerConfigurationTask.prepare(onProcessCompletedCallback);
    }
}
