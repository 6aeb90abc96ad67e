package app.sensor;

import com.talvario.FilterEngine.FilterEngine;
import com.talvario.FilterEngine.FilterEngineIF;

/**
 * Hands out a new FilterEngine on each call. Nothing is shared between callers.
 */
public final class NewFilterEngineSupplier implements FilterEngineSupplier {
    @Override
    public FilterEngineIF getFilterEngine() {
        // Touching the loader first runs its static initialization.
        Object loaderLogger = FilterEngineLoader.logger;
        // Must follow the loader access so its static setup has run before the engine is built.
        return new FilterEngine();
    }
}
