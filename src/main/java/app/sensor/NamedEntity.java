package app.sensor;

/**
 * Base for types carrying one name, set at construction and never changed.
 */
public abstract class NamedEntity {

  public final String name;

  public NamedEntity(String name) {
    this.name = name;
  }
}
