package app.util;

import app.sensor.AccelerometerConfiguration;
import app.sensor.AudioModeConfiguration;
import app.sensor.GyroscopeConfig;
import app.sensor.IdleTrigger;
import app.sensor.MagnetometerConfiguration;
import app.sensor.QuaternionGameRotationConfig;
import app.sensor.QuaternionRotationConfig;
import app.sensor.RecordingConfig;
import app.sensor.SdkConfigSource;
import app.sensor.SensorChecker;
import app.sensor.UserAccelerationConfiguration;
import app.sensor.ValueSource;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The filters that a recorder state's collector criteria pass through before the state is built:
 * the SDK's remote configuration, the recording configuration and the phone's sensors. Each keeps
 * the order of its input and returns a new set.
 */
public final class LongHashing {
    private LongHashing() {
    }

    /** Reads a remote configuration value as a Boolean: a Boolean, "true"/"false" in any case, else null. */
    public static Boolean toBooleanOrNull(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            String text = ((String) value).trim();
            if (text.equalsIgnoreCase("true")) {
                return Boolean.TRUE;
            }
            if (text.equalsIgnoreCase("false")) {
                return Boolean.FALSE;
            }
        }
        return null;
    }

    /** Reads a remote configuration value as an Integer: a Number converted, a numeric string parsed, else null. */
    public static Integer toIntOrNull(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return Integer.valueOf(((String) value).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    public static Boolean parseBoolean(Object value) {
        return toBooleanOrNull(value);
    }

    /** Drops the audio-mode criterion unless the remote configuration enables audio-mode infractions. */
    public static Set filterBySdkConfiguration(Iterable criteria, SdkConfigSource sdkConfiguration) {
        Map values = sdkConfiguration.getConfigFlow().getValue();
        Boolean audioMode = values == null ? null : toBooleanOrNull(values.get("b_audio_mode_infraction_enabled"));
        boolean audioModeEnabled = audioMode != null && audioMode;
        Set kept = new LinkedHashSet();
        for (Object criterion : criteria) {
            if (criterion instanceof AudioModeConfiguration && !audioModeEnabled) {
                continue;
            }
            kept.add(criterion);
        }
        return kept;
    }

    public static Set applySdkConfiguration(Iterable criteria, SdkConfigSource sdkConfiguration) {
        return filterBySdkConfiguration(criteria, sdkConfiguration);
    }

    /**
     * With an external detector the raw motion sensors are collected by that detector, so their
     * criteria are dropped here; otherwise every criterion stays.
     */
    public static Set filterByConfig(Iterable criteria, RecordingConfig config) {
        Set kept = new LinkedHashSet();
        for (Object criterion : criteria) {
            if (config.externalDetector && criterion instanceof ValueSource) {
                continue;
            }
            kept.add(criterion);
        }
        return kept;
    }

    public static Set applyRecordingConfig(Iterable criteria, RecordingConfig config) {
        return filterByConfig(criteria, config);
    }

    public static Set applyConfig(Iterable criteria, RecordingConfig config) {
        return filterByConfig(criteria, config);
    }

    /** Drops each criterion whose hardware sensor the phone lacks. */
    public static Set filterBySensors(Iterable criteria, SensorChecker sensorChecker) {
        Set kept = new LinkedHashSet();
        for (Object criterion : criteria) {
            if (isSupported(criterion, sensorChecker)) {
                kept.add(criterion);
            }
        }
        return kept;
    }

    public static Set filterSupported(Iterable criteria, SensorChecker sensorChecker) {
        return filterBySensors(criteria, sensorChecker);
    }

    public static Set filterBySensorAvailability(Iterable criteria, SensorChecker sensorChecker) {
        return filterBySensors(criteria, sensorChecker);
    }

    public static Set applyChecker(Iterable criteria, SensorChecker sensorChecker) {
        return filterBySensors(criteria, sensorChecker);
    }

    public static Set applySensorChecker(Iterable criteria, SensorChecker sensorChecker) {
        return filterBySensors(criteria, sensorChecker);
    }

    private static boolean isSupported(Object criterion, SensorChecker checker) {
        if (criterion instanceof GyroscopeConfig) {
            return checker.hasGyroscope();
        }
        if (criterion instanceof AccelerometerConfiguration) {
            return checker.hasAccelerometer();
        }
        if (criterion instanceof UserAccelerationConfiguration) {
            return checker.hasLinearAcceleration();
        }
        if (criterion instanceof MagnetometerConfiguration) {
            return checker.hasMagneticField();
        }
        if (criterion instanceof QuaternionGameRotationConfig) {
            return checker.hasGameRotationVector();
        }
        if (criterion instanceof QuaternionRotationConfig) {
            return checker.hasRotationVector();
        }
        if (criterion instanceof IdleTrigger) {
            return checker.hasSignificantMotion();
        }
        return true;
    }
}
