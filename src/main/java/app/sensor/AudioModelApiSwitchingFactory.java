/*
 * Dagger factory whose kind picks one of four ways to turn the injected provider's value into a
 * dependency. It can wrap an upload configuration, look up the audio system service, create a
 * ModelApi from Retrofit, or pass a SensorFlowHolder straight through. Each get call reads the
 * provider exactly once.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.media.AudioManager;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;


import app.network.UploadConfiguration;

import retrofit2.Retrofit;

import app.util.LongHashing;

public final class AudioModelApiSwitchingFactory implements dagger.internal.Factory {
    /**
     * Selects the branch in get. Values 0, 1 and 2 are explicit, and any other value falls to the
     * SensorFlowHolder branch.
     */
    public final int kind;
    public final javax.inject.Provider provider;

    public AudioModelApiSwitchingFactory(javax.inject.Provider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                UploadConfiguration uploadConfig = (UploadConfiguration) this.provider.get();
                return new UploadConfigHolder(uploadConfig);
            case 1:
                Context context = (Context) this.provider.get();
                Intrinsics.checkNotNullParameter(context, "context");
                AudioManager systemService = (AudioManager) context.getSystemService("audio");
                // A null audio service is logged with the service name and then thrown as an
                // IllegalStateException, so injection fails instead of handing out null.
                if (systemService == null) {
                    IllegalStateException e = new IllegalStateException("Attempted to pull system service audio and received null");
                    HashMap map = MapsKt.hashMapOf(new Pair<>("service", "audio"));
                    SdkLogger.instance.logError(LongHashing.class.getSimpleName(), "Could not get system service", map, e);
                    throw e;
                }
                return systemService;
            case 2:
                Retrofit retrofit = (Retrofit) this.provider.get();
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                ModelApi modelApi = retrofit.create(ModelApi.class);
                Intrinsics.checkNotNullExpressionValue(modelApi, "create(...)");
                return modelApi;
            default:
                SensorFlowHolder modelImplementation = (SensorFlowHolder) this.provider.get();
                Intrinsics.checkNotNullParameter(modelImplementation, "implementation");
                return modelImplementation;
        }
    }
}
