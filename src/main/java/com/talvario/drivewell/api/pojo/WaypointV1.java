/*
 * Describes one point of a trip route: position, timestamp, speeds, speed limit, phone motion,
 * display codes and a prepended flag, held in public boxed fields so any of them can be null. The
 * second constructor copies another waypoint's values under a new id and order index. toLegacy
 * converts the point to MapWayPointV1, turning boxed values into primitives and applying defaults
 * for missing ones.
 */
package com.talvario.drivewell.api.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.Date;

/**
 * v1 waypoint
 */
@SuppressWarnings("deprecation")
public class WaypointV1 {
	public Float lat;
	public Float lon;
    public Date ts;
    public Double avg_moving_speed_kmh;
    public Double max_speed_kmh;
    public Double speed_limit_kmh;
	public Integer phone_motion;
	public Integer[] display_code;
	public Boolean prepended;
	
    @Deprecated // this doesn't set the id
	public WaypointV1(float lat, float lon, Date ts, double avg_moving_speed_kmh, double max_speed_kmh, double speed_limit_kmh,
			Integer phone_motion, Integer[] display_code, Boolean prepended) {
		// The float and double arguments are autoboxed into the Float and Double fields, so points
		// built here start with no null coordinates or speeds.
		this.lat = lat;
		this.lon = lon;
		this.ts = ts;
        this.avg_moving_speed_kmh = avg_moving_speed_kmh;
        this.max_speed_kmh = max_speed_kmh;
        this.speed_limit_kmh = speed_limit_kmh;
		this.phone_motion = phone_motion;
		this.display_code = display_code;
		this.prepended = prepended;
	}
	
	
    @SerializedName("id")
	public String id;
	public Integer order_index;
	/**
	 * Copies every data field from other and adds the id and order index; display_code is assigned
	 * by reference, so both waypoints share one array.
	 */
	public WaypointV1(String id, int order_index, WaypointV1 other) {
	    this.id = id;
	    this.order_index = order_index;
	    
	    lat = other.lat;
	    lon = other.lon;
	    ts = other.ts;
        avg_moving_speed_kmh = other.avg_moving_speed_kmh;
        max_speed_kmh = other.max_speed_kmh;
        speed_limit_kmh = other.speed_limit_kmh;
	    phone_motion = other.phone_motion;
	    display_code = other.display_code;
	    prepended = other.prepended;
	}
	
	public MapWayPointV1 toLegacy() {
            int[] outdisplay = null;
            if (display_code != null) {
                // Each Integer element is unboxed into the int array, so a null element throws
                // NullPointerException during this loop.
                outdisplay = new int[display_code.length];
                for (int i=0; i < display_code.length; i++) {
                    outdisplay[i] = display_code[i];
                }
            }

            // a missing phone_motion maps to 0, a missing prepended flag to true
            return new MapWayPointV1(lat, lon, ts, avg_moving_speed_kmh, max_speed_kmh, speed_limit_kmh, phone_motion == null ? 0 : phone_motion, outdisplay,
                    prepended == null ? true : prepended);
        }
	
	
	@Override
	public String toString() {
		// Arrays.toString prints the elements of display_code rather than the array reference, and
		// prints "null" when the array is null.
		return "Waypoint [lat=" + lat + ", lon=" + lon + ", ts=" + ts + ", avg_moving_speed_kmh=" + avg_moving_speed_kmh
		        +", max_speed_kmh=" + max_speed_kmh + ", speed_limit_kmh=" + speed_limit_kmh + ", phone_motion=" + phone_motion + ", display_code="
		        + Arrays.toString(display_code) + ", prepended=" + prepended + "]";
	}
}
