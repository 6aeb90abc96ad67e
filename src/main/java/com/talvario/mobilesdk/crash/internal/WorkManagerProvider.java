package com.talvario.mobilesdk.crash.internal;

import E3.q9;

import android.content.Context;

import androidx.work.B_2;
import androidx.work.impl.H_2;

public final class WorkManagerProvider {

    public static final WorkManagerProvider INSTANCE = new WorkManagerProvider();

    private WorkManagerProvider() {
    }

    /**
     * The context must be non-null and is checked before the WorkManager instance is looked up.
     */
    public final B_2 getWorkManager(Context context) {
        q9.M(context, "context");
        return H_2.d(context);
    }
}
