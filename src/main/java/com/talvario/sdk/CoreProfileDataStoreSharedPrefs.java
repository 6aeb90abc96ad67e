/*
 * Stores the user's core profile in one SharedPreferences: email, a public short user id, the
 * recording start date, the expiration timestamp, and flags saying whether those dates were
 * logged. set() merges a fetched profile into these keys, clears the logged flags whenever a date
 * changes, and writes an off-duty-schedule preference when the profile's fleet status differs from
 * the configuration. The getters read the same keys, so they reflect the last applied set().
 */
package com.talvario.sdk;

import android.content.Context;
import android.content.SharedPreferences;


import com.talvario.sdk.security.SecretsProvider;
import com.talvario.sdk.types.Configuration;
import com.talvario.sdk.types.CoreProfile;
import com.talvario.sdk.util.Sp;

public class CoreProfileDataStoreSharedPrefs implements CoreProfileDataStore {

    private static final String USER_EMAIL_KEY = "com.talvario.drivewell.PROFILE_USER_EMAIL_KEY";
    private static final String EXPIRATION_TS = "com.talvario.drivewell.PROFILE_EXPIRATION_TS";
    protected static final String PUBLIC_USER_ID_KEY = "short_user_id";
    private static final String START_RECORDING_DATE_KEY = "START_RECORDING_DATE_KEY";
    private static final String START_RECORDING_DATE_LOGGED_KEY = "START_RECORDING_DATE_LOGGED_KEY";
    private static final String EXPIRATION_DATE_LOGGED = "EXPIRATION_DATE_LOGGED";
    private static CoreProfileDataStore instance;

    private final SharedPreferences sharedPreferences;
    private final Configuration configuration;
    private final SecretsProvider secretsProvider;


    public CoreProfileDataStoreSharedPrefs(SecretsProvider secretsProvider, SharedPreferences sharedPreferences, Configuration configuration) {
        this.secretsProvider = secretsProvider;
        this.sharedPreferences = sharedPreferences;
        this.configuration = configuration;
    }

    /**
     * The first call's arguments fix the shared instance. Later calls return it and ignore their
     * arguments, and the context is never used.
     */
    static public synchronized CoreProfileDataStore get(Context context, SecretsProvider secretsProvider, SharedPreferences sharedPreferences, Configuration configuration) {
        if (instance == null) {
            instance = new CoreProfileDataStoreSharedPrefs(secretsProvider, sharedPreferences, configuration);
        }
        return instance;
    }

    @Override
    public void setUserEmail(String email) {
        CLog.v("UserManager", "setUserEmail " + email);
        // A null email deletes the key rather than storing null, so getUserEmail then returns
        // null.
        if (email == null) {
            Sp.deleteSharedPreference(sharedPreferences, USER_EMAIL_KEY, "UserManager");
        } else {
            Sp.putSharedPreference(sharedPreferences, USER_EMAIL_KEY, email, "UserManager");
        }
    }

    @Override
    public String getUserEmail() {
        return sharedPreferences.getString(USER_EMAIL_KEY, null);
    }

    @Override
    public boolean isExpirationTimeStampAvailable() {
        return sharedPreferences.contains(EXPIRATION_TS);
    }

    @Override
    public long getExpirationTimeStamp() {
        // Returns 0 when no timestamp is stored; isExpirationTimeStampAvailable tells that case
        // apart from a stored 0.
        return sharedPreferences.getLong(EXPIRATION_TS, 0);
    }

    @Override
    public boolean isRecordingStartDateAvailable() {
        return sharedPreferences.contains(START_RECORDING_DATE_KEY);
    }

    @Override
    public long getRecordingStartDate() {
        return sharedPreferences.getLong(START_RECORDING_DATE_KEY, 0);
    }

    @Override
    public boolean hasLoggedRecordingStartDate(boolean isRecordingStartDateAvailable) {
        // The caller's argument is the fallback: once set() removes the logged flag, this returns
        // whatever availability value is passed in.
        return sharedPreferences.getBoolean(START_RECORDING_DATE_LOGGED_KEY, isRecordingStartDateAvailable);
    }

    @Override
    public void setRecordingStartLogged(boolean loggedCondition) {
        sharedPreferences.edit().putBoolean(START_RECORDING_DATE_LOGGED_KEY, loggedCondition).apply();
    }

    @Override
    public boolean hasLoggedExpirationDate(boolean isTsAvailable) {
        return sharedPreferences.getBoolean(EXPIRATION_DATE_LOGGED, isTsAvailable);
    }

    @Override
    public void setExpirationDateLogged(boolean loggedCondition) {
        sharedPreferences.edit().putBoolean(EXPIRATION_DATE_LOGGED, loggedCondition).apply();
    }

    /**
     * Synchronized on this instance, so concurrent set() calls build and apply their edits one at
     * a time.
     */
    @Override
    public synchronized void set(CoreProfile profile) {
        //save profile to shared preference after fetching
        CLog.v("UserManager", "set profile start saving profile " + profile);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // The public user id is written only while its key is absent and a user secret exists, so
        // later profiles never overwrite it.
        if (!sharedPreferences.contains(PUBLIC_USER_ID_KEY)) {
            if (secretsProvider.getUserSecret() != null) {
                edit.putLong(PUBLIC_USER_ID_KEY, profile.shortUserId);
            }
        }

        boolean isExpPrefUpdated = false;
        // A null start date leaves any stored start date in place, unlike a null expiration date,
        // which removes the stored timestamp below.
        if (profile.startRecordingDate != null) {
            long startDate = profile.startRecordingDate.getTime();
            // With -1 as the default, a missing key counts as a change, so the first start date
            // received is written.
            if (startDate != sharedPreferences.getLong(START_RECORDING_DATE_KEY, -1)) {
                edit.putLong(START_RECORDING_DATE_KEY, startDate);
                isExpPrefUpdated = true;
            }
        }
        //in case there is an expiration date
        if (profile.expirationDate != null) {
            long expDate = profile.expirationDate.getTime();
            if (expDate != sharedPreferences.getLong(EXPIRATION_TS, -1)) {
                edit.putLong(EXPIRATION_TS, expDate);
                isExpPrefUpdated = true;
            }
        }  //if an expiration date is set to null then remove it from prefs.
        else if (sharedPreferences.getLong(EXPIRATION_TS, -1) != -1) {
            CLog.i("UserManager", "Expiration date removed for user");
            edit.remove(EXPIRATION_TS);
            isExpPrefUpdated = true;
        }
        // Example: with a stored expiration of 1000 and a profile with no expiration, the
        // timestamp and both logged flags are removed. Each hasLogged method then falls back to
        // its argument until its flag is set again.
        if (isExpPrefUpdated) {
            CLog.i("UserManager", "startRecordingDate=" + profile.startRecordingDate + " expirationDate=" + profile.expirationDate);
            // we have a case where there was no start date and now there is or vice versa -> let it be logged
            edit.remove(START_RECORDING_DATE_LOGGED_KEY);
            edit.remove(EXPIRATION_DATE_LOGGED);
        }
        // The email goes through its own preference write and is applied separately from the
        // batched edit below.
        if (profile.email != null) {
            setUserEmail(profile.email);
        }
        // apply() writes to disk asynchronously, but later reads from this SharedPreferences see
        // the new values at once.
        edit.apply();

        //We get fleet information from the profile
        //If the profile doesn't contain fleet information we assume it is non Fleet account
        if (profile.getDriveRecordingSchedule != null) {
            boolean isFleetUser = profile.getDriveRecordingSchedule;
            changeIsFleetAccountIfNecessary(isFleetUser);
        }else {
            // A fleet user whose new profile lacks the schedule field is therefore switched back
            // to non-fleet.
            changeIsFleetAccountIfNecessary(false);
        }

        CLog.v("UserManager", "set profile end");
    }

    /**
     * Change the fleet property if necessary, this is called after retrieve / update the user's profile data
     * when there is a transition of account from non-Fleet to Fleet or the other way, the internal state will
     * be automatically updated.
     */
    private void changeIsFleetAccountIfNecessary(boolean isFleetUser) {
        final Configuration configuration = this.configuration;
        // Compares against the current configuration, so the preference is written only on a real
        // switch between fleet and non-fleet.
        if (configuration.isFleetUser() == isFleetUser) {
            // no change
            CLog.v("UserManager", "changeIsFleetAccountIfNecessary: no change");
            return;
        }
        CLog.i("UserManager", "setFleetUser " + isFleetUser);
        sharedPreferences.edit().putBoolean("enable_off_duty_schedule", isFleetUser).apply();
    }
}
