/*
 * Backs the printer confirmation step: loadData shows the process's printer parameters,
 * createPrinterTask saves the confirmation task and relays the outcome to the caller's callback,
 * and cancelLoading cancels that save.
 */
package com.calrivan.smarttrailer.driverapp.presenter;

import com.calrivan.smarttrailer.driverapp.model.printer.PrinterConfirmationTask;
import com.calrivan.smarttrailer.driverapp.model.printer.PrinterProcess;
import com.calrivan.smarttrailer.driverapp.model.process.ProcessTask;
import com.calrivan.smarttrailer.driverapp.view.PrinterConfirmationView;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

public class PrinterConfirmationPresenter extends MvpBasePresenter<PrinterConfirmationView> {

    private PrinterProcess mProcess;
    private PrinterConfirmationTask mTask;

    public PrinterConfirmationPresenter(PrinterProcess process) {
        this.mProcess = process;
        this.mTask = mProcess.getPrinterConfirmationTask();
    }

    public void createPrinterTask(final OnPrinterTaskCreatedCallback callback) {

        if (isViewAttached()) {
            // Loading is only shown here; hiding it is left to the callback's owner.
            getView().showLoading();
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

    public void loadData() {
        if (isViewAttached()) {
            getView().showContent();
            // Parameters are read from the shared process, so earlier steps must have set them.
            getView().setPrinterParameters(mProcess.getPrinterParameters());
        }
    }

    public void cancelLoading() {
        mTask.cancel();
    }

    /**
     * Also used by PrinterConfigurationPresenter and PrinterPrintOutPresenter for their own
     * createPrinterTask calls.
     */
    public interface OnPrinterTaskCreatedCallback {

        void onSuccess();

        void onError(Throwable e);
    }

}
