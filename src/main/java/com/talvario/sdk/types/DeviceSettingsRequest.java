/*
 * Collects the device's settings and state into one request whose fields are all final and set
 * only by the constructor, so a new object is built for each post. toString logs counts and
 * non-start reasons but leaves out the token, status map and event contents.
 */
package com.talvario.sdk.types;

import com.talvario.sdk.internal.types.NotificationPermissionState;
import com.talvario.sdk.tuple.DeviceTuple;

import java.util.List;
import java.util.Map;

/**
 * The device's settings and state posted to /mobile/v3/update_device_settings: push token and
 * push preferences, permissions, pending uploads, why recording cannot start, and the device
 * events recorded since the last post.
 */
public class DeviceSettingsRequest {
    public final String pushToken;
    public final boolean pushNewResults;
    public final boolean pushFriendRequests;
    public final boolean pushBadge;
    public final NotificationPermissionState notificationPermission;
    public final boolean uploadOnWifiOnly;
    public final boolean hasGyro;
    public final String packageName;
    /**
     * Counts of trips and log files still waiting to upload, stored exactly as the caller passes
     * them.
     */
    public final int waitingTripsCount;
    public final int pendingLogFilesCount;
    public final DeviceTuple device;
    public final List<NonStartReasons> nonStartReasons;
    public final Device.LocationPermissionState locationPermission;
    public final Map<String, Object> deviceStatus;
    /**
     * A raw list whose element type is not fixed here, and the constructor keeps the caller's list
     * itself, so later changes to that list show up in this request.
     */
    public final List events;

    /**
     * Takes fifteen parameters in field order, and because several booleans sit next to each other
     * (the push flags, uploadOnWifiOnly, hasGyro), swapping two of them still compiles, so callers
     * must keep this order.
     */
    public DeviceSettingsRequest(String pushToken, boolean pushNewResults, boolean pushFriendRequests, boolean pushBadge,
                                 NotificationPermissionState notificationPermission, boolean uploadOnWifiOnly, boolean hasGyro,
                                 String packageName, int waitingTripsCount, int pendingLogFilesCount, DeviceTuple device,
                                 List<NonStartReasons> nonStartReasons, Device.LocationPermissionState locationPermission,
                                 Map<String, Object> deviceStatus, List events) {
        this.pushToken = pushToken;
        this.pushNewResults = pushNewResults;
        this.pushFriendRequests = pushFriendRequests;
        this.pushBadge = pushBadge;
        this.notificationPermission = notificationPermission;
        this.uploadOnWifiOnly = uploadOnWifiOnly;
        this.hasGyro = hasGyro;
        this.packageName = packageName;
        this.waitingTripsCount = waitingTripsCount;
        this.pendingLogFilesCount = pendingLogFilesCount;
        this.device = device;
        this.nonStartReasons = nonStartReasons;
        this.locationPermission = locationPermission;
        this.deviceStatus = deviceStatus;
        this.events = events;
    }

    @Override
    public String toString() {
        // A null events list is shown as 0 events, so logging never dereferences it.
        return "DeviceSettingsRequest{waitingTrips=" + waitingTripsCount + ", pendingLogs=" + pendingLogFilesCount
                + ", nonStartReasons=" + nonStartReasons + ", events=" + (events == null ? 0 : events.size()) + "}";
    }
}
