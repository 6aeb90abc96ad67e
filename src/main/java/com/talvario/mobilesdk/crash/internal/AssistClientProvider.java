package com.talvario.mobilesdk.crash.internal;

import json.JsonFormat;

import app.sensor.CloseableUtils;

/**
 * Singleton factory. Each get() asks NetworkModule for a new JSON format, and a null result fails
 * at checkNotNull.
 */
public final class AssistClientProvider implements di.ComponentFactory {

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

    public JsonFormat createClient() {
        return provideClient();
    }

    public static JsonFormat provideClient() {
        JsonFormat json = NetworkModule.INSTANCE.createJson();
        CloseableUtils.checkNotNull(json);
        return json;
    }
}
