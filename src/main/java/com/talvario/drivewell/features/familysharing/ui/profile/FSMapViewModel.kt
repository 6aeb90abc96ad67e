/*
 * Builds the family-sharing trip map for one drive. getMapScoreData runs as a flow on the IO
 * dispatcher. It first reloads popup configuration into this view model's fields, then turns the
 * drive's start, end and events into map markers, and its merged waypoints into route,
 * distraction, speeding and estimated polyline groups. getMarker picks each event marker's title,
 * snippet and icon from those configuration fields, so it depends on getMapScoreData having filled
 * them first. The finished MapDetailData is published through mMapDetailData before a success
 * result is emitted, and each MultiLineSegment can then draw itself with addToMap.
 */
package com.talvario.drivewell.features.familysharing.ui.profile

import com.google.android.gms.maps.model.BitmapDescriptorFactory

import androidx.lifecycle.ViewModel

import com.talvario.drivewell.R
import com.talvario.drivewell.app.DwApp
import com.talvario.drivewell.app.DwApplication
import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.familysharing.data.model.DriveObj
import com.talvario.drivewell.util.ConfigUtils
import com.talvario.drivewell.util.TripUtils
import com.talvario.sdk.CLog
import com.talvario.sdk.types.BoundingBox
import com.talvario.sdk.types.MapEventType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions

import com.google.android.gms.maps.GoogleMap

import java.text.DateFormat
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update

class FSMapViewModel : ViewModel() {

    /**
     * Holds the latest MapDetailData. It stays null until getMapScoreData finishes for a non-null
     * drive, and each later run replaces the whole value.
     */
    private val _mMapDetailData = MutableStateFlow<MapDetailData?>(null)
    val mMapDetailData: MutableStateFlow<MapDetailData?>
        get() = _mMapDetailData

    /**
     * Raw event codes, as given by TripUtils.getRawEventType, whose popups show only the time. The
     * set is refilled from ConfigUtils at the start of every getMapScoreData run, and getMarker's
     * fallback popup also checks it for -1.
     */
    private val tripEventsToHideDetailsInPopup = HashSet<Int>()
    /**
     * When true, speeding popups use the format without a speed limit. It is set on each run from
     * ConfigUtils.
     */
    private var showSpeedingPopupWithoutSpeedLimit = false
    /**
     * When false, phone-moved and tapping markers get only a distraction title from TripUtils, and
     * their text comes from the generic fallback.
     */
    private var isPremiumDistractionEventsDisplayEnabled = false
    /**
     * Dispatcher that getMapScoreData's flow runs on through flowOn.
     */
    private val ioDispatcher = Dispatchers.IO

    companion object {
        /**
         * Slots in the lines array built by getMapScoreData. LINE_SEGMENT_TYPES is that array's
         * size, with one MultiLineSegment per slot.
         */
        const val ROUTE_INDEX: Int = 0
        const val DISTRACTION_INDEX: Int = 1
        const val SPEEDING_INDEX: Int = 2
        const val ESTIMATED_INDEX: Int = 3

        const val LINE_SEGMENT_TYPES: Int = 4
    }

    @Suppress("kotlin:S6516")
    private fun getEventType(event: DriveObj.Event): MapEventType {
        return when (event.eventType) {
            1 -> MapEventType.PHONE_MOVED
            2 -> MapEventType.HARD_BRAKE
            3 -> MapEventType.HARD_TURN
            4 -> MapEventType.HARD_ACCEL
            5 -> MapEventType.SPEEDING
            6 -> MapEventType.PHONE_MOVED
            7 -> MapEventType.CALLING
            8 -> MapEventType.TAPPING
            else -> {
                CLog.i("FSMapViewModel", "unrecognized Event type returned = " + event.eventType)
                MapEventType.UNKNOWN
            }
        }
    }

    /**
     * Helper method to create a properly formatted speeding string
     */
    private fun getFormattedSpeedingString(
        time: String,
        gravity: Double,
        speed: Double,
        speedUnits: String,
        app: DwApp
    ): String {
        val value: String
        // Three outcomes are tried in order: a time-only text when speeding is in the hide set,
        // else a text with both rounded numbers, else the speed-only variant. Example: gravity
        // 64.6 and speed 71.4 round to 65 and 71, each followed by the unit string.
        if (shouldHideDetailsInTripEventPopup(MapEventType.SPEEDING)) {
            value = String.format(app.getString(R.string.event_popup_gen), time)
        } else if (!showSpeedingPopupWithoutSpeedLimit) {
            value =
                String.format(
                    Locale.getDefault(),
                    app.getString(R.string.speed_event_popup),
                    time,
                    Math.round(gravity).toInt(),
                    speedUnits,
                    Math.round(speed).toInt(),
                    speedUnits
                )
        } else {
            val base = app.getString(R.string.speed_event_popup_without_limit)
            value = String.format(
                Locale.getDefault(), base,
                time, Math.round(speed).toInt(), speedUnits
            )
        }
        return value
    }

    /**
     * Builds one marker for an event, or returns null when its type is UNKNOWN. Speeds are
     * converted to mph when the app prefers miles, and the event type picks the icon, title
     * resource and popup text. Any branch that leaves the text empty falls back to a generic
     * time-and-speed snippet below. Branches that set no icon or title keep the defaults declared
     * at the top.
     */
    private fun getMarker(event: DriveObj.Event, app: DwApp): MarkerOptions? {
        // title identifying the event to be used on the map
        var popupId: Int = R.string.notification_title_tapping

        // text representing the popup for the title so that we can be consistent
        // across our marker and what we display in a list
        var popupText = ""

        // what color should this marker be?
        var drawableColorResId: Int = R.drawable.marker_event_speed_red

        val rawDeltaSpeed = event.speedDeltaKmh
        var deltaSpeed = rawDeltaSpeed
        // A missing speed becomes -1.0, so the later speed > 0 and speed >= 0 checks reject it. It
        // stays negative after mph conversion.
        val currentSpeed: Double = event.speedKmh ?: -1.0
        var speed = currentSpeed
        // gravity starts as the current speed. In the miles branch it takes the speed limit, or
        // the current speed when the event has none, in mph. It is read only by the speeding text.
        var gravity: Double = currentSpeed
        var speedUnits: String = app.getString(R.string.kph)
        // Example with speedKmh 100 and miles preferred: speed becomes about 62.14, and the unit
        // string switches to the mph resource. The delta speed, if present, is scaled by the same
        // factor.
        if (app.isMilesPreferred) {
            if (deltaSpeed != null) {
                deltaSpeed *= MILES_PER_KM
            }
            gravity = (event.speedlimitkmh
                ?: currentSpeed) * MILES_PER_KM
            speed = currentSpeed * 0.621371
            speedUnits = app.getString(R.string.mph)
        }
        val locale = Locale.getDefault()
        // event.ts is formatted as a short, locale-dependent time, and every popup text begins
        // from it.
        val time = DateFormat.getTimeInstance(DateFormat.SHORT, locale).format(event.ts)

        val eventType = getEventType(event)

        when (eventType) {
            MapEventType.HARD_ACCEL -> {
                // Each of the three harsh-event branches tries, in order: time-only text when
                // hidden, then a speed-delta text, then an acceleration-over-duration text. If
                // none applies, popupText stays empty for the fallback below.
                if (shouldHideDetailsInTripEventPopup(MapEventType.HARD_ACCEL)) {
                    popupText = String.format(app.getString(R.string.event_popup_gen), time)
                } else if (deltaSpeed != null && deltaSpeed != 0f && event.durationForSpeedDeltaSec!! >= 0f) {
                    popupText = String.format(
                        app.getString(R.string.hard_accel_speed_delta_popup),
                        time,
                        deltaSpeed,
                        speedUnits,
                        event.durationForSpeedDeltaSec
                    )
                } else if (event.value != 0.0 && event.durationSec != null && event.durationSec!! > 0f) {
                    // Example: value 4.9 with durationSec 1.5 passes about 0.50 and 1.5 to the
                    // format.
                    val durationSec = event.durationSec!!
                    // value is an acceleration in m/s², shown in g
                    popupText = String.format(
                        app.getString(R.string.hard_accel_duration_popup),
                        time,
                        event.value / 9.80665,
                        durationSec
                    )
                }
                drawableColorResId = R.drawable.marker_event_harsh_orange
                // The severe flag changes only the title, never the icon or the text.
                popupId = if (event.severe) {
                    R.string.hard_accel_severe
                } else {
                    R.string.hard_accel
                }
            }

            MapEventType.HARD_BRAKE -> {
                if (shouldHideDetailsInTripEventPopup(MapEventType.HARD_BRAKE)) {
                    popupText = String.format(app.getString(R.string.event_popup_gen), time)
                } else if (deltaSpeed != null && deltaSpeed != 0f && event.durationForSpeedDeltaSec!! > 0f) {
                    popupText = String.format(
                        app.getString(R.string.hard_brake_speed_delta_popup),
                        time,
                        deltaSpeed,
                        speedUnits,
                        event.durationForSpeedDeltaSec
                    )
                } else if (event.value != 0.0 && event.durationSec != null && event.durationSec!! > 0f) {
                    val durationSec = event.durationSec!!
                    popupText = String.format(
                        app.getString(R.string.hard_accel_duration_popup),
                        time,
                        event.value / 9.80665,
                        durationSec
                    )
                }
                drawableColorResId = R.drawable.marker_event_hard_orange
                popupId = if (event.severe) {
                    R.string.hard_brake_severe
                } else {
                    R.string.hard_brake
                }
            }

            MapEventType.HARD_TURN -> {
                if (shouldHideDetailsInTripEventPopup(MapEventType.HARD_TURN)) {
                    popupText = String.format(app.getString(R.string.event_popup_gen), time)
                } else if (event.turnDps != null && event.turnDps != 0f && speed > 0.0) {
                    popupText = String.format(
                        app.getString(R.string.hard_turn_speed_delta_popup),
                        time,
                        event.turnDps, speed, speedUnits
                    )
                } else if (event.value != 0.0 && event.durationSec != null && event.durationSec!! > 0f) {
                    val durationSec = event.durationSec!!
                    popupText = String.format(
                        app.getString(R.string.hard_accel_duration_popup),
                        time,
                        event.value / 9.80665,
                        durationSec
                    )
                }
                drawableColorResId = R.drawable.marker_event_hard_turn_orange
                popupId = if (event.severe) {
                    R.string.hard_turn_severe
                } else {
                    R.string.hard_turn
                }
            }

            MapEventType.SPEEDING -> {
                // Speeding text comes wholly from getFormattedSpeedingString, which applies its
                // own hide check.
                popupText = getFormattedSpeedingString(time, gravity, speed, speedUnits, app)
                drawableColorResId = R.drawable.marker_event_speed_red
                popupId = R.string.speeding
            }

            MapEventType.PHONE_MOVED -> {
                // Without the premium flag, only the title changes, via
                // TripUtils.getDistractionTitle, and the text falls to the fallback. With the
                // flag, the title keeps its default and TripUtils builds the text, told whether
                // this type is in the hide set.
                if(!isPremiumDistractionEventsDisplayEnabled) {
                    // premium telematics feature enablement
                    popupId = TripUtils.getDistractionTitle(eventType)
                }  else {
                    // premium distraction feature
                    popupText = TripUtils.getFormattedDistractionString(
                        app, time, speed, speedUnits, app.getString(R.string.event_popup_phone_moved), shouldHideDetailsInTripEventPopup(MapEventType.PHONE_MOVED)
                    )
                }
            }

            MapEventType.CALLING -> {
                // The client-config boolean picks only the icon. The title is fixed, and the text
                // comes from the fallback.
                val clientConfig =
                    DwApplication.mClientConfigManager
                val ignoreHFD =
                    clientConfig.getBoolean(app.getString(R.string.client_config_hfd_ignore))
                if (ignoreHFD) {
                    drawableColorResId = R.drawable.marker_event_hfd_orange
                } else {
                    drawableColorResId = R.drawable.marker_event_distraction_orange
                }
                popupId = R.string.event_popup_calling
            }

            MapEventType.TAPPING -> {
                val clientConfig =
                    DwApplication.mClientConfigManager
                val ignoreContinuedTap =
                    clientConfig.getBoolean(app.getString(R.string.client_config_hfd_ignore))
                if (ignoreContinuedTap) {
                    drawableColorResId = R.drawable.marker_event_tapping_orange
                } else {
                    drawableColorResId = R.drawable.marker_event_distraction_orange
                }
                // As with PHONE_MOVED, the premium flag chooses between a TripUtils title with
                // fallback text and a TripUtils-built text under the tapping title.
                if(!isPremiumDistractionEventsDisplayEnabled) {
                    // premium telematics feature enablement
                    popupId = TripUtils.getDistractionTitle(eventType)
                }  else {
                    // premium distraction feature
                    popupId = R.string.notification_title_tapping
                    popupText = TripUtils.getFormattedDistractionString(
                        app, time, speed, speedUnits, app.getString(R.string.event_popup_tapping), shouldHideDetailsInTripEventPopup(MapEventType.TAPPING)
                    )
                }
            }

            else -> {
                // UNKNOWN, or any other unhandled type, yields no marker, so getMapScoreData adds
                // neither a marker nor an issue for it.
                CLog.w("FSMapViewModel", "unknown event type $eventType $event")
                return null
            }
        }

        // don't show properties when popup does not allow it
        if (popupText.isEmpty()) {
            // The time-and-speed snippet needs a known speed (not -1.0) and -1 absent from the
            // hide set; otherwise only the time is shown. Example: speed 62.1 with an empty hide
            // set gives the full snippet.
            if (speed >= 0 && !tripEventsToHideDetailsInPopup.contains(-1)) {
                popupText = String.format(app.getString(R.string.event_popup), time, speed, speedUnits)
            } else {
                popupText = String.format(app.getString(R.string.event_popup_gen), time)
            }
        }

        val marker = MarkerOptions()
        marker.position(LatLng(event.lat, event.lon))
        marker.title(app.getString(popupId))
        marker.snippet(popupText)
        // The two anchor calls set u to 0.5 and then v to 1.0, each keeping the other coordinate.
        // The icon's bottom centre therefore sits on the event's position.
        marker.anchor(0.5f, marker.anchorV)
        marker.anchor(marker.anchorU, 1.0f)
        marker.icon(BitmapDescriptorFactory.fromResource(drawableColorResId))
        return marker
    }

    /**
     * Maps the type back to its raw code through TripUtils and tests it against the set filled by
     * getMapScoreData. Before the first run that set is empty, so nothing is hidden.
     */
    private fun shouldHideDetailsInTripEventPopup(type: MapEventType): Boolean {
        val event = TripUtils.getRawEventType(type)
        return tripEventsToHideDetailsInPopup.contains(event)
    }


    /**
     * Pairs an event's marker with its type, its timestamp's time value and a magnitude.
     * getMapScoreData always passes 1.0 as the magnitude and orders issues by ts.
     */
    inner class DisplayIssue(
        val eventType: MapEventType, val ts: Long, var marker: MarkerOptions,
        var magnitude: Double
    ) : Comparable<DisplayIssue> {
        var rawEventType: Int? = null

        /**
         * Orders by magnitude, largest first: 3.0 sorts before 1.0, and equal magnitudes compare
         * as 0.
         */
        override fun compareTo(other: DisplayIssue): Int {
            return if (magnitude > other.magnitude) {
                -1
            } else if (magnitude == other.magnitude) {
                0
            } else {
                1
            }
        }

        /**
         * Two issues are equal when both their marker and their event type are equal; ts and
         * magnitude play no part.
         */
        override fun equals(other: Any?): Boolean {
            var other = other as DisplayIssue?
            return marker == other!!.marker && eventType == other.eventType
        }

        /**
         * Replaces marker and magnitude together, leaving the type and timestamp as they were.
         */
        fun set(marker: MarkerOptions, magnitude: Double) {
            this.marker = marker
            this.magnitude = magnitude
        }
    }

    /**
     * Result published through mMapDetailData. It holds all markers, the issues sorted by time,
     * the four line groups indexed by the companion constants, and the route's bounds.
     */
    inner class MapDetailData(
        var markers: List<MarkerOptions>,
        var issues: List<DisplayIssue>,
        var lines: Array<MultiLineSegment>,
        var boundingBox: BoundingBox
    )


    /**
     * Collects polyline pieces drawn in one colour and width. lines holds every piece, line is the
     * piece being extended, and index is the last waypoint index given to add (-1 before any add).
     */
    class MultiLineSegment {
        var lines: MutableList<List<LatLng>> = ArrayList<List<LatLng>>()
        var line: MutableList<LatLng>? = null
        var mColor = 0
        var mWidth = 0
        var zIndex: Int = 10
        var index = -1

        fun add(index: Int, position: LatLng) {
            // A new piece starts on the first add, or whenever the index is not exactly one past
            // the previous one. Example: add(3,a), add(4,b), add(7,c) gives pieces [a,b] and [c].
            // Each new list joins lines at once, so later adds grow it in place.
            if (line == null || index != this.index + 1) {
                line = ArrayList<LatLng>()
                lines.add(line!!)
            }
            line!!.add(position)
            this.index = index
        }

        /**
         * Appends a whole piece without touching line or index, so it never joins with pieces
         * built by add.
         */
        fun addLine(line: List<LatLng>) {
            lines.add(line)
        }

        /**
         * Draws each piece as its own polyline with the shared colour and width. Both are 0 unless
         * setColor and setWidth were called.
         */
        fun addToMap(map: GoogleMap) {
            // snapshot the list to prevent concurrentModificationException
            val iterLines = ArrayList<List<LatLng>>(this.lines)
            for (line in iterLines) {
                val opts = PolylineOptions()
                opts.color(mColor)
                opts.width(mWidth.toFloat())
                for (pos in line) {
                    opts.add(pos)
                }
                map.addPolyline(opts)
            }
        }

        fun setColor(mColor: Int) {
            this.mColor = mColor
        }

        fun setWidth(mWidth: Int) {
            this.mWidth = mWidth
        }

        fun setzIndex(zIndex: Int) {
            this.zIndex = zIndex
        }
    }


    /**
     * A cold flow: nothing runs until it is collected, and then it runs on the IO dispatcher.
     * Popup configuration is reloaded first because getMarker reads it. With a null drive, only
     * the error result is emitted and mMapDetailData is left unchanged.
     */
    fun getMapScoreData(mDriveDetailsData: DriveObj?, mActivity: DwApp): Flow<CommonResult<String, String>> =
        flow {
            val mapDetailData =
                MapDetailData(emptyList(), emptyList(), emptyArray(), BoundingBox(0f, 0f, 0f, 0f))
            var markers: MutableList<MarkerOptions> = ArrayList<MarkerOptions>()
            var issues = ArrayList<DisplayIssue>()
            // One MultiLineSegment per slot. The route slot is replaced after the loop, and the
            // other slots are filled waypoint by waypoint with add.
            val lines = Array<MultiLineSegment>(LINE_SEGMENT_TYPES) { MultiLineSegment() }
            var currentLine: MultiLineSegment? = MultiLineSegment()

            // Bounds start at 0.0 and are reset from the first waypoint, so a route without
            // waypoints leaves every side at 0.0.
            var minLat = 0.0
            var minLon = 0.0
            var maxLat = 0.0
            var maxLon = 0.0
            // Cleared before refilling so codes from an earlier run do not linger.
            tripEventsToHideDetailsInPopup.clear()
            for (event in ConfigUtils.tripEventsToHideDetailsInPopup(mActivity)) tripEventsToHideDetailsInPopup.add(
                event
            )
            showSpeedingPopupWithoutSpeedLimit =
                ConfigUtils.shouldShowSpeedingPopupWithoutSpeedLimit(mActivity)
            isPremiumDistractionEventsDisplayEnabled = ConfigUtils.isPremiumDistractionEventsDisplayEnabled(mActivity);

            if (mDriveDetailsData != null) {
                val start = LatLng(mDriveDetailsData.start.lat, mDriveDetailsData.start.lon)
                val end = LatLng(mDriveDetailsData.end.lat, mDriveDetailsData.end.lon)
                val locale = Locale.getDefault()
                // Start and end markers use the drive's endpoints with a short time snippet and
                // the same bottom-centre anchor as event markers.
                var marker = MarkerOptions()
                marker.position(start)
                marker.title(mActivity.getString(R.string.start_of_trip))
                marker.snippet(
                    DateFormat.getTimeInstance(DateFormat.SHORT, locale)
                        .format(mDriveDetailsData.start.ts))
                marker.anchor(0.5f, marker.anchorV)
                marker.anchor(marker.anchorU, 1.0f)
                marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_start_green))
                markers.add(marker)


                marker = MarkerOptions()
                marker.position(end)
                marker.title(mActivity.getString(R.string.end_of_trip))
                marker.snippet(
                    DateFormat.getTimeInstance(DateFormat.SHORT, locale)
                        .format(mDriveDetailsData.end.ts))
                marker.anchor(0.5f, marker.anchorV)
                marker.anchor(marker.anchorU, 1.0f)
                marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_start_red))
                markers.add(marker)

                // events
                if (mDriveDetailsData.events.isNotEmpty()) {
                    for (event in mDriveDetailsData.events) {

                        // Suppressed event types are skipped before getMarker, so they get neither
                        // a marker nor an issue.
                        if (TripUtils.shouldSuppressEvent(mActivity, event.eventType)) continue

                        val marker = getMarker(event, mActivity)

                        if (marker != null) {
                            val eventType = getEventType(event)
                            markers.add(marker)
                            // Every issue gets magnitude 1.0, and its order comes from the ts sort
                            // after the loop.
                            issues.add(DisplayIssue(eventType, event.ts.time, marker, 1.0))
                        }
                    }
                }

                // route
                run {
                    // The whole merged route goes into this single list, which becomes the only
                    // piece of the route segment.
                    val line = ArrayList<LatLng>()

                    // Colour pieces are indexed by position in this merged list, so add's
                    // consecutive-index check works on merged positions.
                    val mergedRoute = TripUtils.mergeFamilyEventsIntoWaypointsV1(mDriveDetailsData.waypoints, mDriveDetailsData.events)
                    var firstFixSeen = false;
                    val mergedRouteSize = mergedRoute.size
                    for (i in 0 until mergedRouteSize) {
                        val waypoint = mergedRoute[i]

                        // The first waypoint seeds all four bounds. Example: points (10, 20) then
                        // (12, 18) give min lat 10, max lat 12, min lon 18, max lon 20.
                        if (!firstFixSeen) {
                            minLat = waypoint.lat
                            maxLat = waypoint.lat
                            minLon = waypoint.lon
                            maxLon = waypoint.lon
                            firstFixSeen = true
                        }

                        if (waypoint.lat > maxLat) maxLat = waypoint.lat
                        if (waypoint.lat < minLat) minLat = waypoint.lat
                        if (waypoint.lon < minLon) minLon = waypoint.lon
                        if (waypoint.lon > maxLon) maxLon = waypoint.lon

                        val point = LatLng(waypoint.lat, waypoint.lon)
                        line.add(point)

                        // Display codes are converted to an IntArray for TripUtils, and a null
                        // list stays null.
                        val displayCode = waypoint.displayCode?.let { codes ->
                            IntArray(codes.size) { idx -> codes[idx].toInt() }
                        }
                        val isSpeedingScaled = TripUtils.isSpeedingScaled(waypoint.maxSpeedKmh, waypoint.speedLimitKmh)
                        val primaryLineType = TripUtils.getPrimaryLineType(displayCode, isSpeedingScaled, waypoint.prepended)
                        val secondaryLineType = TripUtils.getSecondaryLineType(displayCode, waypoint.phonemotion)

                        // A waypoint is never added to both the speeding and the estimated group,
                        // because estimated is checked only when the speeding branch is not taken.
                        if (TripUtils.isSpeedingEventLineType(primaryLineType) && !TripUtils.shouldSuppressEvent(
                                mActivity, TripUtils.getRawEventType(MapEventType.SPEEDING)
                            )) {
                            lines[SPEEDING_INDEX].add(i, point)

                            // When the next waypoint is not itself speeding, it is added at i + 1,
                            // so the speeding piece runs on to the first following waypoint.
                            // Example: waypoints 5 and 6 speeding, 7 not: add(5), add(6), add(7)
                            // form one three-point piece. A speeding next waypoint is left to its
                            // own iteration.
                            var nextW: DriveObj.Waypoint? =
                                if (i + 1 >= 0 && i + 1 <= mergedRoute.lastIndex) mergedRoute[i + 1] else null

                            if (nextW != null) {
                                val nxtDisplayCode = nextW.displayCode?.let { codes ->
                                    IntArray(codes.size) { idx -> codes[idx].toInt() }
                                }
                                val nxtPrimaryLineType = TripUtils.getPrimaryLineType(
                                    nxtDisplayCode,
                                    TripUtils.isSpeedingScaled(nextW.maxSpeedKmh, nextW.speedLimitKmh),
                                    nextW.prepended
                                )
                                nextW = if (TripUtils.isSpeedingEventLineType(nxtPrimaryLineType)) null else nextW
                                if (nextW != null) {
                                    lines[SPEEDING_INDEX].add(i + 1, LatLng(nextW.lat, nextW.lon))
                                }
                            }

                        } else if (TripUtils.isEstimatedEventLineType(primaryLineType)) {
                            lines[ESTIMATED_INDEX].add(i, point)
                        }

                        // Distraction is checked independently of speeding, so one waypoint can be
                        // in both groups. Its next-point extension works the same way, using the
                        // secondary line type.
                        if (TripUtils.isDistractedLineType(secondaryLineType) && !TripUtils.shouldSuppressEvent(
                                mActivity, TripUtils.getRawEventType(MapEventType.PHONE_MOVED)
                            )) {
                            lines[DISTRACTION_INDEX].add(i, point)
                            var nextW: DriveObj.Waypoint? =
                                if (i + 1 >= 0 && i + 1 <= mergedRoute.lastIndex) mergedRoute[i + 1]  else null
                            if (nextW != null) {
                                val nxtDisplayCode = nextW.displayCode?.let { codes ->
                                    IntArray(codes.size) { idx -> codes[idx].toInt() }
                                }
                                val nxtSecondaryLineType = TripUtils.getSecondaryLineType(nxtDisplayCode, nextW.phonemotion)
                                nextW = if (TripUtils.isDistractedLineType(nxtSecondaryLineType))  null else nextW
                                if (nextW != null) {
                                    lines[DISTRACTION_INDEX].add(i + 1, LatLng(nextW.lat, nextW.lon))
                                }
                            }
                        }

                    }
                    // The route segment's only piece is the full merged route; its colour and
                    // width are not set here.
                    currentLine!!.addLine(line)
                    lines[ROUTE_INDEX] = currentLine
                }

                // Bounds are narrowed to Float and passed in the order min lat, min lon, max lat,
                // max lon.
                val boundingBox =
                    BoundingBox(minLat.toFloat(), minLon.toFloat(), maxLat.toFloat(), maxLon.toFloat())

                // sortBy is stable, so issues with equal timestamps keep their event order.
                issues.sortBy { it.ts }

                mapDetailData.issues = issues
                mapDetailData.markers = markers
                mapDetailData.lines = lines
                mapDetailData.boundingBox = boundingBox

                // The result is published only after all four fields have been set on this freshly
                // built object.
                _mMapDetailData.update { mapDetailData }
                emit(CommonResult.Success("GENERATED"))
            }

            emit(CommonResult.Error("Failed to GENERATE"))
        }.flowOn(ioDispatcher)


}

// Miles per kilometre as a float
const val MILES_PER_KM = 0.621371f
