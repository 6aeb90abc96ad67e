/*
 * Supplies a Handler that is created lazily on the first getHandler call. Kotlin's default lazy is
 * synchronized, so concurrent first calls still create a single Handler.
 */
package app.sensor;

import android.os.Handler;

import com.dratetec.mobilesdk.sensorengine.internal.HandlerCreator;
import com.dratetec.mobilesdk.sensorengine.internal.SensorThreadProvider;

public final class DefaultHandlerProvider implements HandlerProvider {
    public final kotlin.Lazy handlerThreadLazy = kotlin.LazyKt.lazy(SensorThreadProvider.INSTANCE);
    public final kotlin.Lazy handlerLazy = kotlin.LazyKt.lazy(new HandlerCreator(this));

    @Override // app.sensor.HandlerProvider
    public Handler getHandler() {
        return (Handler) this.handlerLazy.getValue();
    }
}
