package com.talvario.sdk;

/**
 * The backend's kill switch for the SDK's uploads: while the circuit is open (until the time the
 * backend set), workers skip their network work and retry later.
 */
public class CircuitBreaker {
    private final InternalConfiguration configuration;

    CircuitBreaker(InternalConfiguration configuration) {
        this.configuration = configuration;
    }

    public static CircuitBreaker get(InternalConfiguration configuration) {
        return new CircuitBreaker(configuration);
    }

    public boolean isCircuitClosed() {
        return Clock.now() >= configuration.getCircuitOpenUntil();
    }
}
