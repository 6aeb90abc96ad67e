package app.sensor;

import android.os.SystemClock;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.UnprocessedTimestampData;
import java.util.concurrent.TimeUnit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * The pipeline's timestamp-normalization processor (config DefaultStateConfig): collectors stamp
 * their records with the elapsed-realtime clock in nanoseconds (a location's elapsedNanos, a
 * sensor event's timestamp); this rewrites each such record's timestamp into Unix epoch
 * milliseconds ("time_unix_epoch"). Other data passes through unchanged.
 */
public final class TimestampNormalizationProcessor extends AbstractDataProcessor {

    public TimestampNormalizationProcessor(CoroutineScope coroutineScope) {
        super(coroutineScope);
    }

    @Override
    public Object processData(SdkResult config, BaseData baseData, Continuation continuation) {
        if (baseData instanceof UnprocessedTimestampData) {
            UnprocessedTimestampData data = (UnprocessedTimestampData) baseData;
            data.setTimestamp(toEpochMillis(data.getTimestamp()));
        }
        return baseData;
    }

    /** Epoch time of an elapsed-realtime instant: now minus the instant's age. */
    public static long toEpochMillis(long elapsedRealtimeNanos) {
        long ageNanos = SystemClock.elapsedRealtimeNanos() - elapsedRealtimeNanos;
        return System.currentTimeMillis() - TimeUnit.NANOSECONDS.toMillis(ageNanos);
    }
}
