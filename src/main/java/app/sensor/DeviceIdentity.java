/*
 * Supplies manufacturer and model strings through two Kotlin lazy values. Each value is computed
 * once, on first read, by a provider given this object, and is then cached.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;


import com.dratetec.mobilesdk.sensorengine.internal.ManufacturerProvider;
import com.dratetec.mobilesdk.sensorengine.internal.PackageNameProvider;

public final class DeviceIdentity implements DeviceInfoProvider {
    public final Context context;
    /**
     * These field initializers run before the constructor sets context. lazy defers the provider
     * until the first getValue, by which time context is set.
     */
    public final kotlin.Lazy manufacturerLazy = kotlin.LazyKt.lazy(new ManufacturerProvider(this));
    public final kotlin.Lazy modelLazy = kotlin.LazyKt.lazy(new PackageNameProvider(this));

    public DeviceIdentity(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override // app.sensor.DeviceInfoProvider
    public final String getManufacturer() {
        Object value = this.manufacturerLazy.getValue();
        // A null manufacturer fails at this check, while getModel returns its value without one.
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (String) value;
    }

    @Override // app.sensor.DeviceInfoProvider
    public final String getModel() {
        return (String) this.modelLazy.getValue();
    }
}
