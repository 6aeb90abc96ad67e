/*
 * Supplies an AppStartRecord on each get call.
 */
package app.sensor;

public interface Provider {

    AppStartRecord get();
}
