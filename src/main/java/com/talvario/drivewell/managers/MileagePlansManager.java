/*
 * Keeps a map from short vehicle id to that vehicle's driving plans. The map is seeded from a JSON
 * cache file at construction and refreshed whenever the event bus delivers a vehicle list or a
 * non-empty trip list. A vehicle list passes through getVehiclesResponseOnSuccess into
 * addVehiclesFromBus, which stores it and fires one asynchronous GET per vehicle on the IO
 * scheduler. Each response is parsed into the map under MAP_LOCK and written back to the cache
 * file, and each request that completes without error notifies the registered DataSubscribers. Two
 * id sets record which vehicles were asked for and which have answered, and both are emptied once
 * every requested id has answered.
 */
package com.talvario.drivewell.managers;

import com.squareup.otto.Subscribe;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.talvario.drivewell.R;
import com.talvario.drivewell.managers.models.VehicleDrivingPlan;
import com.talvario.drivewell.types.ResultSegment;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.drivewell.util.PathBuilder;
import com.talvario.sdk.CLog;
import com.talvario.sdk.Model;
import com.talvario.sdk.PassThruRequester;
import com.talvario.sdk.VehicleDb;
import com.talvario.sdk.bus.BusProvider;
import com.talvario.sdk.types.AuthStateChange;
import com.talvario.sdk.types.TripList;
import com.talvario.sdk.types.Vehicle;
import com.talvario.sdk.types.Vehicles;
import com.talvario.sdk.util.Sp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class is responsible for interacting with the Backend to retrieve and maintain a mapping between User vehicles and their mileage plan details
 * Requires a context and the Model to return data/call functions
 * Upon receiving Vehicle(s) data from TripList or BUS, MileagePlansManager will call backend to get mileage data of each vehicle concurrently
 * to get the list of updated mileage plans from the backend. This data should be cached locally.
 * It also notifies all subscribers and updates cache layer.
 */

public class MileagePlansManager {

    /**
     * Held while writing into mUserVehiclePlans; being public and static, other code can
     * synchronize on the same monitor to read the map.
     */
    public static final Object MAP_LOCK = new Object();
    private static final String TAG = "MileagePlansManager";
    /**
     * Gson needs this token because generic types are erased; only the results list of the parsed
     * segment is kept.
     */
    private static final Type DRIVING_PLANS_TYPE = new TypeToken<ResultSegment<VehicleDrivingPlan>>() {
    }.getType();
    /**
     * Shape of the whole map as stored in mileage_data.json, so Gson rebuilds Long keys and
     * VehicleDrivingPlan lists instead of generic maps.
     */
    private static final Type VEHICLE_ID_DRIVING_PLANS_LIST_TYPE = new TypeToken<Map<Long, List<VehicleDrivingPlan>>>() {
    }.getType();
    private static final String DRIVING_PLANS_BASE_URL = "/api/v1/vehicle_driving_plans/";
    private static final String VEHICLE_ID_KEY = "short_vehicle_id";
    private static final String MAX_AGE_PARAM_KEY = "max_age";
    private final List<Vehicle> mCachedVehicles = new ArrayList<>();
    private final List<DataSubscriber> mDataSubscribers = new ArrayList<>();
    /**
     * A LinkedHashMap keeps ids in first-insertion order, and putting an existing id again
     * replaces its list without moving it.
     */
    public Map<Long, List<VehicleDrivingPlan>> mUserVehiclePlans = new LinkedHashMap<>();
    private final PassThruRequester mPassThruRequestor;
    private final Context mContext;
    private final Gson mGson;
    /**
     * Ids asked for in the current round of requests.
     */
    private final Set<Long> vehicleDataRequestSet = new HashSet<>();
    /**
     * Ids that have answered in the current round, whether with plans, an empty body or an error.
     */
    private final Set<Long> vehicleDataResponseSet = new HashSet<>();
    public MileagePlansManager(Model model) {
        mContext = model.getContext();
        mPassThruRequestor = PassThruRequester.get(mContext);
        BusProvider.getInstance().register(new Subscriber());

        // Gson used for serialization and deserialization of objects
        mGson = new Gson();
        // Must come after mGson is assigned, since the cache file is parsed with it.
        loadCachedData(model);
        CLog.v(TAG, "MileagePlansManager init.");
    }

    /**
     * Fills the request set with every non-null id before any request fires, so each completion
     * callback compares against the whole round. For vehicles [A, null, B] the set becomes {A, B}
     * and two requests go out; a repeated id collapses in the set but still sends two requests.
     */
    private synchronized void getAllMileagePlans(List<Vehicle> userVehicles) {

        vehicleDataRequestSet.clear();
        vehicleDataResponseSet.clear();
        for (Vehicle vehicle : userVehicles) {
            if (vehicle != null) {
                vehicleDataRequestSet.add(vehicle.shortVehicleId);
            }
        }
        CLog.d(TAG, "Requesting data for " + vehicleDataRequestSet.size() + " vehicles.");

        SharedPreferences.Editor editor = Sp.get().edit();
        for (Vehicle vehicle : userVehicles) {
            if (vehicle != null) {
                getMileagePlanForVehicle(vehicle.shortVehicleId);
                // Names are keyed by the id as a string, which is how getVehicleNameById looks
                // them up; the single apply after the loop writes them asynchronously.
                editor.putString(String.valueOf(vehicle.shortVehicleId), getVehicleName(vehicle));
            }
        }
        editor.apply();
    }

    /**
     * The Disposable returned by subscribe is not kept, which this lint suppression covers.
     */
    @SuppressLint("CheckResult")
    private void getMileagePlanForVehicle(long vehId) {
        String url = getMileageUrl(vehId);
        CLog.v(TAG, "Requesting mileage plan data for vehicle: " + vehId);
        // subscribeOn(Schedulers.io()) moves the request and all three callbacks off the caller's
        // thread.
        mPassThruRequestor.request(PassThruRequester.REQUEST_METHOD.GET, url, null, null, null, true)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        response -> handleMileagePlanSuccess(vehId, response),
                        error -> handleMileagePlanFailure(vehId, error),
                        () -> {
                            // The round resets only when at least one answer exists and every
                            // requested id is among the answers. With requests {7, 9} and answers
                            // {7}, both sets stay; after 9 answers, both are emptied. Subscribers
                            // are notified on every completion either way.
                            if (vehicleDataResponseSet.size() != 0 && vehicleDataResponseSet.containsAll(vehicleDataRequestSet)) {
                                vehicleDataRequestSet.clear();
                                vehicleDataResponseSet.clear();
                            }
                            updateAllSubscribers();
                        });
    }

    private String getMileageUrl(long vehicleId) {
        // The max_age value wraps the configured mileage_premium value, or the all_premium integer
        // resource passed as default, in "P" and "M". A value of 6 gives "P6M".
        String premiumAndUbi = "P" + ConfigUtils.getConfigValue(mContext.getString(R.string.mileage_premium), mContext.getResources().getInteger(R.integer.all_premium)) + "M";
        return PathBuilder.make(DRIVING_PLANS_BASE_URL)
                .appendQueryParameter(VEHICLE_ID_KEY, String.valueOf(vehicleId))
                .appendQueryParameter(MAX_AGE_PARAM_KEY, premiumAndUbi)
                .build();
    }

    private void getVehiclesResponseOnSuccess(Vehicles vehicles) {
        // A null or empty list skips the fetch but still notifies subscribers, who then see the
        // existing map unchanged.
        if (vehicles.vehicles != null && vehicles.vehicles.size() > 0) {
            CLog.v(TAG, "getVehiclesResponseOnSuccess(..) for " + vehicles.vehicles.size() + " vehicles");
            addVehiclesFromBus(vehicles.vehicles);
        } else {
            updateAllSubscribers();
            CLog.e(TAG, "Vehicle's List size is 0/null from backend");
        }
    }

    private void handleMileagePlanSuccess(long vehId, String rawResponse) {
        if (TextUtils.isEmpty(rawResponse)) {
            CLog.e(TAG, " raw response is empty or null");
            // An empty body still counts as answered, so the round can finish, but the map and the
            // cache file keep their previous contents.
            vehicleDataResponseSet.add(vehId);
            return;
        }
        updateUserDrivingPlans(rawResponse, vehId);
    }

    private void handleMileagePlanFailure(long vehicleId, Throwable error) {
        // RxJava does not call onComplete after onError, so a failed request marks the id answered
        // but triggers no subscriber notification.
        vehicleDataResponseSet.add(vehicleId);
        CLog.e(TAG, "Error when requesting mileage data for vehicle id " + vehicleId + " \n " + error.toString());
    }

    private synchronized void updateAllSubscribers() {
        // Synchronized on the same instance monitor as addVehiclesFromBus, getAllMileagePlans and
        // removeSubscriber.
        for (int i = 0; i < mDataSubscribers.size(); i++) {
            DataSubscriber subscriber = mDataSubscribers.get(i);
            if (subscriber != null) {
                subscriber.onDataChanged();
            }
        }
    }

    private void updateCacheLayer() {
        // The whole map is serialized each time, overwriting the file that loadCachedData reads at
        // startup.
        String json = mGson.toJson(mUserVehiclePlans);
        if (!TextUtils.isEmpty(json)) {
            DataCacheManager.getDataCacheManagerInstance(mContext).saveJsonData(json, "mileage_data.json");
            CLog.v(TAG, "Vehicle driving plan received and updated locally");
        } else {
            CLog.d(TAG, "updateCacheLayer: data string in empty or null");
        }
    }

    private void updateUserDrivingPlans(String rawResponse, long vehicleID) {
        ResultSegment<VehicleDrivingPlan> mileageData = mGson.fromJson(rawResponse, DRIVING_PLANS_TYPE);
        synchronized (MAP_LOCK) {
            // Replaces any earlier plans for this id. The response set is marked only after
            // parsing returns.
            mUserVehiclePlans.put(vehicleID, mileageData.results);
        }
        vehicleDataResponseSet.add(vehicleID);
        updateCacheLayer();
    }

    public void addSubscriber(DataSubscriber subscriber) {
        // Duplicates are detected by equals, so the same subscriber is notified once per update.
        if (!mDataSubscribers.contains(subscriber)) {
            mDataSubscribers.add(subscriber);
        }
    }

    public synchronized void removeSubscriber(DataSubscriber subscriber) {
        // Synchronized with updateAllSubscribers, whose loop by index would otherwise read past the
        // shortened list.
        mDataSubscribers.remove(subscriber);
    }

    public synchronized void addVehiclesFromBus(List<Vehicle> listVehicles) {
        // An empty incoming list keeps the previously cached vehicles instead of wiping them.
        // Fetching then uses whatever is cached, or only notifies subscribers if nothing is.
        if (!listVehicles.isEmpty()) {
            mCachedVehicles.clear();
            mCachedVehicles.addAll(listVehicles);
            CLog.v(TAG, "Cleared cached vehicle and re added them");
        }
        CLog.v(TAG, "Number of cached vehicle: " + mCachedVehicles.size());
        if (mCachedVehicles.size() > 0) {
            getAllMileagePlans(mCachedVehicles);
        } else {
            updateAllSubscribers();
        }
    }

    public synchronized List<Vehicle> getUserVehicles() {
        // A copy: subscribers walk it on the request threads while the cache is refilled.
        return new ArrayList<>(mCachedVehicles);
    }

    public String getVehicleName(Vehicle vehicle) {
        // Picks the nickname if it is non-empty, else make and model when both are non-null, else
        // the vehicleId string. With an empty nickname, make "Ford" and model "Focus", the result
        // is "Ford Focus".
        if (!TextUtils.isEmpty(vehicle.nickname)) {
            return vehicle.nickname;
        } else if (vehicle.make != null && vehicle.model != null) {
            return vehicle.make + " " + vehicle.model;
        }
        return vehicle.vehicleId;
    }

    public String getVehicleNameById(Long vehicleId) {
        try {
            // Reads names saved by getAllMileagePlans. Ids never saved, and an
            // IllegalArgumentException from Sp.get, both give "Vehicle".
            return Sp.get().getString(String.valueOf(vehicleId), "Vehicle");
        } catch (IllegalArgumentException exception) {
            CLog.e(TAG, "SP not initialized and hence caught. This was expected at this point", exception);
        }
        return "Vehicle";
    }

    /**
     * Loads or deserializes cached data to user vehicles map, then requests the cached vehicle data
     */
    public void loadCachedData(Model model) {
        String json = DataCacheManager.getDataCacheManagerInstance(mContext).readJsonData("mileage_data.json");
        try {
            if (!TextUtils.isEmpty(json)) {
                // putAll merges cached plans into the map, replacing same-id entries and keeping
                // any others.
                final Map<Long, List<VehicleDrivingPlan>> mCachedUserPlans = mGson.fromJson(json, VEHICLE_ID_DRIVING_PLANS_LIST_TYPE);
                synchronized (MAP_LOCK) {
                    mUserVehiclePlans.putAll(mCachedUserPlans);
                }
                // Cached vehicles are requested only when the cache file had content. Parsing or
                // lookup exceptions are logged and swallowed.
                loadCachedVehicleData(model);
            }
        } catch (Exception exception) {
            CLog.e(TAG, "Error when loading: " + json, exception);
        }
    }

    public void loadCachedVehicleData(Model model) {
        // Without authentication the vehicle database is not queried, so no fetch follows from the
        // cache.
        if (!model.isAuthenticated()) {
            CLog.e(TAG, " Request vehicle info using BUS ignored as user is un authenticated");
            return;
        }
        // Routes vehicles read from the local database through the same success path as bus
        // responses.
        Observer<List<Vehicle>> disposableObserver = new Observer<List<Vehicle>>() {
            Disposable cachedVehicleDisposable;

            @Override
            public void onNext(List<Vehicle> vehicleList) {
                Vehicles vehicles = new Vehicles(vehicleList);
                getVehiclesResponseOnSuccess(vehicles);
            }

            @Override
            public void onError(Throwable e) {
                CLog.e(TAG, "User vehicle response is unsuccessful onVehiclesResponse: " + e.getMessage());
            }

            @Override
            public void onComplete() {
                // Releases the handle stored by onSubscribe once the database stream ends.
                cachedVehicleDisposable.dispose();
                cachedVehicleDisposable = null;
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                cachedVehicleDisposable = disposable;
            }
        };
        VehicleDb.get(mContext).getCachedVehicles(disposableObserver);
        CLog.v(TAG, " Requesting cached vehicle info using loadLinkedVehicles()");
    }

    public class Subscriber {

        private Subscriber() {
        }

        @Subscribe
        public void onTripListChanged(TripList tripList) {
            // Only a non-empty trip list triggers a refresh, and only for vehicles already cached;
            // the vehicle list itself is unchanged.
            if (tripList != null && tripList.trips != null && tripList.trips.size() > 0) {
                if (mCachedVehicles.size() > 0) {
                    CLog.v(TAG, "onTripListChanged, requesting mileage plan update.");
                    getAllMileagePlans(mCachedVehicles);
                } else {
                    CLog.i(TAG, "onTripListChanged(...) for mileage plans but vehicle size is 0.");
                }
            }
        }

        @Subscribe
        public void onVehiclesResponse(Vehicles vehicles) {
            CLog.d(TAG, "onVehiclesResponse received from SDK");
            // Proceeds when the response succeeded or is a cached copy; only when both are false
            // is it merely logged.
            if (!vehicles.isSuccess && !vehicles.isCached()) {
                CLog.e(TAG, " User vehicle response is unsuccessful onVehiclesResponse");
            } else {
                getVehiclesResponseOnSuccess(vehicles);
            }
        }

        @Subscribe
        public void onAuthStateChange(AuthStateChange authStateChange) {
            if (authStateChange == AuthStateChange.DEREGISTERED) {
                // Deregistration drops in-memory plans and vehicles only; the cache file and saved
                // names remain.
                mUserVehiclePlans.clear();
                mCachedVehicles.clear();
            }
        }
    }

    // Static entry points used by MileagePlanResultConsumer
    public static void handleMileagePlanResponse(MileagePlansManager manager, long vehicleId, String rawResponse) {
        // Goes through the same handler as the internal callbacks, so results delivered from
        // outside update the map, cache file and response set identically.
        manager.handleMileagePlanSuccess(vehicleId, rawResponse);
    }

    public static void handleMileagePlanError(MileagePlansManager manager, long vehicleId, Throwable error) {
        manager.handleMileagePlanFailure(vehicleId, error);
    }
}
