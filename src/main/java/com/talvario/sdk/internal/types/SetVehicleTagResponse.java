/*
 * Holds the server's reply to setting a vehicle's tag: the vehicle's short id, the tag MAC
 * address, optional blink and beep capability flags, and a list of string-map instructions. Each
 * constructor assigns the final fields once.
 */
package com.talvario.sdk.internal.types;

import com.talvario.sdk.types.AppServerResponse;

import java.util.List;
import java.util.Map;

public class SetVehicleTagResponse extends AppServerResponse {

    public final long shortVehicleId;
    public final String tagMacAddress;
    public final Boolean supportsBlink;
    public final Boolean supportsBeep;
    public final List<Map<String, String>> instructions;


    public SetVehicleTagResponse(long shortVehicleId, String tagMacAddress, Boolean supportsBlink, Boolean supportsBeep, List<Map<String, String>> instructions) {
        this.shortVehicleId = shortVehicleId;
        this.tagMacAddress = tagMacAddress;
        this.supportsBlink = supportsBlink;
        this.supportsBeep = supportsBeep;
        this.instructions = instructions;
    }

    /**
     * The no-argument form leaves every reference field null and the id zero, so callers must
     * check the Boolean flags for null before unboxing them.
     */
    public SetVehicleTagResponse() {
        shortVehicleId = 0;
        tagMacAddress = null;
        supportsBlink = null;
        supportsBeep = null;
        instructions = null;
    }


    @Override
    public String toString() {
        // The printed label is SetVehicleTagV2Response, so searches of logged output must use that
        // text.
        return "SetVehicleTagV2Response{" +
                "shortVehicleId='" + shortVehicleId + '\'' +
                ", tagMacAddress='" + tagMacAddress + '\'' +
                ", supportsBlink=" + supportsBlink +
                ", supportsBeep=" + supportsBeep +
                ", instructions=" + instructions +
                '}';
    }
}
