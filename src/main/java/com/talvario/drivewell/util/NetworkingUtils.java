package com.talvario.drivewell.util;

import com.talvario.sdk.types.Configuration;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plain HTTP helpers for calls that need the raw response rather than a parsed body.
 */
public final class NetworkingUtils {
    private static OkHttpClient sClient;

    private NetworkingUtils() {
    }

    private static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        return sClient;
    }

    /**
     * Sends a GET for the path on the configured server and returns the response headers, each
     * name with all its values. Must not run on the main thread.
     */
    public static Map<String, List<String>> retrieveResponseHeadersOfGetCall(String path, Configuration configuration) throws IOException {
        String endpoint = configuration.getEndpoint();
        String url = endpoint.endsWith("/") && path.startsWith("/") ? endpoint + path.substring(1) : endpoint + path;
        Request request = new Request.Builder().url(url).get().build();
        try (Response response = client().newCall(request).execute()) {
            return response.headers().toMultimap();
        }
    }
}
