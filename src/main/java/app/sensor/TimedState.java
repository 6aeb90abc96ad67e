/*
 * Reports whether a state is active and the timestamp paired with it.
 */
package app.sensor;

public interface TimedState {
    boolean isActive();
    
    long getTimestamp();
}
