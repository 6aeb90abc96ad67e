/*
 * Supplies the shared kotlinx Json instance to the Dagger graph through a lazily created singleton
 * factory. get, createClient and provideClient all end in NetworkModule.INSTANCE.createJson, which
 * runs again on every call because nothing is cached here.
 */
package com.talvario.mobilesdk.crash.internal;

import kotlinx.serialization.json.Json;

import dagger.internal.Preconditions;

public final class AssistClientProvider implements dagger.internal.Factory {

    public static final class HttpClientHolder {
        private static final AssistClientProvider INSTANCE = new AssistClientProvider();

        private HttpClientHolder() {
        }

        public static AssistClientProvider getInstance() {
            return INSTANCE;
        }
    }

    public static AssistClientProvider getInstance() {
        return HttpClientHolder.getInstance();
    }

    @Override
    public Object get() {
        return createClient();
    }

    public Json createClient() {
        return provideClient();
    }

    public static Json provideClient() {
        Json json = NetworkModule.INSTANCE.createJson();
        // Dagger's checkNotNull throws NullPointerException if createJson returns null.
        Preconditions.checkNotNull(json);
        return json;
    }
}
