/*
 * Wraps the pass-through engine adapter and forwards every call, but also tracks whether recording
 * is active and filters rate changes. configureEngine stores its isActive argument, and later
 * setRate calls use it: while inactive the rate sent is forced to 0. A rate equal to the last one
 * forwarded is not sent again. Both methods are synchronized, so the two fields change together.
 */
package app.sensor;

import com.talvario.FilterEngine.DuplicateListener;
import com.talvario.FilterEngine.EngineEventListener;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RateLimitedFilterEngine implements FilterEngineApi {
    public final PassThroughFilterEngineApi delegate;
    /**
     * Starts true, so rates pass through until a configureEngine call sets isActive to false.
     */
    public boolean enabled;
    /**
     * Last rate forwarded to the delegate. It starts at 0, so an initial setRate(0) is never
     * forwarded.
     */
    public int rate;

    public RateLimitedFilterEngine(PassThroughFilterEngineApi filterEngineApi) {
        this.delegate = filterEngineApi;
        this.enabled = true;
    }

    @Override
    public final void allowClockJumps(boolean allow) {
        this.delegate.allowClockJumps(allow);
    }

    @Override
    public final long getClockInMicros() {
        // Reads the engine directly, which gives the same value as going through the delegate.
        return this.delegate.filterEngine.getClockInMicros();
    }

    @Override
    public final Object fetchSessionId(Continuation continuation) {
        return this.delegate.fetchSessionId(continuation);
    }

    @Override
    public final boolean isReady() {
        this.delegate.getClass();
        // Always true, matching the delegate.
        return true;
    }

    @Override
    public final synchronized void configureEngine(boolean isEnabled, boolean hasAccelerometer, boolean hasGyroscope, boolean hasMagnetometer, boolean hasGyroBias, boolean hasMagBias, String dataPointName, int applicationType, boolean isActive) {
        this.delegate.configureEngine(isEnabled, hasAccelerometer, hasGyroscope, hasMagnetometer, hasGyroBias, hasMagBias, dataPointName, applicationType, isActive);
        // Setting enabled does not push a rate by itself; the change takes effect on the next
        // setRate call.
        this.enabled = isActive;
    }

    @Override
    public final Object buildRangeKey(int from, int to, Continuation continuation) {
        return this.delegate.buildRangeKey(from, to, continuation);
    }

    @Override
    public final Object readSensorName(int ticks, Continuation continuation) {
        return this.delegate.readSensorName(ticks, continuation);
    }

    @Override
    public final Object recordSample(int sensorType, long timestamp, float[] values, Continuation continuation) {
        // The delegate returns Unit without suspending, so its result is dropped and Unit is
        // returned here.
        this.delegate.recordSample(sensorType, timestamp, values, continuation);
        return Unit.INSTANCE;
    }

    @Override
    public final void pushServerTimestamp(long timestamp) {
        this.delegate.pushServerTimestamp(timestamp);
    }

    @Override
    public final Object sendTagEvent(String key, String json, Continuation continuation) {
        this.delegate.sendTagEvent(key, json, continuation);
        return Unit.INSTANCE;
    }

    @Override
    public final Object setUserToken(String key, String json, Continuation continuation) {
        this.delegate.setUserToken(key, json, continuation);
        return Unit.INSTANCE;
    }

    @Override
    public final void setListeners(DuplicateListener duplicateListener, EngineEventListener engineEventListener) {
        this.delegate.setListeners(duplicateListener, engineEventListener);
    }

    @Override
    public final synchronized void setRate(int recordingActive) {
        // While disabled the engine always runs at rate 0
        if (!this.enabled) {
            recordingActive = 0;
        }
        // For example, while enabled, setRate(5) forwards 5 and a second setRate(5) is skipped.
        // After configureEngine with isActive false, setRate(5) becomes 0 and is forwarded once.
        if (this.rate != recordingActive) {
            this.delegate.setRate(recordingActive);
            this.rate = recordingActive;
        }
    }

    @Override
    public final void tagDisconnected() {
        this.delegate.tagDisconnected();
    }

    @Override
    public final Object countRecords(byte[] status, Continuation continuation) {
        return this.delegate.countRecords(status, continuation);
    }

    @Override
    public final void flagTagSeriesBreak() {
        this.delegate.flagTagSeriesBreak();
    }

    @Override
    public final boolean servtimeReady() {
        return this.delegate.filterEngine.servtimeReady();
    }

    @Override
    public final Object submitTag(String key, String json, Continuation continuation) {
        this.delegate.submitTag(key, json, continuation);
        return Unit.INSTANCE;
    }

    @Override
    public final Object updateAuthState(String json, boolean flag, Continuation continuation) {
        this.delegate.updateAuthState(json, flag, continuation);
        return Unit.INSTANCE;
    }

    @Override
    public final Object uploadTagData(byte[] packet, String name, Continuation continuation) {
        this.delegate.uploadTagData(packet, name, continuation);
        return Unit.INSTANCE;
    }

    @Override
    public final long servtimeMicros() {
        return this.delegate.filterEngine.servtimeMicros();
    }
}
