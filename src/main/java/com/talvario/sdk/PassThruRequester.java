/*
 * Builds OkHttp requests against the configured endpoint, with the SDK headers from
 * CmtRequestBuilder, and runs them either blocking through synchronousRequest or lazily as cold Rx
 * Observables that emit the raw body. The typed get methods subscribe such a stream on the io
 * scheduler and feed it to an observer from createResponseObserver, which parses the body with
 * Gson and re-emits the result, or a mapped error, on the chosen scheduler. Non-2xx answers travel
 * between the two as HttpStatusException, carrying code and body. Typed posts hand their
 * serialised body to a PostObserver. One shared instance is kept through get.
 */
package com.talvario.sdk;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.talvario.drivewell.types.v2.AppServerResponseV2;
import com.talvario.sdk.security.SecretsProvider;
import com.talvario.sdk.types.AppServerErrorCode;
import com.talvario.sdk.types.AppServerErrorResponse;
import com.talvario.sdk.types.AppServerResponseException;
import com.talvario.sdk.types.AppServerResponse;
import com.talvario.sdk.types.Configuration;
import com.talvario.sdk.util.GsonHelper;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Locale;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends requests to the backend at {@link Configuration#getEndpoint()} (paths such as
 * /mobile/v3/get_profile) with the SDK's API key, device and session headers, and hands the
 * bodies back raw, synchronously or as Rx streams, or parsed into {@link AppServerResponse}s.
 */
public class PassThruRequester {
    private static final String TAG = "PassThru";
    public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=utf-8");
    public static final MediaType TEXT_MEDIA_TYPE = MediaType.get("text/plain; charset=utf-8");

    private static PassThruRequester instance;

    private final Context context;
    private final Configuration configuration;
    private final SecretsProvider secretsProvider;

    public enum REQUEST_METHOD {
        /**
         * The success code is 200 for every method but DELETE, which expects 204 No Content.
         */
        GET(200), POST(200), PUT(200), PATCH(200), DELETE(204);

        public final int successHttpResponseCode;

        REQUEST_METHOD(int successHttpResponseCode) {
            this.successHttpResponseCode = successHttpResponseCode;
        }

        public int getSuccessHttpResponseCode() {
            return successHttpResponseCode;
        }
    }

    /** Result of a blocking request: the HTTP code, the body and whether it came from the cache. */
    public static class SynchronousResponse {
        public final int httpCode;
        public final String response;
        /**
         * True only when the answer came wholly from the OkHttp cache with no network response.
         */
        public final boolean isCached;

        public SynchronousResponse(int httpCode, String response, boolean isCached) {
            this.httpCode = httpCode;
            this.response = response;
            this.isCached = isCached;
        }

        @Override
        public String toString() {
            return "SynchronousResponse [httpCode=" + httpCode + ", isCached=" + isCached + ", response=" + response + "]";
        }
    }

    /** Builds requests against a base URL with the SDK's headers. */
    public static class CmtRequestBuilder {
        private final String baseUrl;
        private final Configuration configuration;
        private final SecretsProvider secretsProvider;

        public CmtRequestBuilder(String baseUrl, Configuration configuration, SecretsProvider secretsProvider) {
            this.baseUrl = baseUrl;
            this.configuration = configuration;
            this.secretsProvider = secretsProvider;
        }

        public Request.Builder getRequestBuilder(String path, Map<String, String> queryParams, Map<String, String> headers) {
            // HttpUrl.get throws IllegalArgumentException when the joined text is not a valid http
            // or https URL.
            HttpUrl url = HttpUrl.get(joinUrl(baseUrl, path));
            HttpUrl.Builder urlBuilder = url.newBuilder();
            if (queryParams != null) {
                for (Map.Entry<String, String> e : queryParams.entrySet()) {
                    urlBuilder.addQueryParameter(e.getKey(), e.getValue());
                }
            }
            Request.Builder builder = new Request.Builder().url(urlBuilder.build());
            String apiKey = configuration.getApiKey();
            // An empty API key sends no header at all, while an empty device id or app version
            // would still be sent.
            if (apiKey != null && !apiKey.isEmpty()) {
                builder.addHeader("X-Cmt-Api-Key", apiKey);
            }
            String deviceId = configuration.getDeviceID();
            if (deviceId != null) {
                builder.addHeader("X-Cmt-Deviceid", deviceId);
            }
            String appVersion = configuration.getAppVersion();
            if (appVersion != null) {
                // The value has the form <app version>/android/<sdk version> and is sent only when
                // the app version is set.
                builder.addHeader("X-Cmt-Version", appVersion + "/android/" + configuration.getSdkVersion());
            }
            builder.addHeader("X-Cmt-Locale", Locale.getDefault().toString());
            String sessionId = secretsProvider != null ? secretsProvider.getSessionId() : null;
            if (sessionId != null) {
                builder.addHeader("X-Cmt-Session-id", sessionId);
            }
            if (headers != null) {
                for (Map.Entry<String, String> e : headers.entrySet()) {
                    if (e.getValue() != null) {
                        // header() replaces any header of the same name, so a caller's entry
                        // overrides the SDK's own, such as X-Cmt-Locale; null values are skipped.
                        builder.header(e.getKey(), e.getValue());
                    }
                }
            }
            return builder;
        }
    }

    public PassThruRequester(Context context, Configuration configuration, SecretsProvider secretsProvider) {
        // Keeps the application context where there is one, since the shared instance outlives any
        // activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.configuration = configuration;
        this.secretsProvider = secretsProvider;
    }

    public PassThruRequester(Context context) {
        this(context, AppConfiguration.getConfiguration(context), UserManager.get(context).getSecretsProvider());
    }

    public static synchronized PassThruRequester get(Context context) {
        if (instance == null) {
            // The first context creates the instance with its configuration and secrets; later
            // calls reuse it.
            instance = new PassThruRequester(context);
        }
        return instance;
    }

    static String joinUrl(String base, String path) {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        // Joins with exactly one slash: base b/ with path /p gives b/p, base b with path p gives
        // b/p, and an absolute http or https path is returned unchanged, ignoring base.
        if (base.endsWith("/") && path.startsWith("/")) {
            return base + path.substring(1);
        }
        if (!base.endsWith("/") && !path.startsWith("/")) {
            return base + "/" + path;
        }
        return base + path;
    }

    private OkHttpClient client() {
        // Looks the client up on every request rather than holding one.
        return OkHttpClientProvider.getHttpClient(context, TAG, 0);
    }

    private Request buildRequest(REQUEST_METHOD method, String url, Map<String, String> headers, Map<String, String> queryParams, String body, boolean useCache) {
        Request.Builder builder = new CmtRequestBuilder(configuration.getEndpoint(), configuration, secretsProvider)
                .getRequestBuilder(url, queryParams, headers);
        if (!useCache) {
            // FORCE_NETWORK skips the cache entirely, so the answer always comes from the server.
            builder.cacheControl(okhttp3.CacheControl.FORCE_NETWORK);
        }
        RequestBody requestBody = null;
        // OkHttp rejects a body on GET and requires one on POST, PUT and PATCH, so those get an
        // empty JSON-typed body when none is given; DELETE carries a body only when one is passed.
        if (method != REQUEST_METHOD.GET && (body != null || method != REQUEST_METHOD.DELETE)) {
            requestBody = RequestBody.create(body == null ? "" : body, JSON_MEDIA_TYPE);
        }
        builder.method(method.name(), requestBody);
        return builder.build();
    }

    /** Runs the request on the calling thread. */
    public SynchronousResponse synchronousRequest(REQUEST_METHOD method, String url, Map<String, String> headers, Map<String, String> queryParams, String body, boolean useCache) {
        // Blocks the caller for the whole exchange, so it must not run on Android's main thread,
        // where network access throws.
        Request request = buildRequest(method, url, headers, queryParams, body, useCache);
        CLog.v(TAG, method + " " + request.url());
        try (Response response = client().newCall(request).execute()) {
            ResponseBody responseBody = response.body();
            String text = responseBody != null ? responseBody.string() : null;
            boolean cached = response.networkResponse() == null && response.cacheResponse() != null;
            return new SynchronousResponse(response.code(), text, cached);
        } catch (IOException e) {
            CLog.w(TAG, method + " " + url + " failed: " + e);
            // A transport failure returns code 0 with a null body instead of throwing; a non-2xx
            // answer is returned with its real code and body.
            return new SynchronousResponse(0, null, false);
        }
    }

    /** Performs the request and emits the body of a successful response, then completes. */
    public static void executeRequest(PassThruRequester requester, REQUEST_METHOD method, ObservableEmitter<String> emitter, String url, Map<String, String> headers, Map<String, String> queryParams, String body) throws IOException {
        // This overload always allows cached answers.
        executeRequest(requester, method, emitter, url, headers, queryParams, body, true);
    }

    private static void executeRequest(PassThruRequester requester, REQUEST_METHOD method, ObservableEmitter<String> emitter, String url, Map<String, String> headers, Map<String, String> queryParams, String body, boolean useCache) throws IOException {
        Request request = requester.buildRequest(method, url, headers, queryParams, body, useCache);
        try (Response response = requester.client().newCall(request).execute()) {
            ResponseBody responseBody = response.body();
            // The body is read completely before try-with-resources closes the response; a missing
            // body reads as empty text.
            String text = responseBody != null ? responseBody.string() : "";
            // The network call has already finished here, so if the subscriber left meanwhile its
            // body is discarded and nothing is emitted.
            if (emitter.isDisposed()) {
                CLog.w(TAG, method + " [" + url + "] but no active subscriber");
                return;
            }
            if (response.isSuccessful()) {
                emitter.onNext(text);
                emitter.onComplete();
            } else {
                // An IOException thrown by execute() is not caught here; Observable.create passes
                // it to onError.
                emitter.onError(new HttpStatusException(response.code(), text));
            }
        }
    }

    /** A non-2xx answer of a raw request. */
    public static class HttpStatusException extends IOException {
        public final int httpCode;
        public final String body;

        public HttpStatusException(int httpCode, String body) {
            // The message is just the code, such as HTTP 404; the body is kept in the field.
            super("HTTP " + httpCode);
            this.httpCode = httpCode;
            this.body = body;
        }
    }

    public Observable<String> request(REQUEST_METHOD method, String url, Map<String, String> headers, Map<String, String> queryParams, String body, boolean useCache) {
        // The stream is cold: nothing is sent until subscription, and each subscriber triggers its
        // own request.
        return Observable.create(emitter -> executeRequest(this, method, emitter, url, headers, queryParams, body, useCache));
    }

    public Observable<String> get(String url, Map<String, String> queryParams, Map<String, String> headers, boolean useCache) {
        return request(REQUEST_METHOD.GET, url, headers, queryParams, null, useCache);
    }

    public Observable<String> post(String url, Map<String, String> queryParams, Map<String, String> headers, String body) {
        // POSTs never use the cache.
        return request(REQUEST_METHOD.POST, url, headers, queryParams, body, false);
    }

    /** GET parsed into responseType, delivered to subscriber on the main thread. */
    public void get(String url, Type responseType, Observer subscriber, boolean noCache) {
        get(url, null, null, null, responseType, subscriber, null, noCache);
    }

    public void get(String url, Map<String, String> queryParams, Map<String, String> headers, Gson gson, Type responseType, Observer subscriber, Boolean deliverOnMainThread, boolean noCache) {
        // Only an explicit FALSE delivers on the io scheduler; null, which the shorter get passes,
        // and TRUE both choose the main thread.
        Scheduler scheduler = Boolean.FALSE.equals(deliverOnMainThread) ? Schedulers.io() : AndroidSchedulers.mainThread();
        // noCache is inverted into useCache, and the request itself always runs on io.
        request(REQUEST_METHOD.GET, url, headers, queryParams, null, !noCache)
                .subscribeOn(Schedulers.io())
                .subscribe(createResponseObserver(this, url, responseType, gson != null ? gson : GsonHelper.getGson(), subscriber, scheduler));
    }

    /** POST of request serialised as requestType, answer parsed into responseType. */
    public void post(String url, Object request, Type requestType, Type responseType, Observer subscriber) {
        post(url, null, request, requestType, null, null, responseType, subscriber, null);
    }

    public void post(String url, Gson gson, Object request, Type requestType, Map<String, String> headers, Map<String, String> queryParams, Type responseType, Observer subscriber, Scheduler scheduler) {
        Gson g = gson != null ? gson : GsonHelper.getGson();
        Scheduler deliverOn = scheduler != null ? scheduler : AndroidSchedulers.mainThread();
        // A String request is sent as given, not re-encoded as a JSON string literal; anything
        // else goes through Gson with requestType, and null becomes an empty body.
        String body = request == null ? null : (request instanceof String ? (String) request : g.toJson(request, requestType));
        PostObserver postObserver = new PostObserver(this, url, headers, queryParams, responseType, g, subscriber, deliverOn);
        // just emits synchronously on the calling thread, so PostObserver receives the body before
        // post returns.
        Observable.just(body == null ? "" : body).subscribe(postObserver);
    }

    /**
     * Parses each raw body into responseType (an {@link AppServerResponse} gets its code, success
     * flag and raw body set) and passes it to subscriber on the given scheduler; a non-2xx answer
     * reaches the subscriber's onError as an {@link AppServerResponseException} with the answer's
     * HTTP code: the server's error from the body, else {@link AppServerErrorCode#UNKNOWN}.
     */
    public static Observer<String> createResponseObserver(PassThruRequester requester, String url, Type responseType, Gson gson, Observer subscriber, Scheduler scheduler) {
        return new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String body) {
                Object parsed;
                try {
                    // A null or empty body, as with a 204 answer, is parsed as {} so the
                    // subscriber still gets a value.
                    parsed = gson.fromJson(body == null || body.isEmpty() ? "{}" : body, responseType);
                } catch (JsonParseException e) {
                    deliverError(e);
                    return;
                }
                if (parsed instanceof AppServerResponse) {
                    AppServerResponse r = (AppServerResponse) parsed;
                    // Only successful bodies arrive in onNext, so httpCode is set to 200 even for
                    // another 2xx code such as 204.
                    r.httpCode = 200;
                    r.isSuccess = true;
                    r.rawBody = body;
                }
                // Checked independently of the branch above, so a type matching both gets both
                // sets of fields.
                if (parsed instanceof AppServerResponseV2) {
                    ((AppServerResponseV2) parsed).httpCode = 200;
                    ((AppServerResponseV2) parsed).rawBody = body;
                }
                deliver(parsed);
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof HttpStatusException) {
                    HttpStatusException h = (HttpStatusException) e;
                    AppServerResponseException error = null;
                    try {
                        AppServerErrorResponse err = gson.fromJson(h.body, AppServerErrorResponse.class);
                        // Only a body that parses and names an error code becomes the server's
                        // exception; an empty body makes fromJson return null and falls through.
                        error = err != null && err.getErrorCode() != null ? err.asException() : null;
                    } catch (RuntimeException ignored) {
                        // not the server's error body
                    }
                    if (error == null) {
                        // For example, a 401 with the plain-text body Unauthorized fails to parse,
                        // so the subscriber gets UNKNOWN with httpCode 401.
                        error = new AppServerResponseException(h.httpCode, AppServerErrorCode.UNKNOWN, null, null, null);
                    }
                    // Set after either branch so the exception always carries the real HTTP
                    // status.
                    error.httpCode = h.httpCode;
                    e = error;
                }
                // Other failures, such as an IOException from the network, reach the subscriber
                // unchanged.
                deliverError(e);
            }

            @Override
            public void onComplete() {
                // each delivered value already completes the subscriber's own stream
            }

            private void deliver(Object value) {
                CLog.d(TAG, "response [" + url + "]");
                // Each value goes through a fresh Observable, so the subscriber sees onSubscribe,
                // onNext and onComplete on the scheduler.
                Observable.just(value).observeOn(scheduler).subscribe(subscriber);
            }

            private void deliverError(Throwable e) {
                CLog.w(TAG, "error [" + url + "] " + e);
                // The subscriber sees onSubscribe and then onError on the scheduler.
                Observable.error(e).observeOn(scheduler).subscribe(subscriber);
            }
        };
    }

    public void clearHttpCache() throws IOException {
        OkHttpClientProvider.clearHttpCache(context);
    }
}
