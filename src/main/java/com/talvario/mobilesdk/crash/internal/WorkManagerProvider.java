/*
 * Singleton that returns the WorkManager for a given Context through WorkManager.getInstance,
 * after rejecting a null context.
 */
package com.talvario.mobilesdk.crash.internal;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.work.WorkManager;

public final class WorkManagerProvider {

    public static final WorkManagerProvider INSTANCE = new WorkManagerProvider();

    private WorkManagerProvider() {
    }

    public final WorkManager getWorkManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return WorkManager.getInstance(context);
    }
}
