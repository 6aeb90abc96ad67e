package app.sensor;

/**
 * The one lock object that guards reads and writes of the permission snapshot in the shared
 * preferences.
 */
public final class PrefsLock {
    public static final PrefsLock INSTANCE = new PrefsLock();

    private PrefsLock() {
    }
}
