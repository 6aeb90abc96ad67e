/*
 * Declares a Retrofit POST that sends an ImpactApiModel body for a driver with a correlation
 * header; the trailing Continuation makes it a suspending call that yields a body-less Response.
 */
package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.crash.internal.network.impact.ImpactApiModel;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

public interface ImpactAlertApi {
    @retrofit2.http.POST("impact-alert-proxy/v1/companies/{company-id}/drivers/{driver_id}/impact-alerts")
    Object postImpactAlert(
            @retrofit2.http.Header("x-correlation-id") String correlationId,
            @retrofit2.http.Path("driver_id") String driverId,
            @retrofit2.http.Body ImpactApiModel body,
            Continuation<? super Response<kotlin.Unit>> continuation);
}
