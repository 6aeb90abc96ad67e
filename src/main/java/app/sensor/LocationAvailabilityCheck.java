package app.sensor;

import services.Availability;
import services.ServiceHolder;

/**
 * Asks Availability about the service held at the moment of the call, not at construction.
 */
public final class LocationAvailabilityCheck implements AvailabilityCheck {
    public final ServiceHolder holder;

    public LocationAvailabilityCheck(ServiceHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean isAvailable() {
        return Availability.isAvailable(this.holder.service);
    }
}
