package com.talvario.drivewell.util;

import com.talvario.sdk.types.Configuration;

import java.io.IOException;
import java.util.LinkedHashMap;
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
     * name in its canonical form (e.g. X-Cmt-Timestamp, whatever case the server or OkHttp used)
     * with all its values. Must not run on the main thread.
     */
    public static Map<String, List<String>> retrieveResponseHeadersOfGetCall(String path, Configuration configuration) throws IOException {
        String endpoint = configuration.getEndpoint();
        String url = endpoint.endsWith("/") && path.startsWith("/") ? endpoint + path.substring(1) : endpoint + path;
        Request request = new Request.Builder().url(url).get().build();
        try (Response response = client().newCall(request).execute()) {
            Map<String, List<String>> headers = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> entry : response.headers().toMultimap().entrySet()) {
                headers.put(canonicalName(entry.getKey()), entry.getValue());
            }
            return headers;
        }
    }

    /** "x-cmt-timestamp" -> "X-Cmt-Timestamp": each dash-separated word capitalised. */
    private static String canonicalName(String name) {
        StringBuilder out = new StringBuilder(name.length());
        boolean wordStart = true;
        for (char c : name.toCharArray()) {
            out.append(wordStart ? Character.toUpperCase(c) : Character.toLowerCase(c));
            wordStart = c == '-';
        }
        return out.toString();
    }
}
