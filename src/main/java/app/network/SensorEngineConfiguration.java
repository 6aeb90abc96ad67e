/*
 * Immutable engine configuration with value-based equals, hashCode and toString. It holds an
 * optional base URL, playback settings, a mode and an upload configuration. The constructor
 * rejects null playback settings and a null upload configuration. That lets hashCode dereference
 * both without guards, while baseUrl and mode may be null.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

import com.dratetec.mobilesdk.sensorengineinterface.internal.EngineSettings;

public final class SensorEngineConfiguration {
    public final String baseUrl;
    public final EngineSettings playbackMode;
    public final SensorEngineMode mode;
    public final UploadConfiguration uploadConfiguration;

    public SensorEngineConfiguration(String str, EngineSettings engineSettings, SensorEngineMode defaultMode, UploadConfiguration uploadConfiguration) {
        // Throws on null, naming the parameter sensorEnginePlaybackMode in the message.
        Intrinsics.checkNotNullParameter(engineSettings, "sensorEnginePlaybackMode");
        Intrinsics.checkNotNullParameter(uploadConfiguration, "sensorEngineUploadConfiguration");
        this.baseUrl = str;
        this.playbackMode = engineSettings;
        this.mode = defaultMode;
        this.uploadConfiguration = uploadConfiguration;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SensorEngineConfiguration)) {
            return false;
        }
        SensorEngineConfiguration sensorEngineConfiguration = (SensorEngineConfiguration) other;
        if (!Intrinsics.areEqual(this.baseUrl, sensorEngineConfiguration.baseUrl)) {
            return false;
        }
        // playbackMode is compared by reference with !=, not with equals.
        if (!Intrinsics.areEqual((Object) null, (Object) null) || this.playbackMode != sensorEngineConfiguration.playbackMode) {
            return false;
        }
        // mode and the upload configuration use null-safe Intrinsics.areEqual, so a null mode on
        // both sides counts as equal.
        if (!Intrinsics.areEqual(this.mode, sensorEngineConfiguration.mode)) {
            return false;
        }
        return Intrinsics.areEqual(this.uploadConfiguration, sensorEngineConfiguration.uploadConfiguration);
    }

    /**
     * With a null baseUrl the result is ((((0*31 + 0)*31 + playbackMode.hashCode())*31 + 1237)*31)
     * + maxBytesHintForMerging, since Boolean.hashCode(false) is 1237 and Integer.hashCode returns
     * the int.
     */
    @Override
    public final int hashCode() {
        // the notification configuration is always null and the mode hashes as false
        return Integer.hashCode(this.uploadConfiguration.maxBytesHintForMerging) +
                        (((((this.baseUrl == null ? 0 : this.baseUrl.hashCode()) * 31 + 0) * 31 + this.playbackMode.hashCode()) * 31 +
                                        Boolean.hashCode(false)) *
                                31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SensorEngineConfiguration(baseUrl=");
        sb.append(this.baseUrl);
        sb.append(", sensorEngineNotificationConfiguration=");
        // Appending a null Object writes the text null, so this slot always prints null.
        sb.append((Object) null);
        sb.append(", sensorEnginePlaybackMode=");
        sb.append(this.playbackMode);
        sb.append(", sensorEngineMode=");
        sb.append(this.mode);
        sb.append(", sensorEngineUploadConfiguration=");
        sb.append(this.uploadConfiguration);
        sb.append(")");
        return sb.toString();
    }
}
