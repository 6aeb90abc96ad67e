/*
 * Single-method contract reporting an int count through size().
 */
package app.sensor;

public interface Countable {
    int size();
}
