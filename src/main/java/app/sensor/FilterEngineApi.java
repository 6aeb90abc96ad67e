/*
 * Describes the filter engine surface. Synchronous calls cover configuration, clocks and rates,
 * while suspending calls cover tags, samples, tokens and session data. The suspending methods use
 * continuation-passing form: each returns either its result or COROUTINE_SUSPENDED, and in the
 * second case the continuation later receives the result.
 */
package app.sensor;

import com.talvario.FilterEngine.DuplicateListener;
import com.talvario.FilterEngine.EngineEventListener;

import kotlin.coroutines.Continuation;

public interface FilterEngineApi {
    /**
     * Two state codes, 0 and 1, shared as interface constants and therefore implicitly public
     * static final.
     */
    int stateIdle = 0;
    int stateActive = 1;

    boolean isReady();

    void allowClockJumps(boolean value);

    Object fetchSessionId(Continuation<? super String> continuation);

    Object readSensorName(int index, Continuation<? super String> continuation);

    Object uploadTagData(byte[] tagData, String tagType, Continuation<? super kotlin.Unit> continuation);

    Object countRecords(byte[] data, Continuation<? super Integer> continuation);

    Object submitTag(String tag, String value, Continuation<? super kotlin.Unit> continuation);

    Object sendTagEvent(String event, String message, Continuation<? super kotlin.Unit> continuation);

    void flagTagSeriesBreak();

    Object buildRangeKey(int rangeStart, int rangeEnd, Continuation<? super String> continuation);

    long getClockInMicros();

    Object updateAuthState(String authToken, boolean isNewToken, Continuation<? super kotlin.Unit> continuation);

    /**
     * Nine positional parameters, seven of them booleans, so callers must keep the order exactly
     * as declared.
     */
    void configureEngine(boolean useGps, boolean enableLogging, boolean enableUploads, boolean enableServerTime, boolean enableDiagnostics, boolean enableBackground, String deviceId, int loggingLevel, boolean enableVerbose);

    Object recordSample(int sensorType, long timestamp, float[] values, Continuation<? super kotlin.Unit> continuation);

    Object setUserToken(String userToken, String deviceToken, Continuation<? super kotlin.Unit> continuation);

    void pushServerTimestamp(long timestamp);

    long servtimeMicros();

    boolean servtimeReady();

    void setListeners(DuplicateListener duplicateListener, EngineEventListener engineEventListener);

    void setRate(int rateHz);

    void tagDisconnected();
}
