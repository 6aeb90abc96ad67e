/*
 * Dagger factory for FamilySharingSDKServiceHandler, which needs no dependencies. create() returns
 * one shared factory from InstanceHolder, while get() and newInstance() call the no-argument
 * constructor, so each get() yields a new handler.
 */
package com.talvario.drivewell.features.familysharing.data.service;

import dagger.internal.Factory;

public final class FamilySharingSDKServiceHandler_Factory implements Factory<FamilySharingSDKServiceHandler> {
  @Override
  public FamilySharingSDKServiceHandler get() {
    return newInstance();
  }

  public static FamilySharingSDKServiceHandler_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static FamilySharingSDKServiceHandler newInstance() {
    return new FamilySharingSDKServiceHandler();
  }

  public static final class InstanceHolder {
    private static final FamilySharingSDKServiceHandler_Factory INSTANCE = new FamilySharingSDKServiceHandler_Factory();

    private InstanceHolder() {
    }

    public static FamilySharingSDKServiceHandler_Factory getInstance() {
      return INSTANCE;
    }
  }
}
