/*
 * Process step that loads the contact list from the server when prepared and, when saved, hands
 * the chosen contacts to the owning TemperatureReportProcess. onPrepare fetches all contacts in
 * one asynchronous request and replaces the cached list on success. Callers read it through
 * getContacts and call setSelectedContacts before the save step runs. HTTP 401 and 403 are
 * reported as login errors, any other code of 400 or above as a server error, both through the
 * callback's onError.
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

public class ContactListTask extends ProcessTask implements Parcelable {
    /**
     * The same list object is cleared and refilled on each successful fetch, so a reference taken
     * from getContacts sees the update.
     */
    private List<Contact> contacts = new ArrayList<>();
    /**
     * Null until setSelectedContacts is called; onSave passes whatever it holds, null included, to
     * the process.
     */
    private List<Contact> selectedContacts;

    ContactListTask(Process process) {
        super(process);
    }

    /**
     * Null offset and limit make Retrofit leave both query parameters out, so no paging is
     * requested.
     */
    @Override
    protected void onPrepare(final OnProcessCompletedCallback completedCallback) {
        ContactService service = HTTPClient.getService(ContactService.class);
        Call<ResultSet<Contact>> task = service.getContacts(null, null);
        task.enqueue(new Callback<ResultSet<Contact>>() {
            @Override
            public void onResponse(Call<ResultSet<Contact>> call, Response<ResultSet<Contact>> response) {
                // Checked before the 400-and-above branch because 401 and 403 would also match it;
                // both error kinds go through onFailure so every failure reaches onError.
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED || response.code() == HttpURLConnection.HTTP_FORBIDDEN) {
                    onFailure(call, new LoginException(response.code()));
                } else if (response.code() >= HttpURLConnection.HTTP_BAD_REQUEST) {
                    onFailure(call, new UnknownServerResponseException(response.code(), response.message()));
                } else {
                    // Reached for any code below 400; clearing first makes a repeated prepare
                    // replace the list rather than append duplicates.
                    contacts.clear();
                    contacts.addAll(response.body().getResults());
                    // Signalled only after the list is filled, so code reacting to completion sees
                    // the new contacts.
                    completedCallback.onCompleted();
                }
            }

            @Override
            public void onFailure(Call<ResultSet<Contact>> call, Throwable t) {
                completedCallback.onError(t);
            }
        });
    }

    /**
     * The owning process must be a TemperatureReportProcess or the cast throws; the selection is
     * stored before the base save runs.
     */
    @Override
    protected void onSave(OnProcessCompletedCallback completedCallback) {
        ((TemperatureReportProcess)process).setSelectedContacts(selectedContacts);
        super.onSave(completedCallback);
    }

    /**
     * Parcelable factory; a restored task starts with an empty contact list and no selection,
     * since neither field is read from the parcel.
     */
    public static final Creator<ContactListTask> CREATOR = new Creator<ContactListTask>() {
        @Override
        public ContactListTask createFromParcel(Parcel in) {
            return new ContactListTask(in);
        }

        @Override
        public ContactListTask[] newArray(int size) {
            return new ContactListTask[size];
        }
    };

    private ContactListTask(Parcel in) {
        super(in);
    }

    public List<Contact> getContacts() {
        return contacts;
    }

    /**
     * Must be called before saving for the selection to reach the process.
     */
    public void setSelectedContacts(List<Contact> selectedContacts) {
        this.selectedContacts = selectedContacts;
    }
}
