/*
 * One Dagger factory class serves many bindings. The constructor records a kind code and two
 * providers, and get() switches on that code to decide which two dependencies to pull and what to
 * build from them. Most kinds construct a fresh object from both providers on every call. Kinds 3
 * and 9 instead pick one of the two providers by Android API level and return its result. Provider
 * order matters, since each branch casts firstProvider and secondProvider to different fixed
 * types.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import app.network.SettingsStore;
import app.network.StateProvider;
import kotlinx.coroutines.CoroutineScope;

public final class DependencyProvider implements dagger.internal.Factory {
    /**
     * Selects the branch in get(); kinds 0 to 10 have their own branch, and any other value,
     * including 11, falls to the default that builds ActivityUpdatesFlowDecorator.
     */
    public final int kind;
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;

    public DependencyProvider(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, int kind) {
        this.kind = kind;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * Fills secondProvider itself based on kind, so callers supply only the first dependency; for
     * example kind 11 pairs it with a provider that constructs a new RetryConfiguration on each
     * get(), matching the cast in get()'s default branch.
     */
    public DependencyProvider(javax.inject.Provider firstProvider, int kind) {
        javax.inject.Provider secondary;
        this.kind = kind;
        switch (kind) {
            case 4:
                secondary = new SwitchingProvider(0);
                this.firstProvider = firstProvider;
                this.secondProvider = secondary;
                return;
            case 11:
                secondary = RetryConfiguration::new;
                this.firstProvider = firstProvider;
                this.secondProvider = secondary;
                return;
            // Every kind other than 4 and 11 gets NoArgComponentFactory(20) as its second
            // provider.
            default:
                secondary = new NoArgComponentFactory(20);
                this.firstProvider = firstProvider;
                this.secondProvider = secondary;
                return;
        }
    }

    /**
     * Fixed to kind 9: the given implementation becomes the API 35+ choice and
     * NoArgComponentFactory(3) the fallback for older releases.
     */
    public DependencyProvider(SensorDependencyProvider applicationStartInfoProviderImpl) {
        javax.inject.Provider secondary;
        this.kind = 9;
        secondary = new NoArgComponentFactory(3);
        this.firstProvider = applicationStartInfoProviderImpl;
        this.secondProvider = secondary;
    }

    /**
     * Fixed to kind 5 with the roles reversed: the injected provider becomes secondProvider and a
     * SwitchingProvider(0) fills firstProvider, which get() casts to CoroutineScope.
     */
    public DependencyProvider(javax.inject.Provider serviceFactory) {
        javax.inject.Provider primary;
        this.kind = 5;
        primary = new SwitchingProvider(0);
        this.firstProvider = primary;
        this.secondProvider = serviceFactory;
    }

    @Override
    public final Object get() {
        // In every two-dependency branch firstProvider.get() runs before secondProvider.get(), and
        // a provider returning the wrong type fails with ClassCastException at the cast.
        switch (this.kind) {

            case 1:
                TickTask tickTask = (TickTask) this.firstProvider.get();
                ScopeProvider coroutineScopeProviderImpl2 = (ScopeProvider) this.secondProvider.get();
                return new PeriodicTickFileUploader(tickTask, coroutineScopeProviderImpl2);

            case 2:
                TupleSink dataProvider = (TupleSink) this.firstProvider.get();
                CoroutineScope withContext = (CoroutineScope) this.secondProvider.get();
                return new TupleForwardingProcessor(dataProvider, withContext);
            case 3:
                // These checks test the provider objects, not their results; only the provider
                // chosen below has get() called.
                Intrinsics.checkNotNullParameter(this.firstProvider, "fromApi28AppStandbyBucketProvider");
                Intrinsics.checkNotNullParameter(this.secondProvider, "belowApi28AppStandbyBucketProvider");
                Object bucketProvider;
                // Build.VERSION_CODES.P is API 28: a device on API 30 gets the first provider, and
                // one on API 26 gets the second.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    bucketProvider = this.firstProvider.get();
                } else {
                    bucketProvider = this.secondProvider.get();
                }
                // A null from the chosen provider throws NullPointerException here instead of
                // being returned.
                Intrinsics.checkNotNull(bucketProvider);
                return (Countable) bucketProvider;
            case 5:
                CoroutineScope coroutineScopeProviderImpl = (CoroutineScope) this.firstProvider.get();
                StateProvider sensorEngineImpl = (StateProvider) this.secondProvider.get();
                return new ConfigFlowHolder(coroutineScopeProviderImpl, sensorEngineImpl);
            case 6:
                PackageManager packageManager = (PackageManager) this.firstProvider.get();
                Context app = (Context) this.secondProvider.get();
                return new ServiceInfoProvider(app, packageManager);
            case 7:
                Context context = (Context) this.firstProvider.get();
                SettingsStore settingsStore = (SettingsStore) this.secondProvider.get();
                return new PabloEngineFactory(context, settingsStore);

            case 8:
                EventDataExternalDiagnosticsSink externalDiagnosticsSinkImpl = (EventDataExternalDiagnosticsSink) this.firstProvider.get();
                ExternalDiagnosticsSink external = (ExternalDiagnosticsSink) this.secondProvider.get();
                return new SensorDataRelay(externalDiagnosticsSinkImpl, external);

            case 0:
                StringPredicate permissionChecker = (StringPredicate) this.firstProvider.get();
                NameListProvider nameList = (NameListProvider) this.secondProvider.get();
                return new MissingPermissionsFlow(permissionChecker, nameList);

            case 4:
                SchedulerOwner exitExecutor = (SchedulerOwner) this.firstProvider.get();
                CoroutineScope scope = (CoroutineScope) this.secondProvider.get();
                // These checks run after both get() calls, so a null result is reported only once
                // both providers have been queried.
                Intrinsics.checkNotNullParameter(exitExecutor, "exitExecutor");
                Intrinsics.checkNotNullParameter(scope, "scope");
                return new JobScheduler(exitExecutor, scope);
            case 9:
                Intrinsics.checkNotNullParameter(this.firstProvider, "applicationStartInfoProviderImpl");
                Intrinsics.checkNotNullParameter(this.secondProvider, "applicationStartInfoProviderBelowApi35");
                Object startInfoProvider;
                // VANILLA_ICE_CREAM is API 35; on API 34 and below the second provider supplies
                // the result, which is NoArgComponentFactory(3) when built by the single-argument
                // constructor.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    startInfoProvider = this.firstProvider.get();
                } else {
                    startInfoProvider = this.secondProvider.get();
                }
                Intrinsics.checkNotNull(startInfoProvider);
                return (Provider) startInfoProvider;
            case 10:
                FilterEngineApi filterEngineImpl = (FilterEngineApi) this.firstProvider.get();
                TupleFormatter tupleFormatter = (TupleFormatter) this.secondProvider.get();
                return new FilterEngineTupleWriter(filterEngineImpl, tupleFormatter);

            default:
                SensorSettingsSource recognitionClientImpl = (SensorSettingsSource) this.firstProvider.get();
                RetryConfiguration tupleRetryConfigurationImpl = (RetryConfiguration) this.secondProvider.get();
                Intrinsics.checkNotNullParameter(recognitionClientImpl, "delegate");
                Intrinsics.checkNotNullParameter(tupleRetryConfigurationImpl, "retryConfiguration");
                return new ActivityUpdatesFlowDecorator(recognitionClientImpl, tupleRetryConfigurationImpl);
        }
    }
}
