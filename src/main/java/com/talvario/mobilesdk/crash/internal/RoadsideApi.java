/*
 * Retrofit interface for the roadside endpoints: it lists available services, lists past service
 * requests, and posts a request for one service, either on its own or tied to a crash
 * notification. Each method is the compiled form of a Kotlin suspend function, so the trailing
 * Continuation comes from the caller's coroutine.
 */
package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.crash.internal.network.roadside.model.RoadsideServiceRequestsResponse;
import com.talvario.mobilesdk.crash.internal.network.roadside.model.RoadsideServicesResponse;

import kotlin.Unit;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.POST;

import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

public interface RoadsideApi {

    public static final RoadsideApiPaths Companion = RoadsideApiPaths.INSTANCE;

    /**
     * Holds the Kotlin default-argument bridges. Each mask bit that is set marks an argument as
     * omitted, and a non-null final argument means a super call, which is rejected with
     * UnsupportedOperationException.
     */
    public static final class RoadsideApiDefaults {
        public static Object requestService$default(RoadsideApi roadsideApi, String serviceId, Map map, Continuation continuation, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: requestService");
            }
            // Bit value 2 is the map, the second parameter, so requestService$default(api, id,
            // null, cont, 2, null) sends an empty map as the body.
            if ((i & 2) != 0) {
                map = kotlin.collections.MapsKt.emptyMap();
            }
            return roadsideApi.requestService(serviceId, map, continuation);
        }

        public static Object requestServiceWithCrashPrediction$default(RoadsideApi roadsideApi, String serviceId, String crashNotificationId, Map map, Continuation continuation, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: requestServiceWithCrashPrediction");
            }
            // Here the map is the third parameter, so its bit value is 4; serviceId and
            // crashNotificationId are never defaulted.
            if ((i & 4) != 0) {
                map = kotlin.collections.MapsKt.emptyMap();
            }
            return roadsideApi.requestServiceWithCrashPrediction(serviceId, crashNotificationId, map, continuation);
        }
    }

    /**
     * Both ids fill path segments and the map becomes the request body; the raw Response leaves
     * status checks to the caller.
     */
    @POST("api/crash-assist/v1/accidents/{crash_notification_id}/services/{service_id}")
    Object requestServiceWithCrashPrediction(@Path("service_id") String serviceId, @Path("crash_notification_id") String crashNotificationId, @Body Map<String, String> map, Continuation<? super Response<Unit>> continuation);

    @POST("api/crash-assist/v1/services/{service_id}")
    Object requestService(@Path("service_id") String serviceId, @Body Map<String, String> map, Continuation<? super Response<Unit>> continuation);

    @GET("api/crash-assist/v1/services")
    Object getServices(Continuation<? super RoadsideServicesResponse> continuation);

    @GET("api/crash-assist/v1/service-requests")
    Object getServiceRequests(Continuation<? super RoadsideServiceRequestsResponse> continuation);

    /**
     * These constants repeat the annotation literals, so changing one does not change any request.
     */
    public static final class RoadsideApiPaths {
        private static final String ACCIDENT_SERVICE_PATH = "api/crash-assist/v1/accidents/{crash_notification_id}/services/{service_id}";
        private static final String BASE_PATH = "api/crash-assist/v1";
        static final RoadsideApiPaths INSTANCE = new RoadsideApiPaths();
        private static final String SERVICES_PATH = "api/crash-assist/v1/services";
        private static final String SERVICE_PATH = "api/crash-assist/v1/services/{service_id}";
        private static final String SERVICE_REQUESTS_PATH = "api/crash-assist/v1/service-requests";

        private RoadsideApiPaths() {
        }
    }
}
