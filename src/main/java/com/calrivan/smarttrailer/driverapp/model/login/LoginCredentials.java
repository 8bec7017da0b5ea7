/*
 * Holds the organisation login, username and password in mutable fields and lets them travel
 * through an Android Parcel, which LoginProcessTask uses when it saves its own state. The
 * no-argument constructor leaves all three null until the setters fill them.
 */
package com.calrivan.smarttrailer.driverapp.model.login;

import android.os.Parcel;
import android.os.Parcelable;

class LoginCredentials implements Parcelable
{
    private String organisationLogin;
    private String username;
    private String password;

    /**
     * This CREATOR is public, as the Parcelable contract expects a public static CREATOR
     * field.
     */
    public static final Creator<LoginCredentials> CREATOR = new Creator<LoginCredentials>()
    {
        @Override
        public LoginCredentials createFromParcel(Parcel in)
        {
            return new LoginCredentials(in);
        }

        @Override
        public LoginCredentials[] newArray(int size)
        {
            return new LoginCredentials[size];
        }
    };

    public LoginCredentials()
    {
    }

    /**
     * Reads the strings in the same order writeToParcel writes them: organisation, username,
     * password. Changing either order would swap the fields on restore.
     */
    private LoginCredentials(Parcel in)
    {
        organisationLogin = in.readString();
        username = in.readString();
        password = in.readString();
    }

    public String getOrganisationLogin()
    {
        return organisationLogin;
    }
    public void setOrganisationLogin(String s)
    {
        organisationLogin = s;
    }

    public String getUsername()
    {
        return username;
    }
    public void setUsername(String s)
    {
        username = s;
    }

    public String getPassword()
    {
        return password;
    }
    public void setPassword(String s)
    {
        password = s;
    }

    @Override
    public int describeContents()
    {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(organisationLogin);
        dest.writeString(username);
        dest.writeString(password);
    }
}
