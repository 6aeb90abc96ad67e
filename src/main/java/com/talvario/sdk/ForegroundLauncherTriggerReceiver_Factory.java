/*
 * A Dagger factory whose get() builds a new ForegroundLauncherTriggerReceiver on every call, while
 * the factory itself is one shared instance.
 */
package com.talvario.sdk;

import dagger.internal.Factory;

public final class ForegroundLauncherTriggerReceiver_Factory implements Factory {
  @Override
  public ForegroundLauncherTriggerReceiver get() {
    return newInstance();
  }

  public static ForegroundLauncherTriggerReceiver_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ForegroundLauncherTriggerReceiver newInstance() {
    return new ForegroundLauncherTriggerReceiver();
  }

  /**
   * The nested holder is initialized on first access, so the shared factory is created at the
   * first create() call.
   */
  public static abstract class InstanceHolder {
    private static final ForegroundLauncherTriggerReceiver_Factory instance = new ForegroundLauncherTriggerReceiver_Factory();

    public static ForegroundLauncherTriggerReceiver_Factory getInstance()            { return instance; }
  }
}
