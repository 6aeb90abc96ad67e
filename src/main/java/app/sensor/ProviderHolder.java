/*
 * Holds one javax.inject Provider in a public final field, without a null check.
 */
package app.sensor;

import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;

public final class ProviderHolder {
    public final Provider provider;

    public ProviderHolder(@NotNull Provider provider) {
        this.provider = provider;
    }
}
