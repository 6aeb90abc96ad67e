package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.crash.internal.network.impact.ImpactApiModel;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

public interface ImpactAlertApi {
    /**
     * The company-id placeholder has no parameter here, so it has to be filled by some other means
     * such as an interceptor.
     */
    @V4.o_2("impact-alert-proxy/v1/companies/{company-id}/drivers/{driver_id}/impact-alerts")
    Object postImpactAlert(
            @V4.i_2("x-correlation-id") String correlationId,
            @V4.s_2("driver_id") String driverId,
            @V4.a_2 ImpactApiModel body,
            Continuation<? super Response<j4.q_2>> continuation);
}
