/*
 * Creates one data store per delegate, lazily, the first time the property is read, using
 * double-checked locking on a private lock object. That first read takes the application context
 * from the given Context and runs the migrations factory on it. It then passes the corruption
 * handler, the resulting list, the scope and a callback holding the context and this delegate to
 * c_2.a. Every later read returns the cached instance.
 */
package androidx.datastore.preferences;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import corruption.CorruptionHandler;

import functions.ErrorBlock;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import properties.ReadOnlyProperty;

import v4.KProperty;

public final class PreferenceDataStoreSingletonDelegate implements ReadOnlyProperty {
    public final CorruptionHandler b;
    /**
     * Volatile so that a store written inside the lock is seen by threads that read it on the
     * unlocked fast path.
     */
    public volatile androidx.datastore.preferences.core.b_2 f;
    public final Object e;
    public final String name;
    public final ErrorBlock produceMigrations;
    public final CoroutineScope d;

    public PreferenceDataStoreSingletonDelegate(String str, CorruptionHandler corruptionHandler, ErrorBlock produceMigrations, CoroutineScope coroutineScope) {
        Intrinsics.checkNotNullParameter(str, "name");
        this.name = str;
        this.b = corruptionHandler;
        this.produceMigrations = produceMigrations;
        this.d = coroutineScope;
        this.e = new Object();
    }

    @Override
    public final Object getValue(Object obj, KProperty property) {
        androidx.datastore.preferences.core.b_2 dataStore;
        Context context = (Context) obj;
        Intrinsics.checkNotNullParameter(context, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        androidx.datastore.preferences.core.b_2 current = this.f;
        if (current == null) {
            synchronized (this.e) {
                // Checked again under the lock because another thread may have set the store
                // between the first check and entering the block. Without this check the
                // migrations factory and c_2.a would run a second time.
                if (this.f == null) {
                    Context applicationContext = context.getApplicationContext();
                    CorruptionHandler corruptionHandler = this.b;
                    ErrorBlock migrationsFactory = this.produceMigrations;
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                    this.f = androidx.datastore.preferences.core.c_2.a(corruptionHandler, (List) migrationsFactory.invoke(applicationContext), this.d,
                            new PreferenceDataStoreSingletonDelegate$getValue$1$1(applicationContext, this));
                }
                dataStore = this.f;
                Intrinsics.checkNotNull(dataStore);
            }
            return dataStore;
        }
        return current;
    }
}
