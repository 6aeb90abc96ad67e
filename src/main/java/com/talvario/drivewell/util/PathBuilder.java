/*
 * Builds a path and query string by plain appending, so segments must be added before any query
 * parameter. For example,
 * make("trips/").appendPathSegment("42").appendQueryParameter("a","1").appendQueryParameter("b","2")
 * builds "trips/42/?a=1&b=2". Without parameters, build ensures a trailing slash.
 */
package com.talvario.drivewell.util;

public class PathBuilder {
    StringBuilder builder = new StringBuilder();
    boolean hasQueryP = false;

    public static PathBuilder make(String path) {
        PathBuilder b = new PathBuilder();
        b.builder.append(path);
        return b;
    }

    public PathBuilder appendPathSegment(String segment) {
        builder.append(segment).append('/');
        return this;
    }

    public PathBuilder appendQueryParameter(String k, String v) {
        if (!hasQueryP) {
            builder.append("?");
            hasQueryP = true;
        } else {
            builder.append("&");
        }

        builder.append(k);
        builder.append("=");
        builder.append(v);
        return this;
    }

    public String build() {
        String s = builder.toString();
        if (!hasQueryP && !s.endsWith("/")) {
            return s + '/';
        } else
            return s;
    }
}
