/*
 * Dagger factory that builds a new TagWhitelistLogOnAuthUtilityImpl on each get, wiring it to an
 * AuthenticationManager, a TagWhitelistManager and a TagConnectionFlow resolved from three
 * providers. The constructor, create and newInstance share one argument order: authentication
 * manager, whitelist manager, connection flow. That order differs from the order of the field
 * declarations, which plays no part in the wiring.
 */
package com.talvario.sdk.internal.tag;

import dagger.internal.Factory;

import com.talvario.mobilesdk.core.api.auth.AuthenticationManager;

import javax.inject.Provider;

public final class TagWhitelistLogOnAuthUtilityImpl_Factory implements Factory {

    private final Provider authManagerProvider;

    private final Provider connectionFlowProvider;

    private final Provider whitelistManagerProvider;

    /**
     * Because each provider is untyped, swapping two arguments still compiles and only fails as a
     * ClassCastException in get.
     */
    public TagWhitelistLogOnAuthUtilityImpl_Factory(final Provider authenticationManagerProvider, final Provider tagWhitelistManagerProvider, final Provider tagConnectionFlowProvider) {
        super();
        this.authManagerProvider = authenticationManagerProvider;
        this.whitelistManagerProvider = tagWhitelistManagerProvider;
        this.connectionFlowProvider = tagConnectionFlowProvider;
    }

    public static final TagWhitelistLogOnAuthUtilityImpl_Factory create(final Provider authenticationManagerProvider, final Provider tagWhitelistManagerProvider, final Provider tagConnectionFlowProvider) {
        return new TagWhitelistLogOnAuthUtilityImpl_Factory(authenticationManagerProvider, tagWhitelistManagerProvider, tagConnectionFlowProvider);
    }

    public static final TagWhitelistLogOnAuthUtilityImpl newInstance(final AuthenticationManager authenticationManager, final TagWhitelistManager tagWhitelistManager, final TagConnectionFlow tagConnectionFlow) {
        return new TagWhitelistLogOnAuthUtilityImpl(authenticationManager, tagWhitelistManager, tagConnectionFlow);
    }

    @Override
    public TagWhitelistLogOnAuthUtilityImpl get() {
        // Each provider is queried on every get, so whether the three collaborators are shared
        // depends on their bindings.
        final Object authenticationManager = this.authManagerProvider.get();
        final Object whitelistManager = this.whitelistManagerProvider.get();
        final Object connectionFlow = this.connectionFlowProvider.get();
        return TagWhitelistLogOnAuthUtilityImpl_Factory.newInstance(((AuthenticationManager)authenticationManager), ((TagWhitelistManager)whitelistManager), ((TagConnectionFlow)connectionFlow));
    }
}
