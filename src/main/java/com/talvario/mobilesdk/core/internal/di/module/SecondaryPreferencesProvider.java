/*
 * Builds a second SharedPreferences binding the same way as the primary one, but through the
 * companion's provideDriveWellPreferences. get pulls a Context from the injected Provider on every
 * call and passes it to the static getPreferences. Nothing is cached, so each call asks the
 * factory again.
 */
package com.talvario.mobilesdk.core.internal.di.module;

import dagger.internal.Factory;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import com.talvario.mobilesdk.core.internal.PreferencesFactory;

import javax.inject.Provider;

public final class SecondaryPreferencesProvider implements Factory {
  private final Provider contextProvider;
  public static SecondaryPreferencesProvider create(Provider contextProvider2) {
    return new SecondaryPreferencesProvider(contextProvider2);
  }
  @Override
  public final SharedPreferences get() {
    return getPreferences((Context) this.contextProvider.get());
  }
  public static SharedPreferences getPreferences(Context context) {
    PreferencesFactory.Companion companion = PreferencesFactory.Companion;
    SharedPreferences secondaryPreferences = companion.provideDriveWellPreferences(context);
    // A null from the factory raises an exception here instead of reaching the injected class.
    Preconditions.checkNotNull(secondaryPreferences);
    return secondaryPreferences;
  }
  public SecondaryPreferencesProvider(Provider contextProvider2) {
    this.contextProvider = contextProvider2;
  }
}
