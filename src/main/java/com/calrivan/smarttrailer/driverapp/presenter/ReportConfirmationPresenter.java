/*
 * Backs the report confirmation step: loadData shows the selected report template and contacts
 * from the shared temperature report process, createReport saves the confirmation task and passes
 * the outcome to the caller's callback, and cancelLoading cancels that save.
 */
package com.calrivan.smarttrailer.driverapp.presenter;

import com.calrivan.smarttrailer.driverapp.model.process.ProcessTask;
import com.calrivan.smarttrailer.driverapp.model.temperaturereport.ReportConfirmationTask;
import com.calrivan.smarttrailer.driverapp.model.temperaturereport.TemperatureReportProcess;
import com.calrivan.smarttrailer.driverapp.view.ReportConfirmationView;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

public class ReportConfirmationPresenter extends MvpBasePresenter<ReportConfirmationView> {

    private TemperatureReportProcess mProcess;
    private ReportConfirmationTask mTask;

    public ReportConfirmationPresenter(TemperatureReportProcess process) {
        this.mProcess = process;
        this.mTask = mProcess.getReportConfirmationTask();
    }

    public void createReport(final OnReportCreatedCallback callback) {
        // Unlike the printer presenters, no loading state is shown before saving.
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
            // Both values are read from the process, so earlier steps must have selected them.
            getView().setReportTemplate(mProcess.getSelectedReport());
            getView().setContactList(mProcess.getSelectedContacts());
        }
    }

    public void cancelLoading() {
        mTask.cancel();
    }

    public interface OnReportCreatedCallback {

        void onSuccess();

        void onError(Throwable e);
    }

}
