/*
 * Dagger factory that builds a new TagWhitelistManagerImpl on each get from SharedPreferences and
 * a TupleWriter, each taken from its own provider. That order holds across the constructor, create
 * and newInstance.
 */
package com.talvario.sdk.internal.tag;

import dagger.internal.Factory;

import android.content.SharedPreferences;

import com.talvario.sdk.internal.tuplewriter.TupleWriter;

import javax.inject.Provider;

public final class TagWhitelistManagerImpl_Factory implements Factory {

    private final Provider preferencesProvider;

    private final Provider writerProvider;

    /**
     * Providers are untyped; passing them swapped still compiles and surfaces only as a
     * ClassCastException when get casts the results.
     */
    public TagWhitelistManagerImpl_Factory(final Provider preferencesProvider, final Provider writerProvider) {
        super();
        this.preferencesProvider = preferencesProvider;
        this.writerProvider = writerProvider;
    }

    public static final TagWhitelistManagerImpl_Factory create(final Provider preferencesProvider, final Provider writerProvider) {
        return new TagWhitelistManagerImpl_Factory(preferencesProvider, writerProvider);
    }

    public static final TagWhitelistManagerImpl newInstance(final SharedPreferences sharedPreferences, final TupleWriter tupleWriter) {
        return new TagWhitelistManagerImpl(sharedPreferences, tupleWriter);
    }

    @Override
    public TagWhitelistManagerImpl get() {
        // Nothing is cached here: each get queries both providers anew.
        final Object preferences = this.preferencesProvider.get();
        final Object writer = this.writerProvider.get();
        return TagWhitelistManagerImpl_Factory.newInstance(((SharedPreferences)preferences), ((TupleWriter)writer));
    }
}
