package androidx.datastore.core;

import sensor.KotlinSupport;

public final class p_2 extends x_2 {
    public final Throwable finalException;

    public p_2(Throwable th) {
        super(Integer.MAX_VALUE);
        KotlinSupport.checkNotNullParameter(th, "finalException");
        this.finalException = th;
    }
}
