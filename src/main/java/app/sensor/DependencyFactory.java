package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.PowerManager;

/**
 * Switching factory of the hand-written graph (AppComponent): kind picks which binding get builds
 * from the one dependency provider, in the form of SensorDependencyProvider and ServiceFactory2.
 * The context kinds hand out system services, the configuration kinds parts of the engine
 * configuration. A kind without a binding here fails like Dagger's SwitchingProvider.
 */
public final class DependencyFactory implements dagger.internal.Factory {
    public final int kind;
    public final javax.inject.Provider provider;

    public DependencyFactory(javax.inject.Provider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    public DependencyFactory() {
        this(null, -1);
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 1: {
                Context context = (Context) this.provider.get();
                Object service = context.getSystemService(Context.KEYGUARD_SERVICE);
                Intrinsics.checkNotNull(service, "null cannot be cast to non-null type android.app.KeyguardManager");
                return (KeyguardManager) service;
            }
            case 3: {
                EngineConfiguration configuration = (EngineConfiguration) this.provider.get();
                Intrinsics.checkNotNullParameter(configuration, "configuration");
                return configuration.internalNotificationConfiguration;
            }
            case 4: {
                EngineConfiguration configuration = (EngineConfiguration) this.provider.get();
                Intrinsics.checkNotNullParameter(configuration, "configuration");
                return configuration.sensorEngineMode;
            }
            case 11: {
                EngineConfiguration configuration = (EngineConfiguration) this.provider.get();
                Intrinsics.checkNotNullParameter(configuration, "configuration");
                return configuration.sensorEngineUploadConfiguration;
            }
            case 20: {
                Context context = (Context) this.provider.get();
                PackageManager packageManager = context.getPackageManager();
                Intrinsics.checkNotNullExpressionValue(packageManager, "getPackageManager(...)");
                return packageManager;
            }
            case 24: {
                Context context = (Context) this.provider.get();
                Object service = context.getSystemService(Context.POWER_SERVICE);
                Intrinsics.checkNotNull(service, "null cannot be cast to non-null type android.os.PowerManager");
                return (PowerManager) service;
            }
            default:
                throw new AssertionError(this.kind);
        }
    }
}
