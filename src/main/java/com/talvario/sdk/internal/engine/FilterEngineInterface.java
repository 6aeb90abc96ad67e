/*
 * Declares the operations used on the filter engine. These cover pushing JSON, location, server
 * timestamps and raw tag packets or status, and setting rate, clock-jump tolerance and listeners.
 * They also cover reading server-time readiness, microsecond clocks and tick history, and closing
 * a file, which returns a String.
 */
package com.talvario.sdk.internal.engine;

import com.talvario.FilterEngine.DuplicateListener;
import com.talvario.FilterEngine.EngineEventListener;

public interface FilterEngineInterface {
    public void reconfigureFilterEngineIfNecessary(boolean smallData);
    public void setListeners(DuplicateListener dupl, EngineEventListener engine);
    public void pushJSONListEntry(String key, String json);
    public void pushJSON(String key, String json);
    public void pushLocationAsJSON(String key, boolean largePacket);
    public void pushServerTimestamp(long timestampMillis);
    public void pushRawTagPacket(byte[] bytes, String macString);
    public int pushRawTagStatus(byte[] bytes);
    public void tagDisconnected();
    public void setRate(int rateMs);
    public void allowClockJumps(boolean allow);
    public void flagTagSeriesBreak();
    public boolean servtimeReady();
    public String updateTicksHistory(int index);
    public String retrieveTicksHistory(int from, int to);
    public long servtimeMicros();
    public long getClockInMicros();
    public String closeFile();
}
