/*
 * Builds the singleton property delegate for a named preferences store. The delegate gets a scope
 * made from K_2.b plus a new job, and the fixed migrations factory from
 * PreferenceDataStoreDelegateKt$preferencesDataStore$1.t.
 */
package androidx.datastore.preferences;


import kotlin.jvm.internal.Intrinsics;
import concurrency.CoroutineDelayHelper;

import corruption.CorruptionHandler;

import kotlinx.coroutines.K_2;

import sensor.KotlinSupport;

public abstract class PreferenceDataStoreDelegateKt {
    // Bit 2 of the mask means the corruption handler was left out.
    public static PreferenceDataStoreSingletonDelegate preferencesDataStore(String str, CorruptionHandler corruptionHandler, int mask) {
        // Any mask with bit 2 set, such as 2 or 3, makes the handler null even when a non-null one
        // was passed.
        if ((mask & 2) != 0) {
            corruptionHandler = null;
        }
        // Each call creates a new job, so two delegates never share one scope.
        kotlinx.coroutines.internal.e_2 scope = CoroutineDelayHelper.create(K_2.b.plus(KotlinSupport.createJob()));
        Intrinsics.checkNotNullParameter(str, "name");
        PreferenceDataStoreDelegateKt$preferencesDataStore$1 produceMigrations = PreferenceDataStoreDelegateKt$preferencesDataStore$1.t;
        Intrinsics.checkNotNullParameter(produceMigrations, "produceMigrations");
        return new PreferenceDataStoreSingletonDelegate(str, corruptionHandler, produceMigrations, scope);
    }
}
