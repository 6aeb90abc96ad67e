package com.talvario.sdk;

import androidx.core.app.NotificationCompat;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.talvario.sdk.internal.service.ForegroundNotificationContentSummary;
import com.talvario.sdk.internal.service.ForegroundServiceLauncher;
import com.talvario.sdk.internal.service.ServiceStarter;
import com.talvario.sdk.internal.tuplewriter.TupleWriter;
import com.talvario.sdk.tuple.ServiceStateTuple;
import com.talvario.sdk.types.AppImportance;
import com.talvario.sdk.types.Configuration;
import com.talvario.sdk.types.ServiceState;
import com.talvario.sdk.util.BatteryOptimizationUtils;

/**
 * Represents a hook for @{@link CmtService) to monitor and notify the application about its state
 * changes.<br>
 * Use the {@link #getFleetNotification(ServiceState)} to present a unique notification in Fleet
 * use case.<br>
 * Use the {@link #getNotification(ServiceState)} to present a different notification for each state
 * of the service.<br>
 * The function @ {@link #getNotificationId()} should return the same id for all the states.<br>
 * The function {@link #getNotificationChannel(Context)} should be created with a description that
 * fits all the states.
 */
public abstract class CmtServiceListener {

    private static final String TAG = "CmtServiceListener";

    private final TupleWriter tupleWriter;
    private ServiceState serviceState = null;
    /**
     * Guards serviceState so reads and writes from different threads see a consistent value.
     */
    private final Object stateLock = new Object();
    public final CmtService cmtService;
    private final Configuration configuration;
    private final InternalConfigExtensions internalConfigExtensions;

    /**
     * Both collaborators are taken from the SDK component when the listener is built, so the SDK
     * must already be initialized at that point.
     */
    private final ServiceStarter serviceStarter = SdkComponentImpl.getInstance().getServiceStarter();
    private final ForegroundServiceLauncher foregroundServiceLauncher =
        SdkComponentImpl.getInstance().getServiceLauncher();

    /**
     * The default channel importance is IMPORTANCE_LOW. <br/>
     * To align with
     * <a href="https://developer.android.com/training/notify-user/channels#importance">
     * Foreground service notification appropriate importance </a> and
     * <a href="https://developer.android.com/training/monitoring-device-state/doze-standby#relevant_work_types">
     * Relevant work types </a> to prevent delays of service execution,
     * modify it in the user-side implementation of this method.
     *
     * @param context
     * @return a NotificationChannel.
     */
    public NotificationChannel getNotificationChannel(Context context) {
        String channelId = getNotificationChannelId(context);
        CharSequence channelName = getNotificationChannelName(context);
        // Foreground service channels start at IMPORTANCE_LOW here; subclasses override this
        // method to raise it.
        NotificationChannel notificationChannel =
            new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
        String channelDescription = getNotificationChannelDescription(context);
        notificationChannel.setDescription(channelDescription);
        return notificationChannel;
    }

    private void ensureNotificationChannel(Context context, NotificationChannel notificationChannel) {
        // A subclass may return null from getNotificationChannel, in which case no channel is
        // created or updated.
        if (notificationChannel == null) {
            return;
        }
        NotificationManager notificationManger =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        //Create the notification channel or update its attributes.
        notificationManger.createNotificationChannel(notificationChannel);
    }

    /**
     * a channel description for {@link NotificationChannel}.
     *
     * @param context
     * @return the channel description. this description must match the ChannelId that is returned by {@link #getNotificationChannelId(Context context)}.
     */
    public abstract String getNotificationChannelDescription(Context context);

    /**
     * a channel identifier for {@link NotificationChannel}.
     *
     * @param context
     * @return the channel id
     */
    public abstract String getNotificationChannelId(Context context);

    /**
     * a channel name for {@link NotificationChannel}.
     *
     * @param context
     * @return the channel name
     */
    public abstract CharSequence getNotificationChannelName(Context context);

    /**
     * @return the notification Id used by all the states of the {@link CmtService}
     */
    public abstract int getNotificationId();

    /**
     * Creates a notification when the service is in the non-Fleet use case. This notification is shared for
     * all the states of the `CmtService`. A unique instance is suggested unless the implementation aims to
     * create a notification based on the `ServiceState` of `CmtService`.
     */
    public abstract Notification getNotification(ServiceState state);

    /**
     * Creates a notification when the service is in the Fleet use case. This notification is unique.
     */
    public abstract Notification getFleetNotification(ServiceState state);

    /**
     * The builder is bound to the channel id from getNotificationChannelId, so it must match the
     * channel created in the constructor.
     */
    public NotificationCompat.Builder getNotificationBuilder() {
        return new NotificationCompat.Builder(cmtService, getNotificationChannelId(cmtService));
    }

    public ServiceState getServiceState() {
        synchronized (stateLock) {
            return serviceState;
        }
    }

    private void setServiceState(ServiceState state) {
        synchronized (stateLock) {
            serviceState = state;
        }
    }

    /**
     * Summary of the last notification actually shown in the foreground; used to skip identical
     * repeats and cleared on destroy.
     */
    private ForegroundNotificationContentSummary lastNotificationSummary = null;

    public CmtServiceListener(CmtService s) {
        // Fails fast before any SDK component lookup, since the tuple writer and extensions come
        // from the initialized SDK.
        Sdk.throwIfNotInitialized();
        com.talvario.sdk.internal.di.SdkComponent sdkComponent = SdkComponentImpl.getInstance();
        tupleWriter = sdkComponent.getTupleWriter();
        cmtService = s;
        configuration = AppConfiguration.getConfiguration(cmtService);
        internalConfigExtensions = sdkComponent.getInternalConfigExtensions();
        // Runs the overridable getNotificationChannel from the constructor, so subclass fields set
        // in its own constructor are not yet assigned when it is called.
        ensureNotificationChannel(cmtService, getNotificationChannel(cmtService));
    }

    /**
     * Writes tuple to persistence layer about change in service state.
     *
     * @param foreground whether the state is transitioning to a foreground service
     * @param state      passing the changed state to check if it has been updated
     */
    private void recordServiceState(boolean foreground, ServiceState state) {
        // Only a change of state is recorded; repeating the same state writes no tuple and leaves
        // the stored state alone.
        final ServiceState oldServiceState = getServiceState();
        // Called with state first, so a null oldServiceState on the first call counts as a change.
        if (state.equals(oldServiceState)) {
            CLog.v(TAG, "logForeground: unchanged " + state);
            return;
        }
        setServiceState(state);
        AppImportance importance = BatteryOptimizationUtils.getAppImportance();
        CLog.i(TAG, "serviceState: " + state + " importance=" + importance);

        tupleWriter.record(new ServiceStateTuple(foreground, state, importance));
    }

    /**
     * Order matters: NO_AUTH stops the service before any notification is built, and background
     * mode never promotes to foreground.
     */
    public void onStateChanged(ServiceState state) {
        CLog.v(TAG, "onStateChanged " + state);

        if (state == ServiceState.NO_AUTH) {
            CLog.v(TAG, "onStateChanged: not authenticated");
            recordServiceState(false, state);
            CLog.i(TAG, "Stopping service: NOAUTH and not bound");
            // The service is stopped for every NO_AUTH state regardless of the configuration.
            serviceStarter.stop();
            return;
        }

        if (configuration.doesServiceRunInBackground()) {
            recordServiceState(false, state);
            return;
        }

        Notification notification = configuration.isFleetUser()
            ? getFleetNotification(state)
            : getNotification(state);

        if (notification == null) {
            CLog.w(TAG, "onStateChanged " + state + ": no notification provided");
            // A null notification is fatal unless the internal extension allows it, because the
            // service could not go foreground without one.
            if (!internalConfigExtensions.isNullServiceNotificationAllowed()) {
                throw new IllegalStateException("Missing foreground service notification: getNotification() cannot " +
                    "return null");
            }
            return;
        }

        // Only a warning: a mismatched channel id still lets the service start in the foreground.
        if (!getNotificationChannelId(cmtService).equals(notification.getChannelId())) {
            CLog.w(TAG, "getNotificationChannelId does not match notification channel ID");
        }

        ForegroundNotificationContentSummary newNotificationSummary = null;
        // Duplicate skipping applies only when the extension is on; otherwise the summary stays
        // null and every notification is posted.
        if (internalConfigExtensions.isDuplicateServiceNotificationSkipped()) {
            newNotificationSummary = ForegroundNotificationContentSummary.Companion.fromNotification(notification);
            CLog.v(TAG, "checking notification  current=" + lastNotificationSummary + " new=" + newNotificationSummary);
            // With no previous summary, such as after onDestroy, the notification is always
            // posted.
            if (lastNotificationSummary != null && lastNotificationSummary.isDuplicate(newNotificationSummary)) {
                CLog.i(TAG, "Skipping redundant notification");
                return;
            }
        }

        int id = getNotificationId();
        // An id of 0 is only logged and the service is not promoted, so getNotificationId must
        // return a nonzero id.
        if (id == 0) {
            CLog.e(TAG, "onStateChanged " + state + " id=" + id + " noti=" + notification);
        } else {
            promoteToForeground(getNotificationId(), notification, state,
                newNotificationSummary);
        }
    }

    private void promoteToForeground(int notificationId, Notification notification,
                                     ServiceState state,
                                     ForegroundNotificationContentSummary summary) {
        try {
            // From API 34 a foreground service type mask is passed when one can be derived from
            // the granted permissions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                int flags = ForegroundServiceUtil.guessBestForegroundServiceTypes(cmtService);
                // A zero mask means no eligible type was found, so the call without types is used
                // instead.
                if (flags != 0) {
                    CLog.i(TAG, "Will start service in foreground with flags " + flags);
                    cmtService.startForeground(notificationId, notification, flags);
                } else {
                    CLog.w(
                        TAG,
                        "No eligible permission found to compile a meaningful foreground " +
                            "service type mask."
                    );
                    cmtService.startForeground(notificationId, notification);
                }
            } else {
                cmtService.startForeground(notificationId, notification);
            }
            // The state and summary are updated only after startForeground returns, so a failed
            // start is retried with the same notification later.
            recordServiceState(true, state);
            foregroundServiceLauncher.onStartForegroundSuccess();
            lastNotificationSummary = summary; // will be null if flag not set
        } catch (ForegroundServiceStartNotAllowedException e) {
            foregroundServiceLauncher.onStartForegroundError(e);
        } catch (SecurityException e) {
            CLog.e(TAG, "startForeground failed.", e);
        }
    }

    public void onDestroy() {
        // Recorded even if the service never went foreground, so the last state is always written
        // as background.
        recordServiceState(false, ServiceState.ON_DESTROY);
        lastNotificationSummary = null;
    }
}
