/*
 * Supplies SecureSettingsImpl to the dependency graph, wrapping the ContentResolver from its one
 * provider in a new instance on each get().
 */
package com.talvario.mobilesdk.core.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

import android.content.ContentResolver;

public final class ContentResolverSettingsFactory implements Factory {

    private final Provider contentResolverProvider;

    public ContentResolverSettingsFactory(Provider lazyProvider) {
        this.contentResolverProvider = lazyProvider;
    }

    @Override
    public final SecureSettingsImpl get() {
        return create((ContentResolver) contentResolverProvider.get());
    }

    public static ContentResolverSettingsFactory create(Provider lazyProvider) {
        return new ContentResolverSettingsFactory(lazyProvider);
    }

    /**
     * Direct path for when the resolver is already at hand; get() resolves the provider and
     * delegates here.
     */
    public static SecureSettingsImpl create(ContentResolver contentResolver) {
        return new SecureSettingsImpl(contentResolver);
    }
}
