/*
 * Retrofit interface for the crash-assist accident endpoints: two POSTs that send a JSON body for
 * one crash notification and one GET that lists accidents. Each method is the compiled form of a
 * Kotlin suspend function, so the trailing Continuation comes from the caller's coroutine, and
 * every call carries an x-correlation-id header.
 */
package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.crash.internal.network.crashassist.model.CrashConfirmationRequest;
import com.talvario.mobilesdk.crash.internal.network.crashassist.model.CrashFeedbackRequest;
import com.talvario.mobilesdk.crash.internal.network.crashassist.model.GetAccidentsResponse;

import kotlin.Unit;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

public interface CrashAssistApi {

    public static final CrashAssistApiPaths Companion = CrashAssistApiPaths.INSTANCE;

    /**
     * Returns the raw Response, so a non-2xx status arrives as a value the caller must check
     * rather than as an exception.
     */
    @POST("api/crash-assist/v1/accidents/{crash_notification_id}/ems-requests")
    Object submitEmsRequest(@Header("x-correlation-id") String correlationId, @Path("crash_notification_id") String crashNotificationId, @Body CrashConfirmationRequest crashConfirmationRequest, Continuation<? super Response<Unit>> continuation);

    @POST("api/crash-assist/v1/accidents/{crash_notification_id}/user-verifications")
    Object submitUserVerification(@Header("x-correlation-id") String correlationId, @Path("crash_notification_id") String crashNotificationId, @Body CrashFeedbackRequest crashFeedbackRequest, Continuation<? super Response<Unit>> continuation);

    /**
     * Because the return is a body type instead of Response, Retrofit throws HttpException on a
     * non-2xx status.
     */
    @GET("api/crash-assist/v1/accidents")
    Object getAccidents(@Header("x-correlation-id") String correlationId, Continuation<? super GetAccidentsResponse> continuation);

    /**
     * These constants repeat the annotation strings, but the annotations use their own literals,
     * so editing a constant alone does not change any request.
     */
    public static final class CrashAssistApiPaths {
        private static final String ACCIDENTS_PATH = "api/crash-assist/v1/accidents";
        private static final String BASE_PATH = "api/crash-assist/v1";
        private static final String EMS_REQUESTS_PATH = "api/crash-assist/v1/accidents/{crash_notification_id}/ems-requests";
        static final CrashAssistApiPaths INSTANCE = new CrashAssistApiPaths();
        private static final String VERIFICATIONS_PATH = "api/crash-assist/v1/accidents/{crash_notification_id}/user-verifications";

        private CrashAssistApiPaths() {
        }
    }
}
