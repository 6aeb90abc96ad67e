/*
 * Supplies BtScan8Bootstrapper instances for Dagger by holding one Provider per constructor
 * argument and resolving them all in get. The static create builds the factory from those
 * providers, and the static newInstance builds a bootstrapper directly from already resolved
 * values, which get also uses. The twelve providers are passed in the same order everywhere, and
 * that order must match the BtScan8Bootstrapper constructor.
 */
package com.talvario.sdk;

import dagger.internal.Factory;

import com.talvario.mobilesdk.core.api.auth.AuthenticationManager;
import com.talvario.sdk.btpersistentscan.BtReactivePlanter;
import com.talvario.sdk.internal.config.ConfigurationFlow;
import com.talvario.sdk.internal.tag.TagConnectionFlow;
import com.talvario.sdk.util.Dispatchers;
import com.talvario.sdk.util.OneCmtErrorConverter;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Builds a new BtScan8Bootstrapper on every get(); nothing is cached here. The scope provider
 * must supply the @GlobalScope scope.
 */
public final class BtScan8Bootstrapper_Factory implements Factory<BtScan8Bootstrapper> {
    /**
     * Each provider field is read only in get; whether a dependency is shared or new on each call
     * depends on how its provider is bound, not on this class.
     */
    private final Provider<BtScan8WorkScheduler> scanWorkSchedulerProvider;
    private final Provider<BtScan8ConnectionUtility> connectionUtilityProvider;
    private final Provider<BtReactivePlanter> reactivePlanterProvider;
    private final Provider<TagConnectionFlow> tagConnectionFlowProvider;
    private final Provider<AuthenticationManager> authenticationManagerProvider;
    private final Provider<CoreEnv> coreEnvProvider;
    private final Provider<TagEnv> tagEnvProvider;
    private final Provider<InternalConfigExtensions> internalConfigExtensionsProvider;
    /**
     * Typed as a plain CoroutineScope, so nothing in this class checks which scope is bound.
     */
    private final Provider<CoroutineScope> scopeProvider;
    private final Provider<OneCmtErrorConverter> errorConverterProvider;
    private final Provider<Dispatchers> dispatchersProvider;
    private final Provider<ConfigurationFlow> configurationFlowProvider;

    /**
     * Only stores the providers; none is called until get, so building the factory resolves no
     * dependency.
     */
    public BtScan8Bootstrapper_Factory(Provider<BtScan8WorkScheduler> scanWorkSchedulerProvider, Provider<BtScan8ConnectionUtility> connectionUtilityProvider, Provider<BtReactivePlanter> reactivePlanterProvider, Provider<TagConnectionFlow> tagConnectionFlowProvider, Provider<AuthenticationManager> authenticationManagerProvider, Provider<CoreEnv> coreEnvProvider, Provider<TagEnv> tagEnvProvider, Provider<InternalConfigExtensions> internalConfigExtensionsProvider, Provider<CoroutineScope> scopeProvider, Provider<OneCmtErrorConverter> errorConverterProvider, Provider<Dispatchers> dispatchersProvider, Provider<ConfigurationFlow> configurationFlowProvider) {
        this.scanWorkSchedulerProvider = scanWorkSchedulerProvider;
        this.connectionUtilityProvider = connectionUtilityProvider;
        this.reactivePlanterProvider = reactivePlanterProvider;
        this.tagConnectionFlowProvider = tagConnectionFlowProvider;
        this.authenticationManagerProvider = authenticationManagerProvider;
        this.coreEnvProvider = coreEnvProvider;
        this.tagEnvProvider = tagEnvProvider;
        this.internalConfigExtensionsProvider = internalConfigExtensionsProvider;
        this.scopeProvider = scopeProvider;
        this.errorConverterProvider = errorConverterProvider;
        this.dispatchersProvider = dispatchersProvider;
        this.configurationFlowProvider = configurationFlowProvider;
    }

    /**
     * Same as the constructor; gives callers a static entry point alongside newInstance.
     */
    public static BtScan8Bootstrapper_Factory create(Provider<BtScan8WorkScheduler> scanWorkSchedulerProvider, Provider<BtScan8ConnectionUtility> connectionUtilityProvider, Provider<BtReactivePlanter> reactivePlanterProvider, Provider<TagConnectionFlow> tagConnectionFlowProvider, Provider<AuthenticationManager> authenticationManagerProvider, Provider<CoreEnv> coreEnvProvider, Provider<TagEnv> tagEnvProvider, Provider<InternalConfigExtensions> internalConfigExtensionsProvider, Provider<CoroutineScope> scopeProvider, Provider<OneCmtErrorConverter> errorConverterProvider, Provider<Dispatchers> dispatchersProvider, Provider<ConfigurationFlow> configurationFlowProvider) {
        return new BtScan8Bootstrapper_Factory(scanWorkSchedulerProvider, connectionUtilityProvider, reactivePlanterProvider, tagConnectionFlowProvider, authenticationManagerProvider, coreEnvProvider, tagEnvProvider, internalConfigExtensionsProvider, scopeProvider, errorConverterProvider, dispatchersProvider, configurationFlowProvider);
    }

    /**
     * Passes the twelve values straight to the bootstrapper constructor in the same order, with no
     * null checks, so a bootstrapper can also be built without any providers.
     */
    public static BtScan8Bootstrapper newInstance(BtScan8WorkScheduler scanWorkScheduler, BtScan8ConnectionUtility connectionUtility, BtReactivePlanter reactivePlanter, TagConnectionFlow tagConnectionFlow, AuthenticationManager authenticationManager, CoreEnv coreEnv, TagEnv tagEnv, InternalConfigExtensions internalConfigExtensions, CoroutineScope scope, OneCmtErrorConverter errorConverter, Dispatchers dispatchers, ConfigurationFlow configurationFlow) {
        return new BtScan8Bootstrapper(scanWorkScheduler, connectionUtility, reactivePlanter, tagConnectionFlow, authenticationManager, coreEnv, tagEnv, internalConfigExtensions, scope, errorConverter, dispatchers, configurationFlow);
    }

    @Override
    public BtScan8Bootstrapper get() {
        // Calls get on all twelve providers in field order, left to right, before constructing; a
        // provider that throws stops construction, and the later providers are not asked.
        return newInstance(this.scanWorkSchedulerProvider.get(), this.connectionUtilityProvider.get(), this.reactivePlanterProvider.get(), this.tagConnectionFlowProvider.get(), this.authenticationManagerProvider.get(), this.coreEnvProvider.get(), this.tagEnvProvider.get(), this.internalConfigExtensionsProvider.get(), this.scopeProvider.get(), this.errorConverterProvider.get(), this.dispatchersProvider.get(), this.configurationFlowProvider.get());
    }
}
