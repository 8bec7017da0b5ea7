/*
 * Loads the report templates for the vehicle this device is set to. The VIN stored in shared
 * preferences is matched against the "VV" attribute of each vehicle the vehicle task returns; the
 * first match is stored on the process, and only then are templates loaded into the view. A
 * missing VIN, no match or a task error shows an error in the view, except a LoginException, which
 * posts a jump to step 0 with the error state. proceed and proceedToLogin reach the stepper only
 * through ProceedStepEvents.
 */
package com.calrivan.smarttrailer.driverapp.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.calrivan.smarttrailer.driverapp.DriverApplication;
import com.calrivan.smarttrailer.driverapp.exception.InvalidResourceException;
import com.calrivan.smarttrailer.driverapp.exception.LoginException;
import com.calrivan.smarttrailer.driverapp.exception.ResourceNotFoundException;
import com.calrivan.smarttrailer.driverapp.model.events.ProceedStepEvent;
import com.calrivan.smarttrailer.driverapp.model.process.ProcessTask;
import com.calrivan.smarttrailer.driverapp.model.temperaturereport.ReportTemplate;
import com.calrivan.smarttrailer.driverapp.model.temperaturereport.ReportTemplateTask;
import com.calrivan.smarttrailer.driverapp.model.temperaturereport.TemperatureReportProcess;
import com.calrivan.smarttrailer.driverapp.model.vehicle.Vehicle;
import com.calrivan.smarttrailer.driverapp.model.vehicle.VehicleTask;
import com.calrivan.smarttrailer.driverapp.view.ReportTemplateListView;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import org.greenrobot.eventbus.EventBus;

public class ReportTemplateListPresenter extends MvpBasePresenter<ReportTemplateListView> {

    private TemperatureReportProcess mProcess;
    private ReportTemplateTask mTemplateTask;
    private VehicleTask mVehicleTask;

    public ReportTemplateListPresenter(TemperatureReportProcess process) {
        this.mProcess = process;
        this.mTemplateTask = mProcess.getReportTemplateTask();
        this.mVehicleTask = mProcess.getVehicleTask();
    }

    public void loadData(boolean pullToRefresh) {
        // pullToRefresh is ignored; every load searches for the vehicle again and then reloads
        // templates.
        searchVehicle();
    }

    private void searchVehicle() {
        SharedPreferences sharedPref = DriverApplication.getContext().getSharedPreferences("diver_app_prefs", Context.MODE_PRIVATE);
        // null when no VIN has been stored, which is handled below.
        final String vin = sharedPref.getString("vehicle_identification_number", null);

        if (vin == null) {
            if (isViewAttached()) {
                // The view gets an InvalidResourceException with no resource, and no task is
                // started.
                getView().showError(new InvalidResourceException(null), false);
            }

            return;
        }

        mVehicleTask.prepare(new ProcessTask.OnProcessCompletedCallback() {
            @Override
            public void onCompleted() {
                // Vehicles are checked in the order the task returns them, and the first whose
                // "VV" equals the VIN wins; e.g. VIN X with A (no VV), B (VV X), C (VV X) selects
                // B.
                for (Vehicle vehicle : mVehicleTask.getVehicles()) {

                    if (vehicle.getAttributes().containsKey("VV") &&
                            vehicle.getAttributes().get("VV").equals(vin)) {

                        mProcess.setSelectedVehicle(vehicle);

                        loadTemplates();

                        // The return stops the search, so only one vehicle is selected and
                        // templates load once.
                        return;
                    }
                }

                // Reuses this callback's error path, so a missing vehicle is shown like any other
                // non-login task error.
                onError(new ResourceNotFoundException(vin));
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof LoginException) {
                    //User is unauthorized, go to login screen
                    proceedToLogin();
                } else {
                    if (isViewAttached()) {
                        getView().showError(e, false);
                    }
                }
            }
        });
    }

    private void loadTemplates() {
        mTemplateTask.prepare(new ProcessTask.OnProcessCompletedCallback() {
            @Override
            public void onCompleted() {
                if (isViewAttached()) {
                    getView().setData(mTemplateTask.getTemplates());
                    getView().showContent();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof LoginException) {
                    //User is unauthorized, go to login screen
                    proceedToLogin();
                } else {
                    if (isViewAttached()) {
                        getView().showError(e, false);
                    }
                }
            }
        });
    }

    public void cancelLoading() {
        // Both are cancelled because a load may be in either phase: vehicle search or template
        // loading.
        mVehicleTask.cancel();
        mTemplateTask.cancel();
    }

    public void selectTemplate(ReportTemplate template, OnTemplateSelectedCallback callback) {
        // onSuccess runs synchronously; onError is never called here.
        mProcess.setSelectedReport(template);
        callback.onSuccess();
    }

    public void proceed() {
        // StepperPresenter.onEvent advances one step only if the event's step equals PROCEED, and
        // otherwise jumps to that step.
        EventBus.getDefault().post(new ProceedStepEvent());
    }

    public void proceedToLogin() {
        // Step 0 with the error state set, which StepperPresenter.onEvent turns into a jump to the
        // first step.
        EventBus.getDefault().post(new ProceedStepEvent(0, true));
    }

    public interface OnTemplateSelectedCallback {

        void onSuccess();

        void onError(Throwable e);
    }
}
