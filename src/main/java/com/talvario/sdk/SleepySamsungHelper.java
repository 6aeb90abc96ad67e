package com.talvario.sdk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Sends the user to the screen where the app can be exempted from battery optimisation (Samsung
 * puts "sleeping" apps to sleep otherwise), falling back to the app's settings page.
 */
public class SleepySamsungHelper {
    private final Context context;

    SleepySamsungHelper(Context context) {
        this.context = context;
    }

    public static SleepySamsungHelper get(Context context) {
        return new SleepySamsungHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public void displayBatterySettings(Activity activity) {
        try {
            activity.startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null)));
        }
    }

    /** The app's system settings page (permissions etc.). */
    public Intent getAppSettingsIntent() {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
    }

    /** The battery optimisation settings, or the app's settings page if the device has none. */
    public Intent getBatterySettingsIntent() {
        Intent intent = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return getAppSettingsIntent();
        }
        return intent;
    }
}
