/*
 * Adapts a FilterEngineApi to the EngineApi interface, with most methods forwarding one call to an
 * engine method under a different name. applyEngineConfig installs or clears the engine's two
 * listener callbacks, and applyFilterConfig builds the engine configuration from the given
 * FilterEngineConfiguration plus one flag read from SdkComponentProvider at call time. Suspending
 * methods hand the Continuation straight to the engine; the four that return nothing to their
 * caller replace any completed engine result with Unit.
 */
package app.sensor;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.network.EngineApi;
import app.network.SensorEngine;
import app.network.FilterEngineConfiguration;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FilterEngineAdapter implements EngineApi {

    public final FilterEngineApi engine;
    public final SdkComponentProvider configProvider;

    public FilterEngineAdapter(FilterEngineApi filterEngineApi, SdkComponentProvider sdkComponentProvider) {
        Intrinsics.checkNotNullParameter(filterEngineApi, "filterEngineInterface");
        Intrinsics.checkNotNullParameter(sdkComponentProvider, "currentConfigProvider");
        this.engine = filterEngineApi;
        this.configProvider = sdkComponentProvider;
    }

    @Override
    public boolean isRecording() {
        // Reports the engine's servtimeReady result as the recording state.
        return this.engine.servtimeReady();
    }

    @Override
    public void setSequence(int rate) {
        // The rate is forwarded unchanged; no range is checked here.
        this.engine.setRate(rate);
    }

    @Override
    public long getElapsedMillis() {
        // Returns whatever servtimeMicros yields, with no unit conversion.
        return this.engine.servtimeMicros();
    }

    @Override
    public long getCreationTime() {
        // getClockInMicros is passed through unchanged as well.
        return this.engine.getClockInMicros();
    }

    @Override
    public void setTimestamp(long serverTimestamp) {
        this.engine.pushServerTimestamp(serverTimestamp);
    }

    @Override
    public void setEnabled(boolean allow) {
        this.engine.allowClockJumps(allow);
    }

    @Override
    public void clear() {
        this.engine.flagTagSeriesBreak();
    }

    @Override
    public void reset() {
        this.engine.tagDisconnected();
    }

    @Override
    public void applyEngineConfig(SensorEngine engineListener) {
        FilterEngineApi filterEngineApi = this.engine;
        if (engineListener == null) {
            // A null listener clears both engine callbacks together.
            filterEngineApi.setListeners(null, null);
        } else {
            // The first callback is a method reference to the listener's isActive and the second
            // adapts the listener to engine events, so the engine holds the listener until the
            // next call here.
            filterEngineApi.setListeners(engineListener::isActive, new FilterEngineEventAdapter(engineListener));
        }
    }

    @Override
    public void applyFilterConfig(FilterEngineConfiguration filterEngineConfiguration) {
        Intrinsics.checkNotNullParameter(filterEngineConfiguration, "configuration");
        // Inverted: the engine is told true when javaSideFeSensorCollection is off, and the flag
        // is read afresh on each call.
        boolean disabled = !this.configProvider.getSdkComponents().javaSideFeSensorCollection;
        // The first argument is always true and the fourth always false; the others come from the
        // configuration, with the inverted flag last.
        this.engine.configureEngine(
                true,
                filterEngineConfiguration.enableMag,
                filterEngineConfiguration.enablePressure,
                false,
                filterEngineConfiguration.enableQuat,
                filterEngineConfiguration.enableRawData,
                filterEngineConfiguration.jsonTree,
                filterEngineConfiguration.defaultSampleRate,
                disabled);
    }

    @Override
    public Object readSessionId(Continuation continuation) {
        return this.engine.fetchSessionId(continuation);
    }

    @Override
    public Object appendBytes(byte[] data, Continuation continuation) {
        // The engine's countRecords result, or its suspension marker, is returned as is.
        return this.engine.countRecords(data, continuation);
    }

    @Override
    public Object readChunk(int index, Continuation continuation) {
        return this.engine.readSensorName(index, continuation);
    }

    @Override
    public Object readRange(int first, int second, Continuation continuation) {
        return this.engine.buildRangeKey(first, second, continuation);
    }

    @Override
    public Object writeChunk(byte[] data, String name, Continuation continuation) {
        Object objSubmitTag = this.engine.uploadTagData(data, name, continuation);
        // A COROUTINE_SUSPENDED marker must go back unchanged so the caller suspends; any
        // completed result becomes Unit because this call yields no value.
        return objSubmitTag == CoroutineSingletons.COROUTINE_SUSPENDED ? objSubmitTag : kotlin.Unit.INSTANCE;
    }

    @Override
    public Object replaceValue(String tag, String value, Continuation continuation) {
        Object objSendTagEvent = this.engine.sendTagEvent(tag, value, continuation);
        // Same suspension handling as writeChunk: the marker passes through, anything else becomes
        // Unit.
        return objSendTagEvent == CoroutineSingletons.COROUTINE_SUSPENDED ? objSendTagEvent : kotlin.Unit.INSTANCE;
    }

    @Override
    public Object storeValue(String tag, String value, Continuation continuation) {
        Object objUpdateTagValue = this.engine.submitTag(tag, value, continuation);
        // Same pattern, for submitTag.
        return objUpdateTagValue == CoroutineSingletons.COROUTINE_SUSPENDED ? objUpdateTagValue : kotlin.Unit.INSTANCE;
    }

    @Override
    public Object saveFlag(String name, boolean flag, Continuation continuation) {
        Object objUpdateAuthState = this.engine.updateAuthState(name, flag, continuation);
        // Same pattern, for updateAuthState with the name and flag.
        return objUpdateAuthState == CoroutineSingletons.COROUTINE_SUSPENDED ? objUpdateAuthState : kotlin.Unit.INSTANCE;
    }
}
