/*
 * Extends SimpleModel with getters for the app's managers. The account, service and trip getters
 * call the managers' static get methods on each request, passing the inherited context or this
 * model. The device settings, support and vehicle tags managers are built on first request and
 * kept in fields. Those three lazy getters share this object's monitor, so two threads asking at
 * once receive the same manager.
 */
package com.talvario.sdk;

import android.content.Context;

/**
 * The app's full {@link Model}: SimpleModel plus the trip, account and service managers and the
 * device settings, support and vehicle tags managers.
 */
public class AppModel extends SimpleModel {
    private DeviceSettingsManager deviceSettingsManager;
    private SupportManager supportManager;
    private VehicleTagsManager vehicleTagsManager;

    public AppModel(Context context) {
        super(context);
    }

    @Override
    public AccountManager getAccountManager() {
        return AccountManager.get(context);
    }

    @Override
    public TelematicsServiceManager getServiceManager() {
        return TelematicsServiceManager.get(context);
    }

    @Override
    public TripManager getTripManager() {
        return TripManager.get(this);
    }

    @Override
    public synchronized DeviceSettingsManager getDeviceSettingsManager() {
        if (deviceSettingsManager == null) {
            deviceSettingsManager = new DeviceSettingsManager(this);
        }
        return deviceSettingsManager;
    }

    @Override
    public synchronized SupportManager getSupportManager() {
        if (supportManager == null) {
            supportManager = new SupportManager(this);
        }
        return supportManager;
    }

    @Override
    public synchronized VehicleTagsManager getVehicleTagsManager() {
        if (vehicleTagsManager == null) {
            vehicleTagsManager = new VehicleTagsManager(this);
        }
        return vehicleTagsManager;
    }
}
