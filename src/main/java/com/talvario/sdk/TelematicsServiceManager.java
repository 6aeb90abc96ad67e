package com.talvario.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;

import com.talvario.sdk.bus.BusProvider;
import com.talvario.sdk.types.BatteryState;
import com.talvario.sdk.types.StandbyEndDate;
import com.talvario.sdk.types.TagSummaries;
import com.talvario.sdk.util.BatteryOptimizationUtils;

import java.util.Date;

/**
 * The app's handle on trip recording: standby (pausing recording for a while), battery and tag
 * state for the screens (posted on the SDK bus), and the device log upload.
 */
public class TelematicsServiceManager {
    private static final String KEY_STANDBY_MINUTES = "standby_duration_minutes";
    private static TelematicsServiceManager instance;

    private final Context context;

    TelematicsServiceManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized TelematicsServiceManager get(Context context) {
        if (instance == null) {
            instance = new TelematicsServiceManager(context);
        }
        return instance;
    }

    /** Gets recording ready: logger, configuration and the interrupted-trip check. */
    public void prepare() {
        CLog.init(context);
        InterruptedTripManager.get(context).checkInterruptedTrip();
    }

    public int getStandbyDurationMinutes() {
        return StandbyModeManager.get(context).isInStandby() ? new DefaultCoreEnv(context).getSp().getInt(KEY_STANDBY_MINUTES, 0) : 0;
    }

    /** Pauses recording for the given minutes (0 resumes) and posts the new end time. */
    public void setStandbyDurationMinutes(int minutes) {
        new DefaultCoreEnv(context).getSp().edit().putInt(KEY_STANDBY_MINUTES, minutes).apply();
        StandbyModeManager.get(context).setStandbyMinutes(minutes);
        loadStandbyEndTime();
    }

    /**
     * Posts on the main looper's next turn: a screen that loads while it builds its view registers
     * on the bus only in its onResume, and gets the end time once it listens.
     */
    public void loadStandbyEndTime() {
        StandbyModeManager standby = StandbyModeManager.get(context);
        new Handler(Looper.getMainLooper()).post(() -> BusProvider.getInstance().post(
                new StandbyEndDate(standby.isInStandby() ? new Date(standby.getStandbyEndTime()) : null)));
    }

    public void loadBatteryState() {
        Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int percent = -1;
        boolean charging = false;
        if (intent != null) {
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            percent = level < 0 || scale <= 0 ? -1 : level * 100 / scale;
            charging = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
        }
        BusProvider.getInstance().post(new BatteryState(percent, charging, BatteryOptimizationUtils.isInPowerSave(context)));
    }

    public void loadTagSummaries() {
        BusProvider.getInstance().post(new TagSummaries(TagStatusManager.get(context).getTagSummaryList()));
    }

    public boolean isTagConnected() {
        return TagStatusManager.get(context).isConnected();
    }

    public void uploadDeviceLogs() {
        CLog.scheduleUpload();
    }
}
