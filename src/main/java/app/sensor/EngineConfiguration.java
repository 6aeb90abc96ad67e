/*
 * Holds the settings an engine is set up with and gives them value semantics. The constructor
 * rejects null for every argument except the notification configuration, and fixes both
 * experimental flags to false. equals compares all seven fields in declaration order. hashCode
 * folds in the first five fields, a constant for the mode and the upload configuration's merge
 * hint, and toString prints every field under the InternalEngineConfiguration label.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import app.network.OneCmtMode;
import app.network.SensorEngineMode;
import app.network.UploadConfiguration;
import com.dratetec.mobilesdk.sensorengineinterface.internal.EngineSettings;

public final class EngineConfiguration {
    public final String baseUrl;
    public final InternalNotificationConfiguration internalNotificationConfiguration;
    public final boolean etEnabled;
    public final boolean enableExperimentalSemlAlgorithms;
    public final EngineSettings playbackMode;
    public final SensorEngineMode sensorEngineMode;
    public final UploadConfiguration sensorEngineUploadConfiguration;

    /**
     * internalNotificationConfiguration is not checked for null; hashCode treats null as 0.
     */
    public EngineConfiguration(String baseUrl, InternalNotificationConfiguration internalNotificationConfiguration, EngineSettings playbackMode, SensorEngineMode sensorEngineMode, UploadConfiguration sensorEngineUploadConfiguration) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(playbackMode, "playbackMode");
        Intrinsics.checkNotNullParameter(sensorEngineMode, "sensorEngineMode");
        Intrinsics.checkNotNullParameter(sensorEngineUploadConfiguration, "sensorEngineUploadConfiguration");
        this.baseUrl = baseUrl;
        this.internalNotificationConfiguration = internalNotificationConfiguration;
        // Both flags are false on every instance, so equals and hashCode always see the same value
        // for them.
        this.etEnabled = false;
        this.enableExperimentalSemlAlgorithms = false;
        this.playbackMode = playbackMode;
        this.sensorEngineMode = sensorEngineMode;
        this.sensorEngineUploadConfiguration = sensorEngineUploadConfiguration;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EngineConfiguration)) {
            return false;
        }
        EngineConfiguration that = (EngineConfiguration) obj;

        String baseUrl2 = that.baseUrl;
        if (!Intrinsics.areEqual(this.baseUrl, baseUrl2)) {
            return false;
        }
        // The checks run in field order and stop at the first mismatch. playbackMode is compared
        // by reference; the other objects go through Intrinsics.areEqual, which treats two nulls
        // as equal.
        return !Intrinsics.areEqual(this.internalNotificationConfiguration, that.internalNotificationConfiguration) ? false : this.etEnabled == that.etEnabled ? (this.enableExperimentalSemlAlgorithms == that.enableExperimentalSemlAlgorithms ? (this.playbackMode != that.playbackMode ? false : (!Intrinsics.areEqual(this.sensorEngineMode, that.sensorEngineMode) ? false : !Intrinsics.areEqual(this.sensorEngineUploadConfiguration, that.sensorEngineUploadConfiguration) ? false : true)) : false) : false;
    }

    @Override
    public int hashCode() {
        // Worked start: with a null notification configuration that term is 0, so baseHash is
        // baseUrl.hashCode() * 31 * 31.
        int baseHash = ((this.baseUrl.hashCode() * 31) + (this.internalNotificationConfiguration == null ? 0 : this.internalNotificationConfiguration.hashCode())) * 31;
        int etHash = DataClassHelpers.hash(baseHash, this.etEnabled);
        int experimentalHash = DataClassHelpers.hash(etHash, this.enableExperimentalSemlAlgorithms);
        // Each step adds the next field's hash and then multiplies by 31, following the same field
        // order as equals.
        int playbackHash = (this.playbackMode.hashCode() + experimentalHash) * 31;
        // The mode contributes a constant hash; it is only checked to be a OneCmtMode.
        ((OneCmtMode) this.sensorEngineMode).getClass();
        // Boolean.hashCode(false) is 1237, so the mode always adds the same fixed amount before
        // the multiply.
        int modeHash = (Boolean.hashCode(false) + playbackHash) * 31;
        // The upload configuration adds only its maxBytesHintForMerging value, and no final
        // multiply by 31 follows.
        return modeHash + Integer.hashCode(this.sensorEngineUploadConfiguration.maxBytesHintForMerging);
    }

    @Override
    public String toString() {
        return "InternalEngineConfiguration(baseUrl=" + this.baseUrl + ", internalNotificationConfiguration=" + this.internalNotificationConfiguration + ", etEnabled=" + this.etEnabled + ", enableExperimentalSemlAlgorithms=" + this.enableExperimentalSemlAlgorithms + ", playbackMode=" + this.playbackMode + ", sensorEngineMode=" + this.sensorEngineMode + ", sensorEngineUploadConfiguration=" + this.sensorEngineUploadConfiguration + ")";
    }
}
