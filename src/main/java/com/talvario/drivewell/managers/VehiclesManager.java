/*
 * Fetches scored vehicles from the backend and delivers the vehicle list to a caller's observer on
 * the main thread, but only when the list is not empty. A single shared instance holds a
 * PassThruRequester, the Gson shared with GroupManager, and the disposable of the request in
 * flight. Each vehicles call first disposes a still-running request. It then issues a GET on the
 * io scheduler, parses the JSON into ScoredVehicles and keeps its vehicles field.
 * VehicleNonEmptyPredicate drops empty lists before results switch to the main thread.
 * DataEndpoint holds the endpoint path and the Gson types for its responses.
 */
package com.talvario.drivewell.managers;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;

import android.content.Context;


import com.talvario.drivewell.groups.GroupManager;
import com.talvario.drivewell.types.ScoredVehicles;
import com.talvario.drivewell.util.PathBuilder;
import com.talvario.sdk.Model;
import com.talvario.sdk.PassThruRequester;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;


import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

public class VehiclesManager {
    public static final String TAG = "VehiclesManager";

    private PassThruRequester mPassRequester;
    private Model mModel;
    private Context mContext;
    /**
     Gson instance shared with GroupManager
     */
    private Gson mGson;
    /**
     Disposable of the running request, disposed when a new request starts
     */
    private Disposable mGetVehicleScoreDisposable = null;

    public enum DataEndpoint {
        /**
         * Both type tokens name ScoredVehicles, so the result type and the item type are the same
         * here.
         */
        VEHICLES_SCORES("/mobile/v3/get_vehicle_scores", new TypeToken<ScoredVehicles>() {}.getType(),
                new TypeToken<ScoredVehicles>() {}.getType());
        /**
         The base portion of the URL endpoint
         */
        String baseUrl;
        /**
         The type of the response
         */
        Type resultType;
        /**
         The type of a single entry
         */
        Type itemType;

        DataEndpoint(String baseUrl, Type resultType, Type itemType) {
            this.baseUrl = baseUrl;
            this.resultType = resultType;
            this.itemType = itemType;
        }

        public PathBuilder buildUrl() {
            PathBuilder builder = PathBuilder.make(baseUrl);
            return builder;
        }

        public String getBaseUrl() {
            return baseUrl;
        }

        public Type getItemType() { return itemType; }

        public Type getResultSegmentType() {
            return resultType;
        }

        /**
         * Converts the number to text, so 5 becomes "5", then delegates to the String overload.
         */
        public String getUrlWithResource(int number) {
            return getUrlWithResource(number + "");
        }

        public String getUrlWithResource(String str) {
            return buildUrl().appendPathSegment(str + "").build();
        }
    }


    private static VehiclesManager sInstance;

    private VehiclesManager(Model model, Context context) {
        mModel = model;
        // Keeps the application context, so the long-lived singleton does not hold on to a
        // shorter-lived context.
        mContext = context.getApplicationContext();
        mPassRequester = new PassThruRequester(context);
        mGson = GroupManager.getGson();
    }

    /**
     Passes only vehicle lists that are not empty
     */
    public static boolean isNonEmpty(Object vehicles) {
        // The value must be an ArrayList: another type throws ClassCastException, and null throws
        // NullPointerException on isEmpty.
        return !((ArrayList<?>) vehicles).isEmpty();
    }

    /**
     Initializes the manager for immediate use
     @param model Singleton model instance
     @return the shared vehicles manager
     */
    public static VehiclesManager getInstance(Model model, Context context) {
        // Model and context are used only on the first call; later calls return the existing
        // instance and ignore their arguments.
        if (sInstance != null) {
            return sInstance;
        } else {
            sInstance = new VehiclesManager(model, context);
            return sInstance;
        }
    }

    public void vehicles(Observer authorizeSubscriber) {
        // Cancels the previous request so that only the latest subscription keeps running.
        if (mGetVehicleScoreDisposable != null && !mGetVehicleScoreDisposable.isDisposed()) {
            mGetVehicleScoreDisposable.dispose();
        }

        // Requests the base path of the scores endpoint without maps; the response reaches the map
        // step as a String.
        Observable scoresWithDetailsObservable = mPassRequester.get(DataEndpoint.VEHICLES_SCORES.getBaseUrl(), (Map) null, (Map) null, true);
        // Stores the disposable as soon as the chain is subscribed, so the next call can dispose
        // it.
        Consumer onSubscribe = disposable -> {
            mGetVehicleScoreDisposable = (Disposable) disposable;
        };
        Observable vehiclesObservable = scoresWithDetailsObservable.doOnSubscribe(onSubscribe)
                .subscribeOn(Schedulers.io());
        Function toVehicles = response -> {
            // Gson parses the JSON string into ScoredVehicles, and only its vehicles field
            // continues downstream.
            return mGson.fromJson((String) response, ScoredVehicles.class).vehicles;
        };
        Observable vehicles = vehiclesObservable.map(toVehicles);
        // An empty list produces no onNext, but completion and errors still reach the subscriber,
        // on the main thread.
        vehicles.filter(new VehicleNonEmptyPredicate())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(authorizeSubscriber);
    }
}
