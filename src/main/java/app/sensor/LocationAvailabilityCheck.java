package app.sensor;

import androidx.core.app.NotificationManagerCompat;

/**
 * Asks the held notification manager, at the moment of the call, whether the app may post
 * notifications (the heartbeat's user_notify flag).
 */
public final class LocationAvailabilityCheck implements AvailabilityCheck {
    public final NotificationManagerCompat holder;

    public LocationAvailabilityCheck(NotificationManagerCompat holder) {
        this.holder = holder;
    }

    @Override
    public final boolean isAvailable() {
        return this.holder.areNotificationsEnabled();
    }
}
