/*
 * Snapshot of notification permission as "ON" or "OFF", with per-channel states and the service
 * listener channel name. Channel states are recorded only when notifications are enabled. When
 * disabled, channels is null and the given list is never read.
 */
package com.talvario.sdk.internal.types;

import android.app.NotificationChannel;

import java.util.ArrayList;
import java.util.List;

public class NotificationPermissionState {
    final String permission;

    final String serviceListenerChannel;
    final List<NotificationChannelPermissionState> channels;

    static final String PERMISSION_TRUE = "ON";
    static final String PERMISSION_FALSE = "OFF";

    public NotificationPermissionState(final boolean enabled,
                                final List<NotificationChannel> channels, String serviceListenerChannel) {
        this.permission = enabled?PERMISSION_TRUE:PERMISSION_FALSE;
        if (enabled) {
            // channels must be non-null on this path. Each entry is wrapped with the enabled flag,
            // which is always true inside this branch.
            this.channels = new ArrayList<>(channels.size());
            for (final NotificationChannel channel : channels) {
                this.channels.add(new NotificationChannelPermissionState(enabled, channel));
            }
        } else {
            this.channels = null;
        }
        this.serviceListenerChannel = serviceListenerChannel;
    }

    @Override
    public String toString() {
        return "NotificationPermissionState [permission=" + permission + ", channels=" + channels + ", serviceListenerChannel=" + serviceListenerChannel + "]";
    }
}
