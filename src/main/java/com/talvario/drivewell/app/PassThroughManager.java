/*
 * Routes app-server calls through a PassThruRequester, mapping each response class to an endpoint
 * configuration so callers can ask for data by class or by EndpointSpec. The constructor registers
 * every EndpointSpec constant into mRequestHandlerMap. The class-based request and post methods
 * look up that configuration, issue the call on the io scheduler, and wrap the caller's observer
 * in a result observer that decodes the JSON string with the model's Gson into the registered
 * class. Results, errors and completion are then re-emitted on the Android main thread and dropped
 * once the caller has disposed. One instance is held statically after create().
 */
package com.talvario.drivewell.app;

import com.google.gson.Gson;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import android.content.Context;

import com.talvario.drivewell.types.RewardBalance;
import com.talvario.drivewell.types.v2.AppServerResponseV2;
import com.talvario.drivewell.types.v2.GetStreaksResponse;
import com.talvario.sdk.CLog;
import com.talvario.sdk.Model;
import com.talvario.sdk.PassThruRequester;
import java.util.HashMap;

public class PassThroughManager {
    /**
     * Set by create() and returned by get(); get() returns null until create() has run, and each
     * create() call replaces the previous instance.
     */
    private static PassThroughManager mManager;
    public static final String TAG = "PassThroughManager";
    public static final String APP_USERS_BASE = "/api/v1/appusers/";


    /**
     * Each constant pairs a server path with the class its response decodes into; registration is
     * keyed by that class, so two constants sharing a class would leave only the later one in
     * values() order reachable.
     */
    public enum EndpointSpec {
        STREAKS("/mobile/v3/get_streaks", GetStreaksResponse.class),
        REWARDS_BALANCE("/mobile/v3/get_rewards_balance_v2", RewardBalance.class);
        
        private Class responseClass;
        private HashMap<String, String> defaultQueryParams;
        private HashMap<String, String> defaultRequestHeaders;
        private String endpoint;

        EndpointSpec(String endpoint, Class responseClass) {
            this.responseClass = responseClass;
            this.endpoint = endpoint;
        }

        /**
         * Both current constants use the two-argument constructor, so their default query params
         * and headers stay null.
         */
        EndpointSpec(String endpoint, Class responseClass, HashMap<String, String> defaultQueryParams, HashMap<String, String> defaultRequestHeaders) {
            this.responseClass = responseClass;
            this.endpoint = endpoint;
            this.defaultQueryParams = defaultQueryParams;
            this.defaultRequestHeaders = defaultRequestHeaders;
        }

        /**
         * Builds a new configuration on each call, passing the default maps by reference.
         */
        public EndpointConfiguration getConfiguration() {
            return new EndpointConfiguration(endpoint, responseClass, defaultQueryParams, defaultRequestHeaders);
        }
        public String getPath() {
            return endpoint;
        }

        public Class getResponseClass() {
            return responseClass;
        }
    }
    
    /**
     * Describes one route; instances can also be passed to registerEndpoint to add routes beyond
     * EndpointSpec.
     */
    public static class EndpointConfiguration {
        private HashMap<String, String> _defaultQueryParams;
        private HashMap<String, String> _defaultRequestHeaders;
        private Class _responseClass;
        private String _endPointPath;

        public EndpointConfiguration(String endpointPath, Class responseClass) {
            this._responseClass = responseClass;
            this._endPointPath = endpointPath;
        }


        public EndpointConfiguration(String endpointPath, Class responseClass,
                                     HashMap<String, String> defaultQueryParams, HashMap<String, String> defaultRequestHeaders) {
            this._responseClass = responseClass;
            this._endPointPath = endpointPath;
            _defaultQueryParams = defaultQueryParams;
            _defaultRequestHeaders = defaultRequestHeaders;
        }

        public HashMap<String, String> getDefaultQueryParams() {
            return _defaultQueryParams;
        }

        public HashMap<String, String> getDefaultRequestHeaders() {
            return _defaultRequestHeaders;
        }

        public String getPath() {
            return _endPointPath;
        }

        public  Class getResponseClass() {
            return _responseClass;
        }
    }

    /**
     * Keyed by response class, so registering a second configuration for the same class replaces
     * the first.
     */
    private HashMap<Class, EndpointConfiguration> mRequestHandlerMap;
    private Gson mGson;


    private Model mModel;


    /**
     * Throws IllegalArgumentException before any network call when the class has no registered
     * configuration; the body is sent exactly as given.
     */
    public <T extends AppServerResponseV2> void postAppServerData(
            Class responseClass,
            String body,
            HashMap<String, String> queryParams,
            HashMap<String, String> requestHeaders,
            Observer finalObserver) {
        EndpointConfiguration configuration = mRequestHandlerMap.get(responseClass);
        if (configuration == null) {
            throw new IllegalArgumentException("Unregistered pass through response class: " + responseClass.getName());
        }
        Observable passthroughRetVal = mPTRequestor.post(
                configuration.getPath(), queryParams, requestHeaders, body);
        // Both subscription and observation run on io; moving delivery to the main thread happens
        // later, inside the result observer.
        passthroughRetVal.observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).subscribe(getPassthroughResultObserver(configuration, finalObserver));
    }


    public <T extends AppServerResponseV2> void requestAppServerData(
            Class responseClass,
            Observer observer) {
        // Passes null query params and headers to the full overload.
        this.requestAppServerData(responseClass, null, null, observer);
    }

    public <T extends AppServerResponseV2> void requestAppServerData(
            Class responseClass,
            HashMap<String, String> queryParams,
            HashMap<String, String> requestHeaders,
            Observer finalObserver) {
        EndpointConfiguration configuration = mRequestHandlerMap.get(responseClass);
        if (configuration == null) {
            throw new IllegalArgumentException("Unregistered pass through response class: " + responseClass.getName());
        }
        Observable passthroughRetVal = mPTRequestor.get(
                configuration.getPath(), queryParams, requestHeaders, true);
        passthroughRetVal.observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).subscribe(getPassthroughResultObserver(configuration, finalObserver));
    }
    
    /**
     * Serialises the body with the model's Gson using its runtime class, then delegates to the
     * String-body overload; a null body throws NullPointerException at body.getClass(). A String
     * argument resolves to the String overload directly, so it is sent as is rather than encoded
     * as a JSON string.
     */
    public <T extends AppServerResponseV2, V> void postAppServerData(
            Class responseClass,
            V body,
            HashMap<String, String> queryParams,
            HashMap<String, String> requestHeaders,
            Observer finalObserver) {
        postAppServerData(responseClass, mGson.toJson(body, body.getClass()), queryParams, requestHeaders, finalObserver);
    }
    

    /**
     * Needs no registration and does no decoding: the caller's observer gets the requester's raw
     * emissions on the main thread, and because it subscribes directly, disposing it disposes the
     * request subscription itself.
     */
    public void postAppServerData(
            String path,
            String body,
            HashMap<String, String> queryParams,
            HashMap<String, String> requestHeaders,
            Observer finalObserver) {

        Observable passthroughRetVal = mPTRequestor.post(
                path, queryParams, requestHeaders, body);
        passthroughRetVal.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(finalObserver);
    }


    /**
     * For example, STREAKS resolves to GetStreaksResponse.class, which the constructor mapped to
     * /mobile/v3/get_streaks, so this issues a GET to that path.
     */
    public <T extends AppServerResponseV2> void requestAppServerData(EndpointSpec endpoint, Observer finalObserver) {
        requestAppServerData(endpoint.getResponseClass(), finalObserver);
    }

    private Context mAppContext;
    private PassThruRequester mPTRequestor;
    private PassThroughManager(Model model, Context appContext) {
        mModel = model;
        // Keeps the application context rather than the one passed in, and hands that to the
        // requester.
        mAppContext = appContext.getApplicationContext();
        mPTRequestor = new PassThruRequester(mAppContext);
        mRequestHandlerMap = new HashMap<>();
        registerDefaultRequestHanders();
        // Assigned after registration, which does not use it; the result observer decodes every
        // response with it.
        mGson = mModel.getGson();
    }

    public static Gson getGson(PassThroughManager manager) {
        return manager.mGson;
    }

    public static PassThroughManager create(Model model, Context appContext) {
        mManager = new PassThroughManager(model, appContext);
        return mManager;
    }

    public static PassThroughManager get() {
        return mManager;
    }

    /**
     * Adapts the requester's string stream to the caller: each string is decoded into the
     * endpoint's response class, and each result, error or completion is handed over through a
     * fresh main-thread Observable, so delivery happens on the main thread and only while
     * _finalDisposable is not disposed.
     */
    private <T extends AppServerResponseV2> Observer getPassthroughResultObserver(EndpointConfiguration endpoint, Observer finalObserver) {
        return new Observer() {

            // Set on the first decode failure; afterwards further strings are ignored and
            // completion is suppressed, so the caller gets no onComplete after that error.
            boolean _wasErrorP = false;
            // The caller is subscribed once, to this; each re-emission checks it for disposal.
            final Disposable _finalDisposable = Disposables.empty();

            @Override
            public void onSubscribe(Disposable d) {
                // The upstream disposable d is not forwarded; disposing on the caller's side marks
                // only _finalDisposable, which each delivery step checks before emitting.
                finalObserver.onSubscribe(_finalDisposable);
            }

            @Override
            public void onNext(Object o) {
                onNext((String) o);
            }

            public void onNext(String responseString) {
                if (!_wasErrorP) {
                    try {
                        // Gson returns null for an empty string, so the rawBody assignment then
                        // throws and the catch turns it into an error, the same as for malformed
                        // JSON.
                        T decoded = (T) mGson.fromJson(
                                responseString, endpoint.getResponseClass());
                        decoded.rawBody = responseString;
                        CLog.d(TAG, "Received: " + responseString);
                        onNextExternal(decoded);
                    } catch (Exception ex) {
                        _wasErrorP = true;
                        // For a body of oops the message reads Failed to parse JSON response:
                        // [oops] followed by the exception's text.
                        onErrorExternal(new Exception(new StringBuilder().append("Failed to parse JSON response: ")
                                .append("[")
                                .append(responseString)
                                .append("]")
                                .append(ex.toString())
                                .toString()));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Upstream errors are forwarded without checking _wasErrorP.
                onErrorExternal(e);
            }

            private void onErrorExternal(final Throwable e) {
                // Protect against disposed observer.
                ObservableOnSubscribe observableRaw = new ObservableOnSubscribe() {
                    @Override
                    public void subscribe(ObservableEmitter o) {
                        // The check runs at subscription time on the main thread, just before
                        // emitting, so a disposal made before this task runs is honoured.
                        if (!_finalDisposable.isDisposed()) {
                            o.onError(e);
                        } else {
                            CLog.d(TAG, "Error from [" + endpoint.getPath() + "] discarded due to observer disposed ");
                        }
                    }
                };
                Observable observable =
                        Observable.create(observableRaw);
                // The error lambda casts because the raw Observable types its callback argument as
                // Object; subscribing with lambdas leaves the caller's single onSubscribe call
                // untouched.
                observable.subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(finalObserver::onNext, error -> finalObserver.onError((Throwable) error), finalObserver::onComplete);
            }

            private void onNextExternal(final T response) {
                // Protect against disposed observer.
                ObservableOnSubscribe observableRaw = new ObservableOnSubscribe() {
                    @Override
                    public void subscribe(ObservableEmitter o) {
                        if (!_finalDisposable.isDisposed()) {
                            // A decoded response reaches the caller as onNext, cast to the
                            // endpoint's response class.
                            o.onNext(response);
                        } else {
                            CLog.d(TAG, "Response to [" + endpoint.getPath() + "] discarded due to observer disposed ");
                        }
                    }
                };
                Observable observable =
                        Observable.create(observableRaw);
                // Each response gets its own Observable and main-thread task, so the disposal
                // check is repeated per item rather than done once.
                observable.subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(finalObserver::onNext, error -> finalObserver.onError((Throwable) error), finalObserver::onComplete);

            }

            @Override
            public void onComplete() {
                if (!_wasErrorP) {
                    // Protect against disposed observer.
                    ObservableOnSubscribe observableRaw = new ObservableOnSubscribe() {
                        @Override
                        public void subscribe(ObservableEmitter o) {
                            if (!_finalDisposable.isDisposed()) {
                                // Completion is forwarded only when no decode error occurred and
                                // the caller has not disposed.
                                o.onComplete();
                            } else {
                                CLog.d(TAG, "onComplete from [" + endpoint.getPath() + "] discarded due to observer disposed ");
                            }
                        }
                    };
                    Observable observable =
                            Observable.create(observableRaw);
                    observable.subscribeOn(AndroidSchedulers.mainThread())
                            .subscribe(finalObserver::onNext, error -> finalObserver.onError((Throwable) error), finalObserver::onComplete);
                }
            }
        };
    }


    private void registerDefaultRequestHanders() {
        for (EndpointSpec endpoint : EndpointSpec.values()) {
            // Runs inside the constructor, so every EndpointSpec can be resolved as soon as
            // create() returns.
            registerEndpoint(endpoint.getConfiguration());
        }
    }

    public PassThruRequester getPassThruRequester() {
        return mPTRequestor;
    }

    /**
     * Overrides any earlier configuration for the same response class, including one registered
     * from EndpointSpec.
     */
    public void registerEndpoint(EndpointConfiguration routeConfiguration) {
        mRequestHandlerMap.put(routeConfiguration.getResponseClass(), routeConfiguration);
    }




}
