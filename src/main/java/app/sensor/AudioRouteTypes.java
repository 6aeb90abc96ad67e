/*
 * Names the audio route strings and exposes a shared companion instance as routeSource.
 */
package app.sensor;

public interface AudioRouteTypes {

    AudioRouteTypesCompanion routeSource = AudioRouteTypesCompanion.INSTANCE;

    String BT_ACL_ROUTE = "BT_ACL";
    String JACK_ROUTE = "JACK";
    String DEFAULT_ROUTE = "DEFAULT";
    String UNKNOWN_ROUTE = "UNKNOWN";

    String getRouteName();
}
