/*
 * Fetches driving plans, user driving plans and user driving stats from paged REST endpoints
 * through a synchronous PassThruRequester, parses them with Gson and keeps parsed objects in a
 * URL-keyed cache. Public Maybe and Single factories wrap the work in RxJava sources.
 * DrivingPlanFetcher or MonthlyPlanUpdater then call the static run methods, which call the
 * private emit methods, so no request is made until something subscribes. Paging follows each
 * segment's next link until it is null, either collecting every item or handing items one by one
 * to a QuerySpec that can stop early. Create and update send POST and PUT, throw GroupException on
 * an unexpected status and cache the parsed result under the request URL.
 */
package com.talvario.drivewell.drivingPlans;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import com.talvario.drivewell.groups.GroupException;
import com.talvario.drivewell.groups.GroupManager;
import com.talvario.drivewell.groups.GroupNetworkManager;
import com.talvario.drivewell.types.ResultSegment;
import com.talvario.drivewell.types.drivingPlans.DrivingPlan;
import com.talvario.drivewell.types.drivingPlans.SelectedDrivingPlan;
import com.talvario.drivewell.types.drivingPlans.UserDrivingPlan;
import com.talvario.drivewell.types.drivingPlans.UserDrivingStats;
import com.talvario.drivewell.types.groups.QuerySpec;
import com.talvario.drivewell.types.groups.Selectable;
import com.talvario.drivewell.types.groups.SerializableToJSON;
import com.talvario.drivewell.types.groups.Synchronizer;
import com.talvario.drivewell.util.FrontendUtilities;
import com.talvario.drivewell.util.PathBuilder;
import com.talvario.sdk.CLog;
import com.talvario.sdk.Model;
import com.talvario.sdk.PassThruRequester;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Instances are normally reached through getInstance, but the public constructor still allows
 * separate managers, each with its own cache.
 */
public class DrivingPlanManager {
    // Logging tag
    public final static String TAG = "DrivingPlanManager";

    // Reference to http lib
    PassThruRequester mPassRequester;
    // Caches retrieved objects keyed by their URL
    HashMap<String, Object> mResultObjectCache = new HashMap<>();

    // Gson used to handle deserialization of networking JSON responses into objects
    Gson mGson;

    // Singleton instance
    private static DrivingPlanManager mManagerInstance;

    // Model object backing the SDK
    Model mModel;
    // Context backing the SDK
    Context mContext;

    /**
     * Only the application context of the given context is kept, and the requester is built from
     * it. Gson comes from GroupManager.getGson.
     */
    public DrivingPlanManager(final Model model, final Context context) {
        mModel = model;
        mContext = context.getApplicationContext();
        mPassRequester = new PassThruRequester(mContext);
        mGson = GroupManager.getGson();
    }

    /**
     * Returns the response unchanged when its HTTP code equals the success code of the given
     * method. Otherwise it throws GroupException carrying the code and body.
     */
    private PassThruRequester.SynchronousResponse checkRequestResponse(final PassThruRequester.REQUEST_METHOD kind,
                                                                       final PassThruRequester.SynchronousResponse response) {
        if (response.httpCode != kind.getSuccessHttpResponseCode()) {
            throw new GroupException(response.httpCode, response.response);
        }
        return response;
    }

    /**
     * The pattern yields the abbreviated month name, a space and the four-digit year, in the
     * default locale.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("MMM yyyy");

    /**
     * Builds a title from one of two string resources, picked by next, with the formatted month
     * substituted in. It then bolds everything before the month text.
     */
    public static SpannableStringBuilder getMonthlyMilesTitle(Context context, Date date, boolean next) {
        // Get the upcoming month name using StringFormat and pass it as the replacement variable
        String formatString;
        String upcomingMonthDate = DATE_FORMAT.format(date);
        if (next) {
            formatString = context.getString(2131886676);
        } else {
            formatString = context.getString(2131886673);
        }
        // The resource needs a placeholder for the month text, since a format with more arguments
        // than the one supplied throws.
        formatString = String.format(formatString, upcomingMonthDate);
        // Bold the text that precedes the month
        SpannableStringBuilder ssb = new SpannableStringBuilder(formatString);
        StyleSpan bolds = new StyleSpan(Typeface.BOLD);
        // The bold span runs from index 0 up to the first occurrence of the month text, so when
        // the month starts the string nothing is bolded. The month must appear in the formatted
        // string for the span range to be valid.
        int endIndex = formatString.indexOf(upcomingMonthDate);
        ssb.setSpan(bolds, 0, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ssb;
    }

    /**
     * Creates the singleton lazily on the first call. Later calls return that instance and ignore
     * their arguments.
     */
    public static DrivingPlanManager getInstance(final Model model, final Context context) {
        if (mManagerInstance == null) {
            mManagerInstance = new DrivingPlanManager(model, context);
        }
        return mManagerInstance;
    }

    /**
     * When true, every segment item is fetched again from its own URL before it is cached;
     * otherwise the segment item itself is cached.
     */
    public boolean mPullEachResultSegmentItemP = true;


    /**
     * Each endpoint pairs a base path with the Gson types for one page of results and for a single
     * item.
     */
    public enum DataEndpoint {
        DRIVING_PLANS("/api/v1/driving_plans/",
                new TypeToken<ResultSegment<DrivingPlan>>() {
                }.getType(),
                new TypeToken<DrivingPlan>() {
                }.getType()),

        USER_DRIVING_PLANS("/api/v1/user_driving_plans/",
                new TypeToken<ResultSegment<UserDrivingPlan>>() {
                }.getType(),
                new TypeToken<UserDrivingPlan>() {
                }.getType()),

        USER_DRIVING_STATS("/api/v1/user_driving_stats/",
                new TypeToken<ResultSegment<UserDrivingStats>>() {
                }.getType(),
                new TypeToken<UserDrivingStats>() {
                }.getType()),
        ;

        String baseUrl;

        Type resultType;

        Type itemType;

        public String getUrlWithResource(int resource) {
            return getUrlWithResource(resource + "");
        }

        /**
         * Appends the value as one path segment to the base path, so resource 7 adds the segment
         * "7". The int overload converts to text and delegates here.
         */
        public String getUrlWithResource(String resourceValue) {
            PathBuilder pathBuilder = buildUrl().appendPathSegment(resourceValue + "");
            String url = pathBuilder.build();
            return url;
        }

        DataEndpoint(String baseUrl, Type resultSegmentType, Type itemType) {
            this.baseUrl = baseUrl;
            this.resultType = resultSegmentType;
            this.itemType = itemType;
        }

        public PathBuilder buildUrl() {
            return PathBuilder.make(baseUrl);
        }

        public String getBaseUrl() {
            return baseUrl;
        }

        public Type getItemType() {
            return itemType;
        }

        public Type getResultSegmentType() {
            return resultType;
        }
    }

    /**
     * Each of these three collects every page from its endpoint's base URL. They use the item
     * class's own RESULTSEGMENT_TYPE rather than the type stored in the enum.
     */
    public ArrayList<DrivingPlan> getDrivingPlansArrayList() throws Exception {
        String urlPath = DataEndpoint.DRIVING_PLANS.buildUrl().build();
        return getAllSegmentData(DrivingPlan.RESULTSEGMENT_TYPE, urlPath);
    }

    public ArrayList<UserDrivingPlan> getUserDrivingPlansArrayList() throws Exception {
        String urlPath = DataEndpoint.USER_DRIVING_PLANS.buildUrl().build();
        return getAllSegmentData(UserDrivingPlan.RESULTSEGMENT_TYPE, urlPath);
    }

    public ArrayList<UserDrivingStats> getUserDrivingStatsArrayList() throws Exception {
        String urlPath = DataEndpoint.USER_DRIVING_STATS.buildUrl().build();
        return getAllSegmentData(UserDrivingStats.RESULTSEGMENT_TYPE, urlPath);
    }

    /**
     * Requests urlPath, adds every item of that page to the list in order, then follows the
     * segment's next URL until it is null. Selectable items are also cached under their self URL,
     * either refetched from that URL or stored as they are, depending on
     * mPullEachResultSegmentItemP. A failed page request throws, and the partial list is lost.
     */
    public <T1 extends SerializableToJSON> ArrayList<T1> getAllSegmentData(Type resultSegmentType, String urlPath) throws Exception {
        String nextResultSegmentUrl = urlPath;
        ArrayList<T1> list = new ArrayList<>();
        ResultSegment<T1> resultSegment = null;
        while (nextResultSegmentUrl != null) {
            resultSegment = getDataSegment(resultSegmentType, nextResultSegmentUrl);
            for (T1 item : resultSegment.results) {
                if (item instanceof Selectable) {
                    Selectable selectable = (Selectable) item;
                    // With refetching on, each selectable item costs one more GET, so a page of 20
                    // such items makes 21 requests.
                    if (mPullEachResultSegmentItemP) {
                        mResultObjectCache.put(selectable.getSelfUrl(), //Cache object using its own link
                                getLinkedGroupObject(
                                        selectable.getSelfUrl(), //Get that links URL
                                        selectable.getSerializableType())
                        );
                    } else {
                        // Cache the entire segment item
                        mResultObjectCache.put(selectable.getSelfUrl(), selectable);
                    }
                }
                // Items that are not Selectable are still returned, only not cached.
                list.add(item);
            }
            nextResultSegmentUrl = resultSegment.next;
        }

        return list;
    }

    /**
     * Issues a GET with no query parameters and parses the whole body as a page of the given type.
     * A status other than GET's success code throws a plain Exception naming the URL.
     */
    private <T1 extends SerializableToJSON> ResultSegment<T1> getDataSegment(Type resultSegmentType, String urlPath) throws Exception {
        PassThruRequester.SynchronousResponse response = mPassRequester.synchronousRequest(PassThruRequester.REQUEST_METHOD.GET, urlPath, null, null, null, true);
        if (response.httpCode != PassThruRequester.REQUEST_METHOD.GET.getSuccessHttpResponseCode()) {
            throw new Exception("Failed to return response to " + urlPath + ": " + response);
        }

        //convert GSON
        ResultSegment<T1> obj = (ResultSegment<T1>) mGson.fromJson(response.response, resultSegmentType);

        return obj;
    }

    /**
     * Works like getDataSegment but sends the query's parameters. With forceFresh, the no-cache
     * parameters from GroupNetworkManager are merged in and replace any equal keys.
     */
    public <T1 extends SerializableToJSON> ResultSegment<T1> searchDataSegment(Type resultSegmentType, String urlPath, QuerySpec query) throws Exception {
        Map<String, String> queryParams = query.getQueryParams();
        if (query.isForceFresh()) {
            queryParams.putAll(GroupNetworkManager.getNO_CACHE_PARAMS());
        }
        PassThruRequester.SynchronousResponse response = mPassRequester.synchronousRequest(PassThruRequester.REQUEST_METHOD.GET,
                urlPath,
                null,
                queryParams,
                null,
                true);
        if (response.httpCode != PassThruRequester.REQUEST_METHOD.GET.getSuccessHttpResponseCode()) {
            throw new Exception("Failed to return response to " + urlPath + ": " + response);
        }

        //convert GSON
        ResultSegment<T1> obj = (ResultSegment<T1>) mGson.fromJson(response.response, resultSegmentType);

        return obj;
    }

    /**
     * Streams items across pages to query.processItem instead of building a list. It returns at
     * once for a null query and stops as soon as processItem returns false, so later pages are
     * never fetched.
     */
    public <T1 extends SerializableToJSON> void searchSegmentedData(Type resultSegmentType, String urlPath, QuerySpec<T1> query) throws Exception {
        if (query == null) {
            return;
        }
        String nextResultSegmentUrl = urlPath;
        ResultSegment<T1> resultSegment = null;
        // position counts items across all pages, so after a first page of 10 items the first item
        // of the second page gets position 10.
        int position = 0;
        while (nextResultSegmentUrl != null) {
            resultSegment = searchDataSegment(resultSegmentType, nextResultSegmentUrl, query);
            for (T1 item : resultSegment.results) {
                if (item instanceof Selectable) {
                    Selectable selectable = (Selectable) item;
                    // Caching happens before processItem sees the item, so even the item that
                    // stops the search is cached.
                    if (query.shouldUpdateCachePerItem()) {
                        mResultObjectCache.put(selectable.getSelfUrl(),
                                getLinkedGroupObject(
                                        selectable.getSelfUrl(),
                                        selectable.getSerializableType())
                        );
                    } else {
                        mResultObjectCache.put(selectable.getSelfUrl(), selectable);
                    }
                }

                if (!((QuerySpec) query).processItem(item, position)) {
                    return;
                }
                position += 1;
            }
            nextResultSegmentUrl = resultSegment.next;
        }
    }

    /**
     * GETs urlPath and returns the object for it, reusing the cache. With no cache entry, the body
     * is parsed and stored. With an entry, a response the requester marks as cached leaves the old
     * object in place. A fresh response is parsed, offered to the old object's synchronize when
     * that object is a Synchronizer, and then replaces it. A non-success status throws
     * GroupException before the cache is touched.
     */
    private <T> T getLinkedGroupObject(String urlPath, Type objectType) {
        PassThruRequester.SynchronousResponse response = mPassRequester.synchronousRequest(PassThruRequester.REQUEST_METHOD.GET, urlPath, null, null, null, true);
        if (response.httpCode != PassThruRequester.REQUEST_METHOD.GET.getSuccessHttpResponseCode()) {
            throw new GroupException(response.httpCode, response.response);
        }
        Object cached = mResultObjectCache.get(urlPath);
        if (cached != null) {
            if (!response.isCached) {
                Object updatedObject = mGson.fromJson(response.response, objectType);
                if (cached instanceof Synchronizer) {
                    // The result of synchronize only decides whether a debug line is logged, and
                    // the new object replaces the old one either way.
                    boolean updated = ((Synchronizer) cached).synchronize(updatedObject);
                    if (updated) {
                        CLog.d(TAG, "Updated newly retrieved object: " + updatedObject + " using " + cached);
                    }
                }
                cached = updatedObject;
                //Replace the old cached instance with the updated one
                mResultObjectCache.put(urlPath, cached);
            }
        } else {
            cached = mGson.fromJson(response.response, objectType);
            mResultObjectCache.put(urlPath, cached);
        }
        return (T) cached;
    }

    /**
     * Each of these four wraps a DrivingPlanFetcher whose kind picks the work: 0 stats, 1 user
     * plans, 2 plans, 3 current plan. The request runs again on every subscription, and exceptions
     * thrown inside reach subscribers as errors through Maybe.create.
     */
    public Maybe<ArrayList<UserDrivingStats>> getUserDrivingStats() {
        DrivingPlanFetcher tmp = new DrivingPlanFetcher(this, 0);
        return Maybe.create(tmp);
    }

    public Maybe<ArrayList<UserDrivingPlan>> getUserDrivingPlans() {
        DrivingPlanFetcher tmp = new DrivingPlanFetcher(this, 1);
        return Maybe.create(tmp);
    }

    public Maybe<ArrayList<DrivingPlan>> getDrivingPlans() {
        DrivingPlanFetcher tmp = new DrivingPlanFetcher(this, 2);
        return Maybe.create(tmp);
    }

    public Maybe<UserDrivingPlan> currentDrivingPlan() {
        DrivingPlanFetcher tmp = new DrivingPlanFetcher(this, 3);
        return Maybe.create(tmp);
    }

    /**
     * Sends the payload to the endpoint with a POST request and caches the created object
     * under the endpoint URL.
     */
    public <T extends SerializableToJSON> T createObject(DataEndpoint endpoint, String payload, Type itemType) {
        // POSTs to the endpoint's base URL and caches the parsed object under that same URL, so
        // every create on an endpoint overwrites one cache entry.
        String url = endpoint.buildUrl().build();
        PassThruRequester.REQUEST_METHOD kind = PassThruRequester.REQUEST_METHOD.POST;
        PassThruRequester.SynchronousResponse response = mPassRequester.synchronousRequest(kind, url, null, null, payload, true);
        response = checkRequestResponse(kind, response);
        T obj = mGson.fromJson(response.response, itemType);
        mResultObjectCache.put(url, obj);

        return obj;

    }

    /**
     * These static run methods are how the subscribe callbacks reach the private emit methods. The
     * Maybe ones pass exceptions up to the source.
     */
    public static void runGetDrivingPlans(DrivingPlanManager manager, MaybeEmitter emitter) throws Exception {
        manager.emitDrivingPlans(emitter);
    }

    public static void runGetUserDrivingStats(DrivingPlanManager manager, MaybeEmitter emitter) throws Exception {
        manager.emitUserDrivingStats(emitter);
    }

    public static void runSelectMonthlyDrivingPlan(DrivingPlanManager manager, DrivingPlan chosenPlan, SingleEmitter emitter) {
        manager.emitSelectedMonthlyDrivingPlan(chosenPlan, emitter);
    }

    public static void runGetUserDrivingPlans(DrivingPlanManager manager, MaybeEmitter emitter) throws Exception {
        manager.emitUserDrivingPlans(emitter);
    }

    public static void runCurrentDrivingPlan(DrivingPlanManager manager, MaybeEmitter emitter) throws Exception {
        manager.emitCurrentDrivingPlan(emitter);
    }

    public static void runUpdateMonthlyDrivingPlan(DrivingPlanManager manager, int planId, int userPlanId, SingleEmitter emitter) {
        manager.emitUpdatedMonthlyDrivingPlan(planId, userPlanId, emitter);
    }

    /**
     * Searches the user driving plans and emits the one whose end date falls in the current
     * month, or in the next month; completes when the search is over.
     */
    private void emitCurrentDrivingPlan(MaybeEmitter emitter) throws Exception {
        // We can do simple month comparison to determine what's the current month's driving plan
        final Calendar endDate = Calendar.getInstance();

        final Calendar currentDate = Calendar.getInstance();

        final Calendar nextMonthCalendar = Calendar.getInstance();

        Date date = new Date();
        currentDate.setTime(date);
        nextMonthCalendar.setTime(date);
        // Adding one month rolls the year when needed, so in the last month of a year this holds
        // the first month of the next year. That is why both year and month are compared.
        nextMonthCalendar.add(Calendar.MONTH, 1);

        String urlPath = DataEndpoint.USER_DRIVING_PLANS.buildUrl().build();
        // The anonymous query reuses one endDate calendar for every item, and its processItem
        // always returns true, so every page is scanned.
        searchSegmentedData(UserDrivingPlan.RESULTSEGMENT_TYPE, urlPath, new QuerySpec<UserDrivingPlan>(false, false, false) {
            @Override
            public boolean processItem(UserDrivingPlan item, int position) {
                endDate.setTime(item.end_date);

                int endMonth = endDate.get(Calendar.MONTH);
                //compare month and year of the current month, else of the next month
                if ((currentDate.get(Calendar.YEAR) == endDate.get(Calendar.YEAR)
                        && currentDate.get(Calendar.MONTH) == endMonth)
                        || (nextMonthCalendar.get(Calendar.YEAR) == endDate.get(Calendar.YEAR)
                        && nextMonthCalendar.get(Calendar.MONTH) == endMonth)) {
                    emitter.onSuccess(item);
                    return true;
                }

                // Continue searching if not a match
                return true;
            }
        });
        // After onSuccess the emitter is disposed, so onComplete is signalled only when no plan
        // matched.
        if (!emitter.isDisposed()) {
            emitter.onComplete();
        }
    }

    /**
     * These three emit the full list, or complete without a value when the endpoint returns no
     * items at all.
     */
    private void emitDrivingPlans(MaybeEmitter emitter) throws Exception {
        String urlPath = DataEndpoint.DRIVING_PLANS.buildUrl().build();
        // Return retrieved results if returned
        ArrayList<DrivingPlan> drivingPlans = getAllSegmentData(DrivingPlan.RESULTSEGMENT_TYPE, urlPath);
        if (drivingPlans.isEmpty()) {
            emitter.onComplete();
        } else {
            emitter.onSuccess(drivingPlans);
        }
    }

    private void emitUserDrivingPlans(MaybeEmitter emitter) throws Exception {
        String urlPath = DataEndpoint.USER_DRIVING_PLANS.buildUrl().build();
        ArrayList<UserDrivingPlan> userDrivingPlans = getAllSegmentData(UserDrivingPlan.RESULTSEGMENT_TYPE, urlPath);
        // Return retrieved results if returned
        if (userDrivingPlans.isEmpty()) {
            emitter.onComplete();
        } else {
            emitter.onSuccess(userDrivingPlans);
        }
    }

    private void emitUserDrivingStats(MaybeEmitter emitter) throws Exception {
        String urlPath = DataEndpoint.USER_DRIVING_STATS.buildUrl().build();
        ArrayList<UserDrivingStats> userTrips = getAllSegmentData(UserDrivingStats.RESULTSEGMENT_TYPE, urlPath);
        // Return retrieved results if returned
        if (userTrips.isEmpty()) {
            emitter.onComplete();
        } else {
            emitter.onSuccess(userTrips);
        }
    }

    /**
     * On subscription, this Single creates a user driving plan for chosenPlan that starts next
     * month.
     */
    public Single selectMonthlyDrivingPlan(DrivingPlan chosenPlan) {
        io.reactivex.SingleOnSubscribe tmp = emitter -> runSelectMonthlyDrivingPlan(this, chosenPlan, emitter);
        return Single.create(tmp);
    }

    private void emitSelectedMonthlyDrivingPlan(DrivingPlan chosenPlan, SingleEmitter emitter) {
        Calendar startDate = Calendar.getInstance();
        // Setting day 1 and then adding a month gives the first day of the next month, whatever
        // day today is.
        startDate.set(Calendar.DAY_OF_MONTH, 1);
        startDate.add(Calendar.MONTH, 1);
        String completeDate = FrontendUtilities.getFormattedDate(startDate.getTime());
        SelectedDrivingPlan selectedPlan = new SelectedDrivingPlan(chosenPlan.id, completeDate);
        // The POST body carries the chosen plan's id and that start date. Errors from createObject
        // propagate out of the subscribe callback.
        UserDrivingPlan newUserDrivingPlan = createObject(DataEndpoint.USER_DRIVING_PLANS,
                selectedPlan.toJSONString(),
                UserDrivingPlan.SERIALIZABLE_TYPE);
        emitter.onSuccess(newUserDrivingPlan);
    }

    /**
     * The parameters arrive as (userPlanId, planId), but MonthlyPlanUpdater takes (drivingPlanId,
     * userPlanId), so they are passed in swapped order.
     */
    public Single updateMonthlyDrivingPlan(int userPlanId, int planId) {
        MonthlyPlanUpdater tmp = new MonthlyPlanUpdater(planId, userPlanId, this);
        return Single.create(tmp);
    }

    /**
     * Sends only the new plan id, with a null date, as a PUT to the existing user plan's URL.
     */
    private void emitUpdatedMonthlyDrivingPlan(int planId, int userPlanId, SingleEmitter emitter) {
        SelectedDrivingPlan newPlan = new SelectedDrivingPlan(planId, null);
        UserDrivingPlan newUserPlan = updateObject(
                userPlanId,
                DataEndpoint.USER_DRIVING_PLANS,
                newPlan.toJSONString(),
                UserDrivingPlan.SERIALIZABLE_TYPE);
        // If no exception, that means this was successful, otherwise it failed
        emitter.onSuccess(newUserPlan);
    }

    /**
     * Generic means to transmit a PUT request onto the <b>endpoint</b> type specified.
     * Executing this method will automatically be synchronous
     */
    public <T extends SerializableToJSON> T updateObject(int target, DataEndpoint endpoint, String payload, Type type) {
        // The id and a slash are appended as text to the built base path, so target 42 adds "42/".
        // The same URL is both requested and used as the cache key.
        String url = endpoint.buildUrl().build() + target + "/";
        PassThruRequester.REQUEST_METHOD kind = PassThruRequester.REQUEST_METHOD.PUT;
        PassThruRequester.SynchronousResponse response = mPassRequester.synchronousRequest(kind, url, null, null, payload, true);
        response = checkRequestResponse(kind, response);
        //convert GSON
        T obj = mGson.fromJson(response.response, type);
        mResultObjectCache.put(url, obj);
        return obj;
    }
}
