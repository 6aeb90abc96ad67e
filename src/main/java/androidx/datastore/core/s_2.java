package androidx.datastore.core;

import sensor.KotlinSupport;

public final class s_2 extends x_2 {
    public final Throwable readException;

    public s_2(Throwable th, int i) {
        super(i);
        KotlinSupport.checkNotNullParameter(th, "readException");
        this.readException = th;
    }
}
