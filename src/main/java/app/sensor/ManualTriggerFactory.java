/*
 * Creates a fresh RecorderState named MANUAL for the given params. It has two empty sets, the
 * fixed flags true, false and true, and the NullBaseDataMapper singleton.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.NullBaseDataMapper;

import kotlin.collections.EmptySet;

public final class ManualTriggerFactory implements HandlerFactory {
    @Override
    public RecorderState createHandler(CollectorParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        EmptySet emptySet = EmptySet.INSTANCE;
        return new RecorderState("MANUAL", emptySet, emptySet, params, true, false, true, NullBaseDataMapper.INSTANCE);
    }
}
