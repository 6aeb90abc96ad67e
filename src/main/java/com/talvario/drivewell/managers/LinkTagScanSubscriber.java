package com.talvario.drivewell.managers;

import com.talvario.sdk.types.VehicleTagLinkingError;

/**
 * Told how the linking of a tag to a vehicle goes.
 */
public interface LinkTagScanSubscriber {
    void notifyOnTagLinkingComplete(long vehicleId, String tagId);

    void notifyOnTagLinkingConfirm(String tagId, boolean vehicleAlreadyHasTag, boolean tagAlreadyHasVehicle);

    void notifyOnTagLinkingFailed(long vehicleId, String tagId, VehicleTagLinkingError error);
}
