package app.sensor;

import android.os.Handler;

/**
 * Supertype of DefaultHandlerProvider.
 */
public interface HandlerProvider {
    Handler getHandler();
}
