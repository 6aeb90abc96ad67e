/*
 * Interface that returns a flow sampled every periodMillis milliseconds.
 */
package app.sensor;

import kotlinx.coroutines.flow.Flow;

/**
 * Supertype of AudioStateSource.
 */
public interface AudioModeWrapper {
    Flow observe(long periodMillis);
}
