/*
 * Immutable record of a device event with its time, optional repeat data and details, always
 * tagged "device_event" for the WritableTuple base. The three shorter constructors fill in
 * defaults and delegate to the full one.
 */
package com.talvario.sdk.tuple;

import com.talvario.sdk.Clock;

import java.util.Map;

/**
 * One occurrence of a {@link DeviceEvent}: when it happened, how often it repeated until when, and
 * optional details. rowId is its row in the device events table (0 before it is stored).
 */
public class DeviceEventTuple extends WritableTuple {
    /**
     * transient keeps the row id out of serialized output, since Java serialization and Gson's
     * default both skip transient fields.
     */
    private final transient long rowId;
    private final long ts;
    private final DeviceEvent event;
    private final Long lastEventEndTs;
    private final Integer count;
    private final Map<String, Object> blob;

    public DeviceEventTuple(long rowId, long ts, DeviceEvent event, Long lastEventEndTs, Integer count, Map<String, Object> blob) {
        super("device_event", false, false);
        this.rowId = rowId;
        this.ts = ts;
        this.event = event;
        this.lastEventEndTs = lastEventEndTs;
        this.count = count;
        this.blob = blob;
    }

    public DeviceEventTuple(DeviceEvent event, long ts) {
        // Leaves lastEventEndTs, count and blob null.
        this(0, ts, event, null, null, null);
    }

    public DeviceEventTuple(DeviceEvent event) {
        // Stamps the time at construction via Clock.now().
        this(event, Clock.now());
    }

    public DeviceEventTuple(DeviceEvent event, Map<String, ?> blob) {
        // The map is stored by reference, not copied, so later changes to it show through getBlob.
        this(0, Clock.now(), event, null, null, (Map<String, Object>) blob);
    }

    public long getRowId() {
        return rowId;
    }

    public long getTs() {
        return ts;
    }

    public DeviceEvent getEvent() {
        return event;
    }

    public Long getLastEventEndTs() {
        return lastEventEndTs;
    }

    public Integer getCount() {
        return count;
    }

    public Map<String, Object> getBlob() {
        return blob;
    }

    @Override
    public String toString() {
        // Leaves out rowId, lastEventEndTs and blob.
        return "DeviceEventTuple{event=" + event + ", ts=" + ts + ", count=" + count + "}";
    }
}
