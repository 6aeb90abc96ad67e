/*
 * Plain LruCache; with the default sizeOf, cacheSize caps the entry count.
 */
package app.sensor;

import android.util.LruCache;

public final class SizedCache extends LruCache {
    public SizedCache(int cacheSize) {
        super(cacheSize);
    }
}
