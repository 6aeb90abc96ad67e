/*
 * Implements ProviderFactory with a create() that always returns null.
 */
package app.sensor;

public final class NullCurrentProvider implements ProviderFactory {
    @Override
    public final ProcessExitDetail create() {
        return null;
    }
}
