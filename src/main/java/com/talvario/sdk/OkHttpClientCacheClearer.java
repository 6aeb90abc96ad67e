package com.talvario.sdk;

/**
 * Interface for clearing the OkHttp client cache.
 */
public interface OkHttpClientCacheClearer {

    /**
     * Clears the OkHttp client cache.
     *
     * This method should remove any cached data used by the OkHttp client.
     */
    void clearCache();
}
