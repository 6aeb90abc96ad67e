package androidx.datastore.core;


import kotlin.jvm.internal.Intrinsics;
/**
 * Final state of a store: the exception that closed it and the version it was at (the library's own
 * sealed State can't be extended from Java, so the version is held here).
 */
public final class FinalStoreState {
    public final int version;
    public final Throwable finalException;

    public FinalStoreState(Throwable finalException) {
        this.version = Integer.MAX_VALUE;
        Intrinsics.checkNotNullParameter(finalException, "finalException");
        this.finalException = finalException;
    }
}
