/*
 * Turns a trip id into map data from one of two sources. For a scored trip it parses a JSON file
 * under the app's trip_results directory into waypoints, events and their bounding box. For a
 * pending trip it reduces the trip's DriveDb row to its start and end points. Each reader returns
 * null when its source has nothing for the id, and the scored reader also returns null when the
 * file cannot be read or parsed.
 */
package com.talvario.sdk;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvario.sdk.types.BoundingBox;
import com.talvario.sdk.types.MapEvent;
import com.talvario.sdk.types.MapEventDeserializer;
import com.talvario.sdk.types.MapScoredTrip;
import com.talvario.sdk.types.MapUnscoredTrip;
import com.talvario.sdk.types.MapWaypoint;
import com.talvario.sdk.types.SimpleLocation;
import com.talvario.sdk.internal.types.LocationSource;
import com.talvario.sdk.types.TripSummary;
import com.talvario.sdk.util.GsonHelper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Reads a trip's map data: for a scored trip from its downloaded results (trip_results/<id>.json,
 * with "waypoints" [{lat, lon, ts}] and "events"), for a trip still pending from the phone's own
 * record of where it started and ended.
 */
public class MapDataReader {
    private static final String TAG = "MapDataReader";
    private final Context context;

    public MapDataReader(Context context) {
        this.context = context;
    }

    private static BoundingBox box(List<MapWaypoint> points) {
        if (points.isEmpty()) {
            return null;
        }
        // Starts each minimum at its largest legal value and each maximum at its smallest, so the
        // first point overwrites all four; for points (10, 20) and (12, 18) the box ends as minLat
        // 10, minLon 18, maxLat 12, maxLon 20.
        BoundingBox b = new BoundingBox(90, 180, -90, -180);
        for (MapWaypoint p : points) {
            b.minLat = Math.min(b.minLat, p.lat);
            b.minLon = Math.min(b.minLon, p.lon);
            b.maxLat = Math.max(b.maxLat, p.lat);
            b.maxLon = Math.max(b.maxLon, p.lon);
        }
        return b;
    }

    private static BoundingBox boxOfLocations(List<SimpleLocation> points) {
        if (points.isEmpty()) {
            return null;
        }
        // Same folding as box, over the SimpleLocation getters.
        BoundingBox b = new BoundingBox(90, 180, -90, -180);
        for (SimpleLocation p : points) {
            b.minLat = Math.min(b.minLat, p.getLatitude());
            b.minLon = Math.min(b.minLon, p.getLongitude());
            b.maxLat = Math.max(b.maxLat, p.getLatitude());
            b.maxLon = Math.max(b.maxLon, p.getLongitude());
        }
        return b;
    }

    /** The scored trip's route and events, or null when its results are not downloaded. */
    public MapScoredTrip getScoredDrive(String driveId) {
        // getDir creates the private trip_results directory when it is absent; the id becomes the
        // file name unchanged.
        File file = new File(context.getDir("trip_results", 0), driveId + ".json");
        if (!file.exists()) {
            return null;
        }
        try {
            // The whole file is read into memory and must hold a JSON object at its top level;
            // anything else throws and is caught below.
            JsonObject json = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            List<MapWaypoint> points = new ArrayList<>();
            JsonArray waypoints = json.has("waypoints") ? json.getAsJsonArray("waypoints") : new JsonArray();
            for (JsonElement e : waypoints) {
                JsonObject w = e.getAsJsonObject();
                // A waypoint without lat or lon throws and fails the whole trip; a missing ts
                // becomes epoch 0, and the other fields get fixed values.
                points.add(new MapWaypoint(w.get("lat").getAsDouble(), w.get("lon").getAsDouble(),
                        new Date(w.has("ts") ? w.get("ts").getAsLong() : 0L), 0, 0, -1, 0, new int[0], false));
            }
            List<MapEvent> events = new ArrayList<>();
            if (json.has("events")) {
                for (JsonElement e : json.getAsJsonArray("events")) {
                    // A new Gson with the MapEvent deserializer is built for each event.
                    events.add(GsonHelper.getBuilder().registerTypeAdapter(MapEvent.class, new MapEventDeserializer()).create().fromJson(e, MapEvent.class));
                }
            }
            return new MapScoredTrip(driveId, points, box(points), events);
        } catch (IOException | RuntimeException e) {
            CLog.e(TAG, "cannot read results of " + driveId, e);
            return null;
        }
    }

    /** The pending trip's start and latest or end point, or null when the phone has no record. */
    public MapUnscoredTrip getPendingDrive(String driveId) {
        // Scans every pending drive linearly; driveId must not be null, since equals is called on
        // it.
        for (TripSummary t : DriveDb.get(context).getPendingDriveSummaries()) {
            if (driveId.equals(t.driveId)) {
                // The phone's record keeps no fix source for its start and end points.
                List<SimpleLocation> points = new ArrayList<>();
                if (t.start != null) {
                    points.add(new SimpleLocation(t.start.ts == null ? 0L : t.start.ts.getTime(), t.start.lat, t.start.lon, 0, LocationSource.FUSED));
                }
                if (t.end != null) {
                    // A drive still recording has a null end, so its list holds only the start and
                    // its box shrinks to that single point.
                    points.add(new SimpleLocation(t.end.ts == null ? 0L : t.end.ts.getTime(), t.end.lat, t.end.lon, 0, LocationSource.FUSED));
                }
                return new MapUnscoredTrip(driveId, Collections.unmodifiableList(points), boxOfLocations(points));
            }
        }
        return null;
    }
}
