/*
 * Criterion subtype whose implementations supply one double value.
 */
package app.sensor;

public abstract class ValueSource extends Criterion {
    public abstract double getValue();
}
