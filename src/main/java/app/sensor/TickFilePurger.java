/*
 * Purges tick files under tickFileManager's lock. purge logs the request and builds two time
 * windows, one from the wall clock for file names and one from the FE clock for timestamps. It
 * passes both windows to StaleTickFileCleanerLambda, run inside runLocked. Only HOUSEKEEPING scope
 * gets real windows and needs an active FE clock; other scopes pass empty ranges.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.StaleTickFileCleanerLambda;
import com.dratetec.mobilesdk.sensorengine.internal.tickuploader.model.TickFilePurgeScope;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ranges.LongRange;

public final class TickFilePurger implements TickFilePurgeHandler {

    public final TickFileSource tickFileManager;
    public final SystemClockTimeProvider timeProvider;
    public final TimedState filterEngineTimeProvider;

    /**
     * Fourteen days in milliseconds, 1,209,600,000; the three-day tolerance below is 259,200,000.
     */
    public static final long RETENTION_MILLIS = 14 * 86_400_000L;
    public static final long FUTURE_TOLERANCE_MILLIS = 3 * 86_400_000L;

    public TickFilePurger(TickFileSource tickFileManager, SystemClockTimeProvider timeProvider, TimedState filterEngineTimeProvider) {
        this.tickFileManager = tickFileManager;
        this.timeProvider = timeProvider;
        this.filterEngineTimeProvider = filterEngineTimeProvider;
    }

    @Override
    public final Object purge(TickFilePurgeScope scope, Continuation continuation) {
        if (scope == TickFilePurgeScope.HOUSEKEEPING && !filterEngineTimeProvider.isActive()) {
            // Housekeeping works with the FE clock, so it is skipped while that clock is not yet available.
            Map logAttributes = MapsKt.emptyMap();
            SdkLogger.instance.logDebug(TickFilePurger.class.getSimpleName(), "Not purging old tick files as FE clock is not yet available.", logAttributes, null);
            return kotlin.Unit.INSTANCE;
        }
        Map logAttributes = kotlin.collections.MapsKt.hashMapOf(new kotlin.Pair("scope", scope.toString()));
        SdkLogger.instance.logDebug(TickFilePurger.class.getSimpleName(), "Purging tick files requested.", logAttributes, null);

        long nowMillis = this.timeProvider.currentTimeMillis();
        long feTimeMillis = this.filterEngineTimeProvider.getTimestamp();

        // Both ends are inclusive: for HOUSEKEEPING with now = 1,000,000,000,000 the window is
        // 998,790,400,000..1,000,259,200,000. Other scopes get LongRange's empty range.
        LongRange filterByFileName = scope != TickFilePurgeScope.HOUSEKEEPING ? LongRange.Companion.getEMPTY() : new LongRange(nowMillis - RETENTION_MILLIS, nowMillis + FUTURE_TOLERANCE_MILLIS);
        LongRange filterByTimestamp = scope != TickFilePurgeScope.HOUSEKEEPING ? LongRange.Companion.getEMPTY() : new LongRange(feTimeMillis - RETENTION_MILLIS, feTimeMillis + FUTURE_TOLERANCE_MILLIS);

        StaleTickFileCleanerLambda staleTickFileCleanerLambda = new StaleTickFileCleanerLambda(filterByFileName, filterByTimestamp, this, null);
        // The lambda runs only while tickFileManager's lock is held; the suspension marker is
        // passed up, otherwise Unit is returned.
        Object result = this.tickFileManager.runLocked(staleTickFileCleanerLambda, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }

}
