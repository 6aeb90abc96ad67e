package com.talvario.drivewell.api;

import com.squareup.otto.Subscribe;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;

import io.reactivex.schedulers.Schedulers;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Geocoder;
import android.text.TextUtils;
import android.util.Log;


import com.talvario.drivewell.adapters.GeocodeAdapter;
import com.talvario.drivewell.api.database.DbAccessLayer;
import com.talvario.drivewell.api.pojo.DriveV1;
import com.talvario.drivewell.api.pojo.ReverseGeoCodes;
import com.talvario.drivewell.interfaces.ForceRefreshDrive;
import com.talvario.drivewell.types.ResultSegment;
import com.talvario.drivewell.types.groups.DriveLink;
import com.talvario.drivewell.types.groups.TripLabel;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.drivewell.util.PathBuilder;
import com.talvario.drivewell.util.Utils;
import com.talvario.sdk.CLog;
import com.talvario.sdk.ConnectionManager;
import com.talvario.sdk.PassThruRequester;
import com.talvario.sdk.UserManager;
import com.talvario.sdk.bus.BusProvider;
import com.talvario.sdk.types.ProcessedTripSummary;
import com.talvario.sdk.types.TripSummary;
import com.talvario.sdk.types.UserTransportationMode;
import com.talvario.sdk.util.Sp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.internal.observers.EmptyCompletableObserver;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.subscribers.LambdaSubscriber;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

/**
 * Handles fetching drive details and drive labels through the V1 API.
 *
 * Each time the SDK trip list changes, the drive links are fetched, changed drives are
 * requested and stored in the local database, drives that no longer exist are purged and
 * the drives are reverse geocoded when enabled.
 */
public class DrivesApiHandler {
    public static final String TAG = "DrivesApiHandler";
    // Keys to attach members onto the request
    private static final String USER_ID_KEY = "user_id";
    private static final String DRIVE_START_KEY = "trip_start_lb";
    private static final String AFTER_DATE_KEY = "after_date";
    private static final String HIDE_KEY = "hide";
    private static final String ORDERING_KEY = "ordering";
    // Marks that the database was migrated to V5
    private static final String MIGRATED_TO_DB_V_5 = "MIGRATED_TO_DB_V_5";
    // Marks that the database was migrated to V3
    private static final String MIGRATED_TO_DB_V_3 = "MIGRATED_TO_DB_V_3";
    private final Gson mGson = new Gson();
    private final SharedPreferences mSharePref = Sp.get();
    // Lock guarding bulk reverse geocoding
    private final Object reverseGeoLock = new Object();
    // End Points
    private static final String DRIVES_END_POINT = "/api/v1/drives/";
    // Used to get drive labels
    private static final String DRIVE_LABELS_END_POINT = "/api/v1/drive_labels/";
    // Preference key of the language used for reverse geocoding
    private static final String GEO_CODED_LANGUAGE = "com.talvario.drivewell.GEOCODED_LANGUAGE_APP";
    // Buffer to ensure that we don't fire frequent sync requests
    private static final long SYNC_BUFFER_TIME_MILLIS = 2000;
    // Handler is a singleton and Reference to the DrivesApiHandler
    private static DrivesApiHandler mDrivesApiHandler;
    // Boolean to check if fetching of trips should be forced
    private static boolean mShouldForceFetch = false;
    // Set once bulk reverse geocoding has finished
    private transient boolean releaseLock = false;
    private DbAccessLayer mDbAccessLayer;
    private List<ProcessedTripSummary> mTripListSdk;
    // Detail urls of drives that changed and need to be fetched
    private Set<String> mChangedDrivesUrlSet;
    // To retry fetching drive data that failed
    private Map<String, Boolean> mFailedDriveUrlMap;
    private PassThruRequester mPassThruRequestor;
    private List<DriveLink> mDriveLinksResponseList = new ArrayList<>();
    // Bus subscriber for transportation mode changes
    private Subscriber mSubscriber = null;
    // Time buffer to avoid too frequent sync events
    private static org.joda.time.DateTime mLastSyncTime;
    // Type Tokens for Read from JSON response
    private static final Type DRIVES_RESULT_SEGMENT_TYPE = new TypeToken<ResultSegment<DriveLink>>() {
    }.getType();
    private static final Type DRIVE_LINK_TYPE = new TypeToken<DriveLink>() {
    }.getType();
    private static final Type DRIVE_LABELS_RESULT_SEGMENT_TYPE = new TypeToken<ResultSegment<TripLabel>>() {
    }.getType();
    private static final Type DRIVE_LABEL_TYPE = new TypeToken<TripLabel>() {
    }.getType();
    private GeocodeAdapter mGeocodeAdapter;
    private Geocoder mGeoCoder;
    // Locale the geocoder was created with
    private Locale mGeoCoderLocale;
    private boolean mShouldPurgeDatabase = true;
    private CompositeDisposable mCompositeDisposable;
    // Total Drive Id List from disk. This will be used to identify if
    // the drive received from SDK should be there on disk. If not, this will
    // be deleted
    private HashSet<String> mAllDriveIdsHashSetPurge;
    private int mNumberOfDaysToKeep;
    private boolean mIsReverseGeoCodingEnabled = true;

    private static final boolean SHOULD_PRINT_PURGED_DRIVE_IDS = false;

    @SuppressLint("CheckResult")
    private DrivesApiHandler()
    {
        if (mChangedDrivesUrlSet == null) {
            mChangedDrivesUrlSet = new HashSet<>();
        }
        // initialize the failed drive list if it is null
        if (mFailedDriveUrlMap == null) {
            mFailedDriveUrlMap = new Hashtable<>();
        }
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        if (mAllDriveIdsHashSetPurge == null) {
            mAllDriveIdsHashSetPurge = new HashSet<>();
        }
        // The default is 30 days. A positive value limits the fetched drives to those whose start
        // falls inside that window.
        mNumberOfDaysToKeep = Sp.getPreferenceAsPositiveInteger(mSharePref, 30, "number_days_to_keep_trip", "30");
        // Register the bus subscriber on the main thread
        Completable.fromAction(() -> initBusOnMainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> logBusReady(), error -> logBusInitFailure(error));
    }

    private void addToCompositeDisposable(Disposable disposable){
        if(mCompositeDisposable == null){
            mCompositeDisposable = new CompositeDisposable();
        }
        // Null disposables are ignored.
        if(disposable!=null) {
            mCompositeDisposable.add(disposable);
        }
    }

    private boolean areSyncPrerequisitesMet(Context context){
        if(ConnectionManager.get(context).isAnyNetworkAvailable()){
            // Check for the additional timing condition
            if(mLastSyncTime != null && ((new DateTime().getMillis() -  mLastSyncTime.getMillis()) < SYNC_BUFFER_TIME_MILLIS)){
                return false;
            }
            // Set the time at which we synced
            mLastSyncTime = new DateTime();
            // The sync time is recorded before any request runs, so a later failure still counts
            // as a sync for throttling.
            return true;
        }
        return false;
    }

    private
/**
 * Fetches the drive links of the user, finds the drives that changed and stores their details,
 * then runs any bulk reverse geocoding that is required.
 */
    void checkCacheUpdates(Context context) {
        // First Get the driveLink for all drives
        PathBuilder builder = BaseEndPointsV1.DRIVES.buildUrl().appendQueryParameter(USER_ID_KEY, "" + UserManager.get(context).getUserID());
        // With no positive limit, the links of all drives are requested.
        if (mNumberOfDaysToKeep > 0) {
            String dateLimit = Utils.getStartDate(mNumberOfDaysToKeep);
            builder.appendQueryParameter(DRIVE_START_KEY, dateLimit);
        }
        String url = builder.build();
        // Re-init failed trips
        mFailedDriveUrlMap = new Hashtable<>();
        // This call is synchronous and blocks until every page has been read, so the drive link
        // list is complete before it is compared.
        fetchDriveLinks(url);
        // Should trips be populated and replaced entirely
        boolean isFirstUpdateOnNewDbVersion = !mSharePref.getBoolean(MIGRATED_TO_DB_V_5, false);
        // Check if any of the drivelinks have changed
        // if the drive link has changed fetch drive details
        updateSetWithDriveLinks(new ArrayList<>(mDriveLinksResponseList), isFirstUpdateOnNewDbVersion);
        // Now get any changed drive details and add them to db
        getChangedDriveDetails();
        // Handle any bulk reverse geocoding here
        // 1. Migrate trips.
        // 2. Handle Locale Changed configuration for bulk handling
        if (mIsReverseGeoCodingEnabled) {
            CLog.i(TAG, "Reverse GeoCoding enabled");
            checkReverseGeoCodingRequired();
        }
        // Mark the DB has been migrated to V5 once the drive links were fetched
        if (mTripListSdk != null) {
            mSharePref.edit().putBoolean(MIGRATED_TO_DB_V_5, true).apply();
        }
    }

    private void checkReverseGeoCodingRequired() {
        // Compare the language used for the last reverse geocoding with the current one
        String lastLanguageGeoCoded = mSharePref.getString(GEO_CODED_LANGUAGE, null);
        String currLanguageGeoCoded = Locale.getDefault().getDisplayLanguage();
        // With no stored language, this is the first run. The current language is stored, and only
        // a pending V3 migration can start bulk geocoding.
        if (lastLanguageGeoCoded != null) {
            boolean hasLocaleBeenChanged = !currLanguageGeoCoded.equalsIgnoreCase(lastLanguageGeoCoded);
            if (hasLocaleBeenChanged) {
                CLog.i(TAG, "User changed language from " + lastLanguageGeoCoded + " to " + currLanguageGeoCoded);
                mSharePref.edit().putString(GEO_CODED_LANGUAGE, currLanguageGeoCoded).apply();
            }
            if (hasLocaleBeenChanged) {
                // Mark the GEO Code status of all trips as waiting and reverse geocode them again
                mDbAccessLayer.resetGeoCodeStatus();
                CLog.i(TAG, " Performing bulk reverse geocoding due to locale changed");
                // This blocks the sync thread until every stored drive is geocoded again.
                handleGeoCodeRefreshBlockingFashion(true);
            } else {
                // Run Bulk Reverse GeoCoding if DB has not been migrated to V3 yet
                if (!mSharePref.getBoolean(MIGRATED_TO_DB_V_3, false)) {
                    CLog.i(TAG, " Performing bulk reverse geocoding due to db migration");
                    handleGeoCodeRefreshBlockingFashion(false);
                }
            }
        } else {
            // Remember the language used for reverse geocoding
            mSharePref.edit().putString(GEO_CODED_LANGUAGE, currLanguageGeoCoded).apply();
            // Run Bulk Reverse GeoCoding if DB has not been migrated to V3 yet
            if (!mSharePref.getBoolean(MIGRATED_TO_DB_V_3, false)) {
                CLog.i(TAG, " Performing bulk reverse geocoding due to db migration");
                handleGeoCodeRefreshBlockingFashion(false);
            }
        }
    }

    private
/**
 * Stores the drive's self link in shared preferences, keyed by the drive id.
 */
    void clearAndUpdateSharedPref(DriveV1 drive) {

        ResultSegment.Link driveLink = drive.driveLink;
        // Check to see if the drive link is valid
        if (driveLink != null && !TextUtils.isEmpty(driveLink.self)) {
            // Stores the drive identifier {DriveV1.id} and drive link in sp
            mSharePref.edit().putString(drive.id, drive.driveLink.self).apply();
        } else {
            // No drive link self received
            CLog.e(TAG, " Cannot find drivelink.self. This should not have happened");
        }
    }

    public static void onDriveFetchFailed(DrivesApiHandler handler, String drivesApiHandlerObservable, Throwable throwable) {
        handler.handleDriveFetchFailed(drivesApiHandlerObservable,throwable);
    }

    public static void enableForceFetchTrips()
    {
        mShouldForceFetch = true;
    }


    /**
     * Fetches the drive links of the user page by page, starting from the given url,
     * and collects them in mDriveLinksResponseList.
     *
     * @param url: url to get all drive list
     */
    private synchronized void fetchDriveLinks(String url)
    {
        try {
            PassThruRequester.SynchronousResponse response = mPassThruRequestor.synchronousRequest(PassThruRequester.REQUEST_METHOD.GET, url, null, null, null, true);
            if (!isResponseValid(response)) {
                CLog.e(TAG, " fetchDriveLinks failed with code" + response.httpCode + " " + response.response);
                // Clearing the SDK trip list makes purgeDatabase skip deleting and re-arm the
                // purge. This keeps a failed link fetch from deleting drives that still exist.
                mTripListSdk = null;
                return;
            }
            ResultSegment<DriveLink> driveLinkObject = mGson.fromJson(response.response, DRIVES_RESULT_SEGMENT_TYPE);
            List<DriveLink> driveLinkList = driveLinkObject.results;
            if (driveLinkList == null) return;
            // Pages are appended in order. If a later page fails, the earlier pages stay in the
            // list, but the trip list is cleared.
            mDriveLinksResponseList.addAll(driveLinkList);
            if (driveLinkObject.next != null) {
                // Each following page is fetched by recursion until the server returns no next
                // link.
                fetchDriveLinks(driveLinkObject.next);
            }
        } catch (Exception e) {
            // Any parse or network error is handled the same way as an invalid response.
            mTripListSdk = null;
            CLog.e(TAG, " Failed when fetching drive links using V1 ", e);
        }
    }

    /**
     * Method to request the drive details of a changed drive
     * @param driveUrl The url which has changed on server and requires drive details to be fetched
     * {@link DriveLink.Link#detail}
     */
    private synchronized void fetchDrivesFromLinks(String driveUrl) {
        if (driveUrl == null) {
            return;
        }
        CLog.i(TAG, "Requesting drive for " + driveUrl);
        Disposable disposable = mPassThruRequestor.request(PassThruRequester.REQUEST_METHOD.GET, driveUrl, null, null, null, true)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onDriveDetailsReceived(this, response),
                        throwable -> onDriveFetchFailed(this, driveUrl, throwable),
                        Functions.EMPTY_ACTION);
        addToCompositeDisposable(disposable);
    }

    private
/**
 * Collects the ids of the locally stored drives and purges the ones the SDK no longer has
 */
    void onDriveIdsLoaded(List<DriveV1> list){
        try {
            for (DriveV1 drive : list) {
                mAllDriveIdsHashSetPurge.add(drive.id);
            }
            purgeDatabase();
        } catch (Exception e) {
            CLog.e(TAG, "Failed to get driveIds from local database",e);
        }
    }

    private
/**
 * Requests the details of all changed drives and schedules a purge of the database
 */
    void getChangedDriveDetails(){
        // Each request runs asynchronously on the IO scheduler. Success and failure are recorded
        // later, through the callbacks.
        for (String driveUrl : mChangedDrivesUrlSet) {
            fetchDrivesFromLinks(driveUrl);
        }
        // The purge is skipped while any failed drive is still recorded, so a partial sync never
        // deletes data.
        if (mFailedDriveUrlMap != null && mFailedDriveUrlMap.size() > 0) {
            return;
        }
        try{
            // The purge runs at most once until purgeDatabase re-arms it. It re-arms when the SDK
            // trip list is missing.
            if (mShouldPurgeDatabase) {
                // Performing Database Purge only on first time sync that happens on opening the app
                Completable purgeCompletable =
                        Completable.fromAction(() -> deferTripPurge()).subscribeOn(Schedulers.io());
                TimeUnit unit = TimeUnit.SECONDS;
                Scheduler delayScheduler = Schedulers.computation();
                ObjectHelper.requireNonNull(unit, "unit is null");
                ObjectHelper.requireNonNull(delayScheduler, "scheduler is null");
                // Run the purge delayed on the background scheduler
                purgeCompletable.delaySubscription(1, unit, delayScheduler)
                        .subscribe(new EmptyCompletableObserver());
            }
        }catch (Exception e){
            CLog.e(TAG,"Unable to purge database trips");
        }
    }

    /**
     * To retry getting of previously failed drive data.
     */
    private
/**
 * To handle cases if some drives got inserted and others not properly
 */
    void getFailedDriveDetails()
    {
        if (mFailedDriveUrlMap == null) {
            return;
        }
        for (String key : new ArrayList<>(mFailedDriveUrlMap.keySet())) {
            fetchDrivesFromLinks(key);
        }
    }

    public static DrivesApiHandler getInstance()
    {
        // The handler is created lazily on the first call and shared afterwards.
        if (mDrivesApiHandler == null) {
            mDrivesApiHandler = new DrivesApiHandler();
        }
        return mDrivesApiHandler;
    }

    public static void onDriveDetailsReceived(DrivesApiHandler handler, String respone) {
        handler.handleDriveDetailsResponse(respone);
    }

    private
/**
 * Method to handle a specific drive details changed
 * @param driveDetailResponse json of the drive details
 */
    synchronized void handleDriveDetailsResponse(String driveDetailResponse){
        DriveV1 drive = mGson.fromJson(driveDetailResponse, new TypeToken<DriveV1>() {
        }.getType());
        updateDatabaseLayer(drive);
        // Update the drive id and the drive link in shared pref
        clearAndUpdateSharedPref(drive);
        // A successful fetch removes the drive's self link from the failed map.
        if (drive.driveLink != null && drive.driveLink.self != null) {
            updateFailedDrivesMap(drive.driveLink.self, true);
        }
        if (mIsReverseGeoCodingEnabled) {
            handleReverseGeoCoding(drive, false);
        }
    }

    private
/**
 * Handle reverse Geo Coding in a Blocking Fashion
 * Reverse geocodes all stored drives on a background scheduler while the calling thread
 * waits on the lock until the work signals that it has finished.
 */
    void handleGeoCodeRefreshBlockingFashion(boolean isLocaleChanged){
        try {
            // The caller holds the lock while it schedules the work. wait() releases the lock, so
            // the background work can enter its own synchronized block on the same lock.
            synchronized (reverseGeoLock) {
                Completable.fromAction(() -> handleMigrationReverseGeoCoding()).subscribeOn(Schedulers.io())
                        .subscribe( ()-> {
                            if(!isLocaleChanged) {
                                CLog.i(TAG, " Operation Complete on db migration");
                                // The V3 migration flag is only set after a migration run
                                // completes. A locale refresh never sets it.
                                mSharePref.edit().putBoolean(MIGRATED_TO_DB_V_3, true).apply();
                            }else{
                                CLog.i(TAG, " Operation Complete on locale refresh");
                            }
                        }, error -> CLog.e(
                                TAG," Error when refreshing all reverse geocodes. Was Locale change initiated " + isLocaleChanged));
                // The loop guards against spurious wakeups. It only exits once the background work
                // has set releaseLock.
                while (!releaseLock) {
                    reverseGeoLock.wait();
                }
            }
        }catch(Exception e)
        {
            CLog.e(TAG, " Error when locking on reverse geo code" + e.getMessage());
        }

        // Reset the release lock
        releaseLock = false;
    }

    private
/**
 * Reverse geocodes all drives stored in the database and releases the waiting thread
 */
    void handleMigrationReverseGeoCoding(){
        synchronized (reverseGeoLock){
            try {
            if(mDbAccessLayer!= null) {
                List<DriveV1> drives  = mDbAccessLayer.getAllTripsSynchronous();
                CLog.i(TAG,"Initiating request to get data for " + drives.size() + " drives");
                for (int i = 0; i < drives.size(); ++i) {
                    handleReverseGeoCoding(drives.get(i), true);
                }
            }
            } finally {
            // The flag is set and all waiters are notified after every drive is processed, even
            // when no database layer exists.
            releaseLock = true;
            reverseGeoLock.notifyAll();
            }
        }
    }
    /**
     * Method to handle reverse geoCoding for each drive
     * @param drive Current Drive that needs to be reverse geo-coded
     */
    private synchronized void handleReverseGeoCoding(DriveV1 drive,boolean isBulkMigration){

        // Skip when the Geo Coder has not been initialized
        if(mGeoCoder!= null) {
            ReverseGeoCodes reverseGeoCodes = getReverseGeoCodesHelper(drive);
            if (mGeocodeAdapter != null) {
                CharSequence driveLabel = mGeocodeAdapter.getGeoLocation(drive.start, drive.end, GeocodeAdapter.Length.LONG, drive.getUserTransportationMode());
                if (driveLabel != null) {
                    reverseGeoCodes.setReverseGeoCodedText(driveLabel.toString());
                    CLog.i(TAG,"Reverse GeoCoded string is " + driveLabel.toString());
                }
            }
            // Bulk runs insert synchronously, so all rows are written before the waiting thread is
            // released.
            if(isBulkMigration) {
                mDbAccessLayer.insertReverseGeoCodingDataSynchronous(reverseGeoCodes);
            }else{
                mDbAccessLayer.insertReverseGeoCodingData(reverseGeoCodes);
            }
        }
    }

    private ReverseGeoCodes getReverseGeoCodesHelper(DriveV1 drive) {
        // Do the reverse geocoding for the start and end addresses
        boolean startSuccessfullyReverseGeoCoded = drive.getGeoPosition(drive.start, mGeoCoder, true);
        boolean endSuccessfullyReverseGeoCoded = drive.getGeoPosition(drive.end, mGeoCoder, false);

        // Record the reverse geocoding status of the drive
        ReverseGeoCodes reverseGeoCodes = new ReverseGeoCodes(drive.id, drive.start, drive.end);
        // A failed side only increments its try count. The other side's status is still recorded.
        if (startSuccessfullyReverseGeoCoded) {
            reverseGeoCodes.setStartGeoStatusSuccess();
        } else {
            // Incrementing try count
            CLog.e(TAG, " reverse geocoding start failed for " + drive.id);
            reverseGeoCodes.updateStartGeoStatusTries();
        }
        if (endSuccessfullyReverseGeoCoded) {
            reverseGeoCodes.setEndGeoStatusSuccess();
        } else {
            CLog.e(TAG, " reverse geocoding end failed for " + drive.id);
            // Incrementing Try count
            reverseGeoCodes.updateEndGeoStatusTried();
        }
        // Both start and end succeeded
        if (startSuccessfullyReverseGeoCoded && endSuccessfullyReverseGeoCoded) {
            // Indicate on the drive that the geo sync is complete and successful.
            drive.setGeoSyncSuccess();
        }
        return reverseGeoCodes;
    }

    private
/**
 * Registers the bus subscriber once
 */
    void initBusOnMainThread(){
        if (mSubscriber == null) {
            mSubscriber = new Subscriber();
            BusProvider.getInstance().register(mSubscriber);
        }
    }

    /**
     * Initializes Database Access Layer.
     * Method call will only be done if instance has not been created.
     * @param application application context
     */
    private void initDatabaseAccessLayerIfRequired(Application application){
        if (mDbAccessLayer == null) {
            mDbAccessLayer = new DbAccessLayer(application);
        }
    }

    /**
     * Initializes geo coders
     */
    private void initGeoCodersIfRequired(Context context)
    {
        if (mGeoCoder == null || !Locale.getDefault().equals(mGeoCoderLocale)) {
            mGeoCoderLocale = Locale.getDefault();
            mGeoCoder = new Geocoder(context, mGeoCoderLocale);
        }

        if (mGeocodeAdapter == null) {
            mGeocodeAdapter = new GeocodeAdapter(context);
        }
    }

    private void initRequestAndDb(Context context,Application application)
    {
        // Get the pass thru requests instance
        getPassThruRequestor(context);
        // Initialize the database layer now on
        initDatabaseAccessLayerIfRequired(application);
    }

    private boolean isResponseValid(PassThruRequester.SynchronousResponse response)
    {
        // Compare against the success code of a GET request
        return response.httpCode == PassThruRequester.REQUEST_METHOD.GET.getSuccessHttpResponseCode();
    }

    public static Type getDrivesResultSegmentType(){
        return DRIVES_RESULT_SEGMENT_TYPE;
    }

    public static Type getDriveLabelsResultSegmentType()
    {
        return DRIVE_LABELS_RESULT_SEGMENT_TYPE;
    }

    private void handleDriveFetchFailed(String driveUrl, Throwable throwable) {
        CLog.e(TAG," Unable to get drive: " + driveUrl, throwable);
        // Remember the url so that it can be retried
        updateFailedDrivesMap(driveUrl,false);
    }
    /**
     * Disables further purges and purges the drives that are no longer in the SDK trip list
     */
    private void deferTripPurge()
    {
        // The flag is cleared before the purge runs, so further syncs do not schedule another
        // purge.
        mShouldPurgeDatabase = false;
        // The purge runs on the shared instance.
        getInstance().performTripPurge();
    }

    private static void logBusReady() {
        Log.i(TAG, "Bus successfully initialized");
    }

    private static void logBusInitFailure(Throwable error) {
        CLog.e(TAG,"Unable to initialize Bus in Drives Handler");
    }

    public static Type getDriveLabelType() {
        return DRIVE_LABEL_TYPE;
    }

    public static Type getDriveLinkType()
    {
        return DRIVE_LINK_TYPE;
    }

    /**
     * Loads all drives from the database on a background scheduler and purges the ones
     * that are no longer in the SDK trip list.
     */
    private void performTripPurge(){
        if (mDbAccessLayer != null) {
            if (mAllDriveIdsHashSetPurge == null) {
                return;
            } else if (mAllDriveIdsHashSetPurge.size() > 0) {
                return;
            }
            // Clean up old data
            Flowable<List<DriveV1>> allTripsAsFlowable = mDbAccessLayer.getAllTripsAsFlowable();
            Scheduler scheduler = Schedulers.io();
            ObjectHelper.requireNonNull(scheduler, "scheduler is null");
            boolean requestOn = !(allTripsAsFlowable instanceof io.reactivex.internal.operators.flowable.FlowableCreate);
            Flowable<List<DriveV1>> subscribedOn = allTripsAsFlowable.subscribeOn(scheduler, requestOn);
            FlowableInternalHelper.RequestMax requestMax = FlowableInternalHelper.RequestMax.INSTANCE;
            ObjectHelper.requireNonNull(requestMax, "onSubscribe is null");
            // The callback receives each full list of stored drives, and every drive id is
            // collected for the purge check.
            LambdaSubscriber<List<DriveV1>> subscriber = new LambdaSubscriber<>(drives -> onDriveIdsLoaded(drives), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, requestMax);
            subscribedOn.subscribe(subscriber);
            addToCompositeDisposable(subscriber);
        }
    }

    /********************************** DATABASE METHODS **********************************************/
    /**
     * Method to Print Drives To Purge from database
     */
    private void printDrivesToPurge() {
        if(mAllDriveIdsHashSetPurge == null){
            return;
        }
        Iterator<String> showIt = mAllDriveIdsHashSetPurge.iterator();
        StringBuilder stringBuilder = new StringBuilder("Number of Drives to purge: ");
        stringBuilder.append(mAllDriveIdsHashSetPurge.size()).append("\n");
        while (showIt.hasNext()) {
            stringBuilder.append(showIt.next()).append("\n");
        }
        CLog.i(TAG, stringBuilder.toString());
    }

    private boolean shouldFetchTripList(int sdkTripListSize,Context context)
    {
        // If the trip fetching has been forced
        if (mShouldForceFetch) {
            // The force flag is consumed here, so one transport mode change forces exactly one
            // fetch.
            mShouldForceFetch = false;
            return true;
        }
        // Else check if the local trip list size matches the received trip list size
        int currentTripListSize = (mTripListSdk != null) ? mTripListSdk.size() : 0;
        CLog.i(TAG, " Local Trip List Size: " + currentTripListSize + " Sdk Trip List Size: " + sdkTripListSize);
        // A changed trip count triggers a fetch, but an empty SDK list never does unless a fetch
        // was forced. For example, 12 local and 13 SDK trips triggers a fetch, 13 and 13 does not,
        // and 0 SDK trips does not.
        return sdkTripListSize != 0 && sdkTripListSize != currentTripListSize;
    }

    private void updateDatabaseLayer(DriveV1 drive) {
        mDbAccessLayer.insertTrip(drive);
        mDbAccessLayer.insertEventsList(drive.getCombinedV1Event());
        mDbAccessLayer.insertWayPointsList(drive.getCombinedV1WayPoints());
    }

    private synchronized void updateFailedDrivesMap(String urlToUpdate,boolean isAddedOrModify) {
        if (urlToUpdate == null || mFailedDriveUrlMap == null) {
            return;
        }
        // if it is an addition or modification
        if (isAddedOrModify) {
            // if the url is contained in the failed map, remove it
            if (mFailedDriveUrlMap.containsKey(urlToUpdate)) {
                mFailedDriveUrlMap.remove(urlToUpdate);
            }
        } else {
            // if it is a failure add it
            mFailedDriveUrlMap.put(urlToUpdate, false);
        }
    }


    private void updateSetWithDriveLinks(List<DriveLink> driveLinks,boolean shouldAggregatedVersionBeRemoved) {
        Map<String, ?> prefs = mSharePref.getAll();

        // go through all drive links
        for (int i = 0; i < driveLinks.size(); i++) {
            // current drive
            DriveLink currentDrive = driveLinks.get(i);
            // if current object format is not valid
            if (currentDrive == null || currentDrive.id == null) {
                CLog.e(TAG, "DriveLink Object is null for current drive. Skipping current drive");
                continue;
            }

            if (currentDrive.links == null) {
                CLog.e(TAG, "_links is null for current drive. Skipping current drive");
                continue;
            }

            if (TextUtils.isEmpty(currentDrive.links.detail)) {
                CLog.e(TAG, "_links.detail is null for current drive. Skipping current drive");
                continue;
            }
            //add the link to add in the get drive api call list if the trip version has changed or there is no information about trip in sp
            if (shouldAggregatedVersionBeRemoved || !mSharePref.contains(currentDrive.id)) {
                mChangedDrivesUrlSet.add(currentDrive.links.detail);
                continue;
            }
            // A Long value stored under the drive id is an old cache value
            if (prefs.get(currentDrive.id) instanceof Long) {
                // Remove the redundant long preference from shared pref manager
                mSharePref.edit().remove(currentDrive.id).commit();
                CLog.i(TAG, "Removed old long cache value from shared pref");
            }
            // Get the value from shared pref of key currentDrive.id
            // Checks for the version of trip stored earlier
            String cachedDriveLink = mSharePref.getString(currentDrive.id, "");
            // The cache for Drive Link is empty in shared pref
            if (TextUtils.isEmpty(cachedDriveLink)) {
                continue;
            }
            // A stored self link that differs from the current detail link means the drive changed
            // on the server. Its old rows are deleted before the new details are queued.
            if (!cachedDriveLink.equals(currentDrive.links.detail)) {
                // if the trip version in sp is not same as current drive version remove the currently stored trip version
                deleteExistingData(currentDrive.id);
                // add the link to the detail list
                mChangedDrivesUrlSet.add(currentDrive.links.detail);
            }
        }

        // clear the list since it is already moved up to the set
        mDriveLinksResponseList = new ArrayList<>();
    }

    public void deleteExistingData(String driveId){
        CLog.i("DrivesApiHandler", "version changed for drive " + driveId);
        mDbAccessLayer.deleteSingleDrive(driveId);
        // Delete the events for the drive
        mDbAccessLayer.deleteEventForDrive(driveId);

        // Delete the way points for the drive
        mDbAccessLayer.deleteWayPointForDrive(driveId);
        // Delete the Reverse GeoCode data
        if (mIsReverseGeoCodingEnabled) {
            mDbAccessLayer.deleteGeoCodeDataSingleDrive(driveId);
        }
    }

    public PassThruRequester getPassThruRequestor(Context context) {
        if (mPassThruRequestor == null) {
            mPassThruRequestor = new PassThruRequester(context);
        }
        return mPassThruRequestor;
    }

    public void onTripListChangedApp(List<ProcessedTripSummary> driveList, Context context, Application application)
    {
        // Defines if reverse geo coding is enabled or disabled in the config
        mIsReverseGeoCodingEnabled = ConfigUtils.isReverseGeoCodingEnabledV1(context);

        // Skip when no network is available or a sync has just happened
        if (!areSyncPrerequisitesMet(context)) return;
        // When no fetch is needed, only drives that failed earlier are retried. Nothing else is
        // synced.
        if (!shouldFetchTripList(driveList.size(),context))
        {
            if (mFailedDriveUrlMap != null && mFailedDriveUrlMap.size() > 0) {
                initRequestAndDb(context,application);
                // Retry getting failed drives
                getFailedDriveDetails();
            }
            return;
        }

        // The SDK list is stored before fetching, because the purge later compares stored drives
        // against it.
        mTripListSdk = driveList;
        // Initialize Network Request and Database
        initRequestAndDb(context,application);
        // Init Geo Coder
        initGeoCodersIfRequired(context);

        // CacheCheck up dates begin
        checkCacheUpdates(context);
    }

    /**
     * Deletes the locally stored drives that are not in the SDK trip list
     */
    public void purgeDatabase() {
        // Without a trip list, nothing is deleted and the purge is re-armed for a later sync.
        if (mTripListSdk == null) {
            mShouldPurgeDatabase = true;
            return;
        }
        List<ProcessedTripSummary> trips = new ArrayList<>(mTripListSdk);
        // For each Trip in SDK, do a look up local HashSet of all driveID and remove it
        for (TripSummary currTripSummary : trips) {
            // Only ids that are local but missing from the SDK are left. For example, local {a, b,
            // c} and SDK {a, c} leaves {b} to delete.
            mAllDriveIdsHashSetPurge.remove(currTripSummary.driveId);
        }
        // The HashSet<String> should only contain non existing drives now and delete it
        mDbAccessLayer.deleteMultipleTrips(new HashSet<>(mAllDriveIdsHashSetPurge));
        mAllDriveIdsHashSetPurge.clear();
    }

    public synchronized void syncForcedFetchDriveDetails(String driveDetailResponse,ForceRefreshDrive forcedRefreshObj) {

        DriveV1 drive = mGson.fromJson(driveDetailResponse, new TypeToken<DriveV1>() {
        }.getType());
        // Update the drive data
        if(mDbAccessLayer != null)
        {
            mDbAccessLayer.insertDriveDataSynchronous(drive);
            // put in the latest drive link
            Map<String, ?> allPreferences = mSharePref.getAll();
            // The old Long value is removed for the same reason as in updateSetWithDriveLinks,
            // before the self link is stored as a String.
            if (allPreferences.get(drive.id) instanceof Long) {
                mSharePref.edit().remove(drive.id).commit();
            }
            clearAndUpdateSharedPref(drive);
            if (drive.driveLink != null && drive.driveLink.self != null) {
                updateFailedDrivesMap(drive.driveLink.self, true);
            }
            // Handle Reverse Geo Coding on forced Refresh
            if (mIsReverseGeoCodingEnabled) {
                handleReverseGeoCoding(drive, false);
            }
            // The callback runs only after the drive is written synchronously.
            if (forcedRefreshObj != null) {
                forcedRefreshObj.handleForceRefresh();
            }
        }

    }

    // Enum to handle end points for V1 API
    public enum BaseEndPointsV1 {
        // V1 End Point to get back a list of driveLinks
        // The driveLinks would be used to get the drive details associated with it
        DRIVES(DRIVES_END_POINT,getDrivesResultSegmentType(),getDriveLinkType()),
        // V1 End Point to get back a list of TripLabels
        TRIP_LABELS(DRIVE_LABELS_END_POINT,getDriveLabelsResultSegmentType(),getDriveLabelType());
        private Type mResultType;
        private String mBaseUrl;
        private Type mItemType;
        BaseEndPointsV1(String baseUrl,Type resultType,Type itemType)
        {
            mBaseUrl = baseUrl;
            mResultType = resultType;
            mItemType = itemType;
        }
        public PathBuilder buildUrl()
        {
            return PathBuilder.make(mBaseUrl);
        }

        public Type getResultSegmentType()
        {
            return mResultType;
        }

        public String getUrlWithResource(String resourceId)
        {
            // Concatenating with an empty string turns a null id into the text "null".
            return buildUrl().appendPathSegment(resourceId + "").build();
        }
    }

    public static class Subscriber
    {
        private Subscriber() {
        }

        @Subscribe
        public void onTransportModeChanged(final UserTransportationMode userTransportationMode)
        {
            // A transport mode change forces the next trip list change to fetch even when the
            // counts match.
            DrivesApiHandler.enableForceFetchTrips();
        }
    }

    // Static entry points used by DrivesApiRunnable, DrivesApiConsumer, SummaryAction and
    // SummaryErrorConsumer
    public static void logBusInitialized() {
        logBusReady();
    }

    public static void onBusInitFailed(Throwable error) {
        logBusInitFailure(error);
    }

    public static void onDriveIdsLoaded(List<DriveV1> list, DrivesApiHandler handler) {
        handler.onDriveIdsLoaded(list);
    }

    public static void runDeferredTripPurge(DrivesApiHandler handler) {
        handler.deferTripPurge();
    }

    public static void runMigrationReverseGeoCoding(DrivesApiHandler handler) {
        handler.handleMigrationReverseGeoCoding();
    }

    public static void runInitBusOnMainThread(DrivesApiHandler handler) {
        handler.initBusOnMainThread();
    }
}
