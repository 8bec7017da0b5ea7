/*
 * A process step that loads the vehicle list from the server before the process goes on. onPrepare
 * sends an asynchronous Retrofit request through HTTPClient. On success it replaces the held list
 * and signals the completion callback, and every failure path ends in the callback's onError. Only
 * the state that ProcessTask itself handles goes into and out of a Parcel, so a task rebuilt from
 * a Parcel starts with an empty vehicle list.
 */
package com.calrivan.smarttrailer.driverapp.model.vehicle;

import android.os.Parcel;
import android.os.Parcelable;

import com.calrivan.smarttrailer.driverapp.exception.LoginException;
import com.calrivan.smarttrailer.driverapp.exception.UnknownServerResponseException;
import com.calrivan.smarttrailer.driverapp.model.process.ProcessTask;
import com.calrivan.smarttrailer.driverapp.model.process.ResultSet;
import com.calrivan.smarttrailer.driverapp.utils.HTTPClient;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VehicleTask extends ProcessTask implements Parcelable {

    /**
     * Rebuilds tasks through the private Parcel constructor, which delegates entirely to
     * ProcessTask.
     */
    public static final Parcelable.Creator<VehicleTask> CREATOR
            = new Parcelable.Creator<VehicleTask>() {

        @Override
        public VehicleTask createFromParcel(Parcel parcel) {
            return new VehicleTask(parcel);
        }

        @Override
        public VehicleTask[] newArray(int size) {
            return new VehicleTask[size];
        }
    };

    /**
     * Starts empty and is refilled by each successful onPrepare; getVehicles hands out this same
     * instance.
     */
    private List<Vehicle> vehicles = new ArrayList<>();

    private VehicleTask(Parcel parcel) {
        super(parcel);
    }

    public VehicleTask(com.calrivan.smarttrailer.driverapp.model.process.Process process) {
        super(process);
    }

    @Override
    protected void onSave(final OnProcessCompletedCallback completedCallback) {
        // Saving adds nothing beyond the ProcessTask behaviour.
        super.onSave(completedCallback);
    }

    @Override
    protected void onPrepare(final OnProcessCompletedCallback completedCallback) {
        // Passing null for both parameters sends the request without orderBy or filter.
        Call<ResultSet<Vehicle>> call = HTTPClient.getService(VehicleService.class).getVehicles(null, null);
        // enqueue returns at once, so onPrepare returns before vehicles changes; the outcome
        // arrives only through completedCallback.
        call.enqueue(new Callback<ResultSet<Vehicle>>() {
            @Override
            public void onResponse(Call<ResultSet<Vehicle>> call, Response<ResultSet<Vehicle>> response) {
                // 401 and 403 are reported as login failures; any other code of 400 and above becomes a
                // generic server error.
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED || response.code() == HttpURLConnection.HTTP_FORBIDDEN) {
                    // Calling this callback's own onFailure funnels HTTP errors and transport
                    // errors into the same completedCallback.onError path.
                    onFailure(call, new LoginException(response.code()));
                } else if (response.code() >= HttpURLConnection.HTTP_BAD_REQUEST) {
                    onFailure(call, new UnknownServerResponseException(response.code(), response.message()));
                } else {
                    // Clearing first makes a repeated prepare replace the list rather than append
                    // to it; any code below 400 reaches this branch.
                    vehicles.clear();
                    vehicles.addAll(response.body().getResults());
                    // Completion is signalled only after the list has been refilled, so a reader
                    // reacting to it sees the new vehicles.
                    completedCallback.onCompleted();
                }
            }

            @Override
            public void onFailure(Call<ResultSet<Vehicle>> call, Throwable e) {
                completedCallback.onError(e);
            }
        });
    }

    /**
     * Returns the live list, not a copy; a caller holding it sees later refills.
     */
    public List<Vehicle> getVehicles() {
        return vehicles;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
    }

}
