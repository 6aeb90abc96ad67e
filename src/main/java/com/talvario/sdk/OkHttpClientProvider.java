package com.talvario.sdk;

import android.content.Context;

import com.talvario.mobilesdk.util.internal.TrafficStatsSocketFactory;

import java.io.File;

import okhttp3.H_2;
import okhttp3.I_2;
import okhttp3.h_2;

/**
 * Holds one process-wide HTTP client; all access goes through lock.
 */
class OkHttpClientProvider {
    private static final Object lock = new Object();
    private static I_2 httpClient;

    public OkHttpClientProvider() {}

    /**
     * Does nothing if no client was ever created, so calling it never creates a client or its
     * cache directory.
     */
    public static void clearHttpCache(Context context) {
        synchronized (lock) {
            if (httpClient != null) {
                h_2 cache = getHttpClient(context, "", -1).k;
                if (cache != null) {
                    cache.d();
                }
            }
        }
    }

    /**
     * Creates the client on the first call and returns the same instance afterwards. host and
     * taskCount are used only for logging.
     */
    public static I_2 getHttpClient(Context context, String host, final int taskCount) {
        synchronized (lock) {
            if (httpClient == null) {
                CLog.v("OkHttpClientProvider", host + " " + taskCount + " creating http client");

                try {
                    // The cache is kept in a private app directory and limited to 10 MiB.
                    final File cacheDir = context.getDir("okhttp_cache", Context.MODE_PRIVATE);
                    final h_2 cache = new h_2(cacheDir, 10485760); // 10 MiB
                    cache.a.t();

                    I_2 baseClient = new I_2();
                    H_2 builder = baseClient.a();

                    builder.k = cache;

                    builder.b(new TrafficStatsSocketFactory());

                    httpClient = new I_2(builder);
                }
                catch (Exception e) {
                    httpClient = new I_2();
                    CLog.e("OkHttpClientProvider", "getHttpClient", e);
                }
            }
            else if (taskCount % 20 == 0 && taskCount > 0) {
                h_2 cache = httpClient.k;
                if (cache != null) {
                    int hitCount;
                    synchronized (cache) {
                        hitCount = cache.c;
                    }
                    int requestCount;
                    synchronized (cache) {
                        requestCount = cache.d;
                    }
                    int networkCount;
                    synchronized (cache) {
                        networkCount = cache.d;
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
