/*
 * Converts types that Room can't store directly into column values and back. Dates map to
 * epoch-millisecond Longs, and event types map to raw ints through TripUtils. Lists and objects
 * such as waypoints, events, coordinates, drive links and DateTimePosition are serialised to JSON
 * text with Gson and parsed back using a TypeToken for the generic type. Each method builds its
 * own Gson, so the converters keep no state between calls.
 */
package com.talvario.drivewell.api.database;

import androidx.room.TypeConverter;

import com.talvario.drivewell.api.pojo.EventV1;
import com.talvario.drivewell.api.pojo.MapWayPointV1;
import com.talvario.drivewell.api.pojo.WaypointV1;
import com.talvario.drivewell.types.ResultSegment;
import com.talvario.drivewell.util.TripUtils;
import com.talvario.sdk.types.DateTimePosition;
import com.talvario.sdk.types.LatLng;
import com.talvario.sdk.types.MapEventType;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class RoomConverters {
    // Typecasting methods for waypoint.

    @TypeConverter
    public static Date fromTimestamp(Long value) {
        // Null stays null in both directions; 1000L becomes a Date 1000 ms after the epoch, and
        // dateToTimestamp turns it back into 1000L.
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    @TypeConverter
    public List<MapWayPointV1> getMapWayPoints(String input) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the element type that erasure would drop, so Gson
        // builds MapWayPointV1 objects instead of generic maps.
        Type type = new TypeToken<List<MapWayPointV1>>() {
        }.getType();
        return gson.fromJson(input, type);
    }

    @TypeConverter
    public String toMapWayPoints(List<MapWayPointV1> input) {
        Gson gson = new Gson();
        // A null list serialises as the JSON text null rather than SQL NULL.
        return gson.toJson(input);
    }

    @TypeConverter
    public String toListWayPoints(List<WaypointV1> input) {
        Gson gson = new Gson();
        return gson.toJson(input);
    }

    @TypeConverter
    public List<WaypointV1> getListWayPoints(String input) {
        Gson gson = new Gson();
        Type type = new TypeToken<List<WaypointV1>>() {
        }.getType();
        return gson.fromJson(input, type);
    }

    /**
     * The array is returned as Integer[] whose elements come from the JSON list; null stays null.
     */
    @TypeConverter
    public Integer[] toArrayIntegers(String input) {
        Gson gson = new Gson();
        Type type = new TypeToken<List<Integer>>() {
        }.getType();
        // A null input string makes Gson return null, which the next line passes through; "[3,7]"
        // gives the array {3, 7}.
        List list = gson.fromJson(input, type);
        if (list == null) return null;
        return (Integer[]) list.toArray(new Integer[list.size()]);
    }

    @TypeConverter
    public String fromListIntegers(Integer[] input) {
        Gson gson = new Gson();
        // Null stays null. An empty array serialises as "[]".
        return input == null ? null : gson.toJson(Arrays.asList(input));
    }

    @TypeConverter
    public List<LatLng> getListLatLng(String input) {
        Gson gson = new Gson();
        Type type = new TypeToken<List<LatLng>>() {
        }.getType();
        return gson.fromJson(input, type);
    }

    @TypeConverter
    public String toListLatLng(List<LatLng> input) {
        Gson gson = new Gson();
        return gson.toJson(input);
    }

    //Typecast methods for events

    @TypeConverter
    public List<EventV1> getLists(String input) {
        Gson gson = new Gson();
        Type type = new TypeToken<List<EventV1>>() {
        }.getType();
        return gson.fromJson(input, type);
    }

    @TypeConverter
    public String makeListEvents(List<EventV1> input) {
        Gson gson = new Gson();
        return gson.toJson(input);
    }

    @TypeConverter
    public MapEventType getMapEventType(int rawEventType) {
        // Mapping between stored ints and MapEventType is delegated to TripUtils, and
        // getRawEventIdFromWayPoint uses the matching reverse lookup.
        return TripUtils.getEventType(rawEventType);
    }

    @TypeConverter
    public int getRawEventIdFromWayPoint(MapEventType mapEventType) {
        return TripUtils.getRawEventType(mapEventType);
    }

    //Type cast methods for drivelink
    @TypeConverter
    public String toDriveLink(ResultSegment.Link driveLink) {
        Gson gson = new Gson();
        return gson.toJson(driveLink);
    }

    @TypeConverter
    public ResultSegment.Link fromDriveLink(String driveLinkData) {
        Gson gson = new Gson();
        // Parses with the token's type; a null string gives a null link.
        Type type = new TypeToken<ResultSegment.Link>() {
        }.getType();
        return gson.fromJson(driveLinkData, type);
    }

    //Type cast methods for DateTimePosition
    @TypeConverter
    public DateTimePosition getDateTimePosition(String data) {
        Gson gson = new Gson();
        Type type = new TypeToken<DateTimePosition>() {
        }.getType();
        // Same JSON round trip as setDateTimePosition, which writes the text this method reads.
        return gson.fromJson(data, type);
    }

    @TypeConverter
    public String setDateTimePosition(DateTimePosition dateTimePosition) {
        Gson gson = new Gson();
        return gson.toJson(dateTimePosition);
    }
}
