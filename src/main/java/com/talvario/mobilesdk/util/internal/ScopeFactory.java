/*
 * Creates ScopeProvider instances, either directly or through a ScopeBuilder factory; each
 * provider asks DispatcherProviderFactory for a scope on every getScope call.
 */
package com.talvario.mobilesdk.util.internal;

import kotlinx.coroutines.CoroutineScope;

public final class ScopeFactory {

  public static final class ScopeBuilder implements ScopeProvider.ScopeProviderFactory {

    private ScopeBuilder() {
    }

    @Override
    public ScopeProvider create() {
      return new ScopeImpl();
    }
  }

  private ScopeFactory() {}

  public static final class ScopeImpl implements ScopeProvider {
    private final ScopeImpl self;

    private ScopeImpl() {
      this.self = this;
    }

    @Override
    public CoroutineScope getScope() {
      // Nothing is cached in this class, so each call passes a newly created component.
      return DispatcherProviderFactory.provideScope(ComponentProvider.create());
    }
  }

  public static ScopeProvider createScope() {
    return new ScopeBuilder().create();
  }

  public static ScopeProvider.ScopeProviderFactory createBuilder() {
    return new ScopeBuilder();
  }
}
