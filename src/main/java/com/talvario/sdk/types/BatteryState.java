package com.talvario.sdk.types;

/**
 * Posted on the SDK bus with the battery's charge and charging state.
 */
public class BatteryState {
    public final int percent;
    public final boolean charging;
    public final boolean powerSave;

    public BatteryState(int percent, boolean charging, boolean powerSave) {
        this.percent = percent;
        this.charging = charging;
        this.powerSave = powerSave;
    }

    @Override
    public String toString() {
        return "BatteryState{percent=" + percent + ", charging=" + charging + ", powerSave=" + powerSave + "}";
    }
}
