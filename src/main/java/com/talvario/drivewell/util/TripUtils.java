/*
 * Translates raw trip data into the map model: raw event type numbers become MapEventType values
 * and back, and events are merged by timestamp into waypoint lists as extra waypoints. Each
 * waypoint carries a two-element display code array whose first slot encodes the primary line type
 * and whose second encodes the secondary line type. The merge methods turn each event into a
 * waypoint through the wpConvertedEvent helpers, which build codes with getDisplayCodesArray, and
 * getPrimaryLineType and getSecondaryLineType decode such codes. shouldSuppressEvent decides from
 * resources, ConfigUtils and the shared DwApplication.mClientConfigManager whether an event type
 * is hidden, and drawRouteLine styles route segments by mode before adding them to a GoogleMap.
 * String formatting and drawable tinting helpers round it out, and private helpers are reached
 * from the static methods through the INSTANCE singleton.
 */
package com.talvario.drivewell.util;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import com.talvario.drivewell.api.pojo.EventV1;
import com.talvario.drivewell.api.pojo.MapWayPointV1;
import com.talvario.drivewell.app.DwApplication;
import com.talvario.drivewell.app.configuration.ClientConfigurationManager;
import com.talvario.drivewell.features.familysharing.data.model.DriveObj;
import com.talvario.drivewell.features.familysharing.ui.profile.FSMapViewModel;
import com.talvario.sdk.CLog;
import com.talvario.sdk.types.MapEvent;
import com.talvario.sdk.types.MapEventType;
import com.talvario.sdk.types.MapPrimaryLineType;
import com.talvario.sdk.types.MapSecondaryLineType;
import com.talvario.sdk.types.MapWaypoint;
import com.talvario.sdk.types.UserTransportationMode;

import com.google.android.gms.maps.GoogleMap;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class TripUtils {
    /**
     * Raw type 9 has no case in getEventType, so it arrives in shouldSuppressEvent as UNKNOWN and
     * is matched by this number there.
     */
    private static final int IDLE_TIME_ID = 9;
    /**
     * Static methods call the private instance helpers through this single instance.
     */
    public static final TripUtils INSTANCE = new TripUtils();

    private TripUtils() {}

    /**
     * Encodes a primary line type as the number stored in slot 0 of a display code array;
     * getPrimaryLineType reverses this mapping.
     */
    private final int getDisplayCode(MapPrimaryLineType mapPrimaryLineType) {
        switch (mapPrimaryLineType) {
            case SPEEDING_LOW:
                return 1;
            case SPEEDING_MEDIUM:
                return 2;
            case SPEEDING_HIGH:
                return 3;
            case ESTIMATED:
                return -1;
            case DEFAULT:
                return 0;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Encodes a secondary line type for slot 1 of a display code array: 1 for DISTRACTED, 0 for
     * DEFAULT.
     */
    private final int getDisplayCode(MapSecondaryLineType mapSecondaryLineType) {
        switch (mapSecondaryLineType) {
            case DISTRACTED:
                return 1;
            case DEFAULT:
                return 0;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * PHONE_MOVED picks one string resource and every other event type shares the second one.
     */
    public static final int getDistractionTitle(MapEventType mapEventType) {
        Intrinsics.checkNotNullParameter(mapEventType, "eventType");
        return mapEventType == MapEventType.PHONE_MOVED ? 2131887465 : 2131887487;
    }

    /**
     * Raw types 1 and 6 both map to PHONE_MOVED; anything outside 1–8, including IDLE_TIME_ID, is
     * logged and returned as UNKNOWN.
     */
    public static final MapEventType getEventType(int rawType) {
        switch (rawType) {
            case 1:
                return MapEventType.PHONE_MOVED;
            case 2:
                return MapEventType.HARD_BRAKE;
            case 3:
                return MapEventType.HARD_TURN;
            case 4:
                return MapEventType.HARD_ACCEL;
            case 5:
                return MapEventType.SPEEDING;
            case 6:
                return MapEventType.PHONE_MOVED;
            case 7:
                return MapEventType.CALLING;
            case 8:
                return MapEventType.TAPPING;
            default:
                CLog.i("TripUtils", "unrecognized Event type returned = " + rawType);
                return MapEventType.UNKNOWN;
        }
    }

    /**
     * Returns the short two-argument text (prefix, description) or, when a value should be shown,
     * the four-argument text that adds the value and its unit.
     */
    public static final String getFormattedDistractionString(Context context, String description, double value, String unit, String prefix, boolean hideValue) {
        Object[] args;
        Intrinsics.checkNotNullParameter(context, "context");
        String template;
        int argCount = 2;
        // The negated comparison also sends NaN to the short template, as does any negative value
        // or hideValue; for example value 3.5 with unit "s" takes the long path with args prefix,
        // description, 3.5, "s".
        if (!(value >= 0.0d) || hideValue) {
            template = context.getString(2131887473);
            Intrinsics.checkNotNullExpressionValue(template, "getString(...)");
            args = new Object[2];
        } else {
            template = context.getString(2131887472);
            Intrinsics.checkNotNullExpressionValue(template, "getString(...)");
            args = new Object[4];
            args[2] = Double.valueOf(value);
            args[3] = unit;
            argCount = 4;
        }
        args[0] = prefix;
        args[1] = description;
        // argCount always equals the array length, so the copy holds the same arguments that fill
        // the chosen template in order.
        return String.format(template, Arrays.copyOf(args, argCount));
    }

    /**
     * With a non-empty code array only slot 0 decides the result; without codes, estimated wins
     * over speeding, and speeding alone gives SPEEDING_LOW.
     */
    public static final MapPrimaryLineType getPrimaryLineType(int[] displayCodes, boolean speeding, boolean estimated) {
        boolean hasCodes = false;
        if (displayCodes != null && !(displayCodes.length == 0)) {
            hasCodes = true;
        }
        if (hasCodes) {
            int primaryCode = displayCodes[0];
            // Decodes slot 0: -1 is ESTIMATED, 1, 2 and 3 are the three speeding levels, and 0 or
            // any other number is DEFAULT.
            return primaryCode != -1 ? primaryCode != 0 ? primaryCode != 1 ? primaryCode != 2 ? primaryCode != 3 ? MapPrimaryLineType.DEFAULT : MapPrimaryLineType.SPEEDING_HIGH : MapPrimaryLineType.SPEEDING_MEDIUM : MapPrimaryLineType.SPEEDING_LOW : MapPrimaryLineType.DEFAULT : MapPrimaryLineType.ESTIMATED;
        }
        if (estimated) {
            return MapPrimaryLineType.ESTIMATED;
        }
        return speeding ? MapPrimaryLineType.SPEEDING_LOW : MapPrimaryLineType.DEFAULT;
    }

    /**
     * Inverse of getEventType: UNKNOWN and any unlisted type give 10, which getEventType maps back
     * to UNKNOWN.
     */
    public static final int getRawEventType(MapEventType mapEventType) {
        int rawType;
        Intrinsics.checkNotNullParameter(mapEventType, "mapEventType");
        switch (mapEventType) {
            case CALLING:
                rawType = 7;
                break;
            case HARD_ACCEL:
                rawType = 4;
                break;
            case HARD_BRAKE:
                rawType = 2;
                break;
            case HARD_TURN:
                rawType = 3;
                break;
            case PHONE_MOVED:
                rawType = 1;
                break;
            case SPEEDING:
                rawType = 5;
                break;
            case TAPPING:
                rawType = 8;
                break;
            default:
                rawType = 10;
                break;
        }
        // PHONE_MOVED is reported as 6 rather than the 1 chosen in the switch, though getEventType
        // accepts both.
        return mapEventType == MapEventType.PHONE_MOVED ? 6 : rawType;
    }

    /**
     * With codes present, only the second code decides the result, and only the value 1 gives
     * DISTRACTED. Without codes, a positive phoneMotion gives DISTRACTED.
     */
    public static final MapSecondaryLineType getSecondaryLineType(int[] displayCodes, int phoneMotion) {
        boolean hasDisplayCodes = true;
        if (displayCodes == null || displayCodes.length == 0) {
            hasDisplayCodes = false;
        }
        return hasDisplayCodes ? (displayCodes[1] == 0 || displayCodes[1] != 1) ? MapSecondaryLineType.DEFAULT : MapSecondaryLineType.DISTRACTED : phoneMotion > 0 ? MapSecondaryLineType.DISTRACTED : MapSecondaryLineType.DEFAULT;
    }

    /**
     * Keeps the text starting two characters after the first "|", dropping the bar and the one
     * character after it; for example "Phone | 12s" gives "12s", and text without a bar comes back
     * unchanged.
     */
    public static final String getSnippetForDistraction(String snippet) {
        Intrinsics.checkNotNullParameter(snippet, "snippet");
        if (snippet.contains("|")) {
            snippet = snippet.substring(snippet.indexOf("|") + 2, snippet.length());
            Intrinsics.checkNotNullExpressionValue(snippet, "substring(...)");
        }
        return snippet;
    }

    /**
     * A tint of 0 means no tint and returns the given drawable untouched.
     */
    public static final Drawable getTintedDrawable(Context context, Drawable drawable, int tint) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        if (tint == 0) {
            return drawable;
        }
        // Tinting a fresh mutated copy keeps the color filter off other drawables that share the
        // same constant state; without a constant state the given drawable itself is tinted.
        android.graphics.drawable.Drawable.ConstantState constantState = drawable.getConstantState();
        if (constantState != null) {
            Drawable drawableNewDrawable = constantState.newDrawable(context.getResources());
            if (drawableNewDrawable != null) {
                Drawable mutate = drawableNewDrawable.mutate();
                if (mutate != null) {
                    drawable = mutate;
                }
            }
        }
        // SRC_IN paints the tint over the drawable's opaque pixels while keeping its alpha shape.
        drawable.setColorFilter(tint, PorterDuff.Mode.SRC_IN);
        return drawable;
    }

    public static final boolean isDistractedLineType(MapSecondaryLineType mapSecondaryLineType) {
        Intrinsics.checkNotNullParameter(mapSecondaryLineType, "<this>");
        return mapSecondaryLineType == MapSecondaryLineType.DISTRACTED;
    }

    public static final boolean isEstimatedEventLineType(MapPrimaryLineType mapPrimaryLineType) {
        Intrinsics.checkNotNullParameter(mapPrimaryLineType, "<this>");
        return mapPrimaryLineType == MapPrimaryLineType.ESTIMATED;
    }

    public static final boolean isSpeedingEventLineType(MapPrimaryLineType mapPrimaryLineType) {
        Intrinsics.checkNotNullParameter(mapPrimaryLineType, "<this>");
        return mapPrimaryLineType == MapPrimaryLineType.SPEEDING_LOW || mapPrimaryLineType == MapPrimaryLineType.SPEEDING_MEDIUM || mapPrimaryLineType == MapPrimaryLineType.SPEEDING_HIGH;
    }

    /**
     * A limit of zero, below zero or NaN never counts as speeding.
     */
    public static final boolean isSpeedingScaled(double speed, double speedLimit) {
        if (!(speedLimit > 0.0d)) {
            return false;
        }
        double overLimit = speed - speedLimit;
        // High limits use a 15% margin, for example a limit of 100 needs a speed of 115 or more.
        if (speedLimit >= 70.0d) {
            return speed >= speedLimit * 1.15d;
        }
        // Limits below 30 never count as speeding; between 30 and 70 a fixed margin of 10 applies,
        // for example a limit of 50 needs 60 or more.
        if (!(speedLimit >= 30.0d)) {
            return false;
        }
        return overLimit >= 10.0d;
    }

    /**
     * True for every mode except DRIVER and DRIVER_NO_DISTRACTION.
     */
    public static final boolean isTransportationLabelNonDriving(UserTransportationMode mode) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        return (mode == UserTransportationMode.DRIVER || mode == UserTransportationMode.DRIVER_NO_DISTRACTION) ? false : true;
    }

    /**
     * With null events the list comes back unchanged; events need not be sorted, but the waypoints
     * are not sorted here, so the result is in time order only if the waypoint list already is.
     */
    public static final List<MapWaypoint> mergeEventsIntoWaypoints(List<? extends MapWaypoint> list, List<? extends MapEvent> events) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        if (events != null) {
            List<MapEvent> sortedEvents = CollectionsKt.sortedWith(events, new Comparator<MapEvent>() {
                @Override
                public final int compare(MapEvent first, MapEvent second) {
                    return ComparisonsKt.compareValues(first.ts, second.ts);
                }
            });
            if (sortedEvents != null) {
                // Each waypoint and each event gets exactly one slot, so the array is filled
                // completely.
                int size = list.size() + sortedEvents.size();
                MapWaypoint[] merged = new MapWaypoint[size];
                int eventIndex = 0;
                int index = 0;
                // every event up to a waypoint's ts is placed before it; leftover events follow the last waypoint
                for (Object element : list) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    MapWaypoint mapWaypoint = (MapWaypoint) element;
                    // An event with the same ts as a waypoint goes before it. For example,
                    // waypoints at 10 and 20 with events at 5, 15 and 25 fill slots as e5, w10,
                    // e15, w20, e25.
                    while (eventIndex < sortedEvents.size() && sortedEvents.get(eventIndex).ts.compareTo(mapWaypoint.ts) <= 0) {
                        merged[index + eventIndex] = INSTANCE.wpConvertedEvent(sortedEvents.get(eventIndex));
                        eventIndex++;
                    }
                    // index counts waypoints placed and eventIndex counts events placed, so their
                    // sum is the next free slot.
                    merged[index + eventIndex] = mapWaypoint;
                    index = nextIndex;
                }
                // Every event left after the loop is written, in order, after the last waypoint.
                while (eventIndex < sortedEvents.size()) {
                    merged[index + eventIndex] = INSTANCE.wpConvertedEvent(sortedEvents.get(eventIndex));
                    eventIndex++;
                }
                // Turns the filled array into the returned List, replacing the receiver.
                list = CollectionsKt.toList(ArraysKt.filterNotNull(merged));
            }
        }
        return (List<MapWaypoint>) list;
    }

    /**
     * Same merge as mergeEventsIntoWaypoints for the V1 API types, converting each event with
     * wpConvertedEventV1.
     */
    public static final List<MapWayPointV1> mergeEventsIntoWaypointsV1(List<? extends MapWayPointV1> list, List<? extends EventV1> events) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        if (events != null) {
            List<EventV1> sortedEvents = CollectionsKt.sortedWith(events, new Comparator<EventV1>() {
                @Override
                public final int compare(EventV1 first, EventV1 second) {
                    return ComparisonsKt.compareValues(first.ts, second.ts);
                }
            });
            if (sortedEvents != null) {
                int size = list.size() + sortedEvents.size();
                MapWayPointV1[] merged = new MapWayPointV1[size];
                int eventIndex = 0;
                int index = 0;
                // every event up to a waypoint's ts is placed before it; leftover events follow the last waypoint
                for (Object element : list) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    MapWayPointV1 mapWayPointV1 = (MapWayPointV1) element;
                    while (eventIndex < sortedEvents.size() && sortedEvents.get(eventIndex).ts.compareTo(mapWayPointV1.ts) <= 0) {
                        merged[index + eventIndex] = INSTANCE.wpConvertedEventV1(sortedEvents.get(eventIndex));
                        eventIndex++;
                    }
                    merged[index + eventIndex] = mapWayPointV1;
                    index = nextIndex;
                }
                while (eventIndex < sortedEvents.size()) {
                    merged[index + eventIndex] = INSTANCE.wpConvertedEventV1(sortedEvents.get(eventIndex));
                    eventIndex++;
                }
                list = CollectionsKt.toList(ArraysKt.filterNotNull(merged));
            }
        }
        return (List<MapWayPointV1>) list;
    }

    /**
     * Same merge for family-sharing drive objects, using getTs() for ordering and ties, and
     * returning the given list when events is null.
     */
    public static final List<DriveObj.Waypoint> mergeFamilyEventsIntoWaypointsV1(List<DriveObj.Waypoint> list, List<DriveObj.Event> events) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        if (events != null) {
            List<DriveObj.Event> sortedEvents = CollectionsKt.sortedWith(events, new Comparator<DriveObj.Event>() {
                @Override
                public final int compare(DriveObj.Event first, DriveObj.Event second) {
                    return ComparisonsKt.compareValues(first.getTs(), second.getTs());
                }
            });
            if (sortedEvents != null) {
                int size = list.size() + sortedEvents.size();
                DriveObj.Waypoint[] merged = new DriveObj.Waypoint[size];
                int eventIndex = 0;
                int index = 0;
                // every event up to a waypoint's ts is placed before it; leftover events follow the last waypoint
                for (Object element : list) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    DriveObj.Waypoint waypoint = (DriveObj.Waypoint) element;
                    while (eventIndex < sortedEvents.size() && sortedEvents.get(eventIndex).getTs().compareTo(waypoint.getTs()) <= 0) {
                        merged[index + eventIndex] = INSTANCE.wpConvertedEventV1(sortedEvents.get(eventIndex));
                        eventIndex++;
                    }
                    merged[index + eventIndex] = waypoint;
                    index = nextIndex;
                }
                while (eventIndex < sortedEvents.size()) {
                    merged[index + eventIndex] = INSTANCE.wpConvertedEventV1(sortedEvents.get(eventIndex));
                    eventIndex++;
                }
                list = CollectionsKt.toList(ArraysKt.filterNotNull(merged));
            }
        }
        return list;
    }

    /**
     * The resource boolean is the default; it is overridden only when the shared client config
     * manager exists and holds the key named by the string resource.
     */
    private final boolean shouldSuppressIdleTimeEvents(Context context) {
        String string = context.getResources().getString(2131887677);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        boolean suppress = context.getResources().getBoolean(2131034477);
        ClientConfigurationManager clientConfigurationManager = DwApplication.mClientConfigManager;
        if (clientConfigurationManager != null && clientConfigurationManager.hasKey(string)) {
            Boolean configValue = DwApplication.mClientConfigManager.getBoolean(string);
            Intrinsics.checkNotNullExpressionValue(configValue, "getBoolean(...)");
            suppress = configValue.booleanValue();
        }
        return suppress;
    }

    /**
     * Passes a null calling mode, so a CALLING event that reaches the per-type checks is always
     * suppressed by this overload.
     */
    public static final boolean shouldSuppressEvent(Context context, int rawType) {
        Intrinsics.checkNotNullParameter(context, "context");
        return shouldSuppressEvent(context, rawType, null);
    }

    /**
     * Checks run in order: a global config switch suppresses everything, then a configured list of
     * raw types, then per-type rules.
     */
    public static final boolean shouldSuppressEvent(Context context, int rawType, String callingMode) {
        Intrinsics.checkNotNullParameter(context, "context");
        Boolean configEnabled = ConfigUtils.isConfigEnabled(context, context.getString(2131887723), 2131034473);
        Intrinsics.checkNotNullExpressionValue(configEnabled, "isConfigEnabled(...)");
        if (configEnabled.booleanValue()) {
            return true;
        }
        // The config list holds raw type numbers, so it can suppress types that the per-type rules
        // below would keep.
        List<Integer> singleKeyList = ConfigUtils.getSingleKeyList(context, Integer.class, 2131887776, 2131887842);
        if (singleKeyList.contains(Integer.valueOf(rawType))) {
            return true;
        }
        // SPEEDING, PHONE_MOVED and TAPPING fall to the default branch and are kept unless an
        // earlier check suppressed them.
        switch (getEventType(rawType)) {
            case CALLING:
                // a call is suppressed unless a type other than handsfree is given
                return callingMode == null || callingMode.equalsIgnoreCase("handsfree");
            case HARD_ACCEL:
                return context.getResources().getBoolean(2131034474);
            case HARD_BRAKE:
                return context.getResources().getBoolean(2131034475);
            case HARD_TURN:
                return context.getResources().getBoolean(2131034476);
            case UNKNOWN:
                // Of all unmapped raw types only 9 can be suppressed here, and only when the idle
                // time setting says so.
                return rawType == IDLE_TIME_ID && INSTANCE.shouldSuppressIdleTimeEvents(context);
            default:
                return false;
        }
    }

    /**
     * Builds the two-slot code array for an event: raw type 5 gives [1, 0], raw types 1 and 6 give
     * [0, 1], and every other type gives [0, 0].
     */
    private final int[] getDisplayCodesArray(int rawType) {
        return new int[]{getDisplayCode(getEventType(rawType) == MapEventType.SPEEDING ? MapPrimaryLineType.SPEEDING_LOW : MapPrimaryLineType.DEFAULT), getDisplayCode(getEventType(rawType) == MapEventType.PHONE_MOVED ? MapSecondaryLineType.DISTRACTED : MapSecondaryLineType.DEFAULT)};
    }

    /**
     * Places a synthetic waypoint at the event's position and time, carrying its speeds and the
     * display codes derived from its raw event id.
     */
    private final MapWaypoint wpConvertedEvent(MapEvent mapEvent) {
        return new MapWaypoint(mapEvent.lat, mapEvent.lon, mapEvent.ts, 0.0d, mapEvent.speedKmh, mapEvent.speedLimitKmh, 0, getDisplayCodesArray(mapEvent.rawEventId), false);
    }

    /**
     * A missing lat or lon becomes 0.0, while the speeds and event type must be present or the
     * not-null checks throw a NullPointerException.
     */
    private final MapWayPointV1 wpConvertedEventV1(EventV1 eventV1) {
        Float lat = eventV1.lat;
        double latitude = lat != null ? lat.floatValue() : 0.0d;
        Float lon = eventV1.lon;
        double longitude = lon != null ? lon.floatValue() : 0.0d;
        Date date = eventV1.ts;
        Number speedKmh = eventV1.speedKmh;
        Intrinsics.checkNotNullExpressionValue(speedKmh, "speedKmh");
        double speed = speedKmh.doubleValue();
        Number speedLimitKmh = eventV1.speedLimitKmh;
        Intrinsics.checkNotNullExpressionValue(speedLimitKmh, "speedLimitKmh");
        double speedLimit = speedLimitKmh.doubleValue();
        Number event_type = eventV1.event_type;
        Intrinsics.checkNotNullExpressionValue(event_type, "event_type");
        return new MapWayPointV1(latitude, longitude, date, 0.0d, speed, speedLimit, 0, getDisplayCodesArray(event_type.intValue()), false);
    }

    /**
     * Missing speeds become 0.0; the display codes are passed as a fixed-size list view over the
     * generated array.
     */
    private final DriveObj.Waypoint wpConvertedEventV1(DriveObj.Event event) {
        int[] displayCodesArray = getDisplayCodesArray(event.getEventType());
        Intrinsics.checkNotNullParameter(displayCodesArray, "<this>");
        List<Integer> displayCodes = ArraysKt.asList(displayCodesArray);
        Double speedKmh = event.getSpeedKmh();
        Double speedLimitKmh = event.getSpeedlimitkmh();
        return new DriveObj.Waypoint(0.0d, displayCodes, event.getLat(), event.getLon(), 0, speedKmh != null ? speedKmh.doubleValue() : 0.0d, speedLimitKmh != null ? speedLimitKmh.doubleValue() : 0.0d, event.getTs(), 0, false);
    }

    /**
     * Styles and adds one route segment and returns true when it holds any lines. The mode picks the
     * style: 1 is a wider distraction line, 2 is speeding, 3 is for events, and 4 is the
     * distraction overlay drawn one z level higher. Each highlight falls back to the default color
     * when its config disables it.
     */
    public static final boolean drawRouteLine(FSMapViewModel.MultiLineSegment multiLineSegment, Context context, int mode, GoogleMap map) {
        Intrinsics.checkNotNullParameter(context, "context");
        boolean hasLines = false;
        if (multiLineSegment != null) {
            // Defaults used for mode values other than 1–4 and for any highlight disabled by
            // config: the normal width, z index 10 and the default color.
            int width = context.getResources().getDimensionPixelSize(2131165913);
            int zIndex = 10;
            int colorId = 2131100367;
            if (mode != 1) {
                if (mode != 2) {
                    if (mode != 3) {
                        // Mode 4 is also reached through the recursive call below, after mode 1
                        // has styled the segment.
                        if (mode == 4 && !ConfigUtils.disableDistractionSegmentHighlight(context)) {
                            colorId = 2131100365;
                            zIndex = 11;
                        }
                    } else if (!ConfigUtils.shouldSuppressAllEvents(context)) {
                        colorId = 2131100363;
                    }
                } else if (!ConfigUtils.disableSpeedSegmentHighlight(context)) {
                    colorId = 2131100366;
                }
            } else if (!ConfigUtils.disableDistractionSegmentHighlight(context)) {
                width = context.getResources().getDimensionPixelSize(2131165914);
                colorId = 2131100364;
            }
            multiLineSegment.setColor(context.getResources().getColor(colorId, context.getTheme()));
            multiLineSegment.setWidth(width);
            multiLineSegment.setzIndex(zIndex);
            // With a null map the segment is styled but not added to the map.
            if (map != null) {
                multiLineSegment.addToMap(map);
            }
            // The recursive call restyles the same segment object with mode 4 (normal width,
            // overlay color, z index 11) and calls addToMap again; its return value is ignored,
            // and it does not recurse further since only mode 1 does.
            if (mode == 1 && !ConfigUtils.disableDistractionSegmentHighlight(context)) {
                drawRouteLine(multiLineSegment, context, 4, map);
            }
            // The result reflects only whether the segment holds lines, not whether it was added
            // to a map.
            if (multiLineSegment.getLines().size() > 0) {
                hasLines = true;
            }
        }
        return hasLines;
    }
}
