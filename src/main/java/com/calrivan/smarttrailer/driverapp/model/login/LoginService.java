/*
 * Retrofit endpoints for the authentication resource: a POST with the credentials as its body, a
 * PUT with a bearer token header, and a PUT with neither.
 */
package com.calrivan.smarttrailer.driverapp.model.login;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface LoginService
{
    @POST("authentication/")
    Call<User> authenticate(@Body LoginCredentials credentials);

    @PUT("authentication/")
    Call<User> authenticate(@Header("X-AUTH-BEARER-TOKEN") String token);

    @PUT("authentication/")
    Call<User> authenticate();
}
