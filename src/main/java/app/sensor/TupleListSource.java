/*
 * Supplies a list of CounterSource items through getItems.
 */
package app.sensor;

import java.util.List;

public interface TupleListSource {
    List<CounterSource> getItems();
}
