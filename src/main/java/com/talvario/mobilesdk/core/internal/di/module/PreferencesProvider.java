package com.talvario.mobilesdk.core.internal.di.module;

import factory.ComponentFactory;

import android.content.Context;
import android.content.SharedPreferences;

import app.sensor.CloseableUtils;

import com.talvario.mobilesdk.core.internal.PreferencesFactory;

import provider.LazyProvider;

/**
 * Factory for the primary SharedPreferences. It holds a context provider rather than a Context and
 * resolves it on each get call.
 */
public final class PreferencesProvider implements ComponentFactory {
  private final LazyProvider contextProvider;
  public static PreferencesProvider create(LazyProvider contextProvider2) {
    return new PreferencesProvider(contextProvider2);
  }
  @Override
  public final SharedPreferences get() {
    // The provider's value is cast to Context, so it must supply a Context or the cast throws.
    return getPreferences((Context) this.contextProvider.get());
  }
  public static SharedPreferences getPreferences(Context context) {
    PreferencesFactory.Companion companion = PreferencesFactory.Companion;
    // This asks for the primary store. SecondaryPreferencesProvider is identical apart from
    // calling getSecondaryPreferences.
    SharedPreferences preferences = companion.getPreferences(context);
    // A null preferences object fails here instead of reaching callers.
    CloseableUtils.checkNotNull(preferences);
    return preferences;
  }
  public PreferencesProvider(LazyProvider contextProvider2) {
    this.contextProvider = contextProvider2;
  }
}
