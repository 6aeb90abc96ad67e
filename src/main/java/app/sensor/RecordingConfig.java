/*
 * Value record of recording settings: a pipeline config, three boolean flags, an external
 * diagnostic target and an isAaos flag. equals, hashCode and toString cover all six fields. The
 * static DEFAULT holds one EngineStateFactory shared by all users of the class.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.ExternalDiagnosticTarget;
import com.dratetec.mobilesdk.sensorengine.internal.PipelineConfig;


public final class RecordingConfig {
    /**
     * Created once at class load; its type is EngineStateFactory, not RecordingConfig.
     */
    public static final EngineStateFactory DEFAULT = new EngineStateFactory();
    public final PipelineConfig pipelineConfig;
    public final boolean javaSideFeSensorCollection;
    public final boolean externalDetector;
    public final boolean useSensorFlow;
    public final ExternalDiagnosticTarget externalDiagnosticTarget;
    public final boolean isAaos;

    /**
     * Only four values are taken here. externalDetector and isAaos are always false, so two
     * configs can differ only through the parameters passed to this constructor.
     */
    public RecordingConfig(PipelineConfig pipelineConfig, boolean javaSideFeSensorCollection, boolean useSensorFlow, ExternalDiagnosticTarget externalDiagnosticTarget) {
        Intrinsics.checkNotNullParameter(pipelineConfig, "pipelineConfig");
        Intrinsics.checkNotNullParameter(externalDiagnosticTarget, "externalDiagnosticTarget");
        this.pipelineConfig = pipelineConfig;
        this.javaSideFeSensorCollection = javaSideFeSensorCollection;
        this.externalDetector = false;
        this.useSensorFlow = useSensorFlow;
        this.externalDiagnosticTarget = externalDiagnosticTarget;
        this.isAaos = false;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecordingConfig)) {
            return false;
        }
        RecordingConfig recordingConfig = (RecordingConfig) obj;
        // pipelineConfig and externalDiagnosticTarget are compared with ==, that is by identity,
        // so two distinct instances make the records unequal even if those instances are equal by
        // equals.
        return this.pipelineConfig == recordingConfig.pipelineConfig && this.javaSideFeSensorCollection == recordingConfig.javaSideFeSensorCollection && this.externalDetector == recordingConfig.externalDetector && this.useSensorFlow == recordingConfig.useSensorFlow && this.externalDiagnosticTarget == recordingConfig.externalDiagnosticTarget && this.isAaos == recordingConfig.isAaos;
    }

    public final int hashCode() {
        // Chains pipelineConfig and the three middle flags through DataClassHelpers.hash, adds the
        // target hash, multiplies by 31, and then adds the isAaos hash. That last hash is always
        // 1237, because isAaos is always false.
        return Boolean.hashCode(this.isAaos) + ((this.externalDiagnosticTarget.hashCode() + DataClassHelpers.hash(DataClassHelpers.hash(DataClassHelpers.hash(this.pipelineConfig.hashCode() * 31, this.javaSideFeSensorCollection), this.externalDetector), this.useSensorFlow)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("RecordingConfiguration(pipelineConfig=");
        sb.append(this.pipelineConfig);
        sb.append(", javaSideFeSensorCollection=");
        sb.append(this.javaSideFeSensorCollection);
        sb.append(", externalDetector=");
        sb.append(this.externalDetector);
        sb.append(", useSensorFlow=");
        sb.append(this.useSensorFlow);
        sb.append(", externalDiagnosticTarget=");
        sb.append(this.externalDiagnosticTarget);
        sb.append(", isAaos=");
        return sb.append(this.isAaos).append(')').toString();
    }
}
