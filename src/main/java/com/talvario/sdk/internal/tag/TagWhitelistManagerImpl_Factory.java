package com.talvario.sdk.internal.tag;

import di.ComponentFactory;

import android.content.SharedPreferences;

import com.talvario.sdk.internal.tuplewriter.TupleWriter;

import provider.LazyProvider;

/**
 * Builds the whitelist manager from preferences and a tuple writer, both fetched per get().
 */
public final class TagWhitelistManagerImpl_Factory implements ComponentFactory {

    private final LazyProvider preferencesProvider;

    private final LazyProvider writerProvider;

    public TagWhitelistManagerImpl_Factory(final LazyProvider preferencesProvider, final LazyProvider writerProvider) {
        super();
        this.preferencesProvider = preferencesProvider;
        this.writerProvider = writerProvider;
    }

    public static final TagWhitelistManagerImpl_Factory create(final LazyProvider preferencesProvider, final LazyProvider writerProvider) {
        return new TagWhitelistManagerImpl_Factory(preferencesProvider, writerProvider);
    }

    /**
     * Static entry point for callers already holding both dependencies.
     */
    public static final TagWhitelistManagerImpl newInstance(final SharedPreferences sharedPreferences, final TupleWriter tupleWriter) {
        return new TagWhitelistManagerImpl(sharedPreferences, tupleWriter);
    }

    @Override
    public TagWhitelistManagerImpl get() {
        final Object preferences = this.preferencesProvider.get();
        final Object writer = this.writerProvider.get();
        // Throws ClassCastException if either provider yields the wrong type.
        return TagWhitelistManagerImpl_Factory.newInstance(((SharedPreferences)preferences), ((TupleWriter)writer));
    }
}
