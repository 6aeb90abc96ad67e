/*
 * Provider whose get() always returns null, so no app start record.
 */
package app.sensor;

public final class NullProvider implements Provider {
    @Override
    public AppStartRecord get() {
        return null;
    }
}
