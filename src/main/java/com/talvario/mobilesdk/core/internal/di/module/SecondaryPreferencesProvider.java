package com.talvario.mobilesdk.core.internal.di.module;

import factory.ComponentFactory;

import android.content.Context;
import android.content.SharedPreferences;

import app.sensor.CloseableUtils;

import com.talvario.mobilesdk.core.internal.PreferencesFactory;

import provider.LazyProvider;

/**
 * Factory for the secondary SharedPreferences. It has the same shape as PreferencesProvider but
 * asks PreferencesFactory for the secondary store.
 */
public final class SecondaryPreferencesProvider implements ComponentFactory {
  private final LazyProvider contextProvider;
  public static SecondaryPreferencesProvider create(LazyProvider contextProvider2) {
    return new SecondaryPreferencesProvider(contextProvider2);
  }
  @Override
  public final SharedPreferences get() {
    // The context is resolved on every call, and a provider that supplies something other than a
    // Context fails the cast.
    return getPreferences((Context) this.contextProvider.get());
  }
  public static SharedPreferences getPreferences(Context context) {
    PreferencesFactory.Companion companion = PreferencesFactory.Companion;
    SharedPreferences secondaryPreferences = companion.getSecondaryPreferences(context);
    // A null secondary store fails here instead of being returned.
    CloseableUtils.checkNotNull(secondaryPreferences);
    return secondaryPreferences;
  }
  public SecondaryPreferencesProvider(LazyProvider contextProvider2) {
    this.contextProvider = contextProvider2;
  }
}
