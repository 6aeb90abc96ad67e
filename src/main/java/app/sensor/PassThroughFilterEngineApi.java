/*
 * Adapts the filter engine to FilterEngineApi by forwarding each call to the wrapped
 * FilterEngineIF, often under a different method name. The coroutine-style methods never suspend:
 * they call the engine synchronously and return either its result or Unit, and never use the
 * continuation. String results are null-checked, so a null from the engine becomes an exception at
 * this boundary.
 */
package app.sensor;

import com.talvario.FilterEngine.DuplicateListener;
import com.talvario.FilterEngine.EngineEventListener;
import com.talvario.FilterEngine.FilterEngineIF;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class PassThroughFilterEngineApi implements FilterEngineApi {
    public final FilterEngineIF filterEngine;

    public PassThroughFilterEngineApi(FilterEngineIF filterEngine) {
        Intrinsics.checkNotNullParameter(filterEngine, "filterEngine");
        this.filterEngine = filterEngine;
    }

    @Override
    public final void allowClockJumps(boolean isEnabled) {
        this.filterEngine.allowClockJumps(isEnabled);
    }

    @Override
    public final long getClockInMicros() {
        return this.filterEngine.getClockInMicros();
    }

    @Override
    public final Object fetchSessionId(Continuation continuation) {
        // The session id is whatever closeFile returns; a null return fails the check below with
        // NullPointerException.
        String sessionId = this.filterEngine.closeFile();
        Intrinsics.checkNotNullExpressionValue(sessionId, "closeFile(...)");
        return sessionId;
    }

    @Override
    public final boolean isReady() {
        // Always reports ready, without asking the engine.
        return true;
    }

    @Override
    public final void configureEngine(boolean isEnabled, boolean hasAccelerometer, boolean hasGyroscope, boolean hasMagnetometer, boolean hasGyroBias, boolean hasMagBias, String dataPointName, int applicationType, boolean isActive) {
        // Forwards all nine arguments unchanged, in the same order, to configureOneCmt.
        this.filterEngine.configureOneCmt(isEnabled, hasAccelerometer, hasGyroscope, hasMagnetometer, hasGyroBias, hasMagBias, dataPointName, applicationType, isActive);
    }

    @Override
    public final Object buildRangeKey(int from, int to, Continuation continuation) {
        // Returns the engine's ticks history for the range from to to as text.
        String ticksHistory = this.filterEngine.retrieveTicksHistory(from, to);
        Intrinsics.checkNotNullExpressionValue(ticksHistory, "retrieveTicksHistory(...)");
        return ticksHistory;
    }

    @Override
    public final Object readSensorName(int ticks, Continuation continuation) {
        // Returns the string that updateTicksHistory produces for the given tick count.
        String ticksHistory = this.filterEngine.updateTicksHistory(ticks);
        Intrinsics.checkNotNullExpressionValue(ticksHistory, "updateTicksHistory(...)");
        return ticksHistory;
    }

    @Override
    public final Object recordSample(int sensorType, long timestamp, float[] values, Continuation continuation) {
        // values is handed to the engine as it is; no copy is made here.
        this.filterEngine.pushEvent(sensorType, timestamp, values);
        return Unit.INSTANCE;
    }

    @Override
    public final void pushServerTimestamp(long timestamp) {
        this.filterEngine.pushServerTimestamp(timestamp);
    }

    @Override
    public final Object sendTagEvent(String key, String json, Continuation continuation) {
        this.filterEngine.pushJSONListEntry(key, json);
        return Unit.INSTANCE;
    }

    @Override
    public final Object setUserToken(String key, String json, Continuation continuation) {
        // Forwards to the lag-compensating JSON push, not the plain push that submitTag uses.
        this.filterEngine.pushJSONCompensatingLag(key, json);
        return Unit.INSTANCE;
    }

    @Override
    public final void setListeners(DuplicateListener duplicateListener, EngineEventListener engineEventListener) {
        this.filterEngine.setListeners(duplicateListener, engineEventListener);
    }

    @Override
    public final void setRate(int rate) {
        this.filterEngine.setRate(rate);
    }

    @Override
    public final void tagDisconnected() {
        this.filterEngine.tagDisconnected();
    }

    @Override
    public final Object countRecords(byte[] status, Continuation continuation) {
        // Boxes the int the engine returns for the raw status bytes.
        return new Integer(this.filterEngine.pushRawTagStatus(status));
    }

    @Override
    public final void flagTagSeriesBreak() {
        this.filterEngine.flagTagSeriesBreak();
    }

    @Override
    public final boolean servtimeReady() {
        return this.filterEngine.servtimeReady();
    }

    @Override
    public final long servtimeMicros() {
        return this.filterEngine.servtimeMicros();
    }

    @Override
    public final Object submitTag(String key, String json, Continuation continuation) {
        this.filterEngine.pushJSON(key, json);
        return Unit.INSTANCE;
    }

    @Override
    public final Object updateAuthState(String json, boolean flag, Continuation continuation) {
        // Passes the JSON and the flag to pushLocationAsJSON.
        this.filterEngine.pushLocationAsJSON(json, flag);
        return Unit.INSTANCE;
    }

    @Override
    public final Object uploadTagData(byte[] packet, String name, Continuation continuation) {
        // Hands the raw packet bytes and the name to the engine.
        this.filterEngine.pushRawTagPacket(packet, name);
        return Unit.INSTANCE;
    }
}
