/*
 * Downloads the vehicle list from the get_vehicles_v2 path, passes its vehicles field to
 * VehicleDb.setVehicles and reports SUCCESS. A network error is only logged and leaves VehicleDb
 * untouched.
 */
package com.talvario.sdk;

import android.content.Context;

import com.talvario.sdk.internal.types.NetworkResultStatus;
import com.talvario.sdk.types.NetworkException;
import com.talvario.sdk.types.Vehicles;
import com.google.gson.reflect.TypeToken;

class AppServerGetVehiclesTask extends AppServerTask<Void, Vehicles> {
    private final VehicleDb vehicleDb;

    /**
     * VehicleDb is looked up once, when the task is built, and used later when the result arrives.
     */
    public AppServerGetVehiclesTask(Context context) {
        super(context, null, null, new TypeToken<Vehicles>() {
        }.getType(), "AppServerGetVehiclesTask");
        this.vehicleDb = VehicleDb.get(context);
    }

    @Override // com.talvario.sdk.AppServerTask
    public NetworkResultStatus handleResult(Vehicles vehicles) {
        CLog.v("AppServerGetVehiclesTask", "handleResult " + vehicles);
        this.vehicleDb.setVehicles(vehicles.vehicles);
        return NetworkResultStatus.SUCCESS;
    }

    @Override // com.talvario.sdk.AppServerTask
    public void handleNetworkError(NetworkException networkException) {
        CLog.v("AppServerGetVehiclesTask", "handleNetworkError");
    }

    @Override // com.talvario.sdk.AppServerTask
    public String getPath() {
        return "/mobile/v3/get_vehicles_v2";
    }

    @Override // com.talvario.sdk.AppServerTask
    public String getTag() {
        return "AppServerGetVehiclesTask";
    }
}
