/*
 * Process-wide singleton holding two pieces of shared state: an LruCache of bitmaps keyed by
 * string, and a channel carrying FSMemberTripsFragment map requests. Both are created in the
 * static initializer. The cache can later be swapped through setMCache, but the channel stays
 * fixed for the life of the process.
 */
package com.talvario.drivewell.features.familysharing.ui.common;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.talvario.drivewell.features.familysharing.ui.profile.FSMemberTripsFragment;

 public final class MapHandler {
    public static final int STATIC_MAP_CACHE_SIZE_ITEMS = 120;
    public static final MapHandler INSTANCE = new MapHandler();
    private static LruCache<String, Bitmap> mCache;
    private static final Channel<FSMemberTripsFragment.MapRequest> thumbnailRequests;

    private MapHandler() {}

    public final LruCache<String, Bitmap> getMCache() {
        return mCache;
    }

    public final Channel<FSMemberTripsFragment.MapRequest> getThumbnailRequests() {
        return thumbnailRequests;
    }

    public final void setMCache(LruCache<String, Bitmap> cache) {
        Intrinsics.checkNotNullParameter(cache, "<set-?>");
        mCache = cache;
    }

    static {
        // LruCache's default sizeOf counts each entry as 1, so this holds at most 120 bitmaps.
        // That matches STATIC_MAP_CACHE_SIZE_ITEMS, although the literal is used here instead of
        // the constant.
        mCache = new LruCache<>(120);
        // Capacity 0 makes a rendezvous channel, so each send suspends until a receiver takes the
        // request.
        thumbnailRequests = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
    }


}
