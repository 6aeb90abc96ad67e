/*
 * Runs one blocking backend call. If a body is present, it is serialised with Gson and POSTed;
 * otherwise a GET is sent. Calls are retried when there is no answer or a 5xx code comes back.
 * Subclasses supply the path, tag and two handlers: makeRequest calls handleNetworkError for
 * non-2xx codes and handleResult with the parsed answer otherwise. The HTTP code and parsed
 * response stay in fields afterwards, so getCode, isSuccess and getResponse only mean something
 * once makeRequest has run.
 */
package com.talvario.sdk;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.talvario.sdk.internal.types.NetworkResultStatus;
import com.talvario.sdk.types.AppServerErrorResponse;
import com.talvario.sdk.types.NetworkException;
import com.talvario.sdk.util.GsonHelper;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A blocking backend call made on the caller's thread: the body S (if any) is POSTed to
 * {@link #getPath()} as JSON, otherwise the path is fetched with GET; a 2xx answer is parsed into T
 * and handed to {@link #handleResult}, anything else to {@link #handleNetworkError}.
 */
public abstract class AppServerTask<S, T> {
    protected final CoreEnv env;
    protected final Context context;
    protected final S body;
    protected final Type requestType;
    protected final Type responseType;
    protected final String tag;
    protected final Gson gson = GsonHelper.getGson();
    /**
     * Stays 0 until makeRequest runs, so isSuccess is false before then.
     */
    protected int httpCode = 0;
    /**
     * Query parameters, kept in insertion order and sent on every attempt; a repeated key replaces
     * the earlier value.
     */
    private final Map<String, String> parameters = new LinkedHashMap<>();
    private T response;

    public AppServerTask(CoreEnv env, S body, Type requestType, Type responseType, String tag) {
        this.env = env;
        this.context = env.getContext();
        this.body = body;
        this.requestType = requestType;
        this.responseType = responseType;
        this.tag = tag;
    }

    /**
     * Builds a new DefaultCoreEnv from the context each time a task is created this way.
     */
    public AppServerTask(Context context, S body, Type requestType, Type responseType, String tag) {
        this(new DefaultCoreEnv(context), body, requestType, responseType, tag);
    }

    public abstract String getPath();

    public abstract String getTag();

    public abstract NetworkResultStatus handleResult(T result);

    public abstract void handleNetworkError(NetworkException e);

    public T deserializeResponse(String json) {
        return gson.fromJson(json, responseType);
    }

    /** The request body object (null for a GET). */
    public S getBody() {
        return body;
    }

    /** Lets a task adjust the serialised body before it is sent. */
    public String postProcessJson(String json, S body) {
        return json;
    }

    /**
     * Total number of tries, not retries; makeRequest raises any value below 1 to 1.
     */
    public int getRequestAttempts() {
        return 2;
    }

    public void addParameter(String key, String value) {
        parameters.put(key, value);
    }

    public int getCode() {
        return httpCode;
    }

    public boolean isSuccess() {
        return httpCode >= 200 && httpCode < 300;
    }

    public T getResponse() {
        return response;
    }

    public NetworkResultStatus makeRequest() {
        String json = null;
        if (body != null) {
            try {
                json = postProcessJson(gson.toJson(body, requestType), body);
            } catch (RuntimeException e) {
                CLog.e(getTag(), "cannot serialise request", e);
                return NetworkResultStatus.LOCAL_FAILURE;
            }
        }
        PassThruRequester requester = new PassThruRequester(context, env.getConfiguration(), env.getSecretsProvider());
        PassThruRequester.REQUEST_METHOD method = body != null ? PassThruRequester.REQUEST_METHOD.POST : PassThruRequester.REQUEST_METHOD.GET;
        PassThruRequester.SynchronousResponse result = null;
        // Math.max keeps at least one attempt, so result is set before it is read. Example: with
        // the default 2, a 503 followed by a 200 ends with code 200, while two 503s end with 503
        // and an error.
        int attempts = Math.max(1, getRequestAttempts());
        for (int i = 0; i < attempts; i++) {
            result = requester.synchronousRequest(method, getPath(), null, parameters, json, false);
            // Codes 0 and 500 or above are retried; any other code, 4xx included, is final.
            if (result.httpCode != 0 && result.httpCode < 500) {
                break;
            }
        }
        httpCode = result.httpCode;
        CLog.v(getTag(), getPath() + " code=" + httpCode);
        if (!isSuccess()) {
            NetworkException error = new NetworkException(httpCode);
            // A body shorter than two characters cannot hold a JSON object, so it is not parsed
            // and the plain code-only exception is kept.
            if (result.response != null && result.response.length() > 1) {
                try {
                    AppServerErrorResponse parsed = gson.fromJson(result.response, AppServerErrorResponse.class);
                    if (parsed != null && parsed.getErrorCode() != null) {
                        error = parsed.asException();
                        // The exception built from the error body gets the HTTP code copied onto
                        // it, so handlers see both the server's error and the status.
                        error.httpCode = httpCode;
                    }
                } catch (RuntimeException ignored) {
                    // no error body
                }
            }
            handleNetworkError(error);
            return NetworkResultStatus.NETWORK_FAILURE;
        }
        try {
            // A 2xx answer with no body is parsed as an empty object, so subclasses still receive
            // a value.
            response = deserializeResponse(result.response == null || result.response.isEmpty() ? "{}" : result.response);
        } catch (JsonParseException e) {
            CLog.e(getTag(), "cannot parse response", e);
            return NetworkResultStatus.LOCAL_FAILURE;
        }
        return handleResult(response);
    }
}
