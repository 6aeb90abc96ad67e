/*
 * Decides when to fetch the user's current score and stores the raw response. shouldPollApi allows
 * a call only after the profile is more than 21 days past registration, and then only if a
 * timestamp is missing, or if the last stored score is at least 720 minutes old and the last
 * attempt more than 60 minutes old. pollScoreApi stamps the attempt time first, then makes a GET
 * through synchronousRequest. A success code with a non-empty body is saved under PREMIUM_SCORE
 * with an update stamp, and the one subscriber is told. Both timestamps live in shared
 * preferences, and shouldPollApi reads them into static fields.
 */
package com.talvario.drivewell.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.talvario.drivewell.util.PathBuilder;
import com.talvario.sdk.CLog;
import com.talvario.sdk.PassThruRequester;
import com.talvario.sdk.types.Profile;
import com.talvario.sdk.util.Sp;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Duration;

/**
 * Reached through getInstance, which builds one instance on first call and returns it afterwards.
 */
public class PremiumScoreHelper {
    public static final String PREMIUM_SCORE = "PREMIUM_SCORE";
    public static final String TAG = "PremiumScoreHelper";
    private final String API_ENDPOINT_PREFIX = "/api/v1/appusers";
    private final String API_ENDPOINT_SUFFIX = "score/current";
    private final String SCORE_LAST_UPDATED = "SCORE_LAST_UPDATED";
    private final String LAST_SCORE_API_CALL = "LAST_SCORE_API_CALL";
    /**
     * Registration must be strictly more than this many days old before polling.
     */
    private final int DAYS_SINCE_REGISTRATION = 21;
    /**
     * 720 minutes is 12 hours between successful score updates.
     */
    private final int UPDATE_MINS = 720;
    /**
     * Minimum gap in minutes between attempts, successful or not.
     */
    private final int STALE_RETRY = 60;
    private static PremiumScoreHelper premiumScoreHelperInstance;
    private static DateTime mLastScoreUpdate;
    private static DateTime mLastScoreApiCall;
    private PassThruRequester mPassThruRequester;
    /**
     * Captured when the single instance is built; if it is null, every preference read and write
     * is skipped.
     */
    private SharedPreferences mSharedPreferences = Sp.get();
    private PremiumScoreSubscriber premiumScoreSubscriber = null;

    private PremiumScoreHelper() {

    }

    public static PremiumScoreHelper getInstance() {
        if (premiumScoreHelperInstance == null) {
            premiumScoreHelperInstance = new PremiumScoreHelper();
        }
        return premiumScoreHelperInstance;
    }

    private String getCurrentDateAsString() {
        DateTime mDateTime = new DateTime();
        // ISO-8601 form with a zone offset and no milliseconds, which Joda's DateTime(Object)
        // parses back in getUpdatedTime.
        return mDateTime.toString("yyyy-MM-dd'T'HH:mm:ssZ");
    }

    private DateTime getUpdatedTime(String key) {
        String td = mSharedPreferences.getString(key, "");
        // Callers check that the stored string is non-empty before calling this.
        return new DateTime(td);
    }

    private String getUrl(long shortUserId) {
        return PathBuilder.make("").appendPathSegment(API_ENDPOINT_PREFIX).appendPathSegment(String.valueOf(shortUserId)).appendPathSegment(API_ENDPOINT_SUFFIX).build();
    }

    /**
     * Write user score api response data to SP
     */
    private void handleResponseData(String rawResponse) {
        try {
            // Storing comes before notifying, so the subscriber reads the new value from
            // preferences.
            if (rawResponse != null) {
                updateSharedPreferences(rawResponse);
                notifySubscriber();
            }
        } catch (Exception exception) {
            CLog.e("Error while reading user API response: ", exception.getLocalizedMessage());
        }
    }

    private void notifySubscriber() {
        if (premiumScoreSubscriber == null) {
            return;
        }
        premiumScoreSubscriber.onScoreUpdated();
    }

    private void setPassThruRequester(Context context) {
        if (mPassThruRequester == null) {
            mPassThruRequester = new PassThruRequester(context);
        }
    }

    private void updateSharedPreferences(String premiumScoreString) {
        if (mSharedPreferences == null) {
            return;
        }
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // The stamp records when the score was stored, which shouldPollApi measures against
        // UPDATE_MINS.
        editor.putString(SCORE_LAST_UPDATED, getCurrentDateAsString());
        editor.putString(PREMIUM_SCORE, premiumScoreString);
        editor.apply();
    }

    public boolean isAfterFirstThreeWeeks(Profile profile) {
        Date regDate = profile.registrationDate;
        // With no registration date, polling never starts.
        if (regDate == null) return false;
        DateTime registrationDate = new DateTime(regDate);
        // Uses a strict comparison, so registration exactly 21 days ago still returns false.
        return new DateTime().minusDays(DAYS_SINCE_REGISTRATION).isAfter(registrationDate);
    }

    public void pollScoreApi(Context context, final Profile profile) {
        if (profile == null) {
            CLog.e(TAG, "Profile is null when trying to call User Score API");
            return;
        }
        setPassThruRequester(context);
        String url = getUrl(profile.shortUserId);
        if (mSharedPreferences != null) {
            String lastScoreApiCall = getCurrentDateAsString();
            // Recorded before the request, so failed or empty attempts also count toward the
            // STALE_RETRY gap.
            mSharedPreferences.edit().putString(LAST_SCORE_API_CALL, lastScoreApiCall).apply();
        }
        try {
            PassThruRequester.SynchronousResponse response = mPassThruRequester.synchronousRequest(PassThruRequester.REQUEST_METHOD.GET, url, null, null, null, true);
            int httpCode = response.httpCode;
            // Only the exact success code for GET stores anything; any other code is logged and
            // leaves preferences unchanged.
            if (httpCode == PassThruRequester.REQUEST_METHOD.GET.getSuccessHttpResponseCode()) {
                String responseData = response.response;
                if (!TextUtils.isEmpty(responseData)) {
                    handleResponseData(responseData);
                } else CLog.e(TAG, "The User Score API response was empty");
            } else CLog.e(TAG, "Request code for User Score API call: " + httpCode);
        } catch (Exception exception) {
            CLog.e(TAG, "Failed to fetch User Score data ", exception);
        }
    }

    public boolean shouldPollApi(Context context, Profile profile) {
        if (profile == null) return false;

        if (!isAfterFirstThreeWeeks(profile)) return false;

        if (mSharedPreferences != null) {
            String lastScoreUpdated = mSharedPreferences.getString(SCORE_LAST_UPDATED, "");
            String lastScoreApiCall = mSharedPreferences.getString(LAST_SCORE_API_CALL, "");
            // If either stamp is missing, polling is allowed at once.
            if (TextUtils.isEmpty(lastScoreUpdated) || TextUtils.isEmpty(lastScoreApiCall))
                return true;
            mLastScoreUpdate = getUpdatedTime(SCORE_LAST_UPDATED);
            mLastScoreApiCall = getUpdatedTime(LAST_SCORE_API_CALL);
        }

        // Has 12 hours passed since the app last successfully updated the score?
        Duration durationSinceSuccessful = new Duration(mLastScoreUpdate, new DateTime());
        // Minutes are truncated, so an update 11 h 59 m ago gives 719, below 720, and returns
        // false.
        int minutesSinceSuccessful = (int) durationSinceSuccessful.getStandardMinutes();
        boolean is12HoursSinceScoreUpdate = (minutesSinceSuccessful >= UPDATE_MINS);
        if (!is12HoursSinceScoreUpdate) return false;

        // How long ago did we actually hit the API
        Duration durationSinceRequest = new Duration(mLastScoreApiCall, new DateTime());
        long minutesSinceRequest = durationSinceRequest.getStandardMinutes();
        // Strictly greater: an attempt exactly 60 minutes ago gives false and one at 61 gives
        // true. A score updated 13 hours ago with an attempt 30 minutes ago is still refused.
        return minutesSinceRequest > STALE_RETRY;
    }

    public void subscribeToScoreUpdates(PremiumScoreSubscriber premiumScoreSubscriber) {
        // Only one subscriber is held; a new call replaces it, and passing null stops
        // notifications.
        this.premiumScoreSubscriber = premiumScoreSubscriber;
    }
}
