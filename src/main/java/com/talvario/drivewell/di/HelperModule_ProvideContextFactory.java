/*
 * Dagger factory for the Context binding. get takes an Application from the injected provider and
 * passes it, with the module instance, to the static provideContext. That method calls the module
 * and rejects a null result before returning it. create is the static way to pair a module with a
 * provider.
 */
package com.talvario.drivewell.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import android.app.Application;
import android.content.Context;

import javax.inject.Provider;

public final class HelperModule_ProvideContextFactory implements Factory {
  private final HelperModule module;

  private final Provider applicationProvider;

  public HelperModule_ProvideContextFactory(HelperModule module,
      Provider applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // The provider must yield an Application, because its value is cast before use.
    return provideContext(module, (Application) applicationProvider.get());
  }

  public static HelperModule_ProvideContextFactory create(HelperModule module,
      Provider applicationProvider) {
    return new HelperModule_ProvideContextFactory(module, applicationProvider);
  }

  /**
   * Delegates to the module and checks the result with Preconditions.checkNotNullFromProvides before it is handed out.
   */
  public static Context provideContext(HelperModule instance, Application application) {
    Context context = instance.provideContext(application);
    Preconditions.checkNotNullFromProvides(context);
    return context;
  }
}
