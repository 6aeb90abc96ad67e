/*
 * Exposes tag linking as a manager by forwarding each call unchanged to one VehicleTagLinker. The
 * linker is built on first use from the model's context. Every begin, confirm, finish and indicate
 * call reaches that same linker instance.
 */
package com.talvario.sdk;

import com.talvario.sdk.AbstractManager;
import com.talvario.sdk.types.Vehicle;
import com.talvario.sdk.types.VehicleTagLinkingListener;

/**
 * Manages linking vehicles to tags through {@link com.talvario.sdk.VehicleTagLinker}
 */
public class VehicleTagsManager extends AbstractManager {
    /**
     * Null until the first call to getLinker.
     */
    private VehicleTagLinker vehicleTagLinker;

    public VehicleTagsManager(Model model) {
        super(model);
    }

    /**
     * Synchronized so concurrent first calls cannot build two linkers.
     */
    private synchronized VehicleTagLinker getLinker() {
        if (vehicleTagLinker == null) {
            vehicleTagLinker = new VehicleTagLinker(getModel().getContext());
        }
        return vehicleTagLinker;
    }

    @Override
    public void onStop() {
        super.onStop();
        CLog.v("VehicleTagsManager", "onStop");
    }

    /**
     * @see VehicleTagLinker#beginLinkingTag(VehicleTagLinkingListener, Long, String)
     * @param listener
     * @param shortVehicleId
     */
    public void beginLinkingTag(final VehicleTagLinkingListener listener, final Long shortVehicleId) {
        getLinker().beginLinkingTag(listener, shortVehicleId);
    }

    /**
     * @see VehicleTagLinker#beginLinkingTag(VehicleTagLinkingListener, Long, String)
     * @param listener
     * @param shortVehicleId
     * @param macAddress_forUiOnly
     */
    public void beginLinkingTag(final VehicleTagLinkingListener listener, final Long shortVehicleId, final String macAddress_forUiOnly) {
        getLinker().beginLinkingTag(listener, shortVehicleId, macAddress_forUiOnly);
    }

    public void beginLinkingTag(final VehicleTagLinkingListener listener, Vehicle vehicle) {
        // Passes null for the MAC argument that the other overloads take.
        getLinker().beginLinkingTag(listener, vehicle, null);
    }

    public void confirmLinkingTag() {
        getLinker().confirmLinkingTag();
    }

    /**
     * Finishes linking the tag.
     */
    public void finishLinkingTag() {
        getLinker().finishLinkingTag();
    }

    /**
     * @see VehicleTagLinker#indicateLinkingTag(boolean, boolean)
     * @param success
     * @param successWaitingForListener
     */
    public void indicateLinkingTag(boolean success, boolean successWaitingForListener) {
        getLinker().indicateLinkingTag(success, successWaitingForListener);
    }
}
