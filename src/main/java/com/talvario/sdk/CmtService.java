package com.talvario.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.talvario.sdk.types.ServiceState;

/**
 * The trip recording service the SDK starts when a trip is detected
 * (com.talvario.action.ACTION_TRIP_START_DETECTED) and stops at its end
 * (com.talvario.action.ACTION_TRIP_STOP_DETECTED). The host app subclasses it to give the
 * {@link CmtServiceListener} that keeps its foreground notification.
 */
public abstract class CmtService extends Service {
    public static final String ACTION_TRIP_START_DETECTED = "com.talvario.action.ACTION_TRIP_START_DETECTED";
    public static final String ACTION_TRIP_STOP_DETECTED = "com.talvario.action.ACTION_TRIP_STOP_DETECTED";

    private static volatile boolean running;
    private static volatile boolean inDrive;

    private CmtServiceListener listener;

    public abstract CmtServiceListener getServiceListener();

    public static boolean isRunning() {
        return running;
    }

    public static boolean isInDrive() {
        return inDrive;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
        listener = getServiceListener();
        listener.onStateChanged(ServiceState.ON_CREATE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!Sdk.isInitialized() || !UserManager.get(this).isAuthenticated()) {
            listener.onStateChanged(ServiceState.NO_AUTH);
            return START_NOT_STICKY;
        }
        String action = intent != null ? intent.getAction() : null;
        if (ACTION_TRIP_START_DETECTED.equals(action)) {
            inDrive = true;
        } else if (ACTION_TRIP_STOP_DETECTED.equals(action)) {
            inDrive = false;
        }
        listener.onStateChanged(ServiceState.ON_START);
        // Then the running state, which picks the notification text: recording in a drive, else listening.
        listener.onStateChanged(inDrive ? ServiceState.ACTIVE_RECORDING : ServiceState.ACTIVE_IDLE);
        SdkComponentImpl.getInstance().getServiceStarter().onServiceStarted();
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        running = false;
        inDrive = false;
        listener.onStateChanged(ServiceState.ON_DESTROY);
        listener.onDestroy();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
