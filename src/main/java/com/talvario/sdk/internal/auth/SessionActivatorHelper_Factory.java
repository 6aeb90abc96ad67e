/*
 * Injection factory for SessionActivatorHelper: create stores the EventSubmitter provider, and
 * get() reads it and passes the value to newInstance, which calls the constructor directly.
 */
package com.talvario.sdk.internal.auth;

import dagger.internal.Factory;

import com.talvario.mobilesdk.core.internal.EventSubmitter;

import javax.inject.Provider;

/**
 * Builds a new SessionActivatorHelper on every get(); nothing is cached here.
 */
public final class SessionActivatorHelper_Factory implements Factory<SessionActivatorHelper> {
    private final Provider<EventSubmitter> sessionActivatorProvider;

    public SessionActivatorHelper_Factory(Provider<EventSubmitter> sessionActivatorProvider) {
        this.sessionActivatorProvider = sessionActivatorProvider;
    }

    public static SessionActivatorHelper_Factory create(Provider<EventSubmitter> sessionActivatorProvider) {
        return new SessionActivatorHelper_Factory(sessionActivatorProvider);
    }

    public static SessionActivatorHelper newInstance(EventSubmitter sessionActivator) {
        return new SessionActivatorHelper(sessionActivator);
    }

    @Override
    public SessionActivatorHelper get() {
        // Reads the provider anew on each call, so each helper gets whatever the provider returns
        // at that moment, shared or not.
        return newInstance(this.sessionActivatorProvider.get());
    }
}
