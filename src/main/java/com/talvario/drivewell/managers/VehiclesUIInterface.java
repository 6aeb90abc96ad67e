package com.talvario.drivewell.managers;

import com.talvario.drivewell.types.VehicleItemSpec;
import com.talvario.drivewell.types.VehicleLinkState;

/**
 * The vehicles screen, as the vehicle rows see it.
 */
public interface VehiclesUIInterface {
    void gotoVehicleDetails(VehicleItemSpec vehicleItemSpec);

    void gotoLinking(VehicleItemSpec vehicleItemSpec);

    String getLinkButtonLabel(VehicleLinkState linkState);
}
