/*
 * Retrofit declaration of the contact list request; a null offset or limit drops that query
 * parameter from the URL.
 */
package com.calrivan.smarttrailer.driverapp.model.temperaturereport;

import com.calrivan.smarttrailer.driverapp.model.process.ResultSet;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

interface ContactService {
    @GET("contact/")
    Call<ResultSet<Contact>> getContacts(@Query("offset") Integer offset, @Query("limit") Integer limit);
}
