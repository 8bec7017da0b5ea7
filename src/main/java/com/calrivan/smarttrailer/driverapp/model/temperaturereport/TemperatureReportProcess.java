/*
 * Drives the temperature report flow: it owns one task per step plus the selections those steps
 * fill in, so later tasks can read what earlier ones chose. getTasks lists the steps in order:
 * login, template list, contact list, then confirmation. Every task is created with this process
 * as owner; ContactListTask and ReportConfirmationTask cast it back to TemperatureReportProcess to
 * store or read the selections.
 */
package com.calrivan.smarttrailer.driverapp.model.temperaturereport;

import android.os.Parcel;
import android.os.Parcelable;

import com.calrivan.smarttrailer.driverapp.model.login.LoginProcess;
import com.calrivan.smarttrailer.driverapp.model.login.LoginProcessTask;
import com.calrivan.smarttrailer.driverapp.model.process.Process;
import com.calrivan.smarttrailer.driverapp.model.process.ProcessTask;
import com.calrivan.smarttrailer.driverapp.model.vehicle.Vehicle;
import com.calrivan.smarttrailer.driverapp.model.vehicle.VehicleProcess;
import com.calrivan.smarttrailer.driverapp.model.vehicle.VehicleTask;

import java.util.Arrays;
import java.util.List;

public final class TemperatureReportProcess extends Process implements Parcelable, LoginProcess, VehicleProcess, ContactProcess {

    /**
     * Selections start null; ReportConfirmationTask needs the report, vehicle and contacts all set
     * before it saves.
     */
    private ReportTemplate selectedReport;
    private Vehicle selectedVehicle;
    private List<Contact> selectedContacts;
    /**
     * Built in field initializers with this as owner, which also run on the parcel path after
     * super(in) returns.
     */
    private LoginProcessTask loginProcessTask = new LoginProcessTask(this);
    private ReportTemplateTask reportTemplateTask = new ReportTemplateTask(this);
    private ContactListTask contactListTask = new ContactListTask(this);
    private ReportConfirmationTask reportConfirmationTask = new ReportConfirmationTask(this);
    /**
     * Left out of getTasks, so it is reachable only through getVehicleTask.
     */
    private VehicleTask vehicleProcessTask = new VehicleTask(this);

    public TemperatureReportProcess() {
        super();
    }

    @Override
    protected List<ProcessTask> getTasks() {
        // Confirmation reads the selections made by the earlier steps, so it has to stay last.
        return Arrays.asList(loginProcessTask, reportTemplateTask, contactListTask, reportConfirmationTask);
    }

    /**
     * Parcelable factory; only what the base Process reads is restored, and the selections come
     * back null.
     */
    public static final Creator<TemperatureReportProcess> CREATOR = new Creator<TemperatureReportProcess>() {
        @Override
        public TemperatureReportProcess createFromParcel(Parcel in) {
            return new TemperatureReportProcess(in);
        }

        @Override
        public TemperatureReportProcess[] newArray(int size) {
            return new TemperatureReportProcess[size];
        }
    };

    private TemperatureReportProcess(Parcel in) {
        super(in);
    }

    /**
     * Writes only base state; selectedReport, selectedVehicle and selectedContacts are not
     * parcelled.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public ReportTemplate getSelectedReport() {
        return selectedReport;
    }

    public void setSelectedReport(ReportTemplate selectedReport) {
        this.selectedReport = selectedReport;
    }

    @Override
    public void setSelectedContacts(List<Contact> selectedContacts) {
        this.selectedContacts = selectedContacts;
    }

    @Override
    public List<Contact> getSelectedContacts() {
        return this.selectedContacts;
    }

    @Override
    public LoginProcessTask getLoginTask() {
        return loginProcessTask;
    }

    @Override
    public VehicleTask getVehicleTask() {
        return vehicleProcessTask;
    }

    @Override
    public void setSelectedVehicle(Vehicle vehicle) {
        this.selectedVehicle = vehicle;
    }

    @Override
    public Vehicle getSelectedVehicle() {
        return selectedVehicle;
    }

    public ReportTemplateTask getReportTemplateTask() {
        return reportTemplateTask;
    }

    @Override
    public ContactListTask getContactListTask() {
        return contactListTask;
    }

    public ReportConfirmationTask getReportConfirmationTask() {
        return reportConfirmationTask;
    }
}
