package app.sensor;

/**
 * Holds the no-argument configuration and Gson bindings of the sensor engine graph (AppComponent),
 * one shared factory per binding, like the other module holders.
 */
public final class DefaultFactories {
    /** Current configuration holder (ConfigHolder). */
    public static final SwitchingProvider buildConfigFactory = new SwitchingProvider(5);
    /** Gson that serializes nulls. */
    public static final SwitchingProvider pathFactory = new SwitchingProvider(23);
    /** Sink that logs the collected timing metrics when they are flushed (MetricsFlushLogger). */
    public static final javax.inject.Provider timerFactory = MetricsFlushLogger::new;
    /** Logger handed to the filter engine host (FilterEngineLogAdapter). */
    public static final NoArgComponentFactory filterLoggerFactory = new NoArgComponentFactory(1);
    /** Aggregator of timing statistics for the metrics collector (TimingStatisticsAggregator). */
    public static final SwitchingProvider durationAggregatorFactory = new SwitchingProvider(13);

    private DefaultFactories() {
    }
}
