package app.sensor;

import app.cache.BaseCache;

/**
 * Cache bounded by the given size.
 */
public final class SizedCache extends BaseCache {
    public SizedCache(int cacheSize) {
        super(cacheSize);
    }
}
