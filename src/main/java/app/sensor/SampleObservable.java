package app.sensor;

import kotlinx.coroutines.flow.Flow;

/**
 * Any observable stream of samples.
 */
public interface SampleObservable {
    Flow observe();
}
