package app.sensor;

import http.HttpClientProvider;

import org.jetbrains.annotations.NotNull;

/**
 * Holds an HTTP client provider; null is not checked.
 */
public final class ProviderHolder {
    public final HttpClientProvider provider;

    public ProviderHolder(@NotNull HttpClientProvider provider) {
        this.provider = provider;
    }
}
