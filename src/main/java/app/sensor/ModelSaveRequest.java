/*
 * Immutable value holder for saving one model. It carries an id, its descriptor, and strings for
 * the temporary directory, destination directory and file name, with equality and hashing over all
 * five fields.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
public final class ModelSaveRequest {
    public final ModelInfo modelDescriptor;
    public final int id;
    public final String tempDirectory;
    public final String destinationDirectory;
    public final String fileName;

    /**
     * No null checks are made here. hashCode calls hashCode on every reference field, so it throws
     * for a request built with any null, whereas equals compares nulls through
     * Intrinsics.areEqual.
     */
    public ModelSaveRequest(int id, ModelInfo modelDescriptor, String tempDirectory, String destinationDirectory, String fileName) {
        this.id = id;
        this.modelDescriptor = modelDescriptor;
        this.tempDirectory = tempDirectory;
        this.destinationDirectory = destinationDirectory;
        this.fileName = fileName;
    }

    @Override
    public int hashCode() {
        // A standard 31-multiplier fold starting from the id, whose Integer.hashCode is the id
        // itself. Changing the field order changes every hash.
        return ((((((Integer.hashCode(this.id) * 31) + this.modelDescriptor.hashCode()) * 31 + this.tempDirectory.hashCode()) * 31) + this.destinationDirectory.hashCode()) * 31) + this.fileName.hashCode();
    }

    @Override
    public String toString() {
        return "ModelSaveRequest(id=" + this.id + ", modelDescriptor=" + this.modelDescriptor + ", tempDirectory=" + this.tempDirectory + ", destinationDirectory=" + this.destinationDirectory + ", fileName=" + this.fileName + ")";
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModelSaveRequest)) {
            return false;
        }
        ModelSaveRequest modelSaveRequest = (ModelSaveRequest) obj;
        // The int id is compared first because it is the cheapest, before the four object
        // comparisons.
        if (this.id != modelSaveRequest.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.modelDescriptor, modelSaveRequest.modelDescriptor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tempDirectory, modelSaveRequest.tempDirectory)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.destinationDirectory, modelSaveRequest.destinationDirectory)) {
            return false;
        }
        return Intrinsics.areEqual(this.fileName, modelSaveRequest.fileName);
    }
}
