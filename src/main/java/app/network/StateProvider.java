/*
 * Publishes state as a typed Flow of string-keyed maps of Objects.
 */
package app.network;

import java.util.Map;

import kotlinx.coroutines.flow.Flow;

public interface StateProvider {

    Flow<Map<String, Object>> stateFlow();
}
