/*
 * Exposes a pair of integer bounds through getStart and getEnd.
 */
package app.sensor;

public interface SizeProvider {
  int getStart();
  int getEnd();
}
