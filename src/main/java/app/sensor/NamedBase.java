/*
 * Base type that carries one fixed name, set at construction.
 */
package app.sensor;

public abstract class NamedBase {
    public final String name;

    public NamedBase(String name) {
        this.name = name;
    }
}
