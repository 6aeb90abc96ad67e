/*
 * Assembles one ConfigTuple snapshot of the device and SDK setup at the moment of the call.
 * getConfigTuple reads a timestamp from the filter-engine time source and turns the local
 * time-zone offset at that instant into a signed hours:minutes string. It gathers build and Play
 * services details into a DeviceTuple and maps the current pipeline setting and two feature flags
 * into a string and 0/1 integers. Nothing is cached, so each call reflects the providers' current
 * values.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.PipelineConfig;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.ConfigTuple;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.DeviceTuple;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.SdkConfigTuple;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;

public final class ConfigTupleProvider implements ConfigTupleSource {
    public final SystemClockTimeProvider timeProvider;
    public final TimedState filterEngineTimeProvider;
    public final DeviceInfoProvider versionInfo;
    public final VersionProvider playServicesInfo;
    public final BuildInfo buildMaster;
    public final SdkComponentProvider currentConfigProvider;
    public final SessionInfo sessionProvider;
    /**
     * Sixty; used as the modulus that splits an offset in minutes into its leftover minutes.
     */
    public static final long ONE_HOUR_IN_MINUTES = TimeUnit.HOURS.toMinutes(1);

    @Override
    public ConfigTuple getConfigTuple() {
        int rawOffset;
        SdkConfigTuple sdkConfigTuple = new SdkConfigTuple();
        // The same instant drives the offset lookup and is stored in the tuple, so the offset
        // always matches the recorded time.
        long currentUnixTimeMillis = this.filterEngineTimeProvider.getTimestamp();
        String str = this.sessionProvider.getSessionId();
        if(str == null) {
            // A missing session id becomes the literal UNKNOWN rather than a null field.
            str = "UNKNOWN";
        }
        SystemClockTimeProvider provider = this.timeProvider;
        rawOffset = provider.timeZoneOffset(currentUnixTimeMillis);
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Despite its name this holds whole minutes; taking the absolute value first keeps both
        // parts non-negative, and the sign is added separately.
        long absoluteOffsetInMillis = timeUnit.toMinutes(Math.abs(rawOffset));
        // Example: an offset of -19800000 ms is 330 minutes, giving 5 hours and 330 % 60 = 30
        // minutes, so -05:30; a zero offset yields +00:00. Locale.US keeps the digits ASCII.
        String stringBuilder = (rawOffset < 0 ? "-" : "+") +
                String.format(Locale.US, "%02d:%02d", TimeUnit.MINUTES.toHours(absoluteOffsetInMillis),
                        absoluteOffsetInMillis % ONE_HOUR_IN_MINUTES);
        String manufacturer = this.versionInfo.getManufacturer();
        DeviceTuple deviceTuple = new DeviceTuple(
                this.buildMaster.getManufacturer(),
                this.buildMaster.getModel(),
                this.buildMaster.getProduct(),
                this.buildMaster.getId(),
                this.buildMaster.getRadioVersion(),
                this.buildMaster.getBrand(),
                this.buildMaster.getRelease(),
                String.valueOf(this.buildMaster.getSdkInt()),
                this.buildMaster.getCodename(),
                this.buildMaster.getModel(),
                this.playServicesInfo.getVersion()
        );
        PipelineConfig location = this.currentConfigProvider.getSdkComponents().pipelineConfig;
        String iff;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(location, "<this>");
        // The mapping follows the enum's declaration order, so reordering or adding PipelineConfig
        // constants changes the emitted string or reaches the exception below.
        int ordinal = location.ordinal();
        if(ordinal == 0) {
            iff = "b";
        } else if(ordinal == 1) {
            iff = "dual";
        } else if(ordinal == 2) {
            iff = "unified";
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // The two SDK component flags are stored as 1 for true and 0 for false.
        return new ConfigTuple(sdkConfigTuple, str, stringBuilder, manufacturer, deviceTuple,
                currentUnixTimeMillis, iff,
                this.currentConfigProvider.getSdkComponents().javaSideFeSensorCollection ? 1 : 0,
                this.currentConfigProvider.getSdkComponents().externalDetector ? 1 : 0
        );
    }

    public ConfigTupleProvider(
            SystemClockTimeProvider timeProvider,
            TimedState filterEngineTimeProvider,
            DeviceInfoProvider versionInfo,
            VersionProvider playServicesInfo,
            BuildInfo buildMaster,
            SdkComponentProvider currentConfigProvider,
            SessionInfo sessionProvider) {
        // A missing dependency fails at construction with the parameter's name rather than later
        // inside getConfigTuple.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filterEngineTimeProvider, "filterEngineTimeProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(versionInfo, "versionInfo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playServicesInfo, "playServicesInfo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buildMaster, "buildMaster");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentConfigProvider, "currentConfigProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sessionProvider, "sessionProvider");
        this.timeProvider = timeProvider;
        this.filterEngineTimeProvider = filterEngineTimeProvider;
        this.versionInfo = versionInfo;
        this.playServicesInfo = playServicesInfo;
        this.buildMaster = buildMaster;
        this.currentConfigProvider = currentConfigProvider;
        this.sessionProvider = sessionProvider;
    }
}
