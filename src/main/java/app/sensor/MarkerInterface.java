/*
 * Declares no methods, so implementing it only tags a type.
 */
package app.sensor;

public interface MarkerInterface {
}
