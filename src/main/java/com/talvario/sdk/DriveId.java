package com.talvario.sdk;

/**
 * A drive's id with the last time it was updated, for deciding whether an interrupted drive may
 * still be resumed.
 */
public class DriveId {
    public final String id;
    public final long lastUpdateTime;

    public DriveId(String id, long lastUpdateTime) {
        this.id = id;
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getValue() {
        return id;
    }

    /** Still within waitMinutes of its last update. */
    public boolean isRestartable(int waitMinutes) {
        return Clock.now() - lastUpdateTime < waitMinutes * 60_000L;
    }

    @Override
    public String toString() {
        return "DriveId{" + id + ", lastUpdateTime=" + lastUpdateTime + "}";
    }

    /** A custom drive id: 1 to 64 letters, digits, '-' or '_'. */
    public static boolean isValid(String driveId) {
        return driveId != null && driveId.matches("[A-Za-z0-9_-]{1,64}");
    }
}
