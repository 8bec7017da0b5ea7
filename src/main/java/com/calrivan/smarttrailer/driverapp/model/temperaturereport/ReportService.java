/*
 * Retrofit endpoints for report templates: a list with optional offset and limit, one template by
 * UUID, and a POST that generates a report from a template using a ReportConfiguration body.
 */
package com.calrivan.smarttrailer.driverapp.model.temperaturereport;

import com.calrivan.smarttrailer.driverapp.model.process.ResultSet;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

interface ReportService {
    @GET("report/template/")
    Call<ResultSet<ReportTemplate>> getReportTemplates(@Query("offset") Integer offset, @Query("limit") Integer limit);

    @GET("report/template/{uuid}/")
    Call<ReportTemplate> getReportTemplate(@Path("uuid") String uuid);

    /**
     * The UUID fills the path segment; ReportConfirmationTask ignores the String response and
     * decides success by status code alone.
     */
    @POST("report/template/{uuid}/generate/")
    Call<String> generateReport(@Path("uuid") String uuid, @Body ReportConfiguration reportConfiguration);
}
