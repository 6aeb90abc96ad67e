/*
 * Maps the backend's numeric error codes to constants, accepting either a number or a name and
 * falling back to UNKNOWN when nothing matches.
 */
package com.talvario.sdk.types;

/**
 * Error codes the backend puts in the error_code field of a failed response.
 */
public enum AppServerErrorCode {
    /**
     * Keys do not follow declaration order (WRONG_AUTH_CODE is 5 but comes before 4), so lookups
     * go by key, never by ordinal.
     */
    UNKNOWN(0),
    UNIQUENESS_FAILURE(1),
    NOT_AUTHORIZED(2),
    ACCOUNT_NOT_FOUND(3),
    WRONG_AUTH_CODE(5),
    AUTH_CODE_EXPIRED(4),
    BAD_REQUEST(6),
    ALREADY_REGISTERED(7),
    ALREADY_ACTIVATED(8),
    POLICY_NOT_UNIQUE(9);

    private final int key;

    AppServerErrorCode(int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }

    /**
     * Scans all constants, so a key with no match, such as 10, gives UNKNOWN rather than null.
     */
    public static AppServerErrorCode fromKey(int key) {
        for (AppServerErrorCode code : values()) {
            if (code.key == key) {
                return code;
            }
        }
        return UNKNOWN;
    }

    /** Accepts the numeric key or the name. */
    public static AppServerErrorCode fromKey(String key) {
        if (key == null) {
            return UNKNOWN;
        }
        // The text is trimmed and tried as a number first, so " 5 " gives WRONG_AUTH_CODE, and
        // only non-numeric text like "bad_request" is matched by name, ignoring case.
        try {
            return fromKey(Integer.parseInt(key.trim()));
        } catch (NumberFormatException e) {
            for (AppServerErrorCode code : values()) {
                if (code.name().equalsIgnoreCase(key.trim())) {
                    return code;
                }
            }
            return UNKNOWN;
        }
    }
}
