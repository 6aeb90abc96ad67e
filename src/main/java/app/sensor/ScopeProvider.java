package app.sensor;

import kotlinx.coroutines.x_2;

/**
 * Supplies the coroutine scopes the sensor code launches work in, one per purpose.
 */
public interface ScopeProvider {
    x_2 ioScope();
    x_2 defaultScope();
    x_2 mainScope();
    x_2 unconfinedScope();
    x_2 serviceScope();
}
