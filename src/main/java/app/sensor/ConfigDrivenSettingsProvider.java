package app.sensor;

import app.util.LongHashing;
import com.dratetec.mobilesdk.sensorengine.internal.NullBaseDataMapper;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the handler for the ONE_CMT_NOT_DRIVING state. The 1CMT detector decides when a drive
 * starts, so, like the other externally detected not-driving state (AAOS_NOT_DRIVING), this state
 * only follows the start/stop tuples and processes no sensor events. With phone-use infractions
 * enabled in the SDK configuration it also follows the screen state (without the infraction timer,
 * as the other not-driving states do), so a drive starts with a known screen state.
 */
public final class ConfigDrivenSettingsProvider implements HandlerFactory {
    public final SdkConfigSource sdkConfiguration;

    public ConfigDrivenSettingsProvider(SdkConfigSource sdkConfiguration) {
        Intrinsics.checkNotNullParameter(sdkConfiguration, "sdkConfiguration");
        this.sdkConfiguration = sdkConfiguration;
    }

    @Override
    public RecorderState createHandler(CollectorParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        Set criteria = new LinkedHashSet();
        criteria.add(new StartStopTupleConfiguration());
        Map configValues = (Map) this.sdkConfiguration.getConfigFlow().getValue();
        Boolean infractionEnabled = configValues == null ? null : LongHashing.toBooleanOrNull(configValues.get("b_infraction_enabled"));
        if (infractionEnabled != null && infractionEnabled) {
            criteria.add(new ScreenConfiguration(false, 7));
        }
        Set filtered = LongHashing.filterBySdkConfiguration(criteria, this.sdkConfiguration);
        Set results = kotlin.collections.SetsKt.setOf(new SdkResult[]{new SensorEventModeConfig(0, false), DefaultPolicy.INSTANCE});
        return new RecorderState("ONE_CMT_NOT_DRIVING", filtered, results, params, false, false, false, NullBaseDataMapper.INSTANCE);
    }
}
