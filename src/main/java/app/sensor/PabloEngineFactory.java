/*
 * Builds native recording engines from a base configuration plus caller settings. The static
 * initializer loads the native library and installs logging once per class load. createRecognizer
 * prepares a working directory and the bundled models, then records the crash model name in the
 * settings store. It then applies the caller's settings and wraps the configuration and engine in
 * a session.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import app.network.SettingsStore;

import com.dratetec.recording.pablo.Config;
import com.dratetec.recording.pablo.Pablo;
import com.dratetec.recording.pablo.PabloDelegate;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class PabloEngineFactory implements RecognitionFactory {
    public final Context context;
    public final SettingsStore sdkVersions;

    public PabloEngineFactory(Context context, SettingsStore sdkVersions) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sdkVersions, "sdkVersions");
        this.context = context;
        this.sdkVersions = sdkVersions;
    }

    @Override
    public final RecorderHandle createRecognizer(PabloConfig pabloConfig, PabloDelegate pabloDelegate) {
        Intrinsics.checkNotNullParameter(pabloConfig, "pabloConfig");
        Intrinsics.checkNotNullParameter(pabloDelegate, "pabloDelegate");
        Context context = this.context;
        Config config = new Config();
        try {
            config.initWorkingDirectory(context);
            config.initModelsFromApplicationAssets(context);
            config.cleanupWorkingDirectory();
            String crashModelName = config.getCrashModelName();
            Intrinsics.checkNotNullExpressionValue(crashModelName, "getCrashModelName(...)");
            this.sdkVersions.putValue("crash_model", crashModelName);
        } catch (Exception exception) {
            Map emptyMap = MapsKt.emptyMap();
            SdkLogger.instance.logVerbose(PabloEngineFactory.class.getSimpleName(), "Error initializing Pablo", emptyMap, exception);
        }
        PabloConfigApplier.apply(config, pabloConfig);
        Pablo pablo = new Pablo(config, pabloDelegate);
        return new PabloSession(config, pablo);
    }

    static {
        try {
            System.loadLibrary("pablo");
            Pablo.setLogLevel(2);
            Pablo.setLogger(new PabloLoggerAdapter());
        } catch (Throwable th) {
            Map emptyMap = MapsKt.emptyMap();
            SdkLogger.instance.logVerbose(PabloEngineFactory.class.getSimpleName(), "Error initializing SEML", emptyMap, th);
        }
    }
}
