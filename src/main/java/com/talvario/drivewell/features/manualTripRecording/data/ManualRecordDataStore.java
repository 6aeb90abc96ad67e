/*
 * Declares the store for the manual trip recording drive type: a read and an update of a String,
 * each taking a Continuation. The Companion hands out one ManualRecordDataStoreImpl, created on
 * first request while holding the Companion's lock, and the public static get forwards to it.
 */
package com.talvario.drivewell.features.manualTripRecording.data;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.talvario.drivewell.features.manualTripRecording.data.local.ManualRecordDataStoreImpl;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface ManualRecordDataStore {

    Object getDriveType(Continuation<? super String> $completion);

    Object updateDriveTypePreferencePreference(String driveType, Continuation<? super Unit> $completion);


    public static final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }

        public final ManualRecordDataStore get(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // The lock covers both the null check and the assignment, so concurrent first callers
            // share one store. The first caller's Context is the only one ever passed to the
            // constructor.
            synchronized (this) {
                if (INSTANCE == null) {
                    INSTANCE = new ManualRecordDataStoreImpl(context);
                }
                ManualRecordDataStore manualRecordDataStore = INSTANCE;
                if (manualRecordDataStore != null) {
                    return manualRecordDataStore;
                }
                Intrinsics.throwUninitializedPropertyAccessException("INSTANCE");
                throw null;
            }
        }

        private static ManualRecordDataStore INSTANCE;
    }

    public static final Companion companionInstance = Companion.$$INSTANCE;

    public static ManualRecordDataStore get(Context context) {
        return companionInstance.get(context);
    }
}
