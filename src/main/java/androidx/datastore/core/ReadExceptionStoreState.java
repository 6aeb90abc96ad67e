package androidx.datastore.core;


import kotlin.jvm.internal.Intrinsics;
/**
 * Read-failure state of a store: the exception and the version it was read at (the library's own
 * sealed State can't be extended from Java, so the version is held here).
 */
public final class ReadExceptionStoreState {
    public final int version;
    public final Throwable readException;

    public ReadExceptionStoreState(Throwable readException, int version) {
        this.version = version;
        Intrinsics.checkNotNullParameter(readException, "readException");
        this.readException = readException;
    }
}
