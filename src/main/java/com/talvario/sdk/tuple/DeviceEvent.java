package com.talvario.sdk.tuple;

/**
 * Device events reported to the backend with the device settings; each has the number stored in
 * the device events table.
 */
public enum DeviceEvent {
    TRIP_INTERRUPTED(1),
    STANDBY_ON(2),
    STANDBY_OFF(3),
    PUSH_NOTIFICATION_OPENED(4),
    PUSH_NOTIFICATION_DISMISSED(5);

    private final int value;

    DeviceEvent(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static final class Companion {
        private Companion() {
        }

        /** The event stored under this number; fails for an unknown number. */
        public static DeviceEvent valueOf(int value) {
            for (DeviceEvent event : values()) {
                if (event.value == value) {
                    return event;
                }
            }
            throw new IllegalArgumentException("Unknown device event " + value);
        }
    }
}
