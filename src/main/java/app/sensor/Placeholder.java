/*
 * Empty singleton type; INSTANCE is its only shared value.
 */
package app.sensor;

public final class Placeholder {
    public static final Placeholder INSTANCE = new Placeholder();
}
