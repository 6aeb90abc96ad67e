/*
 * Accepts a one-argument function block through onError for handling errors.
 */
package app.sensor;


public interface ErrorCallback {
    void onError(kotlin.jvm.functions.Function1 errorBlock);
}
