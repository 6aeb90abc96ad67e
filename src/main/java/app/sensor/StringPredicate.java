/*
 * Single-method test that accepts or rejects a string.
 */
package app.sensor;

public interface StringPredicate {

    boolean accepts(String str);
}
