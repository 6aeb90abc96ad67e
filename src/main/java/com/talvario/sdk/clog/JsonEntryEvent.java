/*
 * An event attached to a log line: a type name plus a JSON object payload that can be dropped by
 * truncate.
 */
package com.talvario.sdk.clog;

import com.talvario.sdk.util.GsonHelper;
import com.google.gson.JsonObject;

public final class JsonEntryEvent {
    /**
     * Marked transient, so Gson leaves it out of the JSON written by toString.
     */
    public transient boolean isTruncated;
    private final String type;
    private JsonObject data;

    public JsonEntryEvent(String type, JsonObject data) {
        this.type = type;
        this.data = data;
    }

    public final JsonObject getData() {
        return this.data;
    }

    public final String getType() {
        return this.type;
    }

    public final void setData(JsonObject data) {
        this.data = data;
    }

    @Override // java.lang.Object
    public String toString() {
        try {
            // Any failure during serialization yields an empty string instead of an exception.
            return GsonHelper.getGson().toJson(this, JsonEntryEvent.class);
        } catch (Throwable unused) {
            return "";
        }
    }

    /**
     * Keeps the type but discards the payload, and marks the event as truncated.
     */
    public final void truncate() {
        this.isTruncated = true;
        this.data = null;
    }
}
