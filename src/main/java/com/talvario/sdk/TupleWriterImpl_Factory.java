/*
 * Dagger factory for TupleWriterImpl. It holds four untyped Providers and builds a new
 * TupleWriterImpl from their current values on every get call.
 */
package com.talvario.sdk;

import android.content.Context;

import com.talvario.sdk.internal.tuplewriter.TupleSink;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TupleWriterImpl_Factory implements Factory {
    private final Provider contextProvider;
    private final Provider extensionsProvider;
    private final Provider factoryProvider;
    private final Provider sinkProvider;

    @Override
    public TupleWriterImpl get() {
        // The Providers are raw, so each value is cast to the type the constructor expects; a
        // provider that returns another type fails here with a ClassCastException.
        return newInstance((InternalConfigExtensions) extensionsProvider.get(), (TupleSink) sinkProvider.get(), (Context) contextProvider.get(), (ConfigTupleFactory) factoryProvider.get());
    }

    public TupleWriterImpl_Factory(Provider extensionsProvider, Provider sinkProvider, Provider contextProvider, Provider factoryProvider) {
        this.extensionsProvider = extensionsProvider;
        this.sinkProvider = sinkProvider;
        this.contextProvider = contextProvider;
        this.factoryProvider = factoryProvider;
    }

    public static TupleWriterImpl_Factory create(Provider extensionsProvider, Provider sinkProvider, Provider contextProvider, Provider factoryProvider) {
        return new TupleWriterImpl_Factory(extensionsProvider, sinkProvider, contextProvider, factoryProvider);
    }

    /**
     * newInstance takes the same argument order as create and the constructor: extensions, sink,
     * context, factory.
     */
    public static TupleWriterImpl newInstance(InternalConfigExtensions extensions, TupleSink sink, Context context, ConfigTupleFactory factory) {
        return new TupleWriterImpl(extensions, sink, context, factory);
    }
}
