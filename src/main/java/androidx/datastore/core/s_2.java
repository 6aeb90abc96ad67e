package androidx.datastore.core;


import kotlin.jvm.internal.Intrinsics;
public final class s_2 extends x_2 {
    public final Throwable readException;

    public s_2(Throwable th, int i) {
        super(i);
        Intrinsics.checkNotNullParameter(th, "readException");
        this.readException = th;
    }
}
