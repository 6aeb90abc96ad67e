/*
 * Holds a single shared instance, INSTANCE, of a class with no members.
 */
package app.sensor;

public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();
}
