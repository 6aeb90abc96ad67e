/*
 * Fetches the user's trip-metrics summary over HTTP, caches the JSON to a file and notifies
 * registered SummarySubscribers after each newly saved response. Bus events handled by the inner
 * Subscriber decide when to fetch. The events are profile loaded, deregistration, trip list
 * changed and transport mode changed. A fetch goes through requestSummaries, which retries and
 * repeats, or through the blocking fetchSummaryDataSynchronous. Both paths pass isSyncRequired's
 * throttle and compare the response hashCode with the last one, so an identical body is not parsed
 * again. Shared state covers the short user id, the last trip-list size, the last response hash, a
 * trip-details-changed flag and a static last-updated date.
 */
package com.talvario.drivewell.api;

import com.squareup.otto.Subscribe;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.DwApplication;
import com.talvario.drivewell.managers.DataCacheManager;
import com.talvario.drivewell.managers.SummarySubscriber;
import com.talvario.drivewell.util.PathBuilder;
import com.talvario.sdk.CLog;
import com.talvario.sdk.ConnectionManager;
import com.talvario.sdk.PassThruRequester;
import com.talvario.sdk.bus.BusProvider;
import com.talvario.sdk.types.AuthStateChange;
import com.talvario.sdk.types.Profile;
import com.talvario.sdk.types.TripList;
import com.talvario.sdk.types.UserTransportationMode;


import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.joda.time.DateTime;

public class SummaryNetworkHandler {
    /**
     * File name under which parseResponse stores each new response through DataCacheManager.
     */
    public static final String SUMMARIES_CACHE_FILENAME = "summaries_api.json";
    private static final String TAG = "SummaryNetworkHandler";

    private final DwApplication mApplication;
    private final PassThruRequester mPassThruRequestor;

    /**
     * Minimum gap in milliseconds between two throttled syncs in isSyncRequired.
     */
    private static final long DELAY_LAST_SYNC = 1000;
    private static final String SEGMENT = "api/v1";
    private static final String SEGMENT_TYPE = "usertripmetrics";
    /**
     * Static, so every instance reads and writes the same date. It starts at class-load time and
     * is replaced after each newly parsed response.
     */
    private static Date mLastUpdated = new Date();
    /**
     * -1 means no sync has been allowed yet, so isSyncRequired lets the first call through.
     */
    private long mLastSyncTimeAsMillis = -1;
    /**
     * Stays -1 until a profile arrives or forceRefreshProfileId sets it, and goes back to -1 on
     * deregistration. The trip-list and transport-mode handlers do nothing while it is -1.
     */
    private long mShortUserId = -1;
    /**
     * Set when the trip-list size changes or the transport mode changes, so the next
     * isSyncRequired call skips the 1000 ms throttle.
     */
    private boolean hasTripDetailsChanged = false;
    /**
     * Stays -1 until the first non-empty trip list. Each later list's size is compared with it to
     * tell a changed trip count from a change to trip details.
     */
    private int tripListSize = -1;
    /**
     * hashCode of the last parsed response; -1 means none has been parsed yet.
     */
    private int mLastResponseHash = -1;
    private DataCacheManager mCacheManager;

    /**
     * Filled by subscribeToSummaryChanges and notified in insertion order after each saved
     * response.
     */
    private List<SummarySubscriber> mSummarySubscribers;

    @SuppressLint("CheckResult")
    public SummaryNetworkHandler(DwApplication mApplication) {
        CLog.i(TAG, " Summary Network Handler Initialized");
        this.mApplication = mApplication;
        mPassThruRequestor = PassThruRequester.get(mApplication);
        mCacheManager = DataCacheManager.getDataCacheManagerInstance(mApplication);
        // Bus registration is scheduled on the Android main thread rather than run inline. Its
        // success and failure are only logged, by SummaryAction(2) and SummaryErrorConsumer(2).
        Completable.fromRunnable(new SummaryRunnable(this, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new SummaryAction(2), new SummaryErrorConsumer(2));
        mSummarySubscribers = new ArrayList<>();
    }

    private void initBusProvider() {
        // Registers a fresh inner Subscriber, so its @Subscribe methods receive events on behalf
        // of this handler instance. The int argument is ignored by the constructor.
        BusProvider.getInstance().register(new Subscriber(0));

    }

    /**
     * A non-static inner class, so its event methods reach the enclosing handler's state through
     * SummaryNetworkHandler.this.
     */
    public class Subscriber {
        public Subscriber(int i) {
            this();
        }

        private Subscriber() {}

        public static void logTripListSynced() {
            tripListSynced();
        }

        public static void logTripListError(Throwable t) {
            reportTripListError(t);
        }

        private static void tripListSynced() {
            // nothing to do once the synchronous fetch has completed
        }

        private static void reportTripListError(Throwable t) {
            CLog.e(TAG, " Error on getting summary data in sync manner when trip list changed ", t);
        }

        @Subscribe
        public void onProfileLoaded(Profile profile) {
            // Proceeds if the profile is either cached or a successful load; one of the two is
            // enough.
            if (!profile.isCached() && !profile.isSuccess) {
                return;
            }
            // A repeat of the current user id makes no new request, so the same profile posted
            // twice fetches only once.
            if (profile.shortUserId == getShortUserId(SummaryNetworkHandler.this)) {
                return;
            }
            CLog.i(TAG, "onProfileLoaded()");
            setShortUserId(SummaryNetworkHandler.this, profile.shortUserId);
            requestSummaries(getShortUserId(SummaryNetworkHandler.this));
        }

        @Subscribe
        public void onAuthStateChange(AuthStateChange asc) {
            // Only DEREGISTERED clears state; every other auth change is ignored.
            if (asc == AuthStateChange.DEREGISTERED) {
                onDeAuthReset(SummaryNetworkHandler.this);
            }
        }

        // If the trip list has changed but the size has remained same,
        // we will assume that some detail has changed and will sync the summaries
        @Subscribe
        public void onTripListChanged(final TripList trips) {
            // Without a user id there is no URL to build.
            if (getShortUserId(SummaryNetworkHandler.this) == -1) {
                return;
            }
            // An empty list neither updates the stored size nor starts a fetch.
            if (trips.trips.size() <= 0) {
                return;
            }
            // Example: with stored size -1 and a list of 12 trips, this branch stores 12 and
            // requests with the throttle bypassed. A later list of 12 trips takes the else branch.
            if (getTripListSize(SummaryNetworkHandler.this) != trips.trips.size()) {
                markTripDetailsChanged(SummaryNetworkHandler.this);
                setTripListSize(SummaryNetworkHandler.this, trips.trips.size());
                requestSummaries(getShortUserId(SummaryNetworkHandler.this));
            } else {

                // A same-size change only fetches when the application has summary calls enabled.
                if (!getApplication(SummaryNetworkHandler.this).isSummaryCallEnabled()) {
                    return;
                }
                // Runs the blocking fetch on the io scheduler so the network call does not hold
                // the bus thread. Completion and errors are only logged.
                Completable.fromRunnable(new SummaryRunnable(SummaryNetworkHandler.this, 1))
                        .subscribeOn(Schedulers.io())
                        .subscribe(new SummaryAction(0), new SummaryErrorConsumer(0));
            }

        }

        @Subscribe
        public void onTransportModeChanged(UserTransportationMode event) {
            if (getShortUserId(SummaryNetworkHandler.this) == -1) {
                return;
            }
            CLog.i(TAG, "onTransportModeChanged()");
            // Forces the next isSyncRequired call to pass, even within 1000 ms of the last sync.
            markTripDetailsChanged(SummaryNetworkHandler.this);
            requestSummaries(getShortUserId(SummaryNetworkHandler.this));
        }

    }

    /**
     * Returns true once when hasTripDetailsChanged is set, clearing it and refreshing the
     * timestamp. Otherwise calls closer than DELAY_LAST_SYNC (1000 ms) apart
     * are dropped and the timestamp is refreshed only when a sync is allowed.
     */
    private synchronized boolean isSyncRequired() {
        DateTime now = new DateTime();
        if (hasTripDetailsChanged) {
            hasTripDetailsChanged = false;
            mLastSyncTimeAsMillis = now.getMillis();
            return true;
        }
        if (mLastSyncTimeAsMillis == -1) {
            mLastSyncTimeAsMillis = new DateTime().getMillis();
            return true;
        }

        // Example: if the last sync was at 5000 ms, a call at 5600 ms gives 600 < 1000 and returns
        // false. A call at 6200 ms gives 1200, so it passes and the stamp moves to 6200.
        if (now.getMillis() - mLastSyncTimeAsMillis < DELAY_LAST_SYNC) {
            return false;
        } else {
            mLastSyncTimeAsMillis = new DateTime().getMillis();
            return true;
        }
    }

    @SuppressLint("CheckResult")
    public void requestSummaries(long shortUserId) {
        // Connectivity is checked before the throttle, so an offline call neither uses up a sync
        // slot nor clears hasTripDetailsChanged.
        if (!ConnectionManager.get(mApplication).isAnyNetworkAvailable()) {
            CLog.i(TAG, "No Connection Available");
            return;
        }
        String url = buildUrl(shortUserId);
        boolean isSync = isSyncRequired();
        // A throttled call is dropped rather than deferred; nothing retries it later.
        if (!isSync) {
            return;
        }
        // flag and builder belong to this one request and are shared by the response handler and
        // the repeatWhen functions. flag becomes true when a response repeats the previous one.
        // builder collects tab-separated seconds:attempt entries for logging.
        AtomicBoolean flag = new AtomicBoolean(false);
        StringBuilder builder = new StringBuilder();
        // retry and re-poll with an exponentially growing delay
        Observable<String> request = mPassThruRequestor.request(PassThruRequester.REQUEST_METHOD.GET, url, null, null, null, true)
                .subscribeOn(Schedulers.io());
        // After each error, retryWhen resubscribes after base^1, base^2, up to base^maxPower
        // seconds; with the defaults that is 2, 4, 8, 16 and 32. Once that range is used up the
        // handler completes, so the stream completes without reaching SummaryErrorConsumer(3).
        Observable<String> retried = request.retryWhen(new SummaryDelayFunction(SummaryNetworkHandler.this, 1));
        // After each successful completion, repeatWhen polls again only while flag is set, meaning
        // the last response matched the previous hash. A changed response clears flag, the repeat
        // function returns an empty source, and no further resubscribe happens.
        retried.repeatWhen(new SummaryRetryFunction(this, flag, builder, 1))
                .subscribe(response -> onSummaryResponse(this, flag, builder, (String) response), new SummaryErrorConsumer(3), Functions.EMPTY_ACTION);

    }

    /**
     * Make a sync call to get summary information synchronously.
     */
    public void fetchSummaryDataSynchronous() {
        // Checks for <= 0 rather than == -1, so an id of 0 is also skipped.
        if (mShortUserId <=0) {
            return;
        }
        boolean isSync = isSyncRequired();
        if (!isSync) {
            return;
        }

        String url = buildUrl(mShortUserId);
        try {
            // Blocks the calling thread; the trip-list path runs it on the io scheduler.
            PassThruRequester.SynchronousResponse r = mPassThruRequestor.synchronousRequest(PassThruRequester.REQUEST_METHOD.GET, url, null, null, null, true);
            PassThruRequester.REQUEST_METHOD method = PassThruRequester.REQUEST_METHOD.GET;
            // Only the GET method's configured success code counts as success; any other code is
            // only logged.
            if (r.httpCode == method.getSuccessHttpResponseCode()) {
                String response = r.response;
                if (!TextUtils.isEmpty( response)) {
                    CLog.i(TAG, "Received successful response for user summary at " + new DateTime());
                    // check if response is the same as previous - if it is no point printing all
                    int new_hashCode = response.hashCode();
                    // The -1 check admits the first response. Unlike the reactive path, a matching
                    // hash here just skips parsing: nothing is appended and nothing polls again.
                    if (mLastResponseHash== -1 || mLastResponseHash != new_hashCode) {
                        mLastResponseHash = new_hashCode;
                        parseResponse( response);
                        setLastUpdated(new Date());
                    }
                }
            } else {
                CLog.e(TAG, "Failed to retrieve user summary - request code " + r.httpCode);
            }
        } catch (Exception ex) {
            CLog.e(TAG, " Failed to retrieve user summary", ex);
        }

    }

    /**
     * Static entry point used by the subscribe lambda in requestSummaries.
     */
    public static void onSummaryResponse(SummaryNetworkHandler summaryNetworkHandler, AtomicBoolean flag, StringBuilder builder, String response) {
        summaryNetworkHandler.handleSummaryResponse(flag, builder, response);
    }

    private void handleSummaryResponse(AtomicBoolean flag, StringBuilder builder, String response){
        // An empty or null response changes nothing: flag keeps its previous value and nothing is
        // logged.
        if (!TextUtils.isEmpty(response)) {
            // check if response is the same as previous - if it is no point printing all
            int new_hashCode = response.hashCode();
            final long time = System.currentTimeMillis()/1000;
            // Two identical bodies in a row give the same hash. The second one appends the current
            // epoch seconds, ":0" and a tab, and sets flag so repeatWhen polls again.
            if (mLastResponseHash != -1 && mLastResponseHash == new_hashCode) {
                builder.append(time);
                builder.append(":");
                builder.append("0");
                builder.append("\t");
                flag.set(true);
            } else {
                // A new body replaces the stored hash, is cached and broadcast, and clears flag so
                // the repeat chain stops polling.
                mLastResponseHash = new_hashCode;
                                parseResponse( response);
                flag.set(false);
                CLog.i(TAG, " Received successful Response at "+ time);
                setLastUpdated(new Date());
            }
        }
    }

    public static void logRequestError(Throwable e) {
        reportRequestError(e);
    }

    private static void reportRequestError(Throwable e) {
        CLog.e(TAG, "Error making summary request" + e.getMessage(), e);
    }

    public static void logBusError(Throwable t) {
        logSubscribeError(t);
    }

    public static void logBusSubscribed() {
        logSubscribedSuccess();
    }

    public static ObservableSource computeRetryDelay(SummaryNetworkHandler summaryNetworkHandler, Integer retryTime) {
        return summaryNetworkHandler.computeRetryDelayFor(retryTime);
    }

    /**
     * The delay is base^retryTime seconds; with the default base 2 and retryTime 3 the timer waits
     * 8 s. Math.pow's double result is truncated to long.
     */
    private ObservableSource computeRetryDelayFor(Integer retryTime) {

        CLog.i(TAG, " Retry time: " + retryTime);
        int base = getDefaultBaseTimeInterval();
        return Observable.timer((long) Math.pow(base, retryTime), TimeUnit.SECONDS);
    }

    public static ObservableSource retryDelayChain(SummaryNetworkHandler summaryNetworkHandler, Observable thObservable) {
        return summaryNetworkHandler.retryDelayChainFor(thObservable);
    }

    /**
     * Zips the error stream with 1..maxPower, so the nth error maps to retry count n. Each count
     * becomes a timer whose tick triggers a resubscribe, and flatMap with unbounded concurrency
     * passes each tick on as it fires.
     */
    private ObservableSource retryDelayChainFor(Observable thObservable) {
        int maxBasePower = getDefaultMaxTimeIntervalPower();
        return thObservable
                .zipWith(Observable.range(1, maxBasePower), new RetryFunction(1))
                .flatMap(new SummaryDelayFunction(this, 0), false, Integer.MAX_VALUE, Observable.bufferSize());
    }

    /**
     * Uses the client-config value only when the config manager exists and has the key; otherwise
     * the base is 2.
     */
    private int getDefaultBaseTimeInterval() {
        String key = mApplication.getString(R.string.key_summary_retry_base_time);
        int base_interval = 2;
        if (DwApplication.mClientConfigManager != null && DwApplication.mClientConfigManager.hasKey(key)) {
            base_interval = DwApplication.mClientConfigManager.getInteger(key);
        }
        return base_interval;
    }

    /**
     * Config supplies a maximum delay in seconds, which is turned into a power by truncating log2.
     * For example, 60 gives about 5.9, truncated to 5, and 32 gives 5; the default is 5. The log
     * is taken base 2 even if the configured base differs.
     */
    private int getDefaultMaxTimeIntervalPower() {
        String key = mApplication.getString(R.string.key_summary_retry_base_max_time);
        int max_base_power = 5;
        if (DwApplication.mClientConfigManager != null && DwApplication.mClientConfigManager.hasKey(key)) {
            int max_base_time = DwApplication.mClientConfigManager.getInteger(key);
            max_base_power = (int) (Math.log(max_base_time) / Math.log(2));
        }
        return max_base_power;
    }

    public static DwApplication getApplication(SummaryNetworkHandler summaryNetworkHandler) {
        return summaryNetworkHandler.mApplication;
    }

    public static long getShortUserId(SummaryNetworkHandler summaryNetworkHandler) {
        return summaryNetworkHandler.mShortUserId;
    }

    /**
     * Ignores row; the zip keeps only the count from Observable.range.
     */
    public static Integer returnInteger(Object row, Integer retryTime) {
        return keepInteger(row, retryTime);
    }

    private static Integer keepInteger(Object row, Integer retryTime) {

        return retryTime;
    }

    private static void logSubscribedSuccess() {
        CLog.v(TAG, "Subscribed to bus successfully");
    }

    private static void logSubscribeError(Throwable t) {
        CLog.e(TAG, "Error when subscribing to BUS", t);
    }

    public static Integer returnRetryCount(Throwable row, Integer retryTime) {
        return keepRetryCount(row, retryTime);
    }

    private static Integer keepRetryCount(Throwable row, Integer retryTime) {
        return retryTime;
    }

    public static void callInitBusProvider(SummaryNetworkHandler summaryNetworkHandler) {
        summaryNetworkHandler.initBusProvider();
    }

    public static ObservableSource retryWithLog(SummaryNetworkHandler summaryNetworkHandler, AtomicBoolean flag, StringBuilder builder, Integer retryTime) {
        return summaryNetworkHandler.retryWithLogFor(flag, builder, retryTime);
    }

    /**
     * Called once per completed poll with repeat count n, running from 1 to maxPower. While flag
     * is set, it logs the time the next poll is due (now + base^n seconds) and attempt n+1, then
     * waits base^n seconds; with base 2 and n=2 it waits 4 s. Once flag is clear, it prints the
     * collected log and returns an empty source, so no further resubscribe happens.
     */
    private ObservableSource retryWithLogFor(AtomicBoolean flag, StringBuilder builder, Integer retryTime) {
        if (flag.get()) {
            // The long division by 1000L truncates to whole seconds before the result widens to
            // double.
            final double time = System.currentTimeMillis() / 1000L;
            builder.append((long) (time + Math.pow(getDefaultBaseTimeInterval(), retryTime)));
            builder.append(":");
            builder.append(retryTime + 1);
            builder.append("\t");
            return Observable.timer((long) Math.pow(getDefaultBaseTimeInterval(), retryTime), TimeUnit.SECONDS);
        } else {
            CLog.i(TAG, " Logged Times: " + builder.toString());
            return Observable.empty();
        }
    }

    /**
     * Saves the raw JSON, then notifies subscribers so they can read the new file. If saving
     * throws, the error is logged and subscribers are not notified. Being synchronized keeps the
     * reactive and blocking paths from writing the cache at the same time.
     */
    private synchronized void parseResponse(String response) {
        try {
            mCacheManager.saveJsonData(response, SUMMARIES_CACHE_FILENAME);
            notifySubscribers();
        } catch (Exception ex) {
            CLog.e(TAG, ex.getLocalizedMessage(), ex);
        }
    }

    private void notifySubscribers() {
        if (mSummarySubscribers == null) {
            return;
        }
        // Runs on whichever thread delivered the response, since neither path switches to the main
        // thread first.
        for (SummarySubscriber subscriber : mSummarySubscribers) {
            if (subscriber != null) {
                subscriber.notifyOnSummaryDataChanged();
            }
        }
    }

    public static ObservableSource retryChain(SummaryNetworkHandler summaryNetworkHandler, AtomicBoolean flag, StringBuilder builder, Observable thObservable) {
        return summaryNetworkHandler.retryChainFor(flag, builder, thObservable);
    }

    /**
     * Uses the same zip pattern as retryDelayChainFor, but over repeatWhen's completion
     * notifications, so at most maxPower extra polls happen. After that the zip completes and so
     * does the request.
     */
    private ObservableSource retryChainFor(AtomicBoolean flag, StringBuilder builder, Observable thObservable) {
        int maxBasePower = getDefaultMaxTimeIntervalPower();
        return thObservable.zipWith(Observable.range(1, maxBasePower), new RetryFunction(2))
                .flatMap(new SummaryRetryFunction(this, flag, builder, 0), false, Integer.MAX_VALUE, Observable.bufferSize());
    }

    public static Date getLastUpdatedDate() {
        return mLastUpdated;
    }

    private synchronized void setLastUpdated(Date date) {
        mLastUpdated = date;
    }

    public static void markTripDetailsChanged(SummaryNetworkHandler summaryNetworkHandler) {
        summaryNetworkHandler.hasTripDetailsChanged = true;
    }

    public static int getTripListSize(SummaryNetworkHandler summaryNetworkHandler) {
        return summaryNetworkHandler.tripListSize;
    }

    public static void setTripListSize(SummaryNetworkHandler summaryNetworkHandler, int tripsListSize) {
        summaryNetworkHandler.tripListSize = tripsListSize;
    }

    public static void onDeAuthReset(SummaryNetworkHandler summaryNetworkHandler) {
        summaryNetworkHandler.resetFlagsOnDeAuth();
    }

    /**
     * Only fills an unset id; an existing id is kept and no request is made.
     */
    public void forceRefreshProfileId( long shortUserId) {
        if (mShortUserId == -1) {
            mShortUserId = shortUserId;
        }
    }

    /**
     * Clearing the hash makes the first response after a new login count as new.
     * mLastSyncTimeAsMillis and hasTripDetailsChanged are left unchanged.
     */
    private void resetFlagsOnDeAuth() {
        mShortUserId = -1;
        mLastResponseHash = -1;
        tripListSize = -1;
    }

    public static void setShortUserId(SummaryNetworkHandler summaryNetworkHandler, long shortUserId) {
        summaryNetworkHandler.mShortUserId = shortUserId;
    }

    /**
     * There is no duplicate check, so adding the same subscriber twice notifies it twice.
     */
    public void subscribeToSummaryChanges(SummarySubscriber summarySubscriber) {
        mSummarySubscribers.add(summarySubscriber);
    }

    /**
     * Appends SEGMENT, SEGMENT_TYPE and the decimal user id, in that order, to an empty base.
     */
    private String buildUrl(long shortUserID) {
        return PathBuilder.make("")
                .appendPathSegment(SEGMENT)
                .appendPathSegment(SEGMENT_TYPE)
                .appendPathSegment("" + shortUserID)
                .build();

    }


}
