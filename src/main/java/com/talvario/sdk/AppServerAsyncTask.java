/*
 * Runs one JSON request against the configured app server on an AsyncTask background thread and
 * hands the parsed result back on the main thread. The constructor picks a Gson instance and a
 * request id and checks its arguments, and addParameter may then add query parameters before the
 * task runs. doInBackground serializes the body, builds the URL and calls executeRequest up to
 * twice. executeRequest adds the identifying headers, sends the call and maps the HTTP status onto
 * an AppServerResponse. onPostExecute then handles deauthorization, posts the result to the bus
 * and the callback, and reports completion to the task scheduler, while subclasses hook in through
 * the empty callback methods.
 */
package com.talvario.sdk;

import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.talvario.sdk.bus.BusProvider;
import com.talvario.sdk.internal.types.SetVehicleTagRequest;
import com.talvario.sdk.security.SecretsProvider;
import com.talvario.sdk.types.AppServerErrorCode;
import com.talvario.sdk.types.AppServerErrorCodeDeserializer;
import com.talvario.sdk.types.AppServerErrorResponse;
import com.talvario.sdk.types.AppServerResponse;
import com.talvario.sdk.types.Configuration;
import com.talvario.sdk.types.DateDeserializer;
import com.talvario.sdk.types.DateSerializer;
import com.talvario.sdk.types.NetworkRequestEvent;
import com.talvario.sdk.types.Profile;
import com.talvario.sdk.types.ProfilePhotoRequest;
import com.talvario.sdk.types.ProfileSerializer;
import com.talvario.sdk.types.QueuedNetworkCallback;
import com.talvario.sdk.types.TimeZoneDeserializer;
import com.talvario.sdk.types.TimeZoneSerializer;
import com.talvario.sdk.util.Sp;
import com.talvario.sdk.util.StringUtils;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;


import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class AppServerAsyncTask<S, T extends AppServerResponse> extends AsyncTask<Void, Integer, T> {
    static final MediaType jsonMediaType;
    public static final int NETWORK_ERROR = -1;
    /**
     * Shared by all tasks and advanced only in nextRequestId, so each task gets a distinct id for
     * its log lines; the first task gets 0.
     */
    static Integer requestIdCounter;
    private final CacheControl cacheControl;
    /**
     * Starts true and is checked before the request, again after doInBackgroundStartCallback, and
     * before onPostExecuteCallback, so clearing it skips both the network call and the subclass
     * result hook.
     */
    boolean active;
    /**
     * Serialized with requestType as the POST body; whenever it is non-null, executeRequest sends
     * the request as POST.
     */
    Object body;
    final Type errorResponseType;
    final Configuration configuration;
    final QueuedNetworkCallback callback;
    final Gson gson;
    final int requestId;
    final Type requestType;
    final Type responseType;
    final Type setVehicleTagRequestType;
    final Type profileType;
    final Type profilePhotoRequestType;
    final Model model;
    /**
     * Query parameters, created lazily by addParameter and turned into the query string by
     * buildQueryString.
     */
    Map parameters;
    final String path;
    final HttpMethod method;
    final String tag;

    public enum HttpMethod {
        GET,
        POST
    }

    static {
        jsonMediaType = MediaType.get("application/json; charset=utf-8");
        requestIdCounter = 0;
    }

    private OkHttpClient getHttpClient() {
        return OkHttpClientProvider.getHttpClient(this.model.getContext(), this.tag, this.requestId);
    }

    /**
     * Sends one HTTP call and fills in the given response, which is also what gets returned when
     * nothing better can be parsed. It throws IOException on transport failure so doInBackground
     * can retry, and returns for every other outcome. The returned object may be a newly parsed
     * instance rather than the one passed in.
     */
    private AppServerResponse executeRequest(URL url, String postData, AppServerResponse appServerResponse) throws IOException {
        OkHttpClient httpClient = getHttpClient();
        SecretsProvider secretsProvider = UserManager.get(this.model.getContext()).getSecretsProvider();
        CLog.v("AppServerAsyncTask",
                this.requestId + " " + url + " apiKey=" + StringUtils.getShortenedString(this.configuration.getApiKey()) + " deviceId=" + StringUtils.getShortenedString(this.configuration.getDeviceID()) + " version=" + this.configuration.getAppVersion() + " userId=" + secretsProvider.getUserID() + " locale=" + Locale.getDefault().toString());
        Request.Builder createRequestBuilder = createRequestBuilder();
        String url2 = url.toString();
        // The whole URL is parsed from a string.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url2).newBuilder();
        createRequestBuilder.url(urlBuilder.build());
        // The API key header is skipped only for an empty key, while the other optional headers
        // are skipped when null.
        String apiKey = this.configuration.getApiKey();
        if (!"".equals(apiKey)) {
            createRequestBuilder.addHeader("X-Cmt-Api-Key", apiKey);
        }
        String deviceID = this.configuration.getDeviceID();
        if (deviceID != null) {
            createRequestBuilder.addHeader("X-Cmt-Deviceid", deviceID);
        }
        String appVersion = this.configuration.getAppVersion();
        if (appVersion != null) {
            // Header value has the form <appVersion>/android/<sdkVersion>.
            createRequestBuilder.addHeader("X-Cmt-Version", appVersion + "/android/" + this.configuration.getSdkVersion());
        }
        createRequestBuilder.addHeader("X-Cmt-Locale", Locale.getDefault().toString());
        String sessionId = secretsProvider.getSessionId();
        if (sessionId != null) {
            createRequestBuilder.addHeader("X-Cmt-Session-id", sessionId);
        }
        // Whenever a body is set the request goes out as POST, with an empty string body when
        // postData is null; otherwise the builder keeps OkHttp's default GET.
        if (this.body != null) {
            createRequestBuilder.method("POST", RequestBody.create(postData == null ? "" : postData, jsonMediaType));
        }
        Response response = null;
        try {
            Request request = createRequestBuilder.build();
            response = httpClient.newCall(request).execute();
            int code = response.code();
            appServerResponse.httpCode = code;
            CLog.v("AppServerAsyncTask", this.requestId + " " + url + " response code=" + appServerResponse.httpCode + " isSuccessful=" + response.isSuccessful());
            ResponseBody responseBody = response.body();
            // Server errors in 500..599 are only logged, and the response keeps its other fields
            // apart from httpCode.
            if (500 <= code && code < 600) {
                CLog.v("AppServerAsyncTask", "Network error=" + appServerResponse.httpCode);
            } else if (code == 200 || (400 <= code && code < 500)) {
                String responseText = responseBody.string();
                long length = responseText.length();
                // Within this branch isSuccessful() is true only for 200, so the else path handles
                // the 4xx case.
                if (response.isSuccessful()) {
                    BusProvider.getInstance().post(new NetworkRequestEvent(response, url.getPath()));
                    // A body of at most one character, such as an empty body, counts as success
                    // without any parsing, and isSuccess is set on the default response.
                    if (length <= 1 || this.responseType == null) {
                        appServerResponse.isSuccess = true;
                        CLog.v("AppServerAsyncTask", this.requestId + " " + this.tag + " OK");
                    } else {
                        try {
                            // Parsing builds a new object, so the success flag and raw body are
                            // set on it and it replaces the default response; a parse failure
                            // keeps the default one without setting isSuccess.
                            AppServerResponse appServerResponse2 = (AppServerResponse) this.gson.fromJson(responseText, this.responseType);
                            appServerResponse2.isSuccess = true;
                            appServerResponse2.rawBody = responseText;
                            CLog.v("AppServerAsyncTask", this.requestId + " " + this.tag + " OK json=" + responseText);
                            appServerResponse = appServerResponse2;
                        } catch (JsonParseException e) {
                            CLog.e("AppServerAsyncTask", this.requestId + " Json parse failure tag=" + this.tag + " body=" + responseText);
                        }
                    }
                } else if (length > 1) {
                    try {
                        appServerResponse.errorResult = ((AppServerErrorResponse) this.gson.fromJson(responseText, this.errorResponseType)).asException();
                        CLog.v("AppServerAsyncTask", this.requestId + " set error result=" + appServerResponse.errorResult);
                    } catch (JsonParseException e2) {
                        CLog.v("AppServerAsyncTask", this.requestId + " failed to parse error " + responseText);
                        appServerResponse.errorResult = null;
                    }
                }
                // Set again because a successfully parsed response replaced the object whose
                // httpCode was set above.
                appServerResponse.httpCode = code;
            } else {
                CLog.e("AppServerAsyncTask", "Unexpected error code " + code);
            }
            return appServerResponse;
        } finally {
            if (response != null && response.body() != null) {
                response.body().close();
            }
        }
    }

    @Override
    public T doInBackground(Void... params) {
        String postData;
        CLog.v("AppServerAsyncTask", this.requestId + " doInBackground start isActive=" + this.active);
        AppServerResponse appServerResponse = (AppServerResponse) this.gson.fromJson("{}", this.responseType);
        if (!this.active) {
            appServerResponse.isSuccess = false;
            return (T) appServerResponse;
        }
        doInBackgroundStartCallback();
        // Rechecked because doInBackgroundStartCallback may clear active to cancel the request.
        if (!this.active) {
            appServerResponse.isSuccess = false;
            return (T) appServerResponse;
        } else if (this.method != HttpMethod.POST) {
            postData = null;
        } else if (this.body == null) {
            CLog.v("AppServerAsyncTask", "post data is null");
            postData = null;
        } else {
            try {
                // A serialization error returns the default response without calling the network
                // or doInBackgroundEndCallback.
                postData = this.gson.toJson(this.body, this.requestType);
            } catch (JsonParseException e) {
                CLog.e("AppServerAsyncTask", this.requestId + "Could not send valid request to server");
                return (T) appServerResponse;
            } catch (NullPointerException e2) {
                CLog.e("AppServerAsyncTask", this.requestId + " Received a null exception");
                return (T) appServerResponse;
            }
        }
        try {
            // Joins endpoint, path and query string. The replace collapses the doubled slash left
            // after a host ending in "com" when the endpoint ends with "/" and the path also
            // begins with one.
            URL url = new URL((this.configuration.getEndpoint() + this.path + buildQueryString()).replace("com//", "com/"));
            CLog.d("AppServerAsyncTask", this.requestId + " path=" + url);
            // Allows at most two attempts: the counter drops to 1 before the first call and to 0
            // before the second, so only an IOException on the first attempt triggers the 3000 ms
            // wait and retry.
            int attemptsLeft = 2;
            while (true) {
                attemptsLeft--;
                try {
                    appServerResponse = executeRequest(url, postData, appServerResponse);
                } catch (IOException e3) {
                    if (e3 instanceof UnknownHostException) {
                        CLog.d("AppServerAsyncTask", this.requestId + " IOException " + e3.toString() + " tag=" + this.tag);
                    } else {
                        CLog.w("AppServerAsyncTask", this.requestId + " IOException " + e3.toString() + " tag=" + this.tag);
                    }
                    if (attemptsLeft > 0) {
                        try {
                            CLog.d("AppServerAsyncTask", this.requestId + " Waiting 3000 before trying network again");
                            Thread.sleep(3000);
                        } catch (Exception e4) {
                            CLog.w("AppServerAsyncTask", this.requestId + " Exception sleeping in network wait");
                        }
                        continue;
                    }
                }
                // Reached after a completed call or after the final IOException; in the latter
                // case the response is the one held before that attempt.
                doInBackgroundEndCallback((T) appServerResponse);
                CLog.v("AppServerAsyncTask", this.requestId + " doInBackground end");
                return (T) appServerResponse;
            }
        } catch (MalformedURLException e5) {
            CLog.e("AppServerAsyncTask", this.requestId + " Somehow put together a malformed url: " + null, e5);
            return (T) appServerResponse;
        }
    }

    /**
     * True only when a parsed error body exists and carries NOT_AUTHORIZED.
     */
    private boolean isNotAuthorized(AppServerResponse appServerResponse) {
        if (appServerResponse.errorResult == null) {
            return false;
        }
        if (appServerResponse.errorResult.errorCode == AppServerErrorCode.NOT_AUTHORIZED) {
            return true;
        }
        return false;
    }

    @Override
    public void onPostExecute(T response) {
        CLog.v("AppServerAsyncTask", this.requestId + " onPostExecute " + this.tag + " " + response);
        // executeRequest sets httpCode from every HTTP reply, so 0 means no reply arrived; it is
        // mapped to NETWORK_ERROR (-1) before anyone sees it.
        if (response.httpCode == 0) {
            response.httpCode = NETWORK_ERROR;
        }
        // Deauthorization needs all three conditions: status 400, a currently authenticated user
        // and a NOT_AUTHORIZED error code. The callback hears about it before the ordinary result
        // is posted below.
        if (response.httpCode == 400 && UserManager.get(this.model.getContext()).isAuthenticated() && isNotAuthorized(response)) {
            UserManager.get(this.model.getContext()).onNotAuthorizedResponse();
            CLog.i("AppServerAsyncTask", "User deauthorized");
            if (this.callback != null) {
                this.callback.deauthorized(response);
            }
        }
        BusProvider.getInstance().post(response);
        if (this.callback != null) {
            this.callback.post(response);
        }
        // The bus and the callback always get the result, but the subclass hook runs only while
        // active is still true.
        if (this.active) {
            onPostExecuteCallback(response);
        }
        // The scheduler is told whether the task ended without any HTTP reply, which is the case
        // whenever httpCode was mapped to NETWORK_ERROR above.
        if (this.model instanceof AppModel) {
            ((AppModel) this.model).getTaskScheduler().onTaskFinished(this.tag, response.httpCode == NETWORK_ERROR);
        }
        CLog.v("AppServerAsyncTask", this.requestId + " onPostExecute end");
    }

    /**
     * Builds the task but does not start it. Profile, ProfilePhotoRequest and SetVehicleTagRequest
     * bodies get a private Gson with custom date, time zone, profile and error-code adapters, null
     * serialization and lower_case_with_underscores field names, while all other tasks share the
     * model's Gson. validateArguments runs last, once requestId and tag are set, so its log line
     * can use them.
     */
    public AppServerAsyncTask(HttpMethod httpMethod, String path, S body, Type requestType, Type responseType, QueuedNetworkCallback<T> queuedNetworkCallback, String tag, Model model) {
        this.active = true;
        this.errorResponseType = new TypeToken<AppServerErrorResponse>() {
        }.getType();
        this.setVehicleTagRequestType = new TypeToken<SetVehicleTagRequest>() {
        }.getType();
        this.profileType = new TypeToken<Profile>() {
        }.getType();
        this.profilePhotoRequestType = new TypeToken<ProfilePhotoRequest>() {
        }.getType();
        this.method = httpMethod;
        this.body = body;
        this.model = model;
        this.path = path;
        this.configuration = model.getConfiguration();
        this.requestType = requestType;
        this.responseType = responseType;
        this.tag = tag;
        this.requestId = nextRequestId();
        this.callback = queuedNetworkCallback;
        // 21600 seconds is six hours; the clamp keeps the int cast in range, and the resulting
        // max-stale lets a GET accept cached replies up to six hours past freshness.
        long seconds = TimeUnit.SECONDS.toSeconds(21600L);
        this.cacheControl = new CacheControl.Builder().maxStale((int) (seconds > ((long) Integer.MAX_VALUE) ? Integer.MAX_VALUE : seconds), TimeUnit.SECONDS).build();
        if (this.profileType.equals(requestType) || this.profilePhotoRequestType.equals(requestType) || this.setVehicleTagRequestType.equals(requestType)) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(Date.class, new DateDeserializer());
            gsonBuilder.registerTypeAdapter(Date.class, new DateSerializer());
            gsonBuilder.registerTypeAdapter(TimeZone.class, new TimeZoneDeserializer());
            gsonBuilder.registerTypeAdapter(TimeZone.class, new TimeZoneSerializer());
            gsonBuilder.registerTypeAdapter(Profile.class, new ProfileSerializer());
            gsonBuilder.registerTypeAdapter(AppServerErrorCode.class, new AppServerErrorCodeDeserializer());
            gsonBuilder.serializeNulls();
            gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
            this.gson = gsonBuilder.create();
            CLog.v(tag, this.requestId + " alternate gson");
        } else {
            CLog.v(tag, this.requestId + " standard gson");
            this.gson = model.getGson();
        }
        validateArguments();
    }

    /**
     * Returns "" when there are no parameters, otherwise "?k1=v1&k2=v2" in the map's iteration
     * order. The length check skips the "&" before the first pair, because the builder then holds
     * only "?". Keys and values are appended as given.
     */
    private String buildQueryString() {
        if (this.parameters == null || this.parameters.size() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("?");
        for (Map.Entry entry : (Set<Map.Entry>) this.parameters.entrySet()) {
            if (sb.length() > 1) {
                sb.append("&");
            }
            sb.append(((String) entry.getKey()) + "=" + ((String) entry.getValue()));
        }
        return sb.toString();
    }

    /**
     * Only GET requests carry the max-stale cache control; POST builders start plain.
     */
    private Request.Builder createRequestBuilder() {
        Request.Builder requestBuilder = new Request.Builder();
        if (this.method == HttpMethod.GET) {
            requestBuilder.cacheControl(this.cacheControl);
        }
        return requestBuilder;
    }

    /**
     * Returns the current counter value and advances the shared counter by one.
     */
    private int nextRequestId() {
        int intValue;
        synchronized (requestIdCounter) {
            intValue = requestIdCounter.intValue();
            requestIdCounter = Integer.valueOf(requestIdCounter.intValue() + 1);
        }
        return intValue;
    }

    /**
     * Fails fast with IllegalStateException, checked in this order: a null tag, a body without its
     * requestType, or a null responseType.
     */
    private void validateArguments() {
        CLog.v("AppServerAsyncTask", this.requestId + " init " + this.tag);
        if (this.tag == null) {
            throw new IllegalStateException("Caller tag cannot be null");
        } else if (this.body != null && this.requestType == null) {
            throw new IllegalStateException("Missing post data type");
        } else if (this.responseType == null) {
            throw new IllegalStateException("ResponseType can not be null");
        }
    }

    /**
     * A repeated key overwrites the earlier value. Parameters only take effect if they are added
     * before doInBackground builds the URL.
     */
    public void addParameter(String key, String value) {
        if (this.parameters == null) {
            this.parameters = new HashMap();
        }
        this.parameters.put(key, value);
    }

    /**
     * Empty hook, run on the background thread after the request with the response that is about
     * to be returned.
     */
    public void doInBackgroundEndCallback(T response) {
    }

    /**
     * Empty hook, run on the background thread before the body is serialized; it may clear active
     * to skip the request.
     */
    public void doInBackgroundStartCallback() {
    }

    /**
     * Empty hook, run on the main thread after the bus and callback, and only while active is
     * true.
     */
    public void onPostExecuteCallback(T response) {
    }

    public void onPreExecuteCallback() {
    }

    /**
     * Stores the value in the preferences from Sp.get(). apply() writes to disk asynchronously, so
     * the call returns before the write finishes.
     */
    public void setSequenceNumber(String key, long value) {
        SharedPreferences.Editor edit = Sp.get().edit();
        edit.putLong(key, value);
        edit.apply();
    }
}
