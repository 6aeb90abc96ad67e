/*
 * Fronts the filter engine behind two lazily built objects: a FilterEngineApi delegate that
 * receives every interface call, and a native FilterEngineIF that getFilterEngine returns. Neither
 * is created until first requested, and Kotlin's default lazy is synchronized, so each is built
 * once per wrapper even under concurrent first access. Both initializers receive this instance, so
 * the directories, supplier and logger set in the constructor are available when they run.
 * Suspending calls that produce nothing are normalised to Unit, while value-returning ones pass
 * the delegate's result through untouched.
 */
package app.sensor;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.talvario.FilterEngine.DuplicateListener;
import com.talvario.FilterEngine.EngineEventListener;
import com.talvario.FilterEngine.FilterEngineIF;
import com.talvario.FilterEngine.FilterEngineLogger;
import com.dratetec.mobilesdk.sensorengine.internal.FilterEngineInitializer;
import com.dratetec.mobilesdk.sensorengine.internal.NativeFilterEngineInitializer;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * kotlin.Lazy front for the filter engine; every call goes through a delegate built on first use.
 */
public final class FilterEngineWrapper implements FilterEngineApi, FilterEngineSupplier {
    public final File cacheDir;
    public final FilterEngineSupplier filterEngineFactory;
    public final kotlin.Lazy filterEngineLazy;
    public final FilterEngineLogger logger;
    /**
     * Created during field initialization, before the constructor body runs. Its initializer only
     * executes on the first getDelegate call, by which time every field is set.
     */
    public final kotlin.Lazy delegateLazy = kotlin.LazyKt.lazy(new FilterEngineInitializer(this));
    public final boolean enabled = true;
    public final File etcDir;

    public FilterEngineWrapper(Context context, FilterEngineSupplier filterEngineFactory, FilterEngineLogger filterEngineLogger) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(filterEngineFactory, "filterEngineFactory");
        Intrinsics.checkNotNullParameter(filterEngineLogger, "filterEngineLogger");
        this.filterEngineFactory = filterEngineFactory;
        this.logger = filterEngineLogger;
        // Mode 0 is MODE_PRIVATE; getDir returns the directory and creates it if it is absent.
        this.cacheDir = context.getDir("fil", 0);
        this.etcDir = context.getDir("etc", 0);
        // Assigned last, after the logger and both directories. The native engine itself is only
        // built when getFilterEngine first reads the lazy value.
        this.filterEngineLazy = kotlin.LazyKt.lazy(new NativeFilterEngineInitializer(this));
    }

    /**
     * Every FilterEngineApi method below routes through here, so the first such call pays for
     * building the delegate.
     */
    public final FilterEngineApi getDelegate() {
        return (FilterEngineApi) this.delegateLazy.getValue();
    }

    @Override // app.sensor.FilterEngineApi
    public final boolean isReady() {
        return getDelegate().isReady();
    }

    @Override // app.sensor.FilterEngineProvider
    public FilterEngineIF getFilterEngine() {
        return (FilterEngineIF) this.filterEngineLazy.getValue();
    }

    @Override // app.sensor.FilterEngineApi
    public final void allowClockJumps(boolean value) {
        getDelegate().allowClockJumps(value);
    }

    @Override // app.sensor.FilterEngineApi
    public final Object fetchSessionId(Continuation continuation) {
        return getDelegate().fetchSessionId(continuation);
    }

    @Override // app.sensor.FilterEngineApi
    public final Object readSensorName(int index, Continuation continuation) {
        return getDelegate().readSensorName(index, continuation);
    }

    @Override // app.sensor.FilterEngineApi
    public final Object uploadTagData(byte[] tagData, String tagType, Continuation continuation) {
        Object uploadTagData = getDelegate().uploadTagData(tagData, tagType, continuation);
        // COROUTINE_SUSPENDED must be returned as is so the caller suspends, and the delegate
        // later resumes the continuation. Any immediate result is replaced by Unit.
        if (uploadTagData == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return uploadTagData;
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override // app.sensor.FilterEngineApi
    public final Object countRecords(byte[] data, Continuation continuation) {
        // Value results, here the record count, pass through unchanged, including the suspended
        // marker.
        return getDelegate().countRecords(data, continuation);
    }

    @Override // app.sensor.FilterEngineApi
    public final Object submitTag(String tag, String value, Continuation continuation) {
        Object submitTag = getDelegate().submitTag(tag, value, continuation);
        if (submitTag == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return submitTag;
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override // app.sensor.FilterEngineApi
    public final Object sendTagEvent(String event, String message, Continuation continuation) {
        Object sendTagEvent = getDelegate().sendTagEvent(event, message, continuation);
        if (sendTagEvent == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return sendTagEvent;
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override // app.sensor.FilterEngineApi
    public final void flagTagSeriesBreak() {
        getDelegate().flagTagSeriesBreak();
    }

    @Override // app.sensor.FilterEngineApi
    public final Object buildRangeKey(int rangeStart, int rangeEnd, Continuation continuation) {
        // Returns the delegate's string result or the suspended marker without change.
        return getDelegate().buildRangeKey(rangeStart, rangeEnd, continuation);
    }

    @Override // app.sensor.FilterEngineApi
    public final long getClockInMicros() {
        return getDelegate().getClockInMicros();
    }

    @Override // app.sensor.FilterEngineApi
    public final Object updateAuthState(String authToken, boolean isNewToken, Continuation continuation) {
        // isNewToken travels with the token unchanged; the wrapper keeps no auth state itself.
        Object updateAuthState = getDelegate().updateAuthState(authToken, isNewToken, continuation);
        if (updateAuthState == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return updateAuthState;
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override // app.sensor.FilterEngineApi
    public final void configureEngine(boolean useGps, boolean enableLogging, boolean enableUploads, boolean enableServerTime, boolean enableDiagnostics, boolean enableBackground, String deviceId, int loggingLevel, boolean enableVerbose) {
        // All nine arguments are forwarded in declaration order. Swapping two adjacent booleans
        // would still compile and would silently pass different settings.
        getDelegate().configureEngine(useGps, enableLogging, enableUploads, enableServerTime, enableDiagnostics, enableBackground, deviceId, loggingLevel, enableVerbose);
    }

    @Override // app.sensor.FilterEngineApi
    public final Object recordSample(int sensorType, long timestamp, float[] values, Continuation continuation) {
        Object recordSample = getDelegate().recordSample(sensorType, timestamp, values, continuation);
        if (recordSample == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return recordSample;
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override // app.sensor.FilterEngineApi
    public final Object setUserToken(String userToken, String deviceToken, Continuation continuation) {
        // kotlin.Unit is reported as Unit once the delegate finishes without suspending.
        Object userTokenResult = getDelegate().setUserToken(userToken, deviceToken, continuation);
        if (userTokenResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return userTokenResult;
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override // app.sensor.FilterEngineApi
    public final void pushServerTimestamp(long timestamp) {
        getDelegate().pushServerTimestamp(timestamp);
    }

    @Override // app.sensor.FilterEngineApi
    public final long servtimeMicros() {
        return getDelegate().servtimeMicros();
    }

    @Override // app.sensor.FilterEngineApi
    public final boolean servtimeReady() {
        return getDelegate().servtimeReady();
    }

    @Override // app.sensor.FilterEngineApi
    public final void setListeners(DuplicateListener duplicateListener, EngineEventListener engineEventListener) {
        getDelegate().setListeners(duplicateListener, engineEventListener);
    }

    @Override // app.sensor.FilterEngineApi
    public final void setRate(int rateHz) {
        // The rate is passed on as given; no range check happens here.
        getDelegate().setRate(rateHz);
    }

    @Override // app.sensor.FilterEngineApi
    public final void tagDisconnected() {
        getDelegate().tagDisconnected();
    }
}
