package app.sensor;

import android.content.Context;

import app.core.Lazy;

import com.dratetec.mobilesdk.sensorengine.internal.ManufacturerProvider;
import com.dratetec.mobilesdk.sensorengine.internal.PackageNameProvider;

/**
 * Device identity values, each computed once on first access.
 */
public final class DeviceIdentity implements DeviceInfoProvider {
    public final Context context;
    /**
     * Both lazies capture this, so context must be set before they are read.
     */
    public final Lazy manufacturerLazy = kotlin.a_2.c(new ManufacturerProvider(this));
    public final Lazy modelLazy = kotlin.a_2.c(new PackageNameProvider(this));

    public DeviceIdentity(Context context2) {
        Intrinsics.checkNotNullParameter(context2, "context");
        this.context = context2;
    }

    @Override // app.sensor.DeviceInfoProvider
    public final String getManufacturer() {
        // The manufacturer is checked non-null, so a null value throws here.
        Object value = this.manufacturerLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (String) value;
    }

    @Override // app.sensor.DeviceInfoProvider
    public final String getModel() {
        // The model is returned without a null check and may be null.
        return (String) this.modelLazy.getValue();
    }
}
