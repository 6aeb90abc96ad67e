package com.talvario.mobilesdk.core.internal;

import inject.ComponentFactory;

import providers.LazyProvider;

import android.content.ContentResolver;

/**
 * Wraps the resolved ContentResolver in a SecureSettingsImpl.
 */
public final class ContentResolverSettingsFactory implements ComponentFactory {

    private final LazyProvider contentResolverProvider;

    public ContentResolverSettingsFactory(LazyProvider lazyProvider) {
        this.contentResolverProvider = lazyProvider;
    }

    @Override
    public final SecureSettingsImpl get() {
        return create((ContentResolver) contentResolverProvider.get());
    }

    public static ContentResolverSettingsFactory create(LazyProvider lazyProvider) {
        return new ContentResolverSettingsFactory(lazyProvider);
    }

    /**
     * Creates a new SecureSettingsImpl on each call.
     */
    public static SecureSettingsImpl create(ContentResolver contentResolver) {
        return new SecureSettingsImpl(contentResolver);
    }
}
