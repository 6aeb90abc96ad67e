/*
 * Success outcome carrying a temporary directory path that is rejected when null, with equality,
 * hashing and text form based only on that path.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;

public final class TempDirectorySuccess extends SensorBase {
    public final String tempDirectory;

    public TempDirectorySuccess(String str) {
        super();
        Intrinsics.checkNotNullParameter(str, "tempDirectory");
        this.tempDirectory = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TempDirectorySuccess)) {
            return false;
        }
        return Intrinsics.areEqual(this.tempDirectory, ((TempDirectorySuccess) obj).tempDirectory);
    }

    @Override
    public final int hashCode() {
        return this.tempDirectory.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as Success(tempDirectory=...).
        return new StringBuilder("Success(tempDirectory=").append(this.tempDirectory).append(')').toString();
    }
}
