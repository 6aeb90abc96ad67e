/*
 * Records timing and byte counts for one tag connection, to be reported as an event under the
 * tag_disconnected key. startConnection resets every counter, stamps a new start time and uuid,
 * and marks the attempt unsuccessful. The onConnected, onServicesDiscovered and onInitialized
 * callbacks then store latencies measured from that start, onTagLogRead accumulates downloaded
 * bytes, and onDisconnect computes the total duration. Every time value comes from the SDK filter
 * engine clock.
 */
package com.talvario.sdk.internal.types;

import com.talvario.sdk.Clock;
import com.talvario.sdk.clog.JsonEntryEvent;
import com.talvario.sdk.util.DateTimeConstantsKt;

import java.util.Locale;
import java.util.UUID;

public final class TagConnectionStats implements EventSource {
    private final transient String deviceLogKey = "tag_disconnected";
    private String tagMacAddress = "";
    private boolean mule;
    private boolean success;
    private long connectLatencyMs;
    private long connectionTime;
    private long discoverLatencyMs;
    private long initializeLatencyMs;
    private long tagLogBytesDownloaded;
    private long tagLogBytesRemaining;
    private double connectionDurationSeconds;
    /**
     * connectionDurationSeconds holds the same value converted to seconds and is not transient.
     */
    private transient long connectionDurationMs;
    private long dailyTotalMuleTagBytesAllowedForAllTags;
    private long dailyTotalMuleTagBytesDownloadedForAllTags;
    private String uuid = "";
    private transient long startConnectionMs;

    public TagConnectionStats() {
        // A start time is stamped at construction, so latencies and durations are measurable even
        // if startConnection is never called.
        startConnectionMs = now();
    }

    private long now() {
        return Clock.getFilterEngineClock();
    }

    public void onInitialized() {
        initializeLatencyMs = now() - startConnectionMs;
    }

    public void onConnected() {
        connectionTime = now();
        success = true;
        // Example: a start at 1000 ms and a connection at 1350 ms give a latency of 350 ms.
        connectLatencyMs = connectionTime - startConnectionMs;
    }

    public void onServicesDiscovered() {
        discoverLatencyMs = now() - startConnectionMs;
    }

    public void onTagLogRead(int bytesDownloaded, int bytesRemaining) {
        // Downloaded bytes add up across reads while remaining bytes are overwritten by the latest
        // report; reads of 100 then 50 bytes give 150 downloaded.
        this.tagLogBytesDownloaded += bytesDownloaded;
        this.tagLogBytesRemaining = bytesRemaining;
    }

    public void onDisconnect() {
        // A negative start time yields -1 as the duration; otherwise the duration is the time
        // elapsed since the start.
        this.connectionDurationMs = startConnectionMs<0 ? -1 : now() - startConnectionMs;
        this.connectionDurationSeconds = DateTimeConstantsKt.toFloatSeconds(connectionDurationMs);
    }

    public void setMuleDailyTotals(MuleDailyTotals muleDailyTotals) {
        this.dailyTotalMuleTagBytesAllowedForAllTags = muleDailyTotals.getAllowed();
        this.dailyTotalMuleTagBytesDownloadedForAllTags = muleDailyTotals.getDownloaded();
    }

    public void startConnection(TagConnectData connectData) {
        this.tagMacAddress = connectData.getMac();
        this.mule = connectData.isMule();
        // success stays false until onConnected runs for this attempt.
        this.success = false;
        this.startConnectionMs = now();
        this.connectLatencyMs = 0;
        this.connectionTime = 0;
        this.discoverLatencyMs = 0;
        this.initializeLatencyMs = 0;
        this.tagLogBytesDownloaded = 0;
        this.tagLogBytesRemaining = 0;
        this.connectionDurationSeconds = 0;
        this.connectionDurationMs = 0;
        // Daily mule totals are cleared as well, so setMuleDailyTotals must be called after
        // startConnection for them to appear.
        this.dailyTotalMuleTagBytesAllowedForAllTags = 0;
        this.dailyTotalMuleTagBytesDownloadedForAllTags = 0;
        // A fresh upper-case random UUID gives each connection attempt its own identifier.
        this.uuid = UUID.randomUUID().toString().toUpperCase(Locale.ROOT);
    }

    public long getStartConnectionMs() {
        return startConnectionMs;
    }

    public long getConnectionDurationMs() {
        return connectionDurationMs;
    }

    public long getTagLogBytesDownloaded() {
        return tagLogBytesDownloaded;
    }

    public long getTagLogBytesRemaining() {
        return tagLogBytesRemaining;
    }

    public long getDailyTotalMuleTagBytesAllowedForAllTags() {
        return dailyTotalMuleTagBytesAllowedForAllTags;
    }

    public long getDailyTotalMuleTagBytesDownloadedForAllTags() {
        return dailyTotalMuleTagBytesDownloadedForAllTags;
    }


    public boolean getSuccess() {
        return success;
    }

    public boolean getMule() {
        return mule;
    }

    public String getTagMacAddress() {
        return tagMacAddress;
    }

    public String getUuid() {
        return uuid;
    }

    @Override
    public JsonEntryEvent toJsonEntryEvent() {
        // Conversion is delegated to EventSource's default implementation, which receives this
        // object.
        return EventSource.DefaultImpls.toJsonEntryEvent(this);
    }

    @Override
    public String getDeviceLogKey() {
        return deviceLogKey;
    }

    @Override
    public String toString() {
        // Prints only success and the three latencies in discover/init/connect order, leaving out
        // the MAC address and uuid.
        return "[" +
                "success=" + success +
                ", discover/init/connect " + discoverLatencyMs + '/' + initializeLatencyMs + '/' + connectLatencyMs +
                ']';
    }
}
