package com.talvario.mobilesdk.core.internal;

import app.sensor.CloseableUtils;

import android.content.ContentResolver;
import android.content.Context;

/**
 * Provides the app ContentResolver taken from the given Context.
 */
public final class ContentResolverFactory implements factory.ComponentFactory {
  private final provider.LazyProvider provider;

  public ContentResolverFactory(provider.LazyProvider provider) {
    this.provider = provider;
  }

  public static ContentResolverFactory create(provider.LazyProvider provider) {
    return new ContentResolverFactory(provider);
  }

  @Override
  public final ContentResolver get() {
    return resolveContentResolver((Context) provider.get());
  }

  public static ContentResolver resolveContentResolver(Context context) {
    ContentResolver resolver = AndroidPackageHelper.INSTANCE.resolveContentResolver(context);
    // Fails fast if the context returns a null resolver.
    CloseableUtils.checkNotNullFromProvides(resolver);
    return resolver;
  }
}
