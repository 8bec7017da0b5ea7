/*
 * Collects login fields into a LoginCredentials object and, when saved, authenticates against the
 * server in up to two steps. The first call is a PUT with no credentials, and only an HTTP error
 * status from it leads to a second call that POSTs the credentials. Both calls run asynchronously
 * through Retrofit. Every path ends in exactly one call to onCompleted or onError on the callback
 * given to onSave.
 */
package com.calrivan.smarttrailer.driverapp.model.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.calrivan.smarttrailer.driverapp.exception.FieldInputException;
import com.calrivan.smarttrailer.driverapp.exception.LoginException;
import com.calrivan.smarttrailer.driverapp.model.process.ProcessTask;
import com.calrivan.smarttrailer.driverapp.utils.HTTPClient;
import com.calrivan.smarttrailer.driverapp.utils.StringUtils;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginProcessTask extends ProcessTask
{
    private LoginCredentials credentials = new LoginCredentials();
    private String token;

    public static final Parcelable.Creator<LoginProcessTask> CREATOR = new Parcelable.Creator<LoginProcessTask>()
    {
        public LoginProcessTask createFromParcel(Parcel in)
        {
            return new LoginProcessTask(in);
        }

        public LoginProcessTask[] newArray(int size)
        {
            return new LoginProcessTask[size];
        }
    };

    private LoginProcessTask(Parcel in)
    {
        super(in);
        credentials = in.readParcelable(LoginCredentials.class.getClassLoader());
        token = in.readString();
    }

    public LoginProcessTask(com.calrivan.smarttrailer.driverapp.model.process.Process parent)
    {
        super(parent);
    }

    /**
     * Checks the fields in a fixed order and throws FieldInputException only for the first one
     * that StringUtils.isEmpty rejects, keyed userId, customerId or password. For example, an
     * empty username and an empty password report only userId.
     */
    public void verify() throws Exception
    {
        if (StringUtils.isEmpty(credentials.getUsername()))
            throw new FieldInputException("userId");
        else if (StringUtils.isEmpty(credentials.getOrganisationLogin()))
            throw new FieldInputException("customerId");
        else if (StringUtils.isEmpty(credentials.getPassword()))
            throw new FieldInputException("password");
    }

    /**
     * These setters write through to the credentials object, so their values are what the POST
     * body carries; setCustomer fills the organisation login.
     */
    public void setUsername(String username)
    {
        credentials.setUsername(username);
    }
    public void setCustomer(String customer)
    {
        credentials.setOrganisationLogin(customer);
    }
    public void setPassword(String password)
    {
        credentials.setPassword(password);
    }

    @Override
    protected void onSave(final OnProcessCompletedCallback completedCallback)
    {
        // Saving starts with the credential-free attempt; the credentials are sent only if that
        // attempt is refused.
        loginWithoutCredentials(completedCallback);
    }

    private void loginWithoutCredentials(OnProcessCompletedCallback completedCallback)
    {
        HTTPClient
                .getService(LoginService.class)
                .authenticate()
                .enqueue(new Callback<User>()
                {
                    @Override
                    public void onResponse(Call<User> call, Response<User> response)
                    {
                        // Any status of 400 or above, such as 401, falls through to the credential
                        // login. A status below 400 counts as already logged in, and the User body
                        // is not read.
                        if(response.code() >= HttpURLConnection.HTTP_BAD_REQUEST)
                            loginWithCredentials(completedCallback);
                        else
                            completedCallback.onCompleted();
                    }

                    @Override
                    public void onFailure(Call<User> call, Throwable t)
                    {
                        // Only transport failures reach here; HTTP error codes arrive in
                        // onResponse instead.
                        completedCallback.onError(t);
                    }
                });
    }

    private void loginWithCredentials(OnProcessCompletedCallback completedCallback)
    {
        HTTPClient
                .getService(LoginService.class)
                .authenticate(credentials)
                .enqueue(new Callback<User>()
                {
                    @Override
                    public void onResponse(Call<User> call, Response<User> response)
                    {
                        // An error status is routed through onFailure, so a LoginException
                        // carrying the code, for example 403, reaches onError the same way a
                        // network failure does.
                        if(response.code() >= HttpURLConnection.HTTP_BAD_REQUEST)
                            onFailure(call, new LoginException(response.code()));
                        else
                            completedCallback.onCompleted();
                    }

                    @Override
                    public void onFailure(Call<User> call, Throwable t)
                    {
                        completedCallback.onError(t);
                    }
                });
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeParcelable(credentials, flags);
        dest.writeString(token);
    }
}
