/*
 * Keeps one process-wide manager that decides whether and when to connect to a sensed tag, caches
 * the connected tag, and registers finished connections with the app server. shouldDelayConnection
 * classifies a sighting through computeDelayReason and getDelayForReason, may let the mule manager
 * override a refusal, and raises the delay for battery or location problems. A positive delay is
 * counted from a per-MAC first-seen time kept in memory. scheduleRegisterTagConnection stores a
 * request in tagDb and enqueues a worker, which later calls registerTag and then emits the
 * server's answer to subscribers. When the user id drops to zero or below, the cached tag, tags
 * and vehicles are wiped.
 */
package com.talvario.sdk;

import android.util.Pair;

import io.reactivex.Observer;
import io.reactivex.Scheduler;

import android.content.Context;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker.Result;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.WorkManager;

import com.talvario.sdk.internal.tag.MuleConnectionDecision;
import com.talvario.sdk.internal.tag.MuleDelayReason;
import com.talvario.sdk.internal.tag.TagMuleManager;
import com.talvario.sdk.internal.tag.TagScanLogger;
import com.talvario.sdk.internal.tag.TagSensed;
import com.talvario.sdk.internal.tag.TagSensedTripStatus;
import com.talvario.sdk.internal.tag.TagWhitelistManager;
import com.talvario.sdk.internal.tag.VehicleDelayReason;
import com.talvario.sdk.internal.types.LogChunkDesc;
import com.talvario.sdk.internal.types.NetworkResultStatus;
import com.talvario.sdk.internal.types.RegisterTagConnection;
import com.talvario.sdk.internal.types.TagCompanyIdResponse;
import com.talvario.sdk.internal.types.TagConnectionRequest;
import com.talvario.sdk.internal.types.TagConnectionResponse;
import com.talvario.sdk.internal.types.TagStatus;
import com.talvario.sdk.internal.user.UserManagerInterface;
import com.talvario.sdk.types.TagStatusSummary;
import com.talvario.sdk.types.TagSummary;
import com.talvario.sdk.types.Vehicle;
import com.talvario.sdk.util.BatteryOptimizationUtils;
import com.talvario.sdk.util.DebugUtils;
import com.talvario.sdk.util.PermissionUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class TagStatusManager {

    private static final String TAG = "TagStatusManager";

    private final VehicleDb vehicleDb;
    private final TagDb tagDb;
    private final UserManagerInterface userManager;
    /**
     * Lazily filled from tagDb by loadConnectedTag and replaced by setTagStatus; guarded by this
     * instance's monitor together with tagStatus.
     */
    private TagStatusSummary connectedTag;
    private TagStatus tagStatus;
    /**
     * Last elapsed value appended to a delay log line; it is shared by all MACs and only throttles
     * logging.
     */
    private long lastElapsedMs;

    /**
     * Reads tagDb once per instance: the flag is set before the query, so a null result is not
     * retried, and clearConnectedTag leaves the flag set, so after a clear the cache stays null
     * until setTagStatus runs.
     */
    private synchronized void loadConnectedTag() {
        if (connectedTagLoaded) {
            return;
        }
        connectedTagLoaded = true;
        final TagSummary tag = tagDb.getConnectedTagSummary();
        if (tag != null) {
            connectedTag = new TagStatusSummary(tag);
        }
    }

    private boolean connectedTagLoaded;
    private final TagWhitelistManager tagWhitelistManager;

    // mac address -> pair of (first seen elapsed realtime, first seen wall time)
    private final Map firstSeenTimes = new HashMap();
    /**
     * MACs already reported by logSensedTag; entries are only added, so each MAC is reported at
     * most once for the life of this instance.
     */
    private final Set sensedMacs = new HashSet();
    private final long unsetTime = -1L;
    private final CoreEnv env;

    /**
     * Created by the first get(CoreEnv) call; the env passed to any later call is ignored.
     */
    private static TagStatusManager instance;

    /**
     * A PublishSubject, so a subscriber receives only the registrations that complete after it
     * subscribes.
     */
    private final io.reactivex.subjects.PublishSubject registerSubject = io.reactivex.subjects.PublishSubject.create();
    private final TagScanLogger tagScanLogger;
    private final TagMuleManager tagMuleManager;

    /**
     * observeOn moves delivery onto the given scheduler instead of the worker thread that runs
     * registerTag.
     */
    public void subscribeToRegisterTagConnections(Observer subscriber, Scheduler scheduler) {
        registerSubject.observeOn(scheduler).subscribe(subscriber);
    }

    public TagStatusManager(CoreEnv env, TagDb tagDb, VehicleDb vehicleDb, UserManagerInterface userManager,
                            TagWhitelistManager tagWhitelistManager,
                            TagScanLogger tagScanLogger, TagMuleManager tagMuleManager) {
        this.env = env;
        this.tagDb = tagDb;
        this.vehicleDb = vehicleDb;
        this.userManager = userManager;
        this.tagWhitelistManager = tagWhitelistManager;
        this.tagScanLogger = tagScanLogger;
        this.tagMuleManager = tagMuleManager;

        // Only warns; construction goes on with the whitelist as stored.
        if (isWhiteListEnabled() && getTagWhitelist().isEmpty()) {
            CLog.w(TAG, "Whitelist is enabled but empty");
        }

        // Reset this manager when the user id becomes unset
        userManager.subscribe(new OnNextObserver() {
            // An id of zero or below is treated as no user, which clears the cached tag, the
            // stored tags and the stored vehicles.
            public void onUserId(Long result) {
                if (result <= 0) {
                    resetManager(TagStatusManager.this);
                }
            }

            @Override
            public void onNext(Object o) {
                // The cast assumes the user manager emits Long values.
                onUserId((Long) o);
            }
        });

    }

    /**
     * Clears the connected tag in memory, in tagDb and in the scan logger first, then the tag and
     * vehicle tables; first-seen times and sensedMacs are kept.
     */
    private void clearAllState() {
        clearConnectedTag();
        // Forget all about prior user and vehicle info
        tagDb.clearTags();
        vehicleDb.clearVehicles();
    }

    private static void resetManager(TagStatusManager tagStatusManager) {
        tagStatusManager.clearAllState();
    }

    /**
     * Wraps the context in a new DefaultCoreEnv on each call, but that env is used only when no
     * instance exists yet.
     */
    public static synchronized TagStatusManager get(Context context) {
        Sdk.throwIfNotInitialized();
        return get(new DefaultCoreEnv(context));
    }

    public static synchronized TagStatusManager get(CoreEnv env) {
        if (instance == null) {
            Sdk.throwIfNotInitialized();
            instance = new TagStatusManager(env, TagDb.get(env.getContext()),
                    VehicleDb.get(env.getContext()), SdkComponentImpl.getInstance().getUserManager(),
                    SdkComponentImpl.getInstance().getTagWhitelistManager(),
                    SdkComponentImpl.getInstance().getTagScanLogger(),
                    SdkComponentImpl.getInstance().getTagMuleManager()
                    );
        }
        return instance;
    }

    /**
     * Only the in-memory reset is done under the lock; the database and the logger are cleared
     * after the lock is released.
     */
    public void clearConnectedTag() {
        synchronized (this) {
            connectedTag = null;
            tagStatus = null;
        }
        tagDb.clearConnectedTag();
        tagScanLogger.reset();
        CLog.v(TAG, "clearConnectedTag ");
    }

    public void forgetTag(String macAddr) {
        tagDb.forgetTag(macAddr);
    }

    /**
     * Does not consult tagDb, so this stays null until setTagStatus runs in this process.
     */
    public synchronized TagStatus getTagStatus() {
        return tagStatus;
    }

    public synchronized boolean isConnected() {
        loadConnectedTag();
        return connectedTag != null;
    }

    public synchronized TagStatusSummary getConnectedTag() {
        loadConnectedTag();
        return connectedTag;
    }

    public synchronized String getConnectedTagMacAddress() {
        loadConnectedTag();
        return connectedTag != null ? connectedTag.tagMacAddress : null;
    }

    /**
     * Reads tagDb directly, bypassing the cache, so it can differ from getConnectedTag after
     * setTagStatus or before the first load.
     */
    public TagSummary getConnectedTagSummary() {
        return tagDb.getConnectedTagSummary();
    }

    public TagSummary getTagSummary(String tagMacAddress) {
        return tagDb.getTagSummary(tagMacAddress);
    }

    public List<TagSummary> getTagSummaryList() {
        return tagDb.getTagSummaryList();
    }

    /**
     * A negative delay means do not connect, zero means connect now, and a positive delay means
     * connect once that many ms have passed since the tag was first seen. Example with delay 60000
     * and a reset window of 600000: at elapsed 5,000,000 a MAC with no entry gives 5,000,000 - 0,
     * which exceeds the window, so first seen is set and the delay begins. At 5,030,000 the 30,000
     * ms elapsed keeps delaying. At 5,061,000 the 61,000 ms elapsed meets the delay, and the
     * status becomes CONNECT_NOW.
     */
    public TagConnectionDecision shouldDelayConnection(TagSensed sensed) {
        long delayResetTime = env.getInternalConfiguration().getTagConnectionDelayResetMillis();
        DelayDecision decision = computeDelayReason(sensed);
        long delay = decision.delayMs;
        // UNKNOWN marks that the mule manager was not asked; the decision built below uses this to
        // report whether a mule decision applied.
        MuleConnectionDecision muleDecision =
                new MuleConnectionDecision(-1, MuleDelayReason.UNKNOWN);

        // The mule manager is consulted only when no trip is recording, and only for the three
        // reasons below, which getDelayForReason maps to -1. A non-negative target therefore turns
        // a refusal into a connection.
        if (sensed.getStatus() == TagSensedTripStatus.NOT_RECORDING) {
            switch (decision.reason) {
                case BACKGROUND_RESTRICTED:
                case NON_CONNECTABLE_VEHICLE:
                case NOT_IN_WHITELIST:
                    muleDecision = tagMuleManager.getMuleConnectionDecision(sensed.getTagMacAddress(),
                            decision.reason == VehicleDelayReason.BACKGROUND_RESTRICTED);
                    if (muleDecision.getTargetDelayMs() >= 0) {
                        delay = muleDecision.getTargetDelayMs();
                    }
            }
        }

        StringBuilder logMessage = buildLogPrefix(sensed.getTagMacAddress(), decision.reason, decision.vehicle);
        // Runs after the mule override, so a mule target can still be raised by a battery or
        // location problem.
        delay = applyLowBatteryDelay(delay, logMessage);

        long now = Clock.elapsedRealtime();
        long wallTime = Clock.now();
        // When the connection is refused the stored time is not read; getFirstSeenTime returns 0
        // for an unknown MAC, so the elapsed value becomes the whole elapsed realtime.
        long firstSeenTime = delay < 0L ?
                -1 :
                getFirstSeenTime(sensed.getTagMacAddress()); // only looked up when not refusing the connection
        long timeSinceFirstSeen = now - firstSeenTime;

        DelayStatus delayStatus;
        // An immediate connection keeps the current session start unless it is older than the
        // reset window.
        if (delay == 0L) {
            if (timeSinceFirstSeen > delayResetTime) {
                // session timed out - extend it from here
                putFirstSeen(sensed.getTagMacAddress(), now, wallTime);
            }
            delayStatus = DelayStatus.CONNECT_NOW;
        } else if (delay > 0L) {
            delayStatus = DelayStatus.DELAY_CONNECTION;
            CLog.v(TAG, "shouldDelayConnection: now=" + now + " firstSeenTime=" + firstSeenTime + " elapsed=" + timeSinceFirstSeen +
                    " delayResetTime=" + delayResetTime + " delay=" + delay);
            if (timeSinceFirstSeen > delayResetTime) {
                CLog.v(TAG, "shouldDelayConnection: set firstSeenTime=" + now + " for " + sensed.getTagMacAddress());
                // session timed out - new start
                putFirstSeen(sensed.getTagMacAddress(), now, wallTime);
                logMessage.append("SettingFirstSeenTime ");
            } else if (timeSinceFirstSeen >= delay) {
                CLog.v(TAG, "shouldDelayConnection: time to connect " + timeSinceFirstSeen + ">=" + delay);
                logMessage.append("FinishedDelay ");
                delayStatus = DelayStatus.CONNECT_NOW;
            } else {
                logMessage.append("ContinuingDelay ");
            }
            // Appends the elapsed value only when it moved more than 10 s from the last appended
            // value, e.g. 12000 after 1000.
            if (Math.abs(timeSinceFirstSeen - lastElapsedMs) > TimeUnit.SECONDS.toMillis(10)) {
                lastElapsedMs = timeSinceFirstSeen;
                logMessage.append("elapsed=").append(timeSinceFirstSeen).append(" ");
            }
        } else {
            delayStatus = DelayStatus.DO_NOT_CONNECT;
            CLog.v(TAG, "shouldDelayConnection: not connecting");
        }

        CLog.di(TAG, "shouldDelayConnection", logMessage + "delay=" + delay);
        // Elapsed and wall time are re-read from the map after any update above, so they reflect a
        // session started on this call; they are -1 and 0 when the MAC has no entry.
        TagConnectionDecision tagConnectionDecision =
                new TagConnectionDecision(delay, delayStatus, muleDecision.getReason() != MuleDelayReason.UNKNOWN,
                        getTimeSinceFirstSeen(sensed.getTagMacAddress()), getFirstSeenWallTime(sensed.getTagMacAddress()),
                        decision.reason,
                        resolveMuleDelayReason(delayStatus, muleDecision.getReason(), decision.reason)
                );

        tagScanLogger.log(sensed, tagConnectionDecision);
        return tagConnectionDecision;
    }



    /**
     * Only non-negative delays are changed, so a refusal stays a refusal. Any single problem
     * raises the delay to at least the configured low-battery value: with that value at 120000, a
     * delay of 0 becomes 120000 and 300000 stays 300000. The issue list is appended even when
     * empty, as "issues=[] ".
     */
    private long applyLowBatteryDelay(long delay, StringBuilder logMessage) {
        if (delay >= 0) {
            boolean isBatteryOk = BatteryMonitor.get(env.getContext()).isBatteryOk(true);
            boolean isLocationEnabled = PermissionUtils.isLocationEnabled(env.getContext());
            boolean isStandby = StandbyModeManager.get(env.getContext()).isInStandby();
            boolean isInPowerSave = BatteryOptimizationUtils.isInPowerSave(env.getContext());
            if (!isBatteryOk || !isLocationEnabled || isStandby || isInPowerSave) {
                delay = Math.max(env.getInternalConfiguration().getTagConnectionDelayLowBatteryOrNoLocation(), delay);
            }
            logMessage.append("issues=[");
            if (!isBatteryOk) {
                logMessage.append(" BATTERY ");
            }
            if (!isLocationEnabled) {
                logMessage.append(" LOCATION ");
            }
            if (isStandby) {
                logMessage.append(" STANDBY ");
            }
            if (isInPowerSave) {
                logMessage.append(" POWERSAVE ");
            }
            logMessage.append("] ");
        }
        return delay;
    }

    /**
     * An absent entry reads as 0, and any stored value of zero or below is reported as -1 rather
     * than as an elapsed time.
     */
    public long getTimeSinceFirstSeen(String tagMacAddress) {
        long now = Clock.elapsedRealtime();
        long firstSeenTime = getFirstSeenTime(tagMacAddress);
        return firstSeenTime <= 0 ? -1 : (now - firstSeenTime);
    }

    /**
     * Returns 0 when the MAC has no entry.
     */
    public long getFirstSeenWallTime(String tagMacAddress) {
        Pair p = (Pair) firstSeenTimes.get(tagMacAddress);
        return p != null ? (Long) p.second : 0;
    }

    /**
     * A non-negative not-on-policy delay makes vehicles without a record connectable as
     * TERTIARY_VEHICLE; otherwise they default to NON_CONNECTABLE_VEHICLE, which maps to -1.
     */
    private boolean hasNotOnPolicyDelay() {
        return env.getInternalConfiguration().getTagConnectionDelayNotOnPolicy() >= 0;
    }

    /**
     * A company id of 0 in the sighting falls back to the stored id; a stored -1 or 0 allows the
     * connection, and so does an empty configured list. Example: sensed 0, stored 7, configured
     * [7, 9] returns true; configured [9] returns false.
     */
    public boolean isOkToConnect(TagSensed sensed) {
        long effectiveCompanyId = sensed.getCompanyId();
        if (sensed.getCompanyId() == 0) {
            short companyId = tagDb.loadCompanyId(sensed.getTagMacAddress());
            if (companyId == (short) -1 || companyId == 0) {
                CLog.v(TAG, "isOkToConnect " + sensed.getTagMacAddress() + " companyId=" + companyId);
                return true;
            }
            effectiveCompanyId = companyId;
        }
        List<Short> companyIds = env.getConfiguration().getTagCompanyIds();
        if (!companyIds.isEmpty()) {
            for (short companyId : companyIds) {
                if (effectiveCompanyId == companyId) {
                    CLog.d(TAG, "isOkToConnect match=" + effectiveCompanyId);
                    return true;
                }
            }
            CLog.d(TAG, "isOkToConnect: no match, " + sensed.getCompanyId() + " mac=" + sensed.getTagMacAddress());
            return false;
        }
        return true;
    }

    /**
     * A stored id matching the configured list is enough. Otherwise a NOT_RECORDING sighting is
     * classified, and only the primary, secondary and whitelisted reasons allow resuming.
     * Background restriction turns those into BACKGROUND_RESTRICTED, so it blocks resuming unless
     * the company id matched.
     */
    public boolean canResumeConnection(String tagMacAddress) {
        short companyId = tagDb.loadCompanyId(tagMacAddress);
        for (short expected : env.getConfiguration().getTagCompanyIds()) {
            if (companyId == expected) {
                CLog.di(TAG, "canResumeConnection", "mac= " + tagMacAddress + " companyId=" + companyId);
                return true;
            }
        }
        DelayDecision decision = computeDelayReason(
                new TagSensed(tagMacAddress, 0, companyId, TagSensedTripStatus.NOT_RECORDING));
        VehicleDelayReason reason = decision.reason;
        if (reason != VehicleDelayReason.PRIMARY_DRIVER && reason != VehicleDelayReason.SECONDARY_DRIVER
                && reason != VehicleDelayReason.IN_WHITELIST) {
            CLog.di(TAG, "canResumeConnection", "status=" + decision.reason);
            return false;
        }
        return true;
    }

    /**
     * After this call each MAC starts a new delay session on its next sighting.
     */
    public void clearFirstSeenTimes() {
        firstSeenTimes.clear();
    }

    /**
     * Returns 0, not -1, for a missing MAC; shouldDelayConnection and getTimeSinceFirstSeen both
     * depend on that value.
     */
    private long getFirstSeenTime(String tagMacAddress) {
        Pair p = (Pair) firstSeenTimes.get(tagMacAddress);
        if (p != null) {
            return (Long) p.first;
        } else {
            CLog.v(TAG, "getFirstSeenTime: firstSeenTime not found");
            return 0L;
        }
    }

    /**
     * Overwrites any earlier pair for the MAC.
     */
    private void putFirstSeen(String tagMacAddress, long value, long wallTime) {
        firstSeenTimes.put(tagMacAddress, new Pair(value, wallTime));
    }

    /**
     * Uses a shorter classification than computeDelayReason, ignoring trip status, vehicle dates
     * and background restriction; a tag counts as muleable when it has no vehicle record or is
     * outside an enabled whitelist.
     */
    public void logSensedTag(TagSensed sensed) {
        if (sensedMacs.contains(sensed.getTagMacAddress())) {
            return;
        }
        sensedMacs.add(sensed.getTagMacAddress());
        VehicleDelayReason reason = VehicleDelayReason.TERTIARY_VEHICLE;
        if (isWhiteListEnabled()) {
            if (isInWhiteList(sensed.getTagMacAddress())) {
                reason = VehicleDelayReason.IN_WHITELIST;
            } else {
                reason = VehicleDelayReason.NOT_IN_WHITELIST;
            }
        } else {
            Vehicle vehicle = vehicleDb.getVehicle(sensed.getTagMacAddress());
            if (vehicle != null) {
                if (vehicle.primaryDriverShortUserId == userManager.getUserID()) {
                    reason = VehicleDelayReason.PRIMARY_DRIVER;
                } else {
                    reason = VehicleDelayReason.SECONDARY_DRIVER;
                }
            }
        }
        boolean muleable = reason == VehicleDelayReason.TERTIARY_VEHICLE || reason == VehicleDelayReason.NOT_IN_WHITELIST;
        tagScanLogger.logMuleableTags(sensed, muleable);
    }

    // kept in db
    public void setCompanyId(String macAddress, short companyId) {
        CLog.v(TAG, "setCompanyId " + macAddress + " companyId=" + companyId);
        tagDb.saveCompanyId(macAddress, companyId);
    }

    /**
     * Without a network, or when the server call succeeds but no company ids are configured, the
     * tag counts as connectable. A received id is stored before matching, so isOkToConnect and
     * canResumeConnection can use it later.
     */
    public boolean queryIfConnectable(String tagMacAddress) {
        if (!env.getConnectionManager().isNetworkAvailable()) {
            return true;
        }
        AppServerTask httpTask = new AppServerGetTagCompanyIdTask(env, tagMacAddress);
        NetworkResultStatus result = httpTask.makeRequest();
        if (result == NetworkResultStatus.SUCCESS) {
            TagCompanyIdResponse resp = (TagCompanyIdResponse) httpTask.getResponse();
            short companyId = resp.tagCompanyId;
            CLog.d(TAG, "queryIfConnectable received=" + companyId + " mac=" + tagMacAddress);
            tagDb.saveCompanyId(tagMacAddress, companyId);

            List<Short> companyIds = env.getConfiguration().getTagCompanyIds();
            if (!companyIds.isEmpty()) {
                for (short expected : companyIds) {
                    if (companyId == expected) {
                        CLog.i(TAG, "queryIfConnectable match=" + companyId);
                        return true;
                    }
                }
                CLog.i(TAG, "queryIfConnectable: no match, companyId=" + companyId + " mac=" + tagMacAddress);
                DebugUtils.toast(env.getContext(), TAG, "Not connecting to tag " + tagMacAddress + " (" + companyId + "), not in " + companyIds, false);
                return false;
            }
        } else {
            // On a failed request a negative stored id is replaced by 0, which isOkToConnect
            // treats as allowed; the method still returns true.
            if (tagDb.loadCompanyId(tagMacAddress) < 0) {
                CLog.w(TAG, "queryIfConnectable returnCode=" + httpTask.getCode() + " mac=" + tagMacAddress);
                tagDb.saveCompanyId(tagMacAddress, (short) 0);
            }
        }
        return true;
    }

    /**
     * Checked in order of precedence: a recording trip on another tag, a recording trip, the
     * whitelist when enabled, then the vehicle record. The vehicle is looked up in every case so
     * the log prefix can show its id.
     */
    private DelayDecision computeDelayReason(TagSensed sensed) {
        // defaults
        VehicleDelayReason reason =
                hasNotOnPolicyDelay() ?
                        VehicleDelayReason.TERTIARY_VEHICLE :
                        VehicleDelayReason.NON_CONNECTABLE_VEHICLE;
        Vehicle vehicle = vehicleDb.getVehicle(sensed.getTagMacAddress());

        if (sensed.getStatus() == TagSensedTripStatus.RECORDING_NOT_THIS_TAG) {
            reason = VehicleDelayReason.ACTIVE_TRIP_NOT_THIS_TAG;
        } else if (sensed.getStatus() == TagSensedTripStatus.RECORDING) {
            reason = VehicleDelayReason.ACTIVE_TRIP;
        } else if (isWhiteListEnabled()) {
            if (isInWhiteList(sensed.getTagMacAddress())) {
                reason = VehicleDelayReason.IN_WHITELIST;
            } else {
                reason = VehicleDelayReason.NOT_IN_WHITELIST;
            }
        } else {
            if (vehicle != null) {
                Date now = new Date();
                // The exact start or expiration instant passes both checks, so a vehicle is usable
                // on those boundaries.
                if (vehicle.startRecordingDate != null && now.getTime() < vehicle.startRecordingDate.getTime()) {
                    reason = VehicleDelayReason.BEFORE_START_RECORDING_DATE;
                } else if (vehicle.expirationDate != null && now.getTime() > vehicle.expirationDate.getTime()) {
                    reason = VehicleDelayReason.AFTER_EXPIRATION_DATE;
                } else if (vehicle.primaryDriverShortUserId == userManager.getUserID()) {
                    reason = VehicleDelayReason.PRIMARY_DRIVER;
                } else {
                    reason = VehicleDelayReason.SECONDARY_DRIVER;
                }
            }
        }

        // Only reasons that would allow a connection are overridden; ACTIVE_TRIP keeps its zero
        // delay while background restricted.
        if (isBackgroundRestricted()) {
            switch (reason) {
                case TERTIARY_VEHICLE:
                case SECONDARY_DRIVER:
                case PRIMARY_DRIVER:
                case IN_WHITELIST:
                    reason = VehicleDelayReason.BACKGROUND_RESTRICTED;
                    break;

            }
        }
        long delay = getDelayForReason(reason);
        return new DelayDecision(delay, vehicle, reason);
    }

    /**
     * A null result, meaning the restriction state could not be found, counts as not restricted.
     */
    private boolean isBackgroundRestricted() {
        Boolean result = BatteryOptimizationUtils.isBackgroundRestricted(env.getContext());
        return result != null && result;
    }

    private StringBuilder buildLogPrefix(String tagMacAddress, VehicleDelayReason status, Vehicle vehicle) {
        StringBuilder b = new StringBuilder();
        b.append(tagMacAddress).append(" ").append(status);
        b.append(" shortVehicleId=").append(vehicle != null ? vehicle.shortVehicleId : -1).append(" ");
        return b;
    }

    /**
     * Whitelisted tags and recording trips connect at once; driver and not-on-policy reasons take
     * configured values, which may themselves be negative; every other reason maps to -1, a
     * refusal.
     */
    private long getDelayForReason(VehicleDelayReason status) {
        long delay;
        switch (status) {
            case IN_WHITELIST:
            case ACTIVE_TRIP:
                delay = 0;
                break;
            case PRIMARY_DRIVER:
                delay = env.getInternalConfiguration().getTagConnectionDelayPrimaryDriver();
                break;
            case SECONDARY_DRIVER:
                delay = env.getInternalConfiguration().getTagConnectionDelaySecondaryDriver();
                break;
            case TERTIARY_VEHICLE:
                delay = env.getInternalConfiguration().getTagConnectionDelayNotOnPolicy();
                break;
            default:
                delay = -1L;
                break;
        }
        return delay;
    }

    /**
     * When the mule manager asked for a delay but the final status is to connect now, the delay is
     * reported as finished, split by whether background restriction was the base reason.
     */
    private MuleDelayReason resolveMuleDelayReason(DelayStatus delayStatus, MuleDelayReason meshDelayReason,
                                                   VehicleDelayReason baseReason) {
        if (delayStatus == DelayStatus.CONNECT_NOW && meshDelayReason == MuleDelayReason.DELAY) {
            return baseReason == VehicleDelayReason.BACKGROUND_RESTRICTED ?
                    MuleDelayReason.NO_DELAY_BG : MuleDelayReason.NO_DELAY_STD;
        } else {
            return meshDelayReason;
        }
    }

    public void recordLogChunk(String tagMacAddress, LogChunkDesc logDesc) {
        tagDb.saveLogChunk(tagMacAddress, logDesc);
    }

    public TagConnectionResponse loadServerResponse(String tagMacAddress) {
        TagConnectionResponse result = tagDb.loadServerResponse(tagMacAddress);
        CLog.v(TAG, "loadServerResponse " + result);
        return result;
    }

    /**
     * The WorkManager result steers retries: with no stored request, or with a 4xx reply, it
     * returns failure; for the 4xx case the request is deleted first so it is not sent again.
     * Other errors return retry, which uses the backoff set at scheduling. On success the response
     * is saved before it is emitted, so subscribers can read it back through loadServerResponse.
     */
    public Result registerTag(String tagMacAddress) {
        CLog.v(TAG, "registerTag: " + tagMacAddress);
        TagConnectionRequest request = tagDb.loadServerRequest(tagMacAddress);
        if (request == null) {
            return Result.failure();
        }
        final AppServerTask<TagConnectionRequest, TagConnectionResponse> httpTask = new AppServerTagConnectionTask(
                env, request);
        NetworkResultStatus result = httpTask.makeRequest();

        if (httpTask.isSuccess()) {
            CLog.i(TAG, "registerTag: saved server response");
            tagDb.saveServerResponse(tagMacAddress, true, httpTask.getResponse());
            registerSubject.onNext(new RegisterTagConnection(request, httpTask.getResponse()));

            return Result.success();
        }
        if (httpTask.getCode() >= 400 && httpTask.getCode() < 500) {
            CLog.w(TAG, "registerTag: server rejected request " + tagMacAddress + " httpCode=" +  httpTask.getCode());
            tagDb.deleteServerRequest(tagMacAddress);
            return Result.failure();
        }

        CLog.d(TAG, "registerTag " + tagMacAddress + " error=" + result);
        return Result.retry();

    }

    public Set<String> getTagWhitelist () {
        return tagWhitelistManager.getTagWhitelist();
    }

    public void setTagWhitelist(Set<String> whitelist) {
        tagWhitelistManager.setTagWhitelist(whitelist);
    }

    public void setWhiteListEnabled(boolean enable) {
        tagWhitelistManager.setWhiteListEnabled(enable);
    }

    public boolean isInWhiteList(String tagMac) {
        return tagWhitelistManager.isInWhiteList(tagMac);
    }

    public boolean isWhiteListEnabled() {
        return tagWhitelistManager.isWhiteListEnabled();
    }

    /**
     * Does not touch the load flag, so if no getter has run yet, the first getter replaces this
     * value with any summary tagDb returns.
     */
    public void setTagStatus(TagStatus tagStatus) {
        synchronized (this) {
            this.connectedTag = new TagStatusSummary(tagStatus);
            this.tagStatus = tagStatus;
        }
        // Persisted with the current wall time after the lock is released.
        tagDb.saveTagStatus(tagStatus, Clock.now());
    }

    /**
     * Returns the first missing chunk without removing it; the result changes only when a newer
     * server response is saved.
     */
    public LogChunkDesc getNextMissingChunk(String tagMacAddress) {
        TagConnectionResponse response = tagDb.loadServerResponse(tagMacAddress);
        if (response == null) {
            CLog.di(TAG, "getNextMissingChunk", "no existing server response");
            return null;
        } else if (response.getMissingLogChunks() == null || response.getMissingLogChunks().isEmpty()) {
            CLog.di(TAG, "getNextMissingChunk", "no missing chunks");
            return null;
        } else {
            final LogChunkDesc result = response.getMissingLogChunks().get(0);
            CLog.di(TAG, "getNextMissingChunk", "found missing chunk");
            CLog.v(TAG, "getNextMissingChunk: next chunk " + result);
            return result;
        }
    }

    /**
     * The request must be saved before enqueuing, because the worker receives only the MAC and
     * loads the request from tagDb.
     */
    public void scheduleRegisterTagConnection(TagConnectionRequest req) {
        tagDb.saveServerRequest(req);

        LinkedHashSet contentUriTriggers = new LinkedHashSet<>();
        HashMap inputValues = new HashMap<>();
        inputValues.put(RegisterTagConnectionWorker.TAG_MAC_ADDRESS_KEY, req.getTagMacAddress());
        Data inputData = new Data.Builder().putAll(inputValues).build();

        OneTimeWorkRequest registerWorkRequest = new OneTimeWorkRequest.Builder(RegisterTagConnectionWorker.class)
                .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
                .addTag(RegisterTagConnectionWorker.class.getCanonicalName())
                .setInputData(inputData)
                .build();

        // Unique work is named per MAC with REPLACE, so a newer request for the same tag replaces
        // pending work; it runs only with a network and backs off exponentially from 30 s.
        WorkManager.getInstance(env.getContext())
                .enqueueUniqueWork("register_tag_connection_" + req.getTagMacAddress(),
                        ExistingWorkPolicy.REPLACE,
                        registerWorkRequest);

        CLog.v(TAG, "scheduleRegisterTagConnection: RTCWorker scheduled");

    }

    /**
     * delayMs comes from getDelayForReason, before any mule or battery adjustment, and vehicle is
     * null when no record exists for the MAC.
     */
    public static class DelayDecision {
        final long delayMs;
        final Vehicle vehicle;
        final VehicleDelayReason reason;

        public DelayDecision(long delayMs, Vehicle vehicle, VehicleDelayReason reason) {
            this.delayMs = delayMs;
            this.vehicle = vehicle;
            this.reason = reason;
        }
    }

    /**
     * Runs on WorkManager's schedule, possibly in a new process, so it rebuilds the manager from
     * the application context instead of holding a reference.
     */
    public static class RegisterTagConnectionWorker extends Worker {
        public static final String TAG_MAC_ADDRESS_KEY = "TAG_MAC_ADDRESS";
        private final String tagMacAddress;

        public RegisterTagConnectionWorker(Context context, WorkerParameters params) {
            super(context, params);

            tagMacAddress = params.getInputData().getString(RegisterTagConnectionWorker.TAG_MAC_ADDRESS_KEY);
        }

        @Override
        public Result doWork() {
            // get throws when the SDK is not initialized, so this check comes first and returns
            // failure instead.
            if (!Sdk.isInitialized()) {
                android.util.Log.w(TAG, "SDK is not initialized");
                return Result.failure();
            }

            CLog.v(TAG, "Running Worker " + tagMacAddress);
            TagStatusManager manager = TagStatusManager.get(getApplicationContext());

            if (tagMacAddress == null) {
                CLog.e(TAG, "RegisterTagConnectionWorker is missing a tag mac address parameter");
                return Result.failure();
            }

            // The result goes straight back to WorkManager, so a retry from registerTag triggers
            // the backoff set when the work was enqueued.
            return manager.registerTag(tagMacAddress);
        }
    }
}
