/*
 * Keeps the signed-in user's account state in one process-wide instance. loadProfile fetches the
 * profile through UserManager and saves a successful one as JSON in Sp. The profile getters parse
 * that saved copy on each call, so they give null or false until a fetch has succeeded. The
 * network calls go through a blocking PassThruRequester POST, so each one runs on its own new
 * thread and reports through a callback or the bus. isTagUser and setTagUser share the active
 * drive detector held by AppConfiguration.
 */
package com.talvario.sdk;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.gson.reflect.TypeToken;
import com.talvario.sdk.bus.BusProvider;
import com.talvario.sdk.types.DriveDetectorType;
import com.talvario.sdk.types.NetworkCallback;
import com.talvario.sdk.types.Profile;
import com.talvario.sdk.types.ProfilePhotoRequest;
import com.talvario.sdk.types.ProfilePhotoResponse;
import com.talvario.sdk.types.QueuedNetworkCallback;
import com.talvario.sdk.types.SetTagUserRequest;
import com.talvario.sdk.types.SetTagUserResponse;
import com.talvario.sdk.util.GsonHelper;
import com.talvario.sdk.util.PermissionUtils;
import com.talvario.sdk.util.Sp;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The signed-in user's account: the profile (fetched and kept, posted on the SDK bus), whether the
 * user drives with a tag, the profile photo and the first known location.
 */
public class AccountManager {
    private static final String TAG = "AccountManager";
    private static final String KEY_PROFILE = "account_profile_json";
    private static final String KEY_INITIAL_LOCATION_SENT = "account_initial_location_sent";
    private static AccountManager instance;

    private final Context context;

    AccountManager(Context context) {
        // Keeps the application context when there is one, so the singleton does not hold on to an
        // Activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The first caller's context builds the instance and later contexts are ignored. Synchronized
     * so that two first calls cannot build two instances.
     */
    public static synchronized AccountManager get(Context context) {
        if (instance == null) {
            instance = new AccountManager(context);
        }
        return instance;
    }

    private Profile storedProfile() {
        String json = Sp.get(context).getString(KEY_PROFILE, null);
        // Parses the saved JSON on every call and returns null when no profile has been saved yet.
        return json == null ? null : GsonHelper.getGson().fromJson(json, Profile.class);
    }

    /** Fetches the profile; on success it is kept and posted on the bus. */
    public void loadProfile() {
        // The anonymous TypeToken subclass carries the Profile type to getProfile at run time.
        UserManager.get(context).getProfile(new TypeToken<Profile>() {
        }.getType(), new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object value) {
                // Only a Profile with isSuccess set is saved and posted. Any other value is
                // ignored, so a failed fetch keeps the last good profile.
                if (value instanceof Profile && ((Profile) value).isSuccess) {
                    Sp.get(context).edit().putString(KEY_PROFILE, GsonHelper.getGson().toJson(value)).apply();
                    BusProvider.getInstance().post(value);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged, and the saved profile stays as it was.
                CLog.w(TAG, "loadProfile failed " + e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public boolean isTagUser() {
        DriveDetectorType detector = AppConfiguration.getConfiguration(context).getActiveDriveDetector();
        // Both TAG and EXTERNAL_WITH_TAG count as tag users; PHONE_ONLY and any other detector do
        // not.
        return detector == DriveDetectorType.TAG || detector == DriveDetectorType.EXTERNAL_WITH_TAG;
    }

    /** The user's summary (score, trip metrics) last fetched by the app, or null before the first fetch. */
    public com.talvario.drivewell.types.UserSummary getUserSummary() {
        // Read from the shared DataCache, not from the saved profile.
        return com.talvario.drivewell.util.DataCache.get().usersummary.getValue();
    }

    /**
     * The key of the user's terms and conditions document in the terms config (the profile's
     * handle suffix), or null when unknown (the app then shows its default terms).
     */
    public String getTermsHandle() {
        Profile profile = storedProfile();
        return profile != null ? profile.handleSuffix : null;
    }

    public boolean isTwScoring() {
        Profile profile = storedProfile();
        // Boolean.TRUE.equals treats a missing or null flag as false.
        return profile != null && Boolean.TRUE.equals(profile.twScoring);
    }

    public boolean isRecordingScheduleActive() {
        Profile profile = storedProfile();
        return profile != null && Boolean.TRUE.equals(profile.getDriveRecordingSchedule);
    }

    /** Whether the backend runs the user in a competition (setting competition_mode). */
    public boolean isCompetition() {
        // Reads competition_mode from the same Sp preferences file that holds the server's
        // configuration values.
        return Sp.getBooleanPreference(Sp.get(context), "competition_mode", false);
    }

    private PassThruRequester.SynchronousResponse post(String path, Object body) {
        // Blocking request whose body is serialized with the shared Gson, so every caller runs it
        // on a worker thread.
        return PassThruRequester.get(context).synchronousRequest(PassThruRequester.REQUEST_METHOD.POST, path, null, null,
                GsonHelper.getGson().toJson(body), false);
    }

    /** Switches the user between tag and phone-only recording (POST /mobile/v3/set_tag_user). */
    public void setTagUser(SetTagUserRequest request, NetworkCallback<SetTagUserResponse> callback) {
        // Runs on a new thread because post blocks, so the callback is also called on that thread.
        new Thread(() -> {
            PassThruRequester.SynchronousResponse r = post("/mobile/v3/set_tag_user", request);
            SetTagUserResponse response = new SetTagUserResponse();
            response.httpCode = r.httpCode;
            // Only HTTP 200 counts as success, and the raw body is kept whatever the code.
            response.isSuccess = r.httpCode == 200;
            response.rawBody = r.response;
            if (response.isSuccess) {
                // On success the local detector follows the request: tagUser true sets TAG and
                // false sets PHONE_ONLY, so isTagUser reflects the switch.
                AppConfiguration.getConfiguration(context).setActiveDriveDetector(request.tagUser ? DriveDetectorType.TAG : DriveDetectorType.PHONE_ONLY);
            }
            if (callback != null) {
                callback.post(response);
            }
        }, "setTagUser").start();
    }

    /** Uploads the profile photo (POST /mobile/v3/set_profile_photo); the answer is posted on the bus. */
    public void pushProfilePhoto(ProfilePhotoRequest request, QueuedNetworkCallback<ProfilePhotoResponse> callback) {
        new Thread(() -> {
            PassThruRequester.SynchronousResponse r = post("/mobile/v3/set_profile_photo", request);
            // The body is parsed only for a 200 that has a body; otherwise an empty response is
            // used.
            ProfilePhotoResponse response = r.httpCode == 200 && r.response != null
                    ? GsonHelper.getGson().fromJson(r.response, ProfilePhotoResponse.class) : new ProfilePhotoResponse();
            // Set after parsing, so the HTTP code decides these fields and any values in the body
            // are overwritten.
            response.httpCode = r.httpCode;
            response.isSuccess = r.httpCode == 200;
            // Posted on the bus for failures too, so listeners must check isSuccess.
            BusProvider.getInstance().post(response);
            if (callback != null) {
                callback.post(response);
            }
        }, "pushProfilePhoto").start();
    }

    /** Sends the phone's last known location once (POST /mobile/v3/set_initial_location). */
    public void pushInitialLocationIfNecessary() {
        // Skips when the location was already sent, GPS use is not permitted, or no user is signed
        // in.
        if (Sp.get(context).getBoolean(KEY_INITIAL_LOCATION_SENT, false) || !PermissionUtils.canGpsBeUsed(context)
                || !UserManager.get(context).isAuthenticated()) {
            return;
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        try {
            // Uses the network provider's cached fix, so no new location request is made. A
            // SecurityException leaves location null.
            location = lm == null ? null : lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException e) {
            CLog.w(TAG, "no location permission");
        }
        if (location == null) {
            // With no cached fix it returns without setting the flag, so a later call tries again.
            return;
        }
        Map<String, Object> body = new HashMap<>();
        body.put("lat", location.getLatitude());
        body.put("lon", location.getLongitude());
        // ts is Location.getTime, in milliseconds since the epoch in UTC.
        body.put("ts", location.getTime());
        new Thread(() -> {
            // The flag is set only on a 200, so a failed upload is retried on the next call.
            if (post("/mobile/v3/set_initial_location", body).httpCode == 200) {
                Sp.get(context).edit().putBoolean(KEY_INITIAL_LOCATION_SENT, true).apply();
            }
        }, "pushInitialLocation").start();
    }
}
