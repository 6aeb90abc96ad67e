package app.sensor;

/**
 * Only the time provider is kept; the builder set up here is discarded.
 */
public final class GsonFactory {
    public final TimedState filterEngineTimeProvider;

    public GsonFactory(TimedState filterEngineTimeProvider) {
        Checks.checkNotNullParameter(filterEngineTimeProvider, "filterEngineTimeProvider");
        this.filterEngineTimeProvider = filterEngineTimeProvider;
        com.google.gson.d_2 gson = new com.google.gson.d_2();
        gson.k = true;
        // The result of a() is not kept.
        gson.a();
    }
}
