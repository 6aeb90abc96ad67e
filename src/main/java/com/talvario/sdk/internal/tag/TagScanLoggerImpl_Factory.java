/*
 * Dagger factory that builds a new TagScanLoggerImpl on each get around the TupleWriter its
 * provider returns; newInstance builds one from a writer already in hand.
 */
package com.talvario.sdk.internal.tag;

import dagger.internal.Factory;

import com.talvario.sdk.internal.tuplewriter.TupleWriter;

import javax.inject.Provider;

public final class TagScanLoggerImpl_Factory implements Factory {

    private final Provider writerProvider;

    public TagScanLoggerImpl_Factory(final Provider writerProvider) {
        super();
        this.writerProvider = writerProvider;
    }

    public static final TagScanLoggerImpl_Factory create(final Provider writerProvider) {
        return new TagScanLoggerImpl_Factory(writerProvider);
    }

    public static final TagScanLoggerImpl newInstance(final TupleWriter tupleWriter) {
        return new TagScanLoggerImpl(tupleWriter);
    }

    @Override
    public TagScanLoggerImpl get() {
        // The untyped provider result is cast to TupleWriter, throwing ClassCastException if the
        // provider is bound to another type.
        final Object writer = this.writerProvider.get();
        return TagScanLoggerImpl_Factory.newInstance(((TupleWriter)writer));
    }
}
