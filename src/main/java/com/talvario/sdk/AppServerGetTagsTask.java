/*
 * Downloads the user's vehicle tags and records each tag's primary and secondary session keys and
 * battery level in TagDb, keyed by the tag's MAC address. A null list or a null vehicles field
 * stores nothing and still reports SUCCESS. A network error is only logged together with the
 * request body.
 */
package com.talvario.sdk;

import android.content.Context;

import com.talvario.sdk.internal.types.NetworkResultStatus;
import com.talvario.sdk.internal.types.TagSessionKey;
import com.talvario.sdk.types.NetworkException;
import com.talvario.sdk.types.VehicleTag;
import com.talvario.sdk.types.VehicleTagList;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AppServerGetTagsTask extends AppServerTask<Void, VehicleTagList> {
    private final TagDb tagDb;

    public AppServerGetTagsTask(Context context) {
        super(context, null, null, new TypeToken<VehicleTagList>() {
        }.getType(), "AppServerGetTagsTask");
        this.tagDb = TagDb.get(context);
    }

    @Override // com.talvario.sdk.AppServerTask
    public NetworkResultStatus handleResult(VehicleTagList vehicleTagList) {
        CLog.v("AppServerGetTagsTask", "handleResult " + vehicleTagList);
        if (vehicleTagList != null) {
            List<VehicleTag> vehicles = vehicleTagList.vehicles;
            if (vehicles != null) {
                // Each tag gets its own try, so a failure on one entry is logged and the loop
                // carries on with the rest; a failure in setSessionKeys also skips that tag's
                // battery level.
                for (VehicleTag vehicleTag : vehicles) {
                    try {
                        this.tagDb.setSessionKeys(vehicleTag.tagMacAddress, new TagSessionKey(vehicleTag.primarySessionKey, vehicleTag.primarySessionKeyHash), new TagSessionKey(vehicleTag.secondarySessionKey, vehicleTag.secondarySessionKeyHash));
                        this.tagDb.setBatteryLevel(vehicleTag.tagMacAddress, vehicleTag.batteryLevel);
                    } catch (Exception e) {
                        CLog.e("AppServerGetTagsTask", "Recording keys to TagDb", e);
                    }
                }
            }
        }
        return NetworkResultStatus.SUCCESS;
    }

    @Override // com.talvario.sdk.AppServerTask
    public void handleNetworkError(NetworkException networkException) {
        CLog.v("AppServerGetTagsTask", "handleNetworkError body=" + getBody());
    }

    @Override // com.talvario.sdk.AppServerTask
    public String getPath() {
        return "/mobile/v3/get_vehicles";
    }

    @Override // com.talvario.sdk.AppServerTask
    public String getTag() {
        return "AppServerGetTagsTask";
    }
}
