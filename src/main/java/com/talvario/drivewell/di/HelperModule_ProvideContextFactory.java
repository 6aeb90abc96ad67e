package com.talvario.drivewell.di;

import E3.M_2;

import U3.c_2;

import android.app.Application;
import android.content.Context;

import i4.a_2;

public final class HelperModule_ProvideContextFactory implements c_2 {
  private final HelperModule module;

  private final a_2 applicationProvider;

  public HelperModule_ProvideContextFactory(HelperModule module,
      a_2 applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // The provider yields an untyped object, so it is cast to Application before use.
    return provideContext(module, (Application) applicationProvider.get());
  }

  public static HelperModule_ProvideContextFactory create(HelperModule module,
      a_2 applicationProvider) {
    return new HelperModule_ProvideContextFactory(module, applicationProvider);
  }

  /**
   * Delegates to the module and checks the result with M_2.m0 before it is handed out.
   */
  public static Context provideContext(HelperModule instance, Application application) {
    Context context = instance.provideContext(application);
    // Runs on every provision, so a missing context is caught here rather than at the point of
    // use.
    M_2.m0(context);
    return context;
  }
}
