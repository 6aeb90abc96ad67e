package com.talvario.sdk.types;

/**
 * Each constant carries a fixed integer key that fromKey maps back to the constant. Keys run 1 to
 * 11, so changing one changes what existing callers decode.
 */
public enum VehicleTagLinkingError {
    SCANNING_ERROR_TAG_NOT_FOUND(1),
    SCANNING_ERROR_NO_TAGS_FOUND(2),
    SERVER_ERROR_NETWORK_CONNECTION_NOT_AVAILABLE(3),
    SERVER_ERROR_VEHICLE_ALREADY_LINKED(4),
    SERVER_ERROR_TAG_ALREADY_LINKED(5),
    SERVER_ERROR_UNKNOWN_TAG(6),
    SERVER_ERROR_UNKNOWN(7),
    ERROR_READ_FROM_TAG_FAILED(8),
    ERROR_WRITE_TO_TAG_FAILED(9),
    ERROR_UNSUPPORTED_INDICATION_MODE(10),
    ERROR_ACTIVATION_COMMANDS_FAILED(11);

    private final int key;

    VehicleTagLinkingError(int key) {
        this.key = key;
    }

    /**
     * Returns the VehicleTagLinkingError type corresponding to the given key
     *
     * @param key the key as an int
     * @return the linking error type
     */
    public static VehicleTagLinkingError fromKey(int key) {
        // Linear scan over all constants; with 11 entries this costs nothing worth caching.
        for (VehicleTagLinkingError value : VehicleTagLinkingError.values()) {
            if (value.getKey() == key) {
                return value;
            }
        }
        // An unknown key, 0 included, fails loudly rather than returning null.
        throw new IllegalArgumentException("Key " + key + " does not exist");
    }

    public int getKey() {
        return key;
    }
}
