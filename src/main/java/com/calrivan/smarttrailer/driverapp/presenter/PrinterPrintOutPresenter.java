/*
 * Runs the print-out step as soon as data loads. loadData clears the range, language and name
 * changed flags on the process's printer parameters, copies them into the configuration task and
 * process, and saves the confirmation task. The printingInProcess flag lets only one save start
 * per loadData call. When the save ends, finishProcess closes the hosting activity and posts
 * either the success text or the error message one second later.
 */
package com.calrivan.smarttrailer.driverapp.presenter;

import android.os.Handler;

import com.calrivan.smarttrailer.driverapp.DriverApplication;
import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.model.events.MessageEvent;
import com.calrivan.smarttrailer.driverapp.model.printer.PrinterConfigurationProcess;
import com.calrivan.smarttrailer.driverapp.model.printer.PrinterConfigurationTask;
import com.calrivan.smarttrailer.driverapp.model.printer.PrinterConfirmationTask;
import com.calrivan.smarttrailer.driverapp.model.printer.PrinterParameters;
import com.calrivan.smarttrailer.driverapp.model.printer.PrinterProcess;
import com.calrivan.smarttrailer.driverapp.model.process.ProcessTask;
import com.calrivan.smarttrailer.driverapp.view.PrinterPrintOutView;
import com.calrivan.smarttrailer.driverapp.view.fragment.PrinterPrintOutFragment;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import org.greenrobot.eventbus.EventBus;

public class PrinterPrintOutPresenter extends MvpBasePresenter<PrinterPrintOutView> {

    PrinterConfigurationProcess printerProcess;
    PrinterConfigurationTask printerTask;
    private PrinterConfirmationTask mTask;

    /**
     * Set by the first createPrinterTask and cleared only in loadData, never when a save finishes,
     * so after one save further calls do nothing until loadData runs again.
     */
    private boolean printingInProcess = false;

    public void finishProcess(final String msg, final boolean error){

        // The cast means this works only when the view is a PrinterPrintOutFragment.
        if (isViewAttached() && getView() != null) {
            ((PrinterPrintOutFragment)getView()).getActivity().finish();
        }

        // Posted after 1000 ms even when no view was attached; new Handler() binds to the calling
        // thread's Looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new MessageEvent(msg, error, null));
            }
        }, 1000);

    }

    public PrinterPrintOutPresenter(PrinterProcess printerProcess) {
        this.printerProcess = printerProcess;
        printerTask = printerProcess.getPrinterConfigurationTask();
        mTask = printerProcess.getPrinterConfirmationTask();
    }

    public void createPrinterTask(final PrinterConfirmationPresenter.OnPrinterTaskCreatedCallback callback) {

        // A second call while the flag is true, such as a repeated tap, returns without saving.
        if (!printingInProcess) {
            printingInProcess = true;

            if (isViewAttached()) {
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

    }

    public void setPrinterParameters(PrinterParameters printerParameters){
        printerTask.setPrinterParameters(printerParameters);
        printerProcess.setPrinterParameters(printerParameters);
    }

    public void cancelLoading() {
        mTask.cancel();
    }


    public void loadData(boolean pullToRefresh) {
        if (isViewAttached()) {
            getView().showLoading(pullToRefresh);
        }

        // Reset before createPrinterTask below so each load starts exactly one save.
        printingInProcess = false;

        PrinterParameters printerParameters = printerProcess.getPrinterParameters();
        printerParameters.setRangeChanged(false);
        printerParameters.setLanguageChanged(false);
        printerParameters.setNameChanged(false);

        setPrinterParameters(printerParameters);

        createPrinterTask(new PrinterConfirmationPresenter.OnPrinterTaskCreatedCallback() {
            @Override
            public void onSuccess() {
                String msg = DriverApplication.getContext().getString(R.string.printer_task_successfully_created);
                finishProcess(msg, false);
            }

            @Override
            public void onError(Throwable e) {

                // The exception message becomes the user-visible text, with the error flag set.
                finishProcess(e.getMessage(), true);
            }
        });
    }
}
