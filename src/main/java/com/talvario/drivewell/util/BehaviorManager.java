/*
 * Applies client configuration to the device: it keeps Bluetooth switched on while the config asks
 * for it and copies a few app-default values into preferences and device settings. The constructor
 * builds the Bluetooth watcher and the key-to-processor map in init(), then restart() starts the
 * watcher and subscribes to AppConfig updates. Each update goes through applyConfig, errors are
 * only logged, and completion of the subscription calls stop(). stop() unregisters the watcher and
 * drops the configuration manager; a later restart() registers it again.
 */
package com.talvario.drivewell.util;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.talvario.drivewell.app.AppPrefs;
import com.talvario.drivewell.app.configuration.ClientConfigurationManager;
import com.talvario.drivewell.types.configuration.AppConfig;
import com.talvario.sdk.CLog;
import com.talvario.sdk.Model;

import java.util.HashMap;

public class BehaviorManager {
    public static final String TAG = "BehaviorManager";
    /**
     * Maps an app-default key to the consumer that applies its string value; filled once in
     * init().
     */
    HashMap<String, io.reactivex.functions.Consumer<String>> _settingProcessorMap;

    Context mContext;
    Model mModel;
    ClientConfigurationManager mConfigurationManager;
    BluetoothWatcher mBluetoothWatcher;

    /**
     * Inner class so it can register and unregister itself through the outer mContext.
     */
    public class BluetoothWatcher extends BroadcastReceiver {
        boolean _forceBluetoothOn;
        boolean _startedP;
        /**
         * Null on devices without a Bluetooth adapter; start() then never registers and
         * turnOnBluetooth() does nothing.
         */
        BluetoothAdapter _bAdapter;

        public BluetoothWatcher() {
            _forceBluetoothOn = false;
            _startedP = false;
            _bAdapter = BluetoothAdapter.getDefaultAdapter();
        }

        /**
         * Passing true enables Bluetooth right away; passing false only stops later re-enabling
         * and does not turn Bluetooth off.
         */
        public void forceBluetoothOn(boolean forceOn) {
            synchronized (this) {
                _forceBluetoothOn = forceOn;
                if (_forceBluetoothOn) {
                    turnOnBluetooth();
                }
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            processNewState(intent);
        }

        public void processNewState(Intent intent) {
            if (intent != null && intent.hasExtra(BluetoothAdapter.EXTRA_STATE)) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);

                // Only a final STATE_OFF triggers re-enabling; a missing extra reads as -1, which
                // matches no state.
                if ((state == BluetoothAdapter.STATE_OFF) && _forceBluetoothOn) {
                    turnOnBluetooth();
                }
            }
        }

        public void start() {
            synchronized (this) {
                if (!_startedP && _bAdapter != null) {
                    try {
                        // Set before registering and reset in the catch, so a failed registration
                        // lets a later start() try again.
                        _startedP = true;
                        IntentFilter filter = new IntentFilter(BluetoothAdapter
                                .ACTION_STATE_CHANGED);
                        mContext.registerReceiver(this, filter);

                        if (_forceBluetoothOn) {
                            turnOnBluetooth();
                        }
                    } catch (Exception e) {
                        _startedP = false;
                        CLog.e(TAG, e.toString(), e);
                    }
                }
            }
        }

        public void stop() {
            synchronized (this) {
                // Unregistering a receiver that is not registered throws on Android, hence the
                // flag check.
                if (_startedP) {
                    mContext.unregisterReceiver(this);
                }
                _startedP = false;
            }
        }

        public void turnOnBluetooth() {
            if (_bAdapter != null && !_bAdapter.isEnabled()) {
                _bAdapter.enable();
            }
        }
    }

    public BehaviorManager(Context context, Model model, ClientConfigurationManager configurationManager) {
        mContext = context;
        mModel = model;
        // init() must run first because restart() starts mBluetoothWatcher; the watcher's second
        // start() is a no-op thanks to _startedP.
        init();
        restart(configurationManager);
    }

    private void init() {
        mBluetoothWatcher = new BluetoothWatcher();
        mBluetoothWatcher.start();
        // Each processor ignores null and treats only a case-insensitive "true" as true, e.g.
        // "TRUE" gives true and "yes" gives false.
        _settingProcessorMap = new HashMap<String, io.reactivex.functions.Consumer<String>>() {{
            put("prefers_miles",(String show) -> {
                if(show != null)
                    AppPrefs.get().edit().putBoolean("show_miles_preference","true".equalsIgnoreCase(show)).apply();
            });
            put("notify_on_new_results",(String notify) -> {
               if(notify != null)
                   mModel.getDeviceSettingsManager().setNotifyOnNewResults("true".equalsIgnoreCase(notify));
            });
            put("notify_on_new_badges",(String notify) -> {
                if(notify != null)
                    mModel.getDeviceSettingsManager().setNotifyOnNewBadge("true".equalsIgnoreCase(notify));
            });
            put("notify_on_new_friend_requests",(String notify) -> {
                if(notify != null)
                    mModel.getDeviceSettingsManager().setNotifyOnNewFriendRequests("true".equalsIgnoreCase(notify));
            });
        }};
    }

    /**
     *
     * @return an error handler that just logs the error.
     */
    public io.reactivex.functions.Consumer<Throwable> getDefaultErrorHandler() {
        return BehaviorManager::logConfigError;
    }

    public void restart(ClientConfigurationManager configurationManager) {
        mConfigurationManager = configurationManager;
        mBluetoothWatcher.start();

        // Arguments are the per-update handler, the logging error handler and a completion action
        // that stops this manager.
        configurationManager.subscribe(AppConfig.class,
            this::applyConfig,
            getDefaultErrorHandler(),
            () -> { stop();} );
    }

    public void stop() {
        mBluetoothWatcher.stop();
        mConfigurationManager = null;
    }


    private void applyConfig(AppConfig clientConfig) throws Exception {
        mBluetoothWatcher.forceBluetoothOn(clientConfig.forcesBluetoothOn);
        // App-default keys other than the four registered in init() have no processor and are
        // skipped.
        for(String key:clientConfig.getAppDefaults().keySet()) {
            // For appDefaults {"prefers_miles": "true"}, the lookup finds the miles processor and
            // show_miles_preference is stored as true.
            io.reactivex.functions.Consumer<String> processor = _settingProcessorMap.get(key);
            if (processor != null) {
                processor.accept(clientConfig.getAppDefaults().get(key));
            }
        }
    }

    static void logConfigError(Throwable error) {
        CLog.e(TAG, error.toString(), error);
    }

    // Static entry points used by BoundConsumer
    public static void applyConfigTo(BehaviorManager manager, AppConfig clientConfig) throws Exception {
        manager.applyConfig(clientConfig);
    }

    public static void applySetting(BehaviorManager manager, String key, String value) throws Exception {
        manager._settingProcessorMap.get(key).accept(value);
    }

    /**
     * Same rule as the prefers_miles processor, but static so it needs no manager instance.
     */
    public static void applyMilesPreference(String show) {
        if (show != null)
            AppPrefs.get().edit().putBoolean("show_miles_preference", "true".equalsIgnoreCase(show)).apply();
    }
}
