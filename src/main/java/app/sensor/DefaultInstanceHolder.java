/*
 * Keeps one eagerly created shared instance of this memberless class.
 */
package app.sensor;

public final class DefaultInstanceHolder {
    public static final DefaultInstanceHolder instance = new DefaultInstanceHolder();
}
