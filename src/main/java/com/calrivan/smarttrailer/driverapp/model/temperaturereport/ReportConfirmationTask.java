/*
 * Final step of the temperature report flow: on save it reads the chosen template, vehicle and
 * contacts from the owning TemperatureReportProcess and asks the server to generate the report.
 * The body is a ReportConfiguration with email sending and direct download on, the vehicle UUID
 * and the contact UUIDs. A missing UUID fails at once with no request; otherwise 401 and 403
 * become login errors, other codes of 400 or above server errors, and anything else success.
 */
package com.calrivan.smarttrailer.driverapp.model.temperaturereport;

import android.os.Parcel;
import android.os.Parcelable;

import com.calrivan.smarttrailer.driverapp.exception.InvalidResourceException;
import com.calrivan.smarttrailer.driverapp.exception.LoginException;
import com.calrivan.smarttrailer.driverapp.exception.UnknownServerResponseException;
import com.calrivan.smarttrailer.driverapp.model.process.Process;
import com.calrivan.smarttrailer.driverapp.model.process.ProcessTask;
import com.calrivan.smarttrailer.driverapp.utils.HTTPClient;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportConfirmationTask extends ProcessTask implements Parcelable {

    ReportConfirmationTask(Process process) {
        super(process);
    }

    @Override
    protected void onSave(final OnProcessCompletedCallback completedCallback) {
        // Requires the process to have a selected report and vehicle; only a null UUID on either
        // is handled below.
        String templateId = ((TemperatureReportProcess)process).getSelectedReport().getUuid();
        String vehicleId = ((TemperatureReportProcess)process).getSelectedVehicle().getUuid();

        // Fails the save synchronously through onError and sends nothing.
        if (templateId == null || vehicleId == null) {
            completedCallback.onError(new InvalidResourceException(null));
        } else {
            // The selected contacts must be set; an empty selection sends an empty UUID list.
            List<Contact> contacts = ((TemperatureReportProcess)process).getSelectedContacts();
            List<String> contactsUuids = new ArrayList<>();
            // Maps each contact to its UUID in selection order, as ReportConfiguration.addContacts
            // would.
            for (Contact c : contacts) {
                contactsUuids.add(c.getUuid());
            }

            // vehicleGroup is not set here, so it stays null in the request.
            ReportConfiguration reportConfiguration = new ReportConfiguration();
            reportConfiguration.setSendByEmail(true);
            reportConfiguration.setDirectDownload(true);
            reportConfiguration.setVehicle(vehicleId);
            reportConfiguration.setContacts(contactsUuids);

            ReportService service = HTTPClient.getService(ReportService.class);
            // The template UUID goes into the URL path and the configuration into the body; the
            // call is asynchronous, so onSave returns before the outcome is known.
            Call<String> task = service.generateReport(templateId, reportConfiguration);
            task.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Tested before the 400-and-above branch, which 401 and 403 would also match;
                    // routing through onFailure keeps onError the single error path.
                    if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED || response.code() == HttpURLConnection.HTTP_FORBIDDEN) {
                        onFailure(call, new LoginException(response.code()));
                    } else if (response.code() >= HttpURLConnection.HTTP_BAD_REQUEST) {
                        onFailure(call, new UnknownServerResponseException(response.code(), response.message()));
                    } else {
                        // Any code below 400 counts as success; the returned String is not read.
                        completedCallback.onCompleted();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    completedCallback.onError(t);
                }
            });
        }
    }

    /**
     * Parcelable factory; the task has no fields of its own, so restoring needs only the base
     * state.
     */
    public static final Creator<ReportConfirmationTask> CREATOR = new Creator<ReportConfirmationTask>() {
        @Override
        public ReportConfirmationTask createFromParcel(Parcel in) {
            return new ReportConfirmationTask(in);
        }

        @Override
        public ReportConfirmationTask[] newArray(int size) {
            return new ReportConfirmationTask[size];
        }
    };

    private ReportConfirmationTask(Parcel in) {
        super(in);
    }

    /**
     * Writes only the base class's data, matching what the private parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
    }
}
