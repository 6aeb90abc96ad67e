package com.talvario.sdk.internal.types;

/**
 * State an SVR beacon reports; carried in work data as its number.
 */
public enum SvrBeaconType {
    ACTIVE, INACTIVE, PARKED;

    public static int getBeaconTypeAsInt(SvrBeaconType type) {
        return type == null ? -1 : type.ordinal();
    }

    /** The type stored under this number, or null for an unknown one. */
    public static SvrBeaconType getBeaconType(int value) {
        return value >= 0 && value < values().length ? values()[value] : null;
    }

    /** The filter engine's "beacon" entry: {"mac": ..., "ts": seconds, "beacon_type": int}. */
    public static String getJson(String mac, long tsSeconds, SvrBeaconType type) {
        com.google.gson.JsonObject json = new com.google.gson.JsonObject();
        json.addProperty("mac", mac);
        json.addProperty("ts", tsSeconds);
        json.addProperty("beacon_type", getBeaconTypeAsInt(type));
        return json.toString();
    }
}
