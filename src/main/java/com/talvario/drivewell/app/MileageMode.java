package com.talvario.drivewell.app;

/**
 * The mileage programme a configuration selects under "mileage_mode": mileage credits, or
 * mileage verification.
 */
public enum MileageMode {
    CREDIT("credit"),
    VERIFICATION("verification");

    private final String mileageModeValue;

    MileageMode(String mileageModeValue) {
        this.mileageModeValue = mileageModeValue;
    }

    public String getMileageModeValue() {
        return mileageModeValue;
    }
}
