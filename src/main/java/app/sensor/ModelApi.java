/*
 * Retrofit suspend endpoint that downloads a model by type, name and version as a raw
 * ResponseBody. Each path value is URL-encoded into its own segment.
 */
package app.sensor;

import retrofit2.http.GET;
import retrofit2.http.Path;

import kotlin.coroutines.Continuation;

public interface ModelApi {

    @GET("api/v1/models/{model_type}/{model_name}/{model_version}")
    Object fetchModel(@Path("model_type") String tasknameNetworktype, @Path("model_name") String modelname, @Path("model_version") String modelVersionname, Continuation<? super okhttp3.ResponseBody> continuation);
}
