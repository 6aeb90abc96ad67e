/*
 * Builds the SharedPreferences binding from a Context supplied by an injected Provider. get pulls
 * the Context on every call and hands it to the static getPreferences, which asks the
 * PreferencesFactory companion for the persisted preferences. Nothing is cached here, so each get
 * repeats the lookup.
 */
package com.talvario.mobilesdk.core.internal.di.module;

import dagger.internal.Factory;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import com.talvario.mobilesdk.core.internal.PreferencesFactory;

import javax.inject.Provider;

public final class PreferencesProvider implements Factory {
  /**
   * Holds a Provider rather than a Context, so resolving the Context waits until get runs.
   */
  private final Provider contextProvider;
  public static PreferencesProvider create(Provider contextProvider2) {
    return new PreferencesProvider(contextProvider2);
  }
  @Override
  public final SharedPreferences get() {
    return getPreferences((Context) this.contextProvider.get());
  }
  public static SharedPreferences getPreferences(Context context) {
    PreferencesFactory.Companion companion = PreferencesFactory.Companion;
    SharedPreferences preferences = companion.providePersistedPreferences(context);
    Preconditions.checkNotNull(preferences);
    return preferences;
  }
  public PreferencesProvider(Provider contextProvider2) {
    this.contextProvider = contextProvider2;
  }
}
