package app.sensor;

import java.util.UUID;

/**
 * Supplies a new random (version 4) UUID string on every call, used as the id of a new recording
 * session.
 */
public final class DefaultUuidGenerator implements SensorIdProvider {
    @Override
    public String getSensorId() {
        return UUID.randomUUID().toString();
    }
}
