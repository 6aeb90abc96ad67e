package com.talvario.sdk.types;

/**
 * Posted on the SDK bus when the user's competition mode is switched on or off.
 */
public class CompetitionMode {
    public final boolean enabled;

    public CompetitionMode(boolean enabled) {
        this.enabled = enabled;
    }
}
