package com.talvario.sdk.types;

/**
 * Follows the linking of a vehicle tag: asked to confirm, then told it completed or failed.
 */
public interface VehicleTagLinkingListener {
    void onTagLinkingConfirm(String vehicleName, boolean existing, boolean silent);

    void onTagLinkingComplete(long tagId, String msg);

    void onTagLinkingFailed(long tagId, String tagUid, VehicleTagLinkingError error);
}
