package app.sensor;

import app.http.HttpGet;
import app.http.PathParam;

import kotlin.coroutines.Continuation;

/**
 * HTTP endpoint that fetches a model by type, name and version.
 */
public interface ModelApi {

    @HttpGet("api/v1/models/{model_type}/{model_name}/{model_version}")
    Object fetchModel(@PathParam("model_type") String tasknameNetworktype, @PathParam("model_name") String modelname, @PathParam("model_version") String modelVersionname, Continuation<? super okhttp3.V_2> continuation);
}
