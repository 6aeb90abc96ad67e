package com.talvario.drivewell.features.familysharing.ui.common;

import helpers.CoreUtils;
import helpers.RuntimeChecks;

import kotlinx.coroutines.channels.Channel;

import cache.BoundedCache;

 /**
  * Singleton that owns the static map cache and the thumbnail request channel.
  */
 public final class MapHandler {
    /**
     * Matches the capacity passed to the cache in the static initializer.
     */
    public static final int STATIC_MAP_CACHE_SIZE_ITEMS = 120;
    public static final MapHandler INSTANCE = new MapHandler();
    private static BoundedCache mCache;
    private static final Channel thumbnailRequests;

    private MapHandler() {}

    public final BoundedCache getMCache() {
        return mCache;
    }

    public final Channel getThumbnailRequests() {
        return thumbnailRequests;
    }

    /**
     * Replaces the shared cache for every caller; null is rejected.
     */
    public final void setMCache(BoundedCache cache) {
        RuntimeChecks.checkParameterNotNull(cache, "<set-?>");
        mCache = cache;
    }

    static {
        // Capacity 120, the same value as STATIC_MAP_CACHE_SIZE_ITEMS.
        mCache = new BoundedCache(120);
        thumbnailRequests = CoreUtils.newChannel(0, null, 7);
    }


}
