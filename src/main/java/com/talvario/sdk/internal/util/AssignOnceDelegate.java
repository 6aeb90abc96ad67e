/*
 * Backs a property that may be written exactly once and read only after that write. The value sits
 * in an AtomicReference seeded with a private sentinel, so concurrent writers race through
 * compareAndSet and only one of them wins.
 */
package com.talvario.sdk.internal.util;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.properties.ReadWriteProperty;

import kotlin.reflect.KProperty;

public final class AssignOnceDelegate<T> implements ReadWriteProperty<Object, T> {
    private final String name;
    private final AtomicReference<Object> value;

    public AssignOnceDelegate(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.value = new AtomicReference<>(Uninitialized.UNSET);
    }

    @Override
    public T getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        // Null is a legal stored value, because unset is marked by the sentinel object rather than
        // by null.
        T t = (T) this.value.get();
        if (!Intrinsics.areEqual(t, Uninitialized.UNSET)) {
            return t;
        }
        throw new IllegalStateException((this.name + " should be initialized before get.").toString());
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, T value) {
        Intrinsics.checkNotNullParameter(property, "property");
        AtomicReference<Object> atomicReference = this.value;
        Uninitialized unset = Uninitialized.UNSET;
        // Only the first assignment may replace the sentinel; retry while it is still unset.
        do {
            if (atomicReference.compareAndSet(unset, value)) {
                return;
            }
        } while (atomicReference.get() == unset);
        // Reaching this throw means another write landed first, so a second assignment fails even
        // if it passes the same value.
        throw new IllegalStateException((this.name + " should be initialized once.").toString());
    }

    // Sentinel marking a value that has not been assigned yet.
    public static final class Uninitialized {
        public static final Uninitialized UNSET = new Uninitialized();

        private Uninitialized() {
        }
    }
}
