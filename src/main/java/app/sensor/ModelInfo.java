/*
 * Value type that identifies a model by type, name and version, with equality over all three
 * strings and a dash-joined display form.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
public final class ModelInfo {
    public final String modelName;
    public final String modelType;
    public final String modelVersion;

    /**
     * The parameter order is type, name, version, which differs from the field declaration order;
     * all three must be non-null.
     */
    public ModelInfo(String modelType, String modelName, String modelVersion) {
        Intrinsics.checkNotNullParameter(modelType, "modelType");
        Intrinsics.checkNotNullParameter(modelName, "modelName");
        Intrinsics.checkNotNullParameter(modelVersion, "modelVersion");
        this.modelType = modelType;
        this.modelName = modelName;
        this.modelVersion = modelVersion;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ModelInfo)) {
            return false;
        }
        ModelInfo modelInfo = (ModelInfo) other;
        if (!Intrinsics.areEqual(this.modelType, modelInfo.modelType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.modelName, modelInfo.modelName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.modelVersion, modelInfo.modelVersion)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines type, then name, then version, the same fields that equals compares.
        return this.modelVersion.hashCode() + DataClassHelpers.hash(this.modelType.hashCode() * 31, this.modelName);
    }

    public String toString() {
        // For example, type "a", name "b" and version "1" give "a-b-1"; a dash inside any part
        // makes this form ambiguous to split back apart.
        return this.modelType + "-" + this.modelName + "-" + this.modelVersion;
    }
}
