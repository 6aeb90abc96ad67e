/*
 * Exposes a CmtIdProviderAdapter as a SessionRepository for Dagger. provideManager checks that the
 * adapter is non-null and returns that same instance under the interface type, so no new object is
 * created.
 */
package com.talvario.mobilesdk.core.internal;

import com.talvario.mobilesdk.internalcoreapi.internal.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class ManagerProvider implements Factory {
    private final Provider managerProvider;

    public static ManagerProvider create(Provider managerProvider) {
        return new ManagerProvider(managerProvider);
    }

    public ManagerProvider(Provider managerProvider) {
        this.managerProvider = managerProvider;
    }

    public static SessionRepository provideManager(CmtIdProviderAdapter cmtIdProviderAdapter) {
        ImplAdapters.INSTANCE.getClass();
        // A null adapter throws here, with the parameter name impl in the message.
        Intrinsics.checkNotNullParameter(cmtIdProviderAdapter, "impl");
        return cmtIdProviderAdapter;
    }

    @Override
    public SessionRepository get() {
        return provideManager((CmtIdProviderAdapter) this.managerProvider.get());
    }
}
