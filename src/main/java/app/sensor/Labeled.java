/*
 * Any type that can report a string name through name().
 */
package app.sensor;

public interface Labeled {
    String name();
}
