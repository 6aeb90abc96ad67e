package com.talvario.drivewell.types;

/**
 * How the user signs in: by email or by a PIN sent by SMS. The value is the one stored in
 * resources and preferences.
 */
public enum LoginIdentifier {
    EMAIL(0),
    SMS(1);

    private final int value;

    LoginIdentifier(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unknown values fall back to EMAIL.
     */
    public static LoginIdentifier identifierFrom(int value) {
        for (LoginIdentifier identifier : values()) {
            if (identifier.value == value) {
                return identifier;
            }
        }
        return EMAIL;
    }
}
