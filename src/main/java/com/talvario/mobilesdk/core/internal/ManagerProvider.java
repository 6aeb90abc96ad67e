package com.talvario.mobilesdk.core.internal;

import com.talvario.mobilesdk.internalcoreapi.internal.SessionRepository;

import factory.ComponentFactory;

import provider.LazyProvider;

import support.Checks;

public final class ManagerProvider implements ComponentFactory {
    private final LazyProvider managerProvider;

    public static ManagerProvider create(LazyProvider managerProvider) {
        return new ManagerProvider(managerProvider);
    }

    public ManagerProvider(LazyProvider managerProvider) {
        this.managerProvider = managerProvider;
    }

    /**
     * Returns the adapter it is given, typed as SessionRepository.
     */
    public static SessionRepository provideManager(CmtIdProviderAdapter cmtIdProviderAdapter) {
        ImplAdapters.INSTANCE.getClass();
        // A null adapter fails with the parameter name "impl".
        Checks.checkNotNullParameter(cmtIdProviderAdapter, "impl");
        return cmtIdProviderAdapter;
    }

    @Override
    public SessionRepository get() {
        return provideManager((CmtIdProviderAdapter) this.managerProvider.get());
    }
}
