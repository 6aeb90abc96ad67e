/*
 * Abstract Criterion subtype that adds no members; subclasses share the Criterion contract.
 */
package app.sensor;

public abstract class SensorEventBase extends Criterion {
}
