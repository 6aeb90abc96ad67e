/*
 * Wires data processors to their configuration. The constructor takes providers for twelve
 * processor kinds and builds lazy lists from them, keeping the filter-engine list in
 * filterEngineProcessors. dispatchConfigs is the other path. Given one processor and the full set
 * of active configs, it picks the config type that processor reads by the processor's runtime
 * class. It then takes the first config of that type and writes it into the processor's
 * mutableState. Processors therefore need no knowledge of the other config types, but every
 * processor class passed in must have a branch here.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.ProviderList7Factory;
import com.dratetec.mobilesdk.sensorengine.internal.ProviderList11Factory;
import com.dratetec.mobilesdk.sensorengine.internal.SensorProviderListLambda;
import com.dratetec.mobilesdk.sensorengine.internal.ProviderArrayLambda;
import com.dratetec.mobilesdk.sensorengine.internal.ProviderList6Factory;

import java.util.ArrayList;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;


public final class ProcessorBinder {

    /**
     * Built lazily: the initializer runs at most once, on the first read, and under Kotlin's
     * default synchronized mode concurrent first reads share that one result.
     */
    public final kotlin.Lazy filterEngineProcessors;

    /**
     * This constructor calls get on none of the providers; processors are obtained only when a
     * lazy initializer runs.
     */
    public ProcessorBinder(
        javax.inject.Provider filterEngineHardwareSensorProcessor,
        javax.inject.Provider stateTimeoutProcessor,
        javax.inject.Provider timestampNormalizationProcessor,
        javax.inject.Provider pabloProcessor,
        javax.inject.Provider dataFinalizationProcessor,
        javax.inject.Provider stateExitProcessor,
        javax.inject.Provider filterEngineBWriterProcessor,
        javax.inject.Provider encodingProcessor,
        javax.inject.Provider databaseProcessor,
        javax.inject.Provider filterEngineProcessor,
        javax.inject.Provider sensorFlowProcessor,
        javax.inject.Provider collectorTrackerProcessor
    ) {
        Intrinsics.checkNotNullParameter(filterEngineHardwareSensorProcessor, "filterEngineHardwareSensorProcessor");
        Intrinsics.checkNotNullParameter(stateTimeoutProcessor, "stateTimeoutProcessor");
        Intrinsics.checkNotNullParameter(timestampNormalizationProcessor, "timestampNormalizationProcessor");
        Intrinsics.checkNotNullParameter(pabloProcessor, "pabloProcessor");
        Intrinsics.checkNotNullParameter(dataFinalizationProcessor, "dataFinalizationProcessor");
        Intrinsics.checkNotNullParameter(stateExitProcessor, "stateExitProcessor");
        Intrinsics.checkNotNullParameter(filterEngineBWriterProcessor, "filterEngineBWriterProcessor");
        Intrinsics.checkNotNullParameter(encodingProcessor, "encodingProcessor");
        Intrinsics.checkNotNullParameter(databaseProcessor, "databaseProcessor");
        Intrinsics.checkNotNullParameter(filterEngineProcessor, "filterEngineProcessor");
        Intrinsics.checkNotNullParameter(sensorFlowProcessor, "sensorFlowProcessor");
        Intrinsics.checkNotNullParameter(collectorTrackerProcessor, "collectorTrackerProcessor");

        kotlin.LazyKt.lazy(new ProviderList7Factory(stateTimeoutProcessor, timestampNormalizationProcessor, pabloProcessor, dataFinalizationProcessor, stateExitProcessor, encodingProcessor, databaseProcessor));

        kotlin.LazyKt.lazy(new ProviderList11Factory(filterEngineHardwareSensorProcessor, stateTimeoutProcessor, timestampNormalizationProcessor, sensorFlowProcessor, collectorTrackerProcessor, pabloProcessor, dataFinalizationProcessor, stateExitProcessor, filterEngineBWriterProcessor, encodingProcessor, databaseProcessor));

        kotlin.LazyKt.lazy(new SensorProviderListLambda(filterEngineHardwareSensorProcessor, stateTimeoutProcessor, timestampNormalizationProcessor, sensorFlowProcessor, collectorTrackerProcessor, pabloProcessor, dataFinalizationProcessor, stateExitProcessor, filterEngineBWriterProcessor));

        kotlin.LazyKt.lazy(new ProviderArrayLambda(timestampNormalizationProcessor, sensorFlowProcessor, collectorTrackerProcessor, filterEngineProcessor));

        // The filter-engine list draws on six of the twelve providers and does not receive the
        // state-timeout, Pablo, data-finalization, state-exit, encoding or database providers.
        this.filterEngineProcessors = kotlin.LazyKt.lazy(new ProviderList6Factory(filterEngineHardwareSensorProcessor, timestampNormalizationProcessor, sensorFlowProcessor, collectorTrackerProcessor, filterEngineProcessor, filterEngineBWriterProcessor));
    }

    /**
     * Static, so it needs no binder instance. Every branch keeps the configs of the one type its
     * processor reads, plus nulls, takes the first of them and stores it. If none match,
     * firstOrNull gives null, so the processor's state is cleared to null rather than left
     * unchanged. Example: a ScopedWorker given a set holding only a DownsamplingConfig gets null,
     * because that config is not a StateTimeoutConfig.
     */
    public static void dispatchConfigs(AbstractDataProcessor processor, Set configs) {
        Intrinsics.checkNotNullParameter(processor, "processor");
        Intrinsics.checkNotNullParameter(configs, "configs");

        // Used by every branch except the UbiWarmupProcessor one, which needs the concrete
        // DataFinalizationConfig type to read its flag.
        SdkResult config;

        // The instanceof tests run in this order and stop at the first match, so a processor class
        // that is a subtype of an earlier-tested type takes the earlier branch.
        if (processor instanceof SensorFilterProcessor) {
            SensorFilterProcessor sensorFilterProcessor = (SensorFilterProcessor) processor;
            ArrayList configFiltered = new ArrayList();
            for (Object t : configs) {
                // Null elements pass the filter, so if the set holds null and yields it before a
                // matching config, null is what gets stored; which element comes first depends on
                // the Set's iteration order.
                if (t instanceof SensorEventModeConfig || t == null) {
                    configFiltered.add(t);
                }
            }
            // With two matching configs only the first in iteration order is used, so only one
            // config per type has any effect.
            config = (SdkResult) kotlin.collections.CollectionsKt.firstOrNull(configFiltered);
            sensorFilterProcessor.mutableState.setValue(config);
        } else if (processor instanceof ScopedWorker) {
            ScopedWorker worker = (ScopedWorker) processor;
            ArrayList configFiltered = new ArrayList();
            for (Object t : configs) {
                if (t instanceof StateTimeoutConfig || t == null) {
                    configFiltered.add(t);
                }
            }
            config = (SdkResult) kotlin.collections.CollectionsKt.firstOrNull(configFiltered);
            worker.mutableState.setValue(config);
        } else if (processor instanceof TimestampNormalizationProcessor) {
            TimestampNormalizationProcessor provider = (TimestampNormalizationProcessor) processor;
            ArrayList configFiltered = new ArrayList();
            for (Object t : configs) {
                if (t instanceof DefaultStateConfig || t == null) {
                    configFiltered.add(t);
                }
            }
            config = (SdkResult) kotlin.collections.CollectionsKt.firstOrNull(configFiltered);
            provider.mutableState.setValue(config);
        } else if (processor instanceof PabloRepository) {
            PabloRepository repository = (PabloRepository) processor;
            ArrayList configFiltered = new ArrayList();
            for (Object t : configs) {
                if (t instanceof DownsamplingConfig || t == null) {
                    configFiltered.add(t);
                }
            }
            config = (SdkResult) kotlin.collections.CollectionsKt.firstOrNull(configFiltered);
            repository.mutableState.setValue(config);
        } else if (processor instanceof UbiWarmupProcessor) {
            UbiWarmupProcessor ubiWarmupProcessor = (UbiWarmupProcessor) processor;
            ArrayList configFiltered = new ArrayList();
            for (Object t : configs) {
                if (t instanceof DataFinalizationConfig || t == null) {
                    configFiltered.add(t);
                }
            }
            DataFinalizationConfig leakChecker = (DataFinalizationConfig) kotlin.collections.CollectionsKt.firstOrNull(configFiltered);
            ubiWarmupProcessor.mutableState.setValue(leakChecker);
            // With no matching config the custodian is set inactive. Example: a config with
            // isDataCustodianEnabled true gives setActive(true), and an empty match gives
            // setActive(false).
            boolean isDataCustodianEnabled = leakChecker != null ? leakChecker.isDataCustodianEnabled : false;
            ubiWarmupProcessor.dataCustodian.setActive(isDataCustodianEnabled);
        } else if (processor instanceof StateChangeHandler) {
            StateChangeHandler handler = (StateChangeHandler) processor;
            ArrayList configFiltered = new ArrayList();
            for (Object t : configs) {
                if (t instanceof DefaultInstance || t == null) {
                    configFiltered.add(t);
                }
            }
            config = (SdkResult) kotlin.collections.CollectionsKt.firstOrNull(configFiltered);
            handler.mutableState.setValue(config);
        } else if (processor instanceof EncodingTupleProcessor) {
            EncodingTupleProcessor encodingProcessor = (EncodingTupleProcessor) processor;
            ArrayList configFiltered = new ArrayList();
            for (Object t : configs) {
                if (t instanceof NullCollectorState || t == null) {
                    configFiltered.add(t);
                }
            }
            config = (SdkResult) kotlin.collections.CollectionsKt.firstOrNull(configFiltered);
            encodingProcessor.mutableState.setValue(config);
        } else if (processor instanceof DataPersister) {
            DataPersister persister = (DataPersister) processor;
            ArrayList configFiltered = new ArrayList();
            for (Object t : configs) {
                if (t instanceof DefaultPolicy || t == null) {
                    configFiltered.add(t);
                }
            }
            config = (SdkResult) kotlin.collections.CollectionsKt.firstOrNull(configFiltered);
            persister.mutableState.setValue(config);
        } else if (processor instanceof TupleForwardingProcessor) {
            TupleForwardingProcessor tupleProcessor = (TupleForwardingProcessor) processor;
            ArrayList configFiltered = new ArrayList();
            for (Object t : configs) {
                if (t instanceof SensorEventModeConfig || t == null) {
                    configFiltered.add(t);
                }
            }
            config = (SdkResult) kotlin.collections.CollectionsKt.firstOrNull(configFiltered);
            tupleProcessor.mutableState.setValue(config);
        } else if (processor instanceof TupleProcessor) {
            TupleProcessor proc1 = (TupleProcessor) processor;
            ArrayList list = new ArrayList();
            for (Object t : configs) {
                if (t instanceof SensorEventModeConfig || t == null) {
                    list.add(t);
                }
            }
            config = (SdkResult) kotlin.collections.CollectionsKt.firstOrNull(list);
            proc1.mutableState.setValue(config);
        } else if (processor instanceof SensorDataDispatcher) {
            SensorDataDispatcher dispatcher = (SensorDataDispatcher) processor;
            ArrayList configFiltered = new ArrayList();
            for (Object t : configs) {
                if (t instanceof IdleState || t == null) {
                    configFiltered.add(t);
                }
            }
            config = (SdkResult) kotlin.collections.CollectionsKt.firstOrNull(configFiltered);
            dispatcher.mutableState.setValue(config);
        } else if (processor instanceof CollectorStateReducer) {
            CollectorStateReducer reducer = (CollectorStateReducer) processor;
            ArrayList configFiltered = new ArrayList();
            for (Object t : configs) {
                if (t instanceof DefaultEventConfig || t == null) {
                    configFiltered.add(t);
                }
            }
            config = (SdkResult) kotlin.collections.CollectionsKt.firstOrNull(configFiltered);
            reducer.mutableState.setValue(config);
        } else {
            // Any processor outside the twelve classes tested above fails here instead of being
            // skipped, so a new processor class needs its own branch.
            throw new NoWhenBranchMatchedException();
        }
    }
}
