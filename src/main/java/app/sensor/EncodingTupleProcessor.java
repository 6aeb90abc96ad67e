/*
 * Pipeline step that runs encode with the injected ValueConverter on data implementing
 * FixedFloatEncodable and then passes the same object on; all other data passes through untouched.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.FixedFloatEncodable;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class EncodingTupleProcessor extends AbstractDataProcessor {

    public final ValueConverter encoder;

    public EncodingTupleProcessor(ValueConverter encoder, CoroutineScope coroutineScope) {
        super(coroutineScope);
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        this.encoder = encoder;
    }


    @Override
    public Object processData(SdkResult sdkResult, BaseData baseData, Continuation flowCollectContinuation2) {
        // The original reference is returned and nothing from encode is used, so any encoding must
        // happen on the object itself; this step never suspends.
        if (baseData instanceof FixedFloatEncodable) {
            ((FixedFloatEncodable) baseData).encode(this.encoder);
        }
        return baseData;
    }
}
