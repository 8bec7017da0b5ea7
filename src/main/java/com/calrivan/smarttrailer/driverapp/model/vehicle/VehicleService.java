/*
 * Retrofit interface that fetches the vehicle list as a ResultSet of Vehicle with a GET to
 * vad/device/.
 */
package com.calrivan.smarttrailer.driverapp.model.vehicle;

import com.calrivan.smarttrailer.driverapp.model.process.ResultSet;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

interface VehicleService {

    /**
     * Retrofit leaves a null orderBy or filter out of the query string.
     */
    @GET("vad/device/")
    Call<ResultSet<Vehicle>> getVehicles(
            @Query("orderBy") String orderBy,
            @Query("filter") String filter
    );

}
