package com.talvario.drivewell.managers;

import reactive.Observable;
import reactive.AuthorizeSubscriber;

import disposables.Disposable;

import functions.Mapper;
import functions.ResultConsumer;

import android.content.Context;

import helpers.ButtonClickListener;

import com.talvario.drivewell.groups.GroupManager;
import com.talvario.drivewell.types.ScoredVehicles;
import com.talvario.drivewell.util.PathBuilder;
import com.talvario.sdk.Model;
import com.talvario.sdk.PassThruRequester;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import schedulers.AndroidSchedulers;

import threading.Schedulers;

import io.reactivex.internal.operators.observable.f_2;
import io.reactivex.internal.operators.observable.s_2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

/**
 * Fetches vehicle scores through PassThruRequester as a process-wide singleton. Only one scores
 * request is kept running at a time.
 */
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
         * Both the response type and the item type are ScoredVehicles.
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
         * Appends the number as one path segment after the base URL.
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
        // The application context is kept so the activity context passed in is not held by the
        // singleton.
        mContext = context.getApplicationContext();
        mPassRequester = new PassThruRequester(context);
        mGson = GroupManager.getGson();
    }

    /**
     Passes only vehicle lists that are not empty
     */
    public static boolean isNonEmpty(Object vehicles) {
        // Throws ClassCastException if vehicles is not an ArrayList and NullPointerException if it
        // is null.
        return !((ArrayList<?>) vehicles).isEmpty();
    }

    /**
     Initializes the manager for immediate use
     @param model Singleton model instance
     @return the shared vehicles manager
     */
    public static VehiclesManager getInstance(Model model, Context context) {
        // Not synchronized. The model and context passed on later calls are ignored once the
        // instance exists.
        if (sInstance != null) {
            return sInstance;
        } else {
            sInstance = new VehiclesManager(model, context);
            return sInstance;
        }
    }

    public void vehicles(AuthorizeSubscriber authorizeSubscriber) {
        // Cancels the previous unfinished request so only the latest result reaches a subscriber.
        if (mGetVehicleScoreDisposable != null && !mGetVehicleScoreDisposable.isDisposed()) {
            mGetVehicleScoreDisposable.dispose();
        }

        Observable scoresWithDetailsObservable = mPassRequester.get(DataEndpoint.VEHICLES_SCORES.getBaseUrl(), (Map) null, (Map) null, true);
        // Stores the disposable when the new request is subscribed, so the next call can cancel
        // it.
        ResultConsumer onSubscribe = disposable -> {
            mGetVehicleScoreDisposable = (Disposable) disposable;
        };
        s_2 vehiclesObservable = new f_2(scoresWithDetailsObservable, onSubscribe, ButtonClickListener.c, 1)
                .g(AndroidSchedulers.c);
        Mapper toVehicles = response -> {
            // Reads the response string as ScoredVehicles and passes on only its vehicles list.
            return ((ScoredVehicles) mGson.e(ScoredVehicles.class, (String) response)).vehicles;
        };
        s_2 vehicles = new s_2(vehiclesObservable, toVehicles, 2);
        // Empty vehicle lists are filtered out, so the subscriber gets nothing rather than an
        // empty list.
        new s_2(vehicles, new VehicleNonEmptyPredicate(), 1)
                .b(Schedulers.a())
                .e(authorizeSubscriber);
    }
}
