/*
 * Keeps device settings in shared preferences and sends them with Syncher.sendDeviceSettings: the
 * notification toggles, the push token, the display language and a cached gyroscope flag. Every
 * send goes through sendDeviceSettings2, which does nothing unless the model is authenticated and
 * only logs the outcome. Setters send only when putSharedPreference returns true. onRefresh sends
 * when the language check calls for it, and the AUTHENTICATED event sends once, before the
 * gyroscope flag is first cached.
 */
package com.talvario.sdk;

import com.talvario.sdk.AbstractManager;
import com.squareup.otto.Subscribe;

import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;


import com.talvario.sdk.types.AuthStateChange;
import com.talvario.sdk.util.Sp;
import com.talvario.sdk.util.StringUtils;

import java.util.List;

public class DeviceSettingsManager extends AbstractManager {

    public DeviceSettingsManager(Model model) {
        super(model);
    }


    private void sendDeviceSettings2() {
        if (!model.isAuthenticated()) {
            CLog.i("DeviceSettingsManager", "schedule: NOAUTH");
            return;
        }

        Syncher.get(model.getContext()).sendDeviceSettings(new SyncCallback() {
            @Override
            public void finished(boolean needsReschedule) {
                // needsReschedule is only logged; nothing here retries the send.
                CLog.i("DeviceSettingsManager", "schedule: finished needsReschedule=" + needsReschedule);
            }
        });
    }

    // sends the settings when the language changed or the locale was never stored
    private void syncLocaleSettings() {
        final String language = StringUtils.getLanguage();
        SharedPreferences sp = Sp.get();
        // True when either key is missing, so a first run, or a missing scheduled flag, forces a
        // send even if the language is unchanged.
        boolean alreadyUpdatedThisServerSession = !(sp.contains("DISPLAY_LOCALE")
                && (sp.contains("update_device_settings_scheduled")));
        // Worked cases: stored en, current en and both keys present returns early; current de logs
        // the change and sends; stored en with no scheduled flag also sends.
        if (!language.equals(sp.getString("DISPLAY_LOCALE", ""))) {
            CLog.i("DeviceSettingsManager", "User changed language=" + language);
        } else if (!alreadyUpdatedThisServerSession) {
            return;
        }
        sendDeviceSettings2();
        // Stores the current language and the flag after the send is requested, so the next
        // refresh with the same language returns early.
        SharedPreferences.Editor editor = Sp.get(model.getContext()).edit();
        editor.putString("DISPLAY_LOCALE", StringUtils.getLanguage());
        editor.putBoolean("update_device_settings_scheduled", true);
        editor.apply();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        if (!model.isAuthenticated()) {
            return;
        }

        syncLocaleSettings();
    }

    public boolean hasGyro() {
        // The sensor lookup runs once; after that the cached preference answers.
        if (Sp.get().contains("pref_has_gyroscope")) {
            return Sp.get().getBoolean("pref_has_gyroscope", DeviceSettingsConstants.PREF_HAS_GYROSCOPE_DEFAULT);
        }
        SensorManager mgr = (SensorManager) model.getContext().getSystemService("sensor");
        List<Sensor> gsl = mgr.getSensorList(Sensor.TYPE_GYROSCOPE);
        // A null or empty gyroscope sensor list counts as having no gyroscope.
        boolean gyro = ((gsl != null) && (gsl.size() > 0));
        CLog.v("DeviceSettingsManager", "hasGyro=" + gyro);
        Sp.putSharedPreference("pref_has_gyroscope", gyro, "DeviceSettingsManager");
        return gyro;
    }

    /**
     * Notification preferences read as on until a setter stores false.
     */
    public boolean isNotifyOnNewBadge() {
        return Sp.get().getBoolean("pref_push_new_badge", true);
    }

    public boolean isNotifyOnNewFriendRequests() {
        return Sp.get().getBoolean("pref_push_friend_requests", true);
    }

    public boolean isNotifyOnNewResults() {
        return Sp.get().getBoolean("pref_push_new_results", true);
    }

    @Subscribe
    public void onAuthStateChange(AuthStateChange asc) {
        CLog.v("DeviceSettingsManager", "onAuthStateChange " + asc);
        switch (asc) {
            case AUTHENTICATED:
                // hasGyro writes pref_has_gyroscope, so this branch runs only until the flag is
                // first cached, including across later logins.
                if (!Sp.get().contains("pref_has_gyroscope")) {
                    hasGyro();
                    sendDeviceSettings2();
                }
                break;
            default:
                break;
        }
    }

    public void setFirebaseId(String fid) {
        if (!model.isAuthenticated()) {
            CLog.w("DeviceSettingsManager", "setFirebaseId: NOAUTH");
            return;
        }
        // A token that arrives while not authenticated is neither stored nor sent.
        if (Sp.putSharedPreference("push_token_local", fid, "DeviceSettingsManager")) {
            CLog.i("DeviceSettingsManager", "setFirebaseId " + StringUtils.getShortenedString(fid));
            sendDeviceSettings2();
        }
    }

    public void setNotifyOnNewBadge(boolean v) {
        CLog.v("DeviceSettingsManager", "setNotifyOnNewBadge v=" + v);
        // The notification setters store the value without an auth check; sendDeviceSettings2 then
        // skips the send while logged out.
        if (Sp.putSharedPreference("pref_push_new_badge", v, "DeviceSettingsManager")) {
            sendDeviceSettings2();
        }
    }

    public void setNotifyOnNewFriendRequests(boolean v) {
        CLog.v("DeviceSettingsManager", "setNotifyOnNewFriendRequests v=" + v);
        if (Sp.putSharedPreference("pref_push_friend_requests", v, "DeviceSettingsManager")) {
            sendDeviceSettings2();
        }
    }

    public void setNotifyOnNewResults(boolean v) {
        CLog.v("DeviceSettingsManager", "setNotifyOnNewResults v=" + v);
        if (Sp.putSharedPreference("pref_push_new_results", v, "DeviceSettingsManager")) {
            sendDeviceSettings2();
        }
    }
}
