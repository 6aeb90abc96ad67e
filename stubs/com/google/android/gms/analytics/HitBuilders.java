// Stand-in for Google Analytics v4's HitBuilders (see GoogleAnalytics.java): builds the parameter
// map of a hit.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    protected static class HitBuilder<T extends HitBuilder> {
        private final Map<String, String> mParams = new HashMap<>();

        protected HitBuilder(String hitType) {
            mParams.put("&t", hitType);
        }

        @SuppressWarnings("unchecked")
        public T set(String key, String value) {
            mParams.put(key, value);
            return (T) this;
        }

        public Map<String, String> build() {
            return new HashMap<>(mParams);
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        public ScreenViewBuilder() {
            super("screenview");
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() {
            super("event");
        }
    }

    public static class TimingBuilder extends HitBuilder<TimingBuilder> {
        public TimingBuilder() {
            super("timing");
        }
    }
}
