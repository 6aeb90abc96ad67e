/*
 * Contract exposing a primary and a secondary NamedEntity.
 */
package app.sensor;

public interface SourcePair {
    NamedEntity getPrimary();

    NamedEntity getSecondary();
}
