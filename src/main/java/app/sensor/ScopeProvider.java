package app.sensor;


/**
 * Supplies coroutine dispatchers by role: IO, default, main, unconfined and a separate service
 * dispatcher.
 */
public interface ScopeProvider {
    kotlinx.coroutines.CoroutineDispatcher ioScope();
    kotlinx.coroutines.CoroutineDispatcher defaultScope();
    kotlinx.coroutines.CoroutineDispatcher mainScope();
    kotlinx.coroutines.CoroutineDispatcher unconfinedScope();
    kotlinx.coroutines.CoroutineDispatcher serviceScope();
}
