/*
 * Hands out EventChannel objects for injection. getProfile, provideProfile and get each construct
 * a new instance directly, so every caller gets its own channel. A change to construction must be
 * repeated in all three methods.
 */
package com.talvario.mobilesdk.core.internal.profile;

import dagger.internal.Factory;

import com.talvario.mobilesdk.core.internal.EventChannel;

public final class ProfileProvider implements Factory {
  public static ProfileProvider getInstance() {
    return InstanceHolder.getInstance();
  }
  public static EventChannel getProfile() {
    return new EventChannel();
  }
  public final EventChannel provideProfile() {
    return new EventChannel();
  }
  @Override
  public final Object get() {
    return new EventChannel();
  }
  public static final class InstanceHolder {
    /**
     * Created once, on the first call to getInstance, through class initialisation.
     */
    private static final ProfileProvider instance = new ProfileProvider();
    private InstanceHolder() {
      super();
    }
    public static ProfileProvider getInstance() {
      return instance;
    }
  }
}
