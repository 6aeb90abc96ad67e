/*
 * Loads discount data from a per-driver URL and limits how often that happens with two timestamps
 * stored as strings in shared preferences. A caller first asks shouldPollApi, or the
 * per-policy-holder variant, whether enough time has passed. It then calls pollDiscountData, which
 * records the call time, sends a GET and passes a non-empty success body to the subclass's
 * handleResponseData. Subclasses supply getUrl and handleResponseData, and can store the body and
 * its update time with cacheResponse and read the body back with getCachedResponse. Listeners
 * attach either through a single DiscountSubscriber callback, fired by notifySubscriber, or
 * through the responseSubject Observable.
 */
package com.talvario.drivewell.managers;

import io.reactivex.Observable;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.DwApplication;
import com.talvario.drivewell.app.configuration.ClientConfigurationManager;
import com.talvario.sdk.CLog;
import com.talvario.sdk.PassThruRequester;
import com.talvario.sdk.UserManager;
import com.talvario.sdk.util.Sp;

import com.google.gson.Gson;

import io.reactivex.subjects.PublishSubject;

import org.joda.time.DateTime;
import org.joda.time.Duration;

public abstract class DiscountManager
{
    protected static final String TAG = "DiscountManager";
    /**
     * Preference key for when the discount data was last updated; cacheResponse writes it and the
     * polling checks read it.
     */
    protected static final String DISCOUNT_LAST_UPDATED = "DISCOUNT_LAST_UPDATED";
    private static final String PREF_DISCOUNT_RESPONSE = "PREF_DISCOUNT_RESPONSE";
    /**
     * Preference key for the last request attempt. pollDiscountData writes it before sending, so a
     * failed request still counts toward the stale-retry wait.
     */
    protected static final String LAST_DISCOUNT_API_CALL = "LAST_DISCOUNT_API_CALL";
    /**
     * This class only hands this subject out; any values on it must be pushed by subclasses.
     */
    protected PublishSubject responseSubject = PublishSubject.create();
    
    protected Gson mGson = new Gson();
    protected SharedPreferences mSharedPreferences = Sp.get();
    protected DiscountSubscriber mDiscountSubscriber = null;
    /**
     * Created on the first poll by setPassThruResquestor and reused after that.
     */
    private PassThruRequester mPassThruRequestor;
    /**
     * Static, so every instance and both polling checks share these times; each check that finds
     * stored timestamps overwrites them.
     */
    private static DateTime mLastDiscountApiCall;
    private static DateTime mLastDiscountUpdate;
    
    /**
     * Only one callback is held, so a later call replaces the earlier subscriber.
     */
    public void subscribeToDiscountUpdates(DiscountSubscriber subscriber){
        mDiscountSubscriber = subscriber;
    }
    
    public Observable subscribeToDiscountUpdates(){
        return responseSubject;
    }
    
    public abstract String getUrl(long driverId);
    
    public abstract void handleResponseData(String responseData);
    
    /**there are 2 timeouts.
     * 1) Update Interval, which restricts how often we want the app to poll the api.
     * 2) Stale Retry timeout, which allows retrying in case earlier calls to the Discount api did not get updated data.
     */
    public boolean shouldPollApi(Context context) {
        // Both limits are read again on every call, so a changed client configuration takes effect
        // at the next check.
        final int mUpdateIntervalMins = getUpdateIntervalMins(context);
        final int mStaleRetryMins = getStaleRetryMins(context);

        boolean shouldPoll = true;

        if (mSharedPreferences != null) {
            // With either timestamp missing there is nothing to measure against, so polling goes
            // ahead.
            if (TextUtils.isEmpty(mSharedPreferences.getString(DISCOUNT_LAST_UPDATED, "")) ||
                            TextUtils.isEmpty(mSharedPreferences.getString(LAST_DISCOUNT_API_CALL, ""))) {
                return shouldPoll;
            }

            // If preferences are null this block is skipped and the static times left by an
            // earlier check are used.
            mLastDiscountUpdate = getUpdatedTime(DISCOUNT_LAST_UPDATED);
            mLastDiscountApiCall = getUpdatedTime(LAST_DISCOUNT_API_CALL);
        }

        // getStandardMinutes truncates, so 59 minutes 59 seconds counts as 59 and does not yet
        // reach a 60-minute interval.
        int mins = (int) new Duration(mLastDiscountUpdate, new DateTime()).getStandardMinutes();
        if (mins >= mUpdateIntervalMins) {
            // Example: interval 60 and stale retry 15. Data 90 minutes old passes the first test;
            // then a request made 10 minutes ago blocks polling, while one made 20 minutes ago
            // allows it. This test uses strict greater-than, but the interval test uses
            // greater-or-equal.
            long minsSinceLastApiCall = new Duration(mLastDiscountApiCall, new DateTime()).getStandardMinutes();
            //Avoid hitting Discount api again if the staleRetryTime is not exceeded
            if (minsSinceLastApiCall > mStaleRetryMins) {
                return shouldPoll;
            } else {
                shouldPoll = false;
            }
        } else {
            shouldPoll = false;
        }

        return shouldPoll;
    }
    
    /**
     * Uses the resource default unless the client configuration exists and defines the key;
     * getUpdateIntervalMins follows the same pattern.
     */
    private int getStaleRetryMins(Context context) {
        String staleRetryKey =  context.getString(R.string.discounts_stale_retry_mins);
        int defaultTimeout = context.getResources().getInteger(R.integer.config_default_discounts_stale_retry_mins);
        ClientConfigurationManager mClientConfigManager = DwApplication.mClientConfigManager;
        
        if (mClientConfigManager != null && mClientConfigManager.hasKey(staleRetryKey)) {
            defaultTimeout = DwApplication.mClientConfigManager.getInteger(staleRetryKey).intValue();
        }
        
        return defaultTimeout;
    }
    
    private int getUpdateIntervalMins(Context context) {
        String updateIntervalKey = context.getString(R.string.discounts_update_interval_mins);
        int defaultInterval = context.getResources().getInteger(R.integer.config_default_discounts_update_interval_mins);
        ClientConfigurationManager mClientConfigManager = DwApplication.mClientConfigManager;
        
        if (mClientConfigManager != null && mClientConfigManager.hasKey(updateIntervalKey)) {
            defaultInterval = DwApplication.mClientConfigManager.getInteger(updateIntervalKey).intValue();
        }
        
        return defaultInterval;
    }
    
    /**
     * Parses a stored timestamp string into a DateTime; both callers first check that the stored
     * value is non-empty.
     */
    private DateTime getUpdatedTime(String discountTimeStamp) {
        return new DateTime(mSharedPreferences.getString(discountTimeStamp, ""));
    }
    
    private void setPassThruResquestor(Context context) {
        if (mPassThruRequestor == null) {
            mPassThruRequestor = new PassThruRequester(context);
        }
    }

    /**
     * Both values go through one editor, so the timestamp and the body are applied together.
     */
    public void cacheResponse(String timestamp, String data) {
        if (mSharedPreferences == null) {
            return;
        }
        SharedPreferences.Editor mEditor = mSharedPreferences.edit();
        mEditor.putString(DISCOUNT_LAST_UPDATED, timestamp);
        mEditor.putString(PREF_DISCOUNT_RESPONSE, data);
        
        mEditor.apply();
    }
    
    /**
     * Returns an empty string both when preferences are unavailable and when nothing has been
     * cached.
     */
    public String getCachedResponse() {
        if (mSharedPreferences == null) {
            return "";
        }
        return mSharedPreferences.getString(PREF_DISCOUNT_RESPONSE, "");
    }
    
    // Notify listener of discounts data at response.
    public void notifySubscriber() {
        if (mDiscountSubscriber == null) return;
        
        mDiscountSubscriber.notifyOnDiscountDataUpdated();
        
    }
    
    /**
     * The attempt time is stored before the request, so empty, failed or throwing attempts also
     * hold off the next retry.
     */
    public void pollDiscountData (Context context) {
        setPassThruResquestor (context);
        
        String mUrl = getUrl(UserManager.get(context).getUserID());
        if (mSharedPreferences != null) {
            String timeStamp = new DateTime().toString("yyyy-MM-dd'T'HH:mm:ssZ");
            mSharedPreferences.edit().putString(LAST_DISCOUNT_API_CALL, timeStamp).apply();
            
        }
        try {
            PassThruRequester.SynchronousResponse response = mPassThruRequestor.synchronousRequest(PassThruRequester.REQUEST_METHOD.GET
                    , mUrl, null, null, null, true);
            
            // Only the success code defined for GET passes the body on. Other codes, empty bodies
            // and thrown exceptions are only logged, and nothing is cached here.
            if(response.httpCode == PassThruRequester.REQUEST_METHOD.GET.getSuccessHttpResponseCode()){
                if (!TextUtils.isEmpty(response.response)) {
                    
                    handleResponseData(response.response);
                    
                } else {
                    CLog.e(TAG, "The Discount API response was empty");
                }
            }else{
                CLog.e(TAG, "Request code " + response.httpCode);
            }
            
        } catch (Exception e) {
            CLog.e(TAG, "Failed to fetch Discount data ", e);
        }
    }

    /**
     * if the policy holder is not the current driver we need to manage
     * separate cool down times based on the policy holderId
     */
    public boolean shouldPollDiscountApiForOtherPolicyHolders(Context context, long policyHolderId) {
        // Same two-timer logic as shouldPollApi, except that the holder id is appended to each
        // key: id 42 reads DISCOUNT_LAST_UPDATED42 and LAST_DISCOUNT_API_CALL42.
        final int mUpdateIntervalMins = getUpdateIntervalMins(context);
        final int mStaleRetryMins = getStaleRetryMins(context);

        boolean shouldPoll = true;

        if (mSharedPreferences != null) {
            String policyHolderIdKey = "" + policyHolderId;
            if (TextUtils.isEmpty(mSharedPreferences.getString(DISCOUNT_LAST_UPDATED + policyHolderIdKey, ""))
                    || TextUtils.isEmpty(mSharedPreferences.getString(LAST_DISCOUNT_API_CALL + policyHolderIdKey, ""))) {
                //discount api should be called if there isn't any cached data
                return shouldPoll;
            }

            mLastDiscountUpdate = getUpdatedTime(DISCOUNT_LAST_UPDATED + policyHolderIdKey);
            mLastDiscountApiCall = getUpdatedTime(LAST_DISCOUNT_API_CALL + policyHolderIdKey);
        }

        int mins = (int) new Duration(mLastDiscountUpdate, new DateTime()).getStandardMinutes();
        if (mins >= mUpdateIntervalMins) {
            long minsSinceLastApiCall = new Duration(mLastDiscountApiCall, new DateTime()).getStandardMinutes();
            //Avoid hitting Discount api again if the staleRetryTime is not exceeded
            if (minsSinceLastApiCall > mStaleRetryMins) {
                return shouldPoll;
            } else {
                shouldPoll = false;
            }
        } else {
            shouldPoll = false;
        }

        return shouldPoll;
    }

}
