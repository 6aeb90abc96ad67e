package com.talvario.sdk.internal.tag;

import di.ComponentFactory;

import com.talvario.mobilesdk.core.api.auth.AuthenticationManager;

import provider.LazyProvider;

/**
 * Builds the whitelist log-on-auth utility from auth manager, whitelist manager and connection
 * flow.
 */
public final class TagWhitelistLogOnAuthUtilityImpl_Factory implements ComponentFactory {

    private final LazyProvider authManagerProvider;

    private final LazyProvider connectionFlowProvider;

    private final LazyProvider whitelistManagerProvider;

    /**
     * Constructor order is auth, whitelist, flow, which differs from the field order; assignments
     * map by name.
     */
    public TagWhitelistLogOnAuthUtilityImpl_Factory(final LazyProvider authenticationManagerProvider, final LazyProvider tagWhitelistManagerProvider, final LazyProvider tagConnectionFlowProvider) {
        super();
        this.authManagerProvider = authenticationManagerProvider;
        this.whitelistManagerProvider = tagWhitelistManagerProvider;
        this.connectionFlowProvider = tagConnectionFlowProvider;
    }

    public static final TagWhitelistLogOnAuthUtilityImpl_Factory create(final LazyProvider authenticationManagerProvider, final LazyProvider tagWhitelistManagerProvider, final LazyProvider tagConnectionFlowProvider) {
        return new TagWhitelistLogOnAuthUtilityImpl_Factory(authenticationManagerProvider, tagWhitelistManagerProvider, tagConnectionFlowProvider);
    }

    /**
     * Argument order must match the impl constructor: auth manager, whitelist manager, connection
     * flow.
     */
    public static final TagWhitelistLogOnAuthUtilityImpl newInstance(final AuthenticationManager authenticationManager, final TagWhitelistManager tagWhitelistManager, final TagConnectionFlow tagConnectionFlow) {
        return new TagWhitelistLogOnAuthUtilityImpl(authenticationManager, tagWhitelistManager, tagConnectionFlow);
    }

    @Override
    public TagWhitelistLogOnAuthUtilityImpl get() {
        // Providers are resolved in constructor order, each on every get().
        final Object authenticationManager = this.authManagerProvider.get();
        final Object whitelistManager = this.whitelistManagerProvider.get();
        final Object connectionFlow = this.connectionFlowProvider.get();
        // Any mismatched binding fails here with ClassCastException before construction.
        return TagWhitelistLogOnAuthUtilityImpl_Factory.newInstance(((AuthenticationManager)authenticationManager), ((TagWhitelistManager)whitelistManager), ((TagConnectionFlow)connectionFlow));
    }
}
