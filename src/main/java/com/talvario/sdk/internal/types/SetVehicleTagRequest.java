/*
 * Immutable request data linking a vehicle, identified by its short id, to a tag MAC address
 * together with a challenge string.
 */
package com.talvario.sdk.internal.types;

public class SetVehicleTagRequest {
    public final Long shortVehicleId;
    public final String tagMacAddress;
    public final String challenge;

    public SetVehicleTagRequest(Long shortVehicleId, String tagMacAddress, String challenge) {
        this.shortVehicleId = shortVehicleId;
        this.tagMacAddress = tagMacAddress;
        this.challenge = challenge;
    }

    @Override
    public String toString() {
        // An absent shortVehicleId prints as 'null' inside quotes, the same way the string fields
        // are shown.
        return "SetVehicleTagV2Request{" +
                "shortVehicleId='" + shortVehicleId + '\'' +
                ", tagMacAddress='" + tagMacAddress + '\'' +
                ", challenge='" + challenge + '\'' +
                '}';
    }

}
