package app.sensor;

import com.talvario.FilterEngine.FilterEngineIF;

/**
 * Supplies the filter engine instance.
 */
public interface FilterEngineProvider3 {
    FilterEngineIF getFilterEngine();
}
