package app.sensor;

import callbacks.IndexedCallback;
import common.UnitResult;
import app.network.EngineApi;
import core.EngineListener;
import app.network.FilterEngineConfiguration;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FilterEngineAdapter implements EngineApi {

    public final FilterEngineApi engine;
    public final SdkComponentProvider configProvider;

    public FilterEngineAdapter(FilterEngineApi filterEngineApi, SdkComponentProvider sdkComponentProvider) {
        NullChecks.checkNotNullParameter(filterEngineApi, "filterEngineInterface");
        NullChecks.checkNotNullParameter(sdkComponentProvider, "currentConfigProvider");
        this.engine = filterEngineApi;
        this.configProvider = sdkComponentProvider;
    }

    @Override
    public boolean isRecording() {
        return this.engine.servtimeReady();
    }

    @Override
    public void setSequence(int rate) {
        this.engine.setRate(rate);
    }

    @Override
    public long getTimestamp() {
        return this.engine.servtimeMicros();
    }

    @Override
    public long getCreationTime() {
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

    /**
     * Null clears both engine listeners; otherwise both wrap the same listener.
     */
    @Override
    public void setListeners(EngineListener engineListener) {
        FilterEngineApi filterEngineApi = this.engine;
        if (engineListener == null) {
            filterEngineApi.setListeners(null, null);
        } else {
            filterEngineApi.setListeners(new IndexedCallback(24, engineListener), new FilterEngineEventAdapter(engineListener));
        }
    }

    @Override
    public void setEngineConfig(FilterEngineConfiguration filterEngineConfiguration) {
        NullChecks.checkNotNullParameter(filterEngineConfiguration, "configuration");
        // The final argument is true when the SDK components are not enabled.
        boolean disabled = !this.configProvider.getSdkComponents().enabled;
        // The first and fourth arguments are fixed at true and false whatever the configuration
        // holds.
        this.engine.configureEngine(
                true,
                filterEngineConfiguration.mode,
                filterEngineConfiguration.rate,
                false,
                filterEngineConfiguration.windowSize,
                filterEngineConfiguration.stepSize,
                filterEngineConfiguration.threshold,
                filterEngineConfiguration.timeout,
                disabled);
    }

    @Override
    public Object getSessionId(Continuation continuation) {
        return this.engine.fetchSessionId(continuation);
    }

    @Override
    public Object addDataToList(byte[] data, Continuation continuation) {
        return this.engine.countRecords(data, continuation);
    }

    @Override
    public Object getPackets(int index, Continuation continuation) {
        return this.engine.readSensorName(index, continuation);
    }

    @Override
    public Object stateChangeWithWaitingDuration(int first, int second, Continuation continuation) {
        return this.engine.readSessionKey(first, second, continuation);
    }

    @Override
    public Object uploadData(byte[] data, String name, Continuation continuation) {
        // A suspended marker is passed through so the coroutine can resume; any finished result is
        // reported as Unit.
        Object objSubmitTag = this.engine.submitTag(data, name, continuation);
        return objSubmitTag == CoroutineSingletons.COROUTINE_SUSPENDED ? objSubmitTag : UnitResult.INSTANCE;
    }

    @Override
    public Object sendDataOrReset(String tag, String value, Continuation continuation) {
        Object objSendTagEvent = this.engine.sendTagEvent(tag, value, continuation);
        return objSendTagEvent == CoroutineSingletons.COROUTINE_SUSPENDED ? objSendTagEvent : UnitResult.INSTANCE;
    }

    @Override
    public Object updateTagValue(String tag, String value, Continuation continuation) {
        Object objUpdateTagValue = this.engine.updateTagValue(tag, value, continuation);
        return objUpdateTagValue == CoroutineSingletons.COROUTINE_SUSPENDED ? objUpdateTagValue : UnitResult.INSTANCE;
    }

    @Override
    public Object updateStateIfNeeded(String name, boolean flag, Continuation continuation) {
        Object objUpdateAuthState = this.engine.updateAuthState(name, flag, continuation);
        return objUpdateAuthState == CoroutineSingletons.COROUTINE_SUSPENDED ? objUpdateAuthState : UnitResult.INSTANCE;
    }
}
