/*
 * Copies a PabloConfig onto a recording Config in place: eight downsampling periods, then four
 * detection and processing switches, then it forces hard-brake detection on. The given config is
 * changed and nothing is returned, so values already set on it for these fields are overwritten.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.recording.pablo.Config;

public abstract class PabloConfigApplier {

    public static final void apply(Config config, PabloConfig pabloConfig) {
        // The "<this>" name marks config as the receiver of a Kotlin extension function; both
        // arguments must be non-null.
        Intrinsics.checkNotNullParameter(config, "<this>");
        Intrinsics.checkNotNullParameter(pabloConfig, "pabloConfig");

        // Periods are copied unchanged; their units and ranges are not checked here.
        config.setAccelerometerDownsamplingPeriod(pabloConfig.accelerometerDownsamplingPeriod);
        config.setCalibratedMagnetometerDownsamplingPeriod(pabloConfig.calibratedMagnetometerDownsamplingPeriod);
        config.setGravityDownsamplingPeriod(pabloConfig.gravityDownsamplingPeriod);
        config.setGyroscopeDownsamplingPeriod(pabloConfig.gyroscopeDownsamplingPeriod);
        config.setPressureDownsamplingPeriod(pabloConfig.pressureDownsamplingPeriod);
        config.setQuaternionDownsamplingPeriod(pabloConfig.quaternionDownsamplingPeriod);
        config.setRawMagnetometerDownsamplingPeriod(pabloConfig.rawMagnetometerDownsamplingPeriod);
        config.setUserAccelerationDownsamplingPeriod(pabloConfig.userAccelerationDownsamplingPeriod);

        // The switches are copied as given, so a false in pabloConfig turns that feature off on
        // the config.
        config.setDetectCrash(pabloConfig.detectCrash);
        config.setDetectCrashWithoutGps(pabloConfig.detectCrashWithoutGps);
        config.setPerformDownsampling(pabloConfig.performDownsampling);
        config.setEnableExperimentalAlgorithms(pabloConfig.enableExperimentalAlgorithms);

        // Always enabled, independent of the supplied configuration
        config.setDetectHardBrakes(true);
    }
}
