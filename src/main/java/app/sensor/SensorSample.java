/*
 * Abstract base that extends ValueSource with accessors for a sample's numeric qualities and
 * status flags, all left for subclasses to implement.
 */
package app.sensor;

public abstract class SensorSample extends ValueSource {

    public abstract float getConfidence();

    public abstract int getCount();

    public abstract double getScale();

    public abstract double getThreshold();

    public abstract boolean isActive();

    public abstract boolean isStable();

    public abstract boolean isValid();

    public abstract float getRate();

}
