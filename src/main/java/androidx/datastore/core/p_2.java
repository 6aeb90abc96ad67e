package androidx.datastore.core;


import kotlin.jvm.internal.Intrinsics;
public final class p_2 extends x_2 {
    public final Throwable finalException;

    public p_2(Throwable th) {
        super(Integer.MAX_VALUE);
        Intrinsics.checkNotNullParameter(th, "finalException");
        this.finalException = th;
    }
}
