/*
 * Dagger factory supplying the app's ContentResolver. Each get() resolves a Context and delegates
 * to AndroidPackageHelper.
 */
package com.talvario.mobilesdk.core.internal;

import dagger.internal.Preconditions;

import android.content.ContentResolver;
import android.content.Context;

public final class ContentResolverFactory implements dagger.internal.Factory {
  private final javax.inject.Provider provider;

  public ContentResolverFactory(javax.inject.Provider provider) {
    this.provider = provider;
  }

  public static ContentResolverFactory create(javax.inject.Provider provider) {
    return new ContentResolverFactory(provider);
  }

  @Override
  public final ContentResolver get() {
    return resolveContentResolver((Context) provider.get());
  }

  public static ContentResolver resolveContentResolver(Context context) {
    ContentResolver resolver = AndroidPackageHelper.INSTANCE.resolveContentResolver(context);
    // Dagger's check throws NullPointerException if the Context returned no resolver.
    Preconditions.checkNotNullFromProvides(resolver);
    return resolver;
  }
}
