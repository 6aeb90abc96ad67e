/*
 * Live-tracking payload in one of two shapes. A drive update carries driveId, location and
 * inDriving; a tag update carries the tag address, connection number and connected flag. Fields of
 * the unused shape stay null, and Gson omits nulls by default.
 */
package com.talvario.sdk.internal.types;

public class LiveTracking {
    public final String driveId;
    public final String tagMacAddress;

    private final LiveTrackingLocation location;
    /**
     * Boxed so it can be null in the tag shape; the driving constructor autoboxes its primitive
     * argument.
     */
    private final Boolean inDriving;
    private final Integer tagConnectionNumber;
    public final Boolean connected;

    public LiveTracking(String driveId, LiveTrackingLocation location, boolean inDriving) {
        this.driveId = driveId;
        this.location = location;
        this.inDriving = inDriving;

        this.tagMacAddress = null;
        this.tagConnectionNumber = null;
        this.connected = null;
    }

    public LiveTracking(String driveId, LiveTrackingLocation location, String tagMacAddress, int tagConnectionNumber, boolean connected) {
        this.driveId = driveId;
        this.location = location;
        this.tagMacAddress = tagMacAddress;
        this.tagConnectionNumber = tagConnectionNumber;
        this.connected = connected;

        this.inDriving = null;
    }

    @Override
    public String toString() {
        return "LiveTracking{driveId='" + driveId + "', inDriving=" + inDriving +
                ", tagMacAddress='" + tagMacAddress + "', tagConnectionNumber=" + tagConnectionNumber +
                ", connected=" + connected +
                ", location=" + location + '}';
    }
}
