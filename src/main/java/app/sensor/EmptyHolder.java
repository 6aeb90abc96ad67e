/*
 * Stateless class with no members beyond its public no-argument constructor.
 */
package app.sensor;

public final class EmptyHolder {
    public EmptyHolder() {
    }
}
