/*
 * Contract for location flows: all updates, updates for one criterion, or only the latest.
 */
package app.sensor;

public interface LocationFlowSource {
    kotlinx.coroutines.flow.Flow observeAll();

    kotlinx.coroutines.flow.Flow observeFor(Criterion config);

    kotlinx.coroutines.flow.Flow observeLatest(Criterion config);

}
