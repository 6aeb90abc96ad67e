/*
 * Accepts a numeric level through setLevel and exposes a flow to observers.
 */
package app.sensor;

import kotlinx.coroutines.flow.Flow;

public interface LevelSource {

    void setLevel(double level);

    Flow flow();

}
