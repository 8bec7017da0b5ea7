/*
 * Coordinates a multi-step flow. It owns one temperature report process and one printer process
 * for its whole life and hands out the one that matches the attached view. While a view is
 * attached it listens for ProceedStepEvents and moves the view forward or to a given step.
 * finishProcess closes the view and posts a success message, chosen by type, half a second later.
 */
package com.calrivan.smarttrailer.driverapp.presenter;

import android.os.Handler;

import com.calrivan.smarttrailer.driverapp.DriverApplication;
import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.model.events.MessageEvent;
import com.calrivan.smarttrailer.driverapp.model.events.ProceedStepEvent;
import com.calrivan.smarttrailer.driverapp.model.printer.PrinterProcess;
import com.calrivan.smarttrailer.driverapp.model.process.Process;
import com.calrivan.smarttrailer.driverapp.model.temperaturereport.TemperatureReportProcess;
import com.calrivan.smarttrailer.driverapp.view.StepperView;
import com.calrivan.smarttrailer.driverapp.view.activity.PrinterStepperActivity;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StepperPresenter extends MvpBasePresenter<StepperView> {

    /**
     * Both are created up front; only one is used per flow, picked by the view's class in
     * getProcess.
     */
    private final TemperatureReportProcess process = new TemperatureReportProcess();
    private final PrinterProcess printerProcess = new PrinterProcess();
    /**
     * Only the message in finishProcess depends on this; any value other than TYPE_PRINTER gives
     * the report message.
     */
    private int type;

    public static final int TYPE_REPORT = 0;
    public static final int TYPE_PRINTER = 1;

    public StepperPresenter(int type) {
        this.type = type;
    }

    @Override
    public void attachView(StepperView view) {
        super.attachView(view);
        // Paired with unregister in detachView; EventBus throws if the same subscriber registers
        // twice, so attachView must not run again without a detach.
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        EventBus.getDefault().unregister(this);
    }

    public Process getProcess() {

        // Chosen by the view's class, not by type; with no view attached, getView() is null,
        // instanceof is false, and the report process is returned.
        if (getView() instanceof PrinterStepperActivity) {
            return printerProcess;
        } else {
            return process;
        }
    }

    public void finishProcess() {
        if (isViewAttached()) {
            getView().finish();
        }

        // e.g. type 1 gives printer_task_successfully_created, while type 0 or any other value
        // gives report_successfully_created.
        int msgId = (type == TYPE_PRINTER) ? R.string.printer_task_successfully_created : R.string.report_successfully_created;
        // Posted after 500 ms even when no view was attached; new Handler() binds to the calling
        // thread's Looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String msg = DriverApplication.getContext().getString(msgId);
                EventBus.getDefault().post(new MessageEvent(msg, false, null));
            }
        }, 500);
    }

    private void proceed() {
        if (isViewAttached()) {
            getView().proceed();
        }
    }

    private void proceed(int step, boolean showErrorState) {
        if (isViewAttached()) {
            getView().proceed(step, showErrorState);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProceedStepEvent event) {
        // PROCEED means advance one step; any other value jumps to that step.
        if (event.getStep() == ProceedStepEvent.PROCEED) {
            proceed();
        } else {
            proceed(event.getStep(), event.showErrorState());
        }
    }
}
