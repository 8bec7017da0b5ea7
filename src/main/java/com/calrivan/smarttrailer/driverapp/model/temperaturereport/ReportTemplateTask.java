/*
 * Process step that loads the report templates offered for selection. Preparing it sends one
 * asynchronous request; on success the task's template list is replaced in place and onCompleted
 * fires, while on failure only onError fires and the previous list stays. Callers read the result
 * through getTemplates after completion.
 */
package com.calrivan.smarttrailer.driverapp.model.temperaturereport;

import android.os.Parcel;
import android.os.Parcelable;

import com.calrivan.smarttrailer.driverapp.exception.LoginException;
import com.calrivan.smarttrailer.driverapp.exception.UnknownServerResponseException;
import com.calrivan.smarttrailer.driverapp.model.process.Process;
import com.calrivan.smarttrailer.driverapp.model.process.ProcessTask;
import com.calrivan.smarttrailer.driverapp.model.process.ResultSet;
import com.calrivan.smarttrailer.driverapp.utils.HTTPClient;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportTemplateTask extends ProcessTask implements Parcelable {

    /**
     * Same list instance for the task's whole life; empty until the first successful prepare, and
     * again after restoring from a parcel.
     */
    private List<ReportTemplate> templates = new ArrayList<>();

    ReportTemplateTask(Process process) {
        super(process);
    }

    /**
     * Fetches all templates with no paging; 401 and 403 become login errors, codes of 400
     * and above become server errors.
     */
    @Override
    protected void onPrepare(final OnProcessCompletedCallback completedCallback) {
        ReportService service = HTTPClient.getService(ReportService.class);
        Call<ResultSet<ReportTemplate>> task = service.getReportTemplates(null, null);
        task.enqueue(new Callback<ResultSet<ReportTemplate>>() {
            @Override
            public void onResponse(Call<ResultSet<ReportTemplate>> call, Response<ResultSet<ReportTemplate>> response) {
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED || response.code() == HttpURLConnection.HTTP_FORBIDDEN) {
                    onFailure(call, new LoginException(response.code()));
                } else if (response.code() >= HttpURLConnection.HTTP_BAD_REQUEST) {
                    onFailure(call, new UnknownServerResponseException(response.code(), response.message()));
                } else {
                    // Clearing before adding makes a second prepare replace the templates instead
                    // of appending duplicates.
                    templates.clear();
                    templates.addAll(response.body().getResults());
                    // Fires only after the list is filled, so readers in onCompleted see the new
                    // templates.
                    completedCallback.onCompleted();
                }
            }

            @Override
            public void onFailure(Call<ResultSet<ReportTemplate>> call, Throwable t) {
                // Also receives the login and server errors raised in onResponse, so callers
                // handle every failure in onError.
                completedCallback.onError(t);
            }
        });
    }

    /**
     * Parcelable factory paired with the private constructor; only the base ProcessTask state is
     * read back.
     */
    public static final Creator<ReportTemplateTask> CREATOR = new Creator<ReportTemplateTask>() {
        @Override
        public ReportTemplateTask createFromParcel(Parcel in) {
            return new ReportTemplateTask(in);
        }

        @Override
        public ReportTemplateTask[] newArray(int size) {
            return new ReportTemplateTask[size];
        }
    };

    private ReportTemplateTask(Parcel in) {
        super(in);
    }

    /**
     * Returns the live list, not a copy; it changes when a later prepare succeeds.
     */
    public List<ReportTemplate> getTemplates() {
        return templates;
    }
}
