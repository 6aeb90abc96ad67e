package app.sensor;

public final class AudioRouteTypesCompanion {

    /**
     * Holds a single shared instance.
     */
    public static final AudioRouteTypesCompanion INSTANCE = new AudioRouteTypesCompanion();
}
