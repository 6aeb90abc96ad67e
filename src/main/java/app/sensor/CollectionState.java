/*
 * Reports a collection state as an int, using -1, 0 or 1.
 */
package app.sensor;

public interface CollectionState {
    Defaults DEFAULT_INSTANCE = Defaults.INSTANCE;
    int STATE_ACTIVE = 1;
    int STATE_IDLE = 0;
    int STATE_UNKNOWN = -1;

    int getState();
}
