/*
 * Sends live-tracking location reports for the phone ("driver") or for a tag given by its address:
 * during a trip, once at trip start, and in bursts requested by push messages. Two lazily created
 * handler threads share the work. The timing thread runs repeating pings, and each ping asks the
 * network thread to build a report from the newest pending_drives row plus the last known location
 * and post it to the app server. Final reports at trip end and at the last push ping go through a
 * unique WorkManager job run by LiveTrackingUploadWorker, which calls postLiveTracking and retries
 * on failure. activeTagMac, guarded by targetLock, carries the target from onTripStart to
 * onTripStop.
 */
package com.talvario.sdk;

import io.reactivex.disposables.Disposable;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;
import androidx.work.WorkManager;

import com.talvario.sdk.cms.CmsProvider;
import com.talvario.sdk.internal.types.EnqueuedWorkRequest;
import com.talvario.sdk.internal.types.LiveTracking;
import com.talvario.sdk.internal.types.LiveTrackingLocation;
import com.talvario.sdk.internal.types.NetworkResultStatus;
import com.talvario.sdk.tuple.Location;
import com.talvario.sdk.tuple.StartStopTuple;
import com.talvario.sdk.types.DriveStartStopMethod;
import com.talvario.sdk.util.ConcurrentUtils;
import com.talvario.sdk.util.PermissionUtils;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Serves as a WorkEnqueuer by exposing the WorkManager request it enqueued most recently.
 */
class LiveTracker implements WorkEnqueuer {
    private static final String D = "LiveTracker";

    private final CoreEnv env;
    private final DriveDb driveDb;
    /**
     * Replaced on every scheduleReliableUpload call and null until the first one.
     */
    private EnqueuedWorkRequest lastWorkRequest;
    private final CmsProvider cmsProvider;

    /**
     * Runs on its own thread, so a blocking server call in postLiveTracking never delays the
     * timing thread's schedule.
     */
    public class NetworkHandler extends Handler {
        public NetworkHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_AUTH: {
                    // Drops every queued post on this thread, delayed ones included, before the
                    // tagged uploads are cancelled below.
                    removeCallbacksAndMessages(null);
                    // cancel all pending work carrying the live tracking tag
                    WorkManager workManager = WorkManager.getInstance(env.getContext());
                    workManager.cancelAllWorkByTag("LiveTracker");
                    break;
                }

                case MSG_POST_LOCATION:
                    // Discards all other queued location posts, including ones for a different tag
                    // address, so a backlog collapses into this single post.
                    removeMessages(MSG_POST_LOCATION);
                    postLiveTracking((String) msg.obj);
                    break;

                case MSG_POST_PUSH_MESSAGE:
                    // Same collapsing for push-message posts; these are removed separately from
                    // location posts because their ids differ.
                    removeMessages(MSG_POST_PUSH_MESSAGE);
                    postLiveTracking((String) msg.obj);
                    break;

                default:
                    // Any other id reaching this handler is treated as a programming error and
                    // throws on the network thread.
                    throw new IllegalArgumentException("Message ID received is invalid");
            }
        }
    }

    /**
     * Owns the repeating schedules: each ping hands one post to the network handler and re-arms
     * itself, so the period holds even while a post is blocked.
     */
    public class TimingHandler extends Handler {
        public TimingHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            int id = msg.what;
            switch (id) {
                case MSG_AUTH:
                    // Removes every pending ping, which stops both the trip loop and any push
                    // burst when auth lapses.
                    removeCallbacksAndMessages(null);
                    break;
                case MSG_INTRA_TRIP_PING:
                    CLog.d(D, "Handling IntraTripPing mac=" + msg.obj + " frequency=" + msg.arg1);
                    // Keeps a single intra-trip chain: any other pending ping of this kind is
                    // dropped before re-arming.
                    removeMessages(MSG_INTRA_TRIP_PING);

                    Message msgPost = Message.obtain();
                    msgPost.what = MSG_POST_LOCATION;
                    msgPost.obj = msg.obj;
                    getNetworkHandler().sendMessage(msgPost);

                    Message msgPing = Message.obtain();
                    msgPing.what = MSG_INTRA_TRIP_PING;
                    msgPing.obj = msg.obj;
                    msgPing.arg1 = msg.arg1;
                    // arg1 is the period in ms, so with 10000 a post goes out every 10 s until
                    // onTripStop or an auth loss removes the ping.
                    getTimingHandler().sendMessageDelayed(msgPing, msg.arg1);
                    break;
                case MSG_PUSH_MESSAGE_PING:
                    CLog.d(D, "Handling PushMessagPing mac=" + msg.obj + " frequency=" + msg.arg1 + " msgRemaining=" + msg.arg2);
                    removeMessages(MSG_PUSH_MESSAGE_PING);

                    // arg2 counts the posts still owed. With 3, the first ping posts and re-arms
                    // with 2, the second posts and re-arms with 1, and the third takes the else
                    // branch and hands the final post to WorkManager.
                    if (msg.arg2 > 1) {
                        Message msgPage = Message.obtain();
                        msgPage.what = MSG_POST_PUSH_MESSAGE;
                        msgPage.obj = msg.obj;
                        getNetworkHandler().sendMessage(msgPage);

                        Message msgPing2 = Message.obtain();
                        msgPing2.what = MSG_PUSH_MESSAGE_PING;
                        msgPing2.obj = msg.obj;
                        msgPing2.arg1 = msg.arg1;
                        msgPing2.arg2 = msg.arg2 - 1;
                        getTimingHandler().sendMessageDelayed(msgPing2, msg.arg1);
                    } else {
                        scheduleReliableUpload((String)msg.obj);
                    }

                    break;
                default:
                    throw new IllegalArgumentException("Unhandled message ID: " + msg.what);
            }
        }
    }

    private NetworkHandler networkHandler;
    private TimingHandler timingHandler;
    private Disposable networkSubscription;
    private Disposable timingSubscription;

    private static final int MSG_POST_LOCATION = 1001;
    private static final int MSG_AUTH = 1000;
    private static final int MSG_INTRA_TRIP_PING = 1003;
    private static final int MSG_POST_PUSH_MESSAGE = 1002;
    private static final int MSG_PUSH_MESSAGE_PING = 1004;

    /**
     * Sentinel target for the phone itself, used instead of a tag address in messages, queries and
     * work input.
     */
    private static final String DRIVER_MAC = "driver";

    /**
     * Key for the tag address in the work input data; LiveTrackingUploadWorker reads it back under
     * the same key.
     */
    static final String LIVE_TRACKER_WORK_TAG_MAC_ADDRESS_KEY = "LIVE_TRACKER_WORK_TAG_MAC_ADDRESS_KEY";

    /**
     * Set by onTripStart only when some tracking mode applies, then read and cleared by
     * onTripStop; null means no tracked trip.
     */
    private String activeTagMac;

    private int postCount;

    /**
     * Guards activeTagMac and postCount.
     */
    private final Object targetLock = new Object();
    /**
     * Guards the two handler fields and their subscriptions.
     */
    private final Object handlerLock = new Object();

    /**
     * Used both as the unique work name and as the tag, so it matches the literal cancelled by
     * NetworkHandler on auth loss.
     */
    public static final String WORK_TAG = "LiveTracker";
    private static LiveTracker sharedInstance;

    public LiveTracker(CoreEnv env, DriveDb driveDb, CmsProvider cmsProvider) {
        this.env = env;
        this.driveDb = driveDb;
        this.cmsProvider = cmsProvider;
        lastWorkRequest = null;
    }

    /**
     * Synchronized so only one shared instance is ever built; the env given on the first call is
     * kept and later arguments are ignored.
     */
    public static synchronized LiveTracker get(CoreEnv env) {
        if (sharedInstance==null) {
            sharedInstance = new LiveTracker(env, DriveDb.get(env.getContext()), new CmsProvider(env.getContext()));
        }
        return sharedInstance;
    }

    /**
     * Lower-cases the given tag address; a missing address or "driver" both map to the phone's own target.
     */
    public static String normalizeTagMac(String tagMacAddress) {
        // Example: null, "driver" and "DRIVER" all yield "driver". Locale.US keeps the
        // lower-casing independent of the device locale.
        if (tagMacAddress != null) {
            Locale locale = Locale.US;
            if (!DRIVER_MAC.equals(tagMacAddress.toLowerCase(locale))) {
                return tagMacAddress.toLowerCase(locale);
            }
        }
        return DRIVER_MAC;
    }

    public void onTripStart(final StartStopTuple start, String tagMacAddress) {
        if (!PermissionUtils.hasFullNetLocPermissions(env.getContext())) {
            CLog.i(D, "onTripStart: cannot track location because missing location permissions");
            return;
        }

        tagMacAddress = normalizeTagMac(tagMacAddress);
        // Normalization turns a null address into "driver", so this catches a tag-started trip
        // that came without its tag address.
        if (start.getMethod() == DriveStartStopMethod.TAG && DRIVER_MAC.equals(tagMacAddress)) {
            CLog.e(D, "onTripStart: start method is TAG but tagMacAddress is null");
            return;
        }

        // Automatic updates take precedence over the two single-post modes below.
        if (env.getInternalConfiguration().areAutomaticLocationUpdatesEnabled()) {
            long period = env.getInternalConfiguration().getAutomaticLocationPostDelayPeriod();
            // The period travels as int arg1, so non-positive values and values that don't fit
            // fall back to 10 s.
            if (period <= 0 || period >= Integer.MAX_VALUE) {
                period = 10_000L;
            }

            // The first ping fires 10 s after the start whatever the period; later pings follow
            // the period.
            long delay = 10_000L;

            CLog.i(D, "onTripStart: Starting automatic location updates");

            TimingHandler handler = getTimingHandler();
            // Clears everything queued on the timing thread, both an earlier trip's ping chain and
            // any push burst.
            handler.removeCallbacksAndMessages(null);

            Message msg = Message.obtain();
            msg.what = MSG_INTRA_TRIP_PING;
            msg.obj = tagMacAddress;
            msg.arg1 = (int) period;
            handler.sendMessageDelayed(msg, delay);

            synchronized (targetLock) {
                activeTagMac = tagMacAddress;
            }
        } else if ((start.getMethod() == DriveStartStopMethod.AUTOMATIC && env.getInternalConfiguration().isPhoneOnlyLiveTrackingEnabled())
                || (start.getMethod() == DriveStartStopMethod.TAG && env.getInternalConfiguration().isTagLiveTrackingEnabled())) {

            CLog.i(D, "onTripStart: posting start location");

            // Start-location mode: only one post, 10 s later, and only when the start method
            // matches the mode enabled for it.
            long delay = 10_000L;

            Message msg = Message.obtain();
            msg.what = MSG_POST_LOCATION;
            msg.obj = tagMacAddress;
            getNetworkHandler().sendMessageDelayed(msg, delay);

            synchronized (targetLock) {
                activeTagMac = tagMacAddress;
            }
        } else {
            CLog.d(D, "onTripStart: location updates not enabled");
        }
    }

    public void onTripStop() {
        // Stops the ping chain and any queued location post first, so no intra-trip post follows
        // the stop; a post already running is not interrupted.
        getTimingHandler().removeMessages(MSG_INTRA_TRIP_PING);
        getNetworkHandler().removeMessages(MSG_POST_LOCATION);

        String tagMacAddress;

        // Take-and-clear under the lock, so a second stop finds null and returns early.
        synchronized (targetLock) {
            tagMacAddress = activeTagMac;
            activeTagMac = null;
        }

        if (tagMacAddress == null) {
            CLog.e(D, "onTripStop: no active target");
            return;
        }

        // Any tracking mode sends the end location through WorkManager, which waits for a
        // connection and retries on failure.
        if (env.getInternalConfiguration().isTagLiveTrackingEnabled()
                || env.getInternalConfiguration().isPhoneOnlyLiveTrackingEnabled()
                || env.getInternalConfiguration().areAutomaticLocationUpdatesEnabled()) {

            CLog.i(D, "onTripEnd: posting end location");

            scheduleReliableUpload(tagMacAddress);
        } else {
            CLog.d(D, "onTripEnd: location updates not enabled");
        }
    }

    /**
     * frequency is in seconds and millisRemaining in ms; together they set how many posts the
     * timing handler sends.
     */
    public void onPushMessage(int frequency, int millisRemaining, String tagMacAddress) {
        if (!PermissionUtils.hasFullNetLocPermissions(env.getContext())) {
            CLog.i(D, "onPushMessage: cannot track location because missing location permissions");
            return;
        }

        final boolean inDrive = CmtService.isInDrive();

        tagMacAddress = normalizeTagMac(tagMacAddress);

        int msgRemaining;
        if (frequency>0) {
            // Integer division with frequency converted to ms, e.g. 60000 ms remaining / 5 s =
            // 12 posts.
            msgRemaining = (int) (millisRemaining / (frequency * 1_000L));
        } else {
            // A non-positive frequency means a single post.
            msgRemaining = 1;
        }

        CLog.i(D, "onPushMessage inDrive=" + inDrive + " mac=" + tagMacAddress + " frequency=" + frequency + " msgRemaining=" + msgRemaining);

        // Example: 3000 ms remaining at 5 s gives 0, clamped to 1. Outside a drive only one post
        // is sent, whatever was computed.
        if (msgRemaining < 1) msgRemaining = 1;
        if (!inDrive) msgRemaining = 1;

        Message msg = Message.obtain();
        msg.what = MSG_PUSH_MESSAGE_PING;
        msg.obj = tagMacAddress;
        msg.arg1 = frequency * 1_000;
        msg.arg2 = msgRemaining;

        // A burst waits one period before its first post. A single post fires at once, and with
        // arg2 equal to 1 it goes straight to scheduleReliableUpload.
        if (msgRemaining > 1) {
            getTimingHandler().sendMessageDelayed(msg, frequency * 1_000L);
        } else {
            getTimingHandler().sendMessage(msg);
        }
    }

    public TimingHandler getTimingHandler() {
        TimingHandler th;
        boolean created = false;

        // Only the caller that creates the handler sets created, so the auth subscription below is
        // registered once per handler.
        synchronized (handlerLock) {
            th = timingHandler;
            if (th == null) {
                CLog.v(D, "creating timing handler");
                ConcurrentUtils.MonitoredHandlerThread threadHold = new ConcurrentUtils.MonitoredHandlerThread("CmtLiveTracker-timing", false);
                threadHold.start();
                th = timingHandler = new TimingHandler(threadHold.getLooper());
                created = true;
            }
        }

        if (created) {
            env.getUserManager()
                    .subscribe(new io.reactivex.Observer() {
                        public void onAuthState(Long authExpiration) {
                            CLog.v(D, "onNext auth " + (authExpiration>0));
                            // An expiration of zero or below is treated as signed out, and the
                            // clear runs on the handler's own thread through MSG_AUTH.
                            if (authExpiration<=0) {
                                synchronized (handlerLock) {
                                    if (timingHandler!=null) {
                                        timingHandler.sendEmptyMessage(MSG_AUTH);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(Object o) {
                            onAuthState((Long) o);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            synchronized (handlerLock) {
                                timingSubscription = d;
                            }
                        }
                    });
        }

        return th;
    }

    public NetworkHandler getNetworkHandler() {
        NetworkHandler nh;
        boolean created = false;

        // Same lazy creation as getTimingHandler, with its own thread and its own auth
        // subscription.
        synchronized (handlerLock) {
            nh = networkHandler;
            if (nh == null) {
                CLog.v(D, "creating network handler");
                created = true;

                ConcurrentUtils.MonitoredHandlerThread threadHold = new ConcurrentUtils.MonitoredHandlerThread("CmtLiveTracker-network", true);
                threadHold.start();

                nh = networkHandler = new NetworkHandler(threadHold.getLooper());
            }
        }

        if (created) {
            env.getUserManager()
                    .subscribe(new io.reactivex.Observer() {
                        public void onAuthState(Long authExpiration) {
                            CLog.v(D, "onNext auth " + (authExpiration>0));
                            // On sign-out the network handler clears its queue and cancels queued
                            // uploads.
                            if (authExpiration<=0) {
                                synchronized (handlerLock) {
                                    if (networkHandler!=null) {
                                        networkHandler.sendEmptyMessage(MSG_AUTH);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(Object o) {
                            onAuthState((Long) o);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            synchronized (handlerLock) {
                                networkSubscription = d;
                            }
                        }
                    });
        }

        return nh;
    }

    public Location getLastCmtLocation() {
        // A failure in the provider is logged and reported as null, the same as having no fix.
        try {
            android.location.Location l = cmsProvider.getLastLocation();
            if (l!=null) {
                return new Location(l);
            }
        } catch (Exception e) {
            CLog.w(D, "getLastCmtLocation: " + e);
        }
        return null;
    }

    public LiveTracking getLocationRequest(String tagMac) {
        CLog.v(D, "getLocationRequest mac=" + tagMac);

        Cursor cursor = null;
        try {
            Location cmsLocation = getLastCmtLocation();

            // A null target and "driver" both select the phone, which reads the newest row
            // whatever its tag; a tag selects only its own rows.
            boolean primary = DRIVER_MAC.equals(normalizeTagMac(tagMac));

            String selection = null;
            String[] selectionArgs = null;
            if (!primary) {
                selection = "tag_mac_address=?";
                selectionArgs = new String[]{tagMac};
            }

            // Newest pending drive by start time, limited to one row; the column indexes read
            // below follow this projection.
            cursor = driveDb.getDb().query("pending_drives",
                    new String[]{
                            "drive_id",
                            "end_lat",
                            "end_lon",
                            "last_update_ts",
                            "tag_trip_number",
                            "tag_connection_count",
                    },
                    selection,
                    selectionArgs,
                    null,
                    null,
                    "start_ts desc",
                    "1");

            if (cursor.getCount() == 0) {
                CLog.w(D, "no trip found: tagMacAddress=" + tagMac);
            } else {
                cursor.moveToNext();
                String cmtTripNumber = cursor.getString(0);
                float endLat = (float) cursor.getDouble(1);
                float endLon = (float) cursor.getDouble(2);
                long lastUpdateTs = cursor.getLong(3);

                // Column 5 is tag_connection_count, passed on as the trip index for tag reports.
                int tripIndex = cursor.getInt(5);

                CLog.v(D, "end lat=" + endLat + " lon=" + endLon);

                final boolean inDrive = CmtService.isInDrive();

                LiveTrackingLocation loc;
                // The stored end point is used when not driving and it is not (0,0), or when there
                // is no live fix. Example: not driving, end (0,0), live fix present, so the live
                // fix is used.
                if ((!inDrive && (endLat!=0 || endLon!=0)) || cmsLocation==null) {
                    CLog.v(D, "using db location");
                    loc = new LiveTrackingLocation(endLat, endLon, lastUpdateTs, env.getInternalConfiguration().isLocationLoggingEnabled());
                } else {
                    CLog.v(D, "using inDrive/best location");
                    loc = new LiveTrackingLocation(cmsLocation, env.getInternalConfiguration().isLocationLoggingEnabled());
                }

                if (primary) {
                    return new LiveTracking(cmtTripNumber, loc, inDrive);
                } else {
                    return new LiveTracking(cmtTripNumber, loc, tagMac, tripIndex, inDrive);
                }
            }

            // With no pending drive, a live fix is still reported with a null trip id, not
            // driving, and trip index -1; with no fix at all the post is skipped.
            if (cmsLocation==null) {
                CLog.w(D, "No location available to respond to LiveTracking request for " + tagMac);
                return null;
            }

            LiveTrackingLocation loc = new LiveTrackingLocation(cmsLocation, env.getInternalConfiguration().isLocationLoggingEnabled());

            if (primary) {
                return new LiveTracking(null, loc, false);
            } else {
                return new LiveTracking(null, loc, tagMac, -1, false);
            }
        } catch (Exception e) {
            CLog.e(D, "getLocationRequest", e);
        } finally {
            // Closes the cursor on every path, including the early returns and exceptions.
            if (cursor!=null) {
                cursor.close();
            }
        }

        return null;
    }

    /**
     * Returns true only when the post should be retried; a request that can't be built returns
     * false, so no retry follows.
     */
    public boolean postLiveTracking(String tagMacAddress) {
        boolean retry = false;

        LiveTracking req = getLocationRequest(tagMacAddress);
        if (req==null) return false;

        synchronized (targetLock) {
            postCount++;
        }

        CLog.v(D, "posting " + req);

        AppServerTask task = new AppServerLiveTrackingTask(env, req);
        NetworkResultStatus networkResultStatus = task.makeRequest();

        // Success and 4xx rejections return false, since the server answered; every other code
        // asks the caller to retry.
        if (networkResultStatus == NetworkResultStatus.SUCCESS) {
            CLog.v(D, "posted OK");

        } else if (task.getCode() >= 400 && task.getCode() < 500) {
            CLog.w(D, "post rejected");

        } else {
            retry = true;
            CLog.v(D, "post failed code=" + task.getCode());
        }

        return retry;
    }


    // -----------------
    // Reliable workmanager post to get the end point to the web service.
    // -----------------

    public void scheduleReliableUpload(String tagMacAddress) {
        CLog.v(D, "scheduleReliableUpload tagMacAddress=" + tagMacAddress);

        // The job runs only with a connected network, and LINEAR backoff retries after 60, 120,
        // 180 s and so on.
        Constraints constraints =
                new Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build();

        Data inputData = new Data.Builder()
                .putString(LIVE_TRACKER_WORK_TAG_MAC_ADDRESS_KEY, tagMacAddress)
                .build();

        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(LiveTrackingUploadWorker.class)
                .setConstraints(constraints)
                .setBackoffCriteria(androidx.work.BackoffPolicy.LINEAR, 60, TimeUnit.SECONDS)
                .addTag(WORK_TAG)
                .setInputData(inputData)
                .build();

        // REPLACE cancels a still-pending upload under the same name, even one for a different
        // target, so at most one upload is queued.
        Operation workContinuation = WorkManager.getInstance(env.getContext())
                .enqueueUniqueWork(WORK_TAG,
                        ExistingWorkPolicy.REPLACE,
                        workRequest);

        // Keeps the request id and Operation so getLastWorkRequest can return them.
        lastWorkRequest = new EnqueuedWorkRequest(workRequest.getId(), workContinuation);
    }

    @Override
    public EnqueuedWorkRequest getLastWorkRequest() {
        return lastWorkRequest;
    }
}
