/*
 * Immutable map marker holding a position plus title and snippet text. It is Serializable so Java
 * serialization can carry it, and its toString labels it MapMarker.
 */
package com.talvario.sdk.types;

import java.io.Serializable;

public class MapFeedbackMarker implements Serializable {

    public final double lat;
    public final double lon;
    public final String title;
    public final String snippet;

    public MapFeedbackMarker(double lat,
                             double lon,
                             String title,
                             String snippet) {
        this.lat = lat;
        this.lon = lon;
        this.title = title;
        this.snippet = snippet;
    }

    @Override
    public String toString() {
        return "MapMarker{" +
                "lat=" + lat +
                ", lon=" + lon +
                ", title='" + title + '\'' +
                ", snippet='" + snippet + '\'' +
                '}';
    }
}
