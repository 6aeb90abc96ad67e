/*
 * Declares an empty interface with no members in the core package.
 */
package androidx.datastore.core;

public interface y_2 {
}
