/*
 * Declares event-type key strings and a default way to turn any implementing object into a
 * JsonEntryEvent. The implementer supplies its log key, and the shared Gson instance serializes
 * the implementer's own fields into the entry's JSON object. Companion repeats the same constants
 * as a singleton holder.
 */
package com.talvario.sdk.internal.types;

import com.talvario.sdk.clog.JsonEntryEvent;
import com.talvario.sdk.util.GsonHelper;
import com.google.gson.JsonElement;

public interface EventSource {
    public static final String DRIVE_START = "cmt_drive_start";
    public static final String DRIVE_STOP = "cmt_drive_stop";

    public static final String TAG_CONNECTED = "tag_connected";
    public static final String TAG_DISCONNECTED = "tag_disconnected";
    public static final String TAG_CONNECTION_ATTEMPTED = "tag_connection_attempted";
    public static final String TAG_DISCOVERED = "tag_discovered";

    public static final Companion CompanionInstance = Companion.$$INSTANCE;

    String getDeviceLogKey();

    default JsonEntryEvent toJsonEntryEvent() {
        // Routes through DefaultImpls, which holds the actual body, so any implementer gets this
        // behaviour without overriding it.
        return DefaultImpls.toJsonEntryEvent(this);
    }

    public final class DefaultImpls {
        public static JsonEntryEvent toJsonEntryEvent(EventSource source) {
            String type = source.getDeviceLogKey();
            // Serializes the whole implementing object by its fields. getAsJsonObject throws
            // IllegalStateException if the resulting tree is not a JSON object.
            JsonElement sendLogJson = GsonHelper.getGson().toJsonTree(source);
            return new JsonEntryEvent(type, sendLogJson.getAsJsonObject());
        }
    }

    public static final class Companion {
        public static final String DRIVE_START = "cmt_drive_start";
        public static final String DRIVE_STOP = "cmt_drive_stop";
        public static final String TAG_CONNECTED = "tag_connected";

        public static final String TAG_DISCONNECTED = "tag_disconnected";
        public static final String TAG_CONNECTION_ATTEMPTED = "tag_connection_attempted";
        public static final String TAG_DISCOVERED = "tag_discovered";
        /**
         * Sole instance, exposed as CompanionInstance; the private constructor prevents any other.
         */
        static final Companion $$INSTANCE = new Companion();

        private Companion() {}
    }

}
