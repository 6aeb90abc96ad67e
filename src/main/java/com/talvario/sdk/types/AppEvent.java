package com.talvario.sdk.types;

/**
 * An app-wide event posted on the SDK bus, named by its type (e.g. leaderboard refreshed).
 */
public class AppEvent {
    public final String type;

    public AppEvent(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "AppEvent{" + type + "}";
    }
}
