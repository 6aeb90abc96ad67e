/*
 * Exposes one integer through getCount; what is counted is left to implementations.
 */
package app.sensor;

public interface CountProvider {
  int getCount();
}
