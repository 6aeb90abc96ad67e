/*
 * Keeps one process-wide OkHttpClient, created lazily under a static lock with a 10 MiB disk cache
 * in a private app directory. It logs cache statistics on every twentieth task, and clearHttpCache
 * empties that cache.
 */
package com.talvario.sdk;

import android.content.Context;

import com.talvario.mobilesdk.util.internal.TrafficStatsSocketFactory;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

class OkHttpClientProvider {
    private static final Object lock = new Object();
    /**
     * Guarded by lock and built at most once. After a failed setup it stays the cacheless fallback
     * client.
     */
    private static OkHttpClient httpClient;

    public OkHttpClientProvider() {}

    /**
     * Does nothing until a client exists. The nested getHttpClient call re-enters the same
     * monitor, and its taskCount of -1 skips the statistics branch.
     */
    public static void clearHttpCache(Context context) {
        synchronized (lock) {
            if (httpClient != null) {
                Cache cache = getHttpClient(context, "", -1).cache();
                if (cache != null) {
                    try {
                        cache.evictAll();
                    } catch (java.io.IOException e) {
                        CLog.e("OkHttpClientProvider", "clearHttpCache", e);
                    }
                }
            }
        }
    }

    /**
     * Passing -1 or 0 as taskCount never logs statistics; a count of 40 logs them, while 41 does
     * not.
     */
    public static OkHttpClient getHttpClient(Context context, String host, final int taskCount) {
        synchronized (lock) {
            if (httpClient == null) {
                CLog.v("OkHttpClientProvider", host + " " + taskCount + " creating http client");

                try {
                    final File cacheDir = context.getDir("okhttp_cache", Context.MODE_PRIVATE);
                    final Cache cache = new Cache(cacheDir, 10485760); // 10 MiB
                    // Any exception from creating the directory, cache or client falls through to
                    // a plain OkHttpClient whose cache() returns null.
                    cache.initialize();

                    OkHttpClient baseClient = new OkHttpClient();
                    OkHttpClient.Builder builder = baseClient.newBuilder();

                    builder.cache(cache);

                    builder.socketFactory(new TrafficStatsSocketFactory());

                    httpClient = builder.build();
                }
                catch (Exception e) {
                    httpClient = new OkHttpClient();
                    CLog.e("OkHttpClientProvider", "getHttpClient", e);
                }
            }
            else if (taskCount % 20 == 0 && taskCount > 0) {
                Cache cache = httpClient.cache();
                if (cache != null) {
                    int hitCount;
                    synchronized (cache) {
                        hitCount = cache.hitCount();
                    }
                    int requestCount;
                    synchronized (cache) {
                        requestCount = cache.requestCount();
                    }
                    int networkCount;
                    synchronized (cache) {
                        networkCount = cache.networkCount();
                    }
                    CLog.i("OkHttpClientProvider", "cache taskCount=" + taskCount
                        +" hitCount=" + hitCount
                        +" requestCount=" + requestCount
                        +" networkCount=" + networkCount);
                }
            }
            return httpClient;
        }
    }
}
