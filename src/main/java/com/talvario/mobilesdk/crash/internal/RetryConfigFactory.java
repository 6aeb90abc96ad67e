/*
 * Supplies DefaultRetryConfig instances. create returns one shared factory, held in a lazily
 * loaded holder class, while get and newDefault each return a fresh config.
 */
package com.talvario.mobilesdk.crash.internal;

import dagger.internal.Factory;

public final class RetryConfigFactory implements Factory<DefaultRetryConfig> {

  public static RetryConfigFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static DefaultRetryConfig newDefault() {
    return new DefaultRetryConfig();
  }

  @Override
  public DefaultRetryConfig get() {
    return new DefaultRetryConfig();
  }

  private static final class SingletonHolder {
    private static final RetryConfigFactory INSTANCE = new RetryConfigFactory();

    private SingletonHolder() {}
  }
}
