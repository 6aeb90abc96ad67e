package com.talvario.sdk;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.os.IBinder;
import android.os.Parcelable;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talvario.sdk.tuple.StartStopTuple;
import com.talvario.sdk.types.RecordingLevel;
import com.talvario.sdk.types.ServiceState;
import com.talvario.sdk.types.TripState;

import java.util.UUID;

/**
 * The trip recording service the SDK starts when a trip is detected
 * (com.talvario.action.ACTION_TRIP_START_DETECTED) and stops at its end
 * (com.talvario.action.ACTION_TRIP_STOP_DETECTED). The host app subclasses it to give the
 * {@link CmtServiceListener} that keeps its foreground notification. Once running it tells the SDK so
 * (local broadcast ACTION_SERVICE_RUNNING) and, while running, takes the drive starts and stops the SDK
 * sends (local START_STOP_CHANGE), records them and answers with the recording level
 * (local RECORDING_STATE_CHANGE). A start gets its drive id (the one it carries, else a new one) and
 * a pending-drive row, and starts the tick file, the engine's driving state and live tracking of the
 * drive; its stop carries that id, ends the row and the driving state and hands the drive's tick file
 * to the upload. On each start and when a pause starts or ends (local ACTION_NOTIFY_LISTENER) it tells the
 * listener SUSPENDED while anything stops recording ({@link ServiceUtils#getNonStartReasons}), else idle or recording.
 */
public abstract class CmtService extends Service {
    public static final String ACTION_TRIP_START_DETECTED = "com.talvario.action.ACTION_TRIP_START_DETECTED";
    public static final String ACTION_TRIP_STOP_DETECTED = "com.talvario.action.ACTION_TRIP_STOP_DETECTED";

    private static volatile boolean running;
    private static volatile boolean inDrive;
    /** The drive being recorded, from its start to its stop. */
    private static volatile String driveId;

    private CmtServiceListener listener;

    private final BroadcastReceiver startStopReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            StartStopTuple tuple = intent.getParcelableExtra("com.talvario.extra.START_STOP_CHANGE");
            if (tuple.getLevel() == RecordingLevel.HIGH) {
                onDriveStart(context, tuple);
            } else {
                onDriveStop(context, tuple);
            }
            inDrive = tuple.getLevel() == RecordingLevel.HIGH;
            listener.onStateChanged(inDrive ? ServiceState.ACTIVE_RECORDING : ServiceState.ACTIVE_IDLE);
            Intent changed = new Intent("com.talvario.action.RECORDING_STATE_CHANGE");
            changed.putExtra("com.talvario.extra.RECORDING_STATE_CHANGE_DATA", (Parcelable) tuple.getLevel());
            LocalBroadcastManager.getInstance(context).sendBroadcast(changed);
        }
    };

    private final BroadcastReceiver notifyListenerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            listener.onStateChanged(!ServiceUtils.getNonStartReasons(context).isEmpty() ? ServiceState.SUSPENDED
                    : inDrive ? ServiceState.ACTIVE_RECORDING : ServiceState.ACTIVE_IDLE);
        }
    };

    public abstract CmtServiceListener getServiceListener();

    private static void onDriveStart(Context context, StartStopTuple tuple) {
        if (tuple.getDriveId() == null || tuple.getDriveId().isEmpty()) {
            tuple.setDriveId(UUID.randomUUID().toString());
        }
        driveId = tuple.getDriveId();
        long now = Clock.now();
        ContentValues row = new ContentValues();
        row.put("drive_id", driveId);
        row.put("start_ts", now);
        row.put("last_update_ts", now);
        row.put("trip_state", TripState.RECORDING.name());
        DriveDb.get(context).getDb().insertWithOnConflict("pending_drives", null, row, SQLiteDatabase.CONFLICT_REPLACE);
        TickUploader.get(context).onTripStart();
        // the engine's manual driving state: its drive collection (location among it) runs until the stop
        Fe.get(context).setRate(1);
        SdkComponentImpl.getInstance().getTupleWriter().record(tuple);
        LiveTracker.get(new DefaultCoreEnv(context)).onTripStart(tuple, null);
    }

    private static void onDriveStop(Context context, StartStopTuple tuple) {
        String stopped = driveId;
        driveId = null;
        if (stopped == null) {
            // no drive is being recorded: only the stop is written
            SdkComponentImpl.getInstance().getTupleWriter().record(tuple);
            return;
        }
        tuple.setDriveId(stopped);
        SdkComponentImpl.getInstance().getTupleWriter().record(tuple);
        long now = Clock.now();
        ContentValues row = new ContentValues();
        row.put("end_ts", now);
        row.put("last_update_ts", now);
        row.put("trip_state", TripState.WAITING_FOR_UPLOAD.name());
        DriveDb.get(context).getDb().update("pending_drives", row, "drive_id = ?", new String[]{stopped});
        Fe.get(context).setRate(0);
        LiveTracker.get(new DefaultCoreEnv(context)).onTripStop();
        TickUploader.get(context).onTripStop(tuple, new SyncCallback() {
            @Override
            public void finished(boolean needsReschedule) {
                if (!needsReschedule) {
                    ContentValues uploaded = new ContentValues();
                    uploaded.put("trip_state", TripState.WAITING_FOR_RESULTS.name());
                    DriveDb.get(context).getDb().update("pending_drives", uploaded, "drive_id = ?", new String[]{stopped});
                }
            }
        });
    }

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
        LocalBroadcastManager.getInstance(this).registerReceiver(startStopReceiver,
                new IntentFilter("com.talvario.action.START_STOP_CHANGE"));
        LocalBroadcastManager.getInstance(this).registerReceiver(notifyListenerReceiver,
                new IntentFilter("com.talvario.action.ACTION_NOTIFY_LISTENER"));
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
        // Then the running state, which picks the notification text: paused while anything stops recording,
        // else recording in a drive, else listening (the same state a pause's start or end reports).
        notifyListenerReceiver.onReceive(this, intent);
        SdkComponentImpl.getInstance().getServiceStarter().onServiceStarted();
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.talvario.action.ACTION_SERVICE_RUNNING"));
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(startStopReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notifyListenerReceiver);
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
