/*
 * Immutable request for one model download: an integer id, a model descriptor, a destination
 * directory and a file name, with value equality over all four. The directory and file name are
 * rejected when null at construction, but the descriptor is not checked there. hashCode calls the
 * descriptor's own hashCode, so hashing needs a non-null descriptor.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;

public final class ModelDownloadRequest {
    public final String destinationDirectory;
    public final String fileName;
    public final int id;
    public final ModelInfo modelDescriptor;

    public ModelDownloadRequest(int id, ModelInfo modelInfo, String destinationDirectory, String fileName) {
        // Only these two strings are null-checked; id is a primitive and the descriptor is stored
        // as given.
        Intrinsics.checkNotNullParameter(destinationDirectory, "destinationDirectory");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        this.id = id;
        this.modelDescriptor = modelInfo;
        this.destinationDirectory = destinationDirectory;
        this.fileName = fileName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModelDownloadRequest)) {
            return false;
        }
        ModelDownloadRequest modelDownloadRequest = (ModelDownloadRequest) obj;
        // Intrinsics.areEqual compares with equals and accepts nulls on either side.
        return this.id == modelDownloadRequest.id && Intrinsics.areEqual(this.modelDescriptor, modelDownloadRequest.modelDescriptor) && Intrinsics.areEqual(this.destinationDirectory, modelDownloadRequest.destinationDirectory) && Intrinsics.areEqual(this.fileName, modelDownloadRequest.fileName);
    }

    @Override
    public final int hashCode() {
        // Folds id, descriptor and directory with multiply-by-31 steps, then adds the file-name
        // hash, so it uses the same fields that equals compares.
        return this.fileName.hashCode() + DataClassHelpers.hash((this.modelDescriptor.hashCode() + (Integer.hashCode(this.id) * 31)) * 31, this.destinationDirectory);
    }

    @Override
    public final String toString() {
        // Prints as ModelDownloadRequest(id=..., modelDescriptor=..., destinationDirectory=...,
        // fileName=...).
        StringBuilder sb = new StringBuilder("ModelDownloadRequest(id=");
        sb.append(this.id);
        sb.append(", modelDescriptor=");
        sb.append(this.modelDescriptor);
        sb.append(", destinationDirectory=");
        sb.append(this.destinationDirectory);
        sb.append(", fileName=");
        return sb.append(this.fileName).append(')').toString();
    }
}
