/*
 * Holds one shared INSTANCE, created when the class loads, and no other members.
 */
package app.sensor;

public final class SharedHolder {

    public static final SharedHolder INSTANCE = new SharedHolder();
}
