/*
 * Gives access to a filter engine instance through one getter.
 */
package app.sensor;

import com.talvario.FilterEngine.FilterEngineIF;

public interface FilterEngineSupplier {
    FilterEngineIF getFilterEngine();
}
