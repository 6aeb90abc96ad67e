package com.talvario.sdk;

/**
 * Holds the SVR notification provider. When a provider is set, SVR upload work is expedited.
 */
public final class SvrNotification {
    /**
     * Single instance so the setter can be called as an instance method while the provider stays
     * in a static field.
     */
    public static final SvrNotification INSTANCE = new SvrNotification();
    /**
     * Static and unsynchronized, so a provider set on one thread may not be seen at once by
     * another.
     */
    private static SvrNotificationProvider provider = null;

    private SvrNotification() {
    }

    /**
     * Gets the SVR notification provider.
     *
     * @return the SVR notification provider. May be null.
     */
    public static final SvrNotificationProvider get() {
        return provider;
    }

    /**
     * Determines if SVR upload work should be expedited.
     *
     * @return true if a SVR notification provider is set.
     */
    public static final boolean shouldExpedite() {
        // Expedited work depends only on whether a provider was set; the provider itself is not
        // consulted here.
        return get() != null;
    }

    /**
     * Sets the SVR notification provider.
     *
     * @param provider the SVR notification provider.
     */
    public final void set$core_release(SvrNotificationProvider provider) {
        SvrNotification.provider = provider;
    }
}
