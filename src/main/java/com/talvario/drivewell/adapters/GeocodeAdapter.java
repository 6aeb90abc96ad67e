/*
 * Turns trip data into display text: distances in km or miles depending on a stored preference,
 * durations in minutes and hours, and place descriptions built from the country, admin area and
 * locality of a trip's start and end. In the place text the names are colored and bolded with
 * spans. refresh loads the localized "from", "to" and "in" words and caches their lengths, which
 * the span offsets depend on; the constructor calls it after choosing the distance format.
 * GeoStartStopSpec wraps a trip summary or a drive and formats its times, cities and duration
 * through the outer adapter, sharing its time formatter.
 */
package com.talvario.drivewell.adapters;

import androidx.core.content.ContextCompat;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.AppPrefs;
import com.talvario.drivewell.types.groups.Drive;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.sdk.types.DateTimePosition;
import com.talvario.sdk.types.ProcessedTripSummary;
import com.talvario.sdk.types.UserTransportationMode;

import java.text.DateFormat;

public class GeocodeAdapter {
    /**
     * Read once in the constructor, so a later change to the preference does not affect an
     * instance that already exists.
     */
    final boolean mShowMiles;
    final Context mContext;
    final DateFormat mTimeFormatter;
    String mFloatDistanceFormat;

    public enum Length {
        SHORT, LONG
    }

    // Localized strings and their lengths, reloaded by refresh().
    String mGeolocationIn;
    String mGeolocationFrom;
    String mGeolocationTo;
    int mInLength;
    int mFromLength;
    int mToLength;
    /**
     * Exclusive-exclusive spans do not grow over text inserted at either edge of the styled range.
     */
    final int flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;

    public GeoStartStopSpec getGeoSpec(ProcessedTripSummary s){
        return new GeoStartStopSpec(s);
    }
    public GeoStartStopSpec getGeoSpec(Drive s){
        return new GeoStartStopSpec(s);
    }

    public GeocodeAdapter(Context context) {
        mContext = context;
        mTimeFormatter = ConfigUtils.getDateFormat(mContext, false);
        mShowMiles = AppPrefs.get().getBoolean("show_miles_preference", false);
        if (mShowMiles) {
            mFloatDistanceFormat = context.getString(R.string.float_mi);
        } else {
            mFloatDistanceFormat = context.getString(R.string.float_km);
        }
        refresh();
    }

    /**
     * Input is in km: a negative value means unknown, and miles are km × 0.62137. For example, 5
     * km gives 3.10685 mi, which is passed through the float_mi format. Values under 1 in the
     * displayed unit return fixed text instead.
     */
    public String formatDistance(double distance) {
        if (distance < 0) {
            return mContext.getString(R.string.unknown_distance);
        } else if (mShowMiles) {
            double mi = distance * 0.62137;
            if (mi < 1.0) {
                return "< 1 mi";
            }
            return String.format(mFloatDistanceFormat, mi);
        } else {
            if (distance < 1.0) {
                return "< 1 km";
            }
            return String.format(mFloatDistanceFormat, distance);
        }
    }

    /**
     * @param milliseconds amount of time
     * @return user-friendly string
     */
    public String formatDuration(long milliseconds) {
        // Integer division truncates. For example, 3,725,000 ms is 3725 s, which gives 1 hour and
        // (3725 % 3600) / 60 = 2 minutes. Anything under 60 s uses the fixed "less than a minute"
        // string.
        long seconds = milliseconds / 1000L;
        if (seconds < 60) {
            return mContext.getString(R.string.less_than_1_minute);
        } else if (seconds < 3600) {
            return String.format(mContext.getString(R.string.x_minutes), seconds / 60);
        }
        return String.format(mContext.getString(R.string.x_hours_y_minutes), seconds / 3600, (seconds % 3600) / 60);
    }

    /**
     * Builds "[from-word ]from to-word to" and records where each place name lies. i and k bound
     * the first name, and j and end bound the second. With LONG and a 4-character from-word, from
     * = "US" gives i = 5 and k = 7. With SHORT there is no prefix, so i = 0.
     */
    public CharSequence formatFromTo(CharSequence from, CharSequence to, Length len, int c) {
        int i = 0, k = 0;
        StringBuilder sb = new StringBuilder();
        if (len == Length.LONG) {
            sb.append(mGeolocationFrom).append(" ");
            i = mFromLength + 1;
        }
        sb.append(from);
        k = i + from.length();

        sb.append(" ").append(mGeolocationTo).append(" ");
        int j = mToLength + k + 1;
        sb.append(to);

        int end = j + to.length() + 1;
        // Two span objects are needed, because attaching one span instance to a second range moves
        // it rather than copying it.
        int c1 = ContextCompat.getColor(mContext, c);

        ForegroundColorSpan span1 = new ForegroundColorSpan(c1);
        int c2 = ContextCompat.getColor(mContext, c);

        ForegroundColorSpan span2 = new ForegroundColorSpan(c2);
        Spannable span = new SpannableString(sb);
        span.setSpan(span1, i, k, flags);
        span.setSpan(new StyleSpan(Typeface.BOLD), i, k, flags);
        span.setSpan(span2, j, end, flags);
        span.setSpan(new StyleSpan(Typeface.BOLD), j, end, flags);

        return span;
    }

    /**
     * mGeolocationIn already carries its trailing space, so the place name starts at mInLength, or
     * at 0 when the prefix is empty.
     */
    public CharSequence formatIn(CharSequence location, int c) {
        StringBuilder sb = new StringBuilder(mGeolocationIn);
        sb.append(location);
        int start = mInLength;
        int end = start + location.length();
        Spannable spannable = new SpannableString(sb.toString());
        int i = ContextCompat.getColor(mContext, c);

        spannable.setSpan(new ForegroundColorSpan(i), start, end, flags);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, flags);

        return spannable;
    }

    public CharSequence getGeoLocation(DateTimePosition start, DateTimePosition end, Length len, UserTransportationMode mode) {
        // Driver modes get the accent color and every other mode gets gray.
        int c = mode == UserTransportationMode.DRIVER ||
                mode == UserTransportationMode.DRIVER_NO_DISTRACTION ?
                R.color.accent : R.color.text_gray;

        if (start == null || end == null) {
            return null;
        }

        String country1 = start.getCountryCode();
        String admin1 = start.getAdminArea();
        String city1 = start.getLocality();

        // Both start and end are known to be non-null here.
        if (country1 == null && end.getCountryCode() == null &&
                admin1 == null && end.getAdminArea() == null &&
                city1 == null && end.getLocality() == null) {
            return null;
        }

        String country2 = end.getCountryCode();
        String admin2 = end.getAdminArea();
        String city2 = end.getLocality();

        // A country known only at the end yields null. A country known only at the start yields
        // "in city, admin" when both of those are present. Different countries are shown as
        // from/to between the countries; the branches below handle trips within one country.
        if (country1 == null && country2 != null) {
            return null;
        } else if (country1 != null && country2 == null) {
            if (city1 != null && admin1 != null) {
                return formatIn(city1 + ", " + admin1, c);
            } 
            return null;
        } else if (country1 == null && country2 == null) {
            return null;
        } else if (!country1.equals(country2)) {
            return formatFromTo(country1, country2, len, c);
        } else if (((admin1 == null && admin2 != null) ||
                (admin1 != null && admin2 == null)) && city1 != null && city2 != null) {
            if (!city1.equals(city2)) {
                return formatFromTo(city1, city2, len, c);
            } else {
                return formatIn(city1, c);
            }
        } else if (admin1 == null && admin2 != null) {
            return formatIn(admin2, c);
        } else if (admin1 != null && admin2 == null) {
            return formatIn(admin1, c);
        } else if (admin1 == null && admin2 == null && city1 == null && city2 == null) {
            return formatIn(country1, c);
        } else if (admin1 != null && admin2 != null && !admin1.equals(admin2)) {
            return formatFromTo(admin1, admin2, len, c);
        } else if (city1 == null && city2 != null) {
            return formatIn(city2, c);
        } else if (city1 != null && city2 == null) {
            return formatIn(city1, c);
        } else if (city1 == null && city2 == null) {
            if (admin1 == null && admin2 == null) {
                return formatIn(country1, c);
            } else if (admin1 != null && admin2 != null) {
                if (admin1.equals(admin2)) {
                    return formatIn(admin1, c);
                } else {
                    return formatFromTo(admin1, admin2, len, c);
                }
            } else if (admin1 == null) {
                return formatIn(admin2, c);
            } else {
                return formatIn(admin1, c);
            }
        }
        // Reached only with both cities present and admin areas equal or both missing, so the city
        // comparison decides between from/to and "in".
        if (!city1.equals(city2)) {
            return formatFromTo(city1, city2, len, c);
        }
        return formatIn(city1, c);
    }

    /**
     * The "in" word gets a trailing space. If the resource is empty, the result has length 1, so
     * it is cleared, which stops formatIn output from starting with a space. The cached lengths
     * must match these strings, or the span offsets shift.
     */
    public void refresh() {
        mGeolocationFrom = mContext.getString(R.string.geolocation_from);
        mGeolocationTo = mContext.getString(R.string.geolocation_to);
        mGeolocationIn = mContext.getString(R.string.geolocation_in) + " ";
        if (mGeolocationIn.length() == 1){
            mGeolocationIn = "";
        }

        mInLength = mGeolocationIn.length();
        mFromLength = mGeolocationFrom.length();
        mToLength = mGeolocationTo.length();
    }

    /**
     * Inner class: it uses the outer adapter's formatters and its shared time formatter.
     */
    public class GeoStartStopSpec {
        DateTimePosition _start;
        DateTimePosition _end;
        boolean _tagOnly;
        ProcessedTripSummary _processedTripSummary;
        Drive _drive;

        public GeoStartStopSpec(ProcessedTripSummary trip) {
            _start = trip.start;
            _end = trip.end;
            _tagOnly = trip.tagOnly;
            _processedTripSummary = trip;

            // This sets the time zone on the adapter's shared formatter. Times from every spec of
            // this adapter, including drive-based ones, are then formatted in the zone of the
            // latest trip summary spec built.
            mTimeFormatter.setTimeZone(trip.tz);
        }
        public GeoStartStopSpec(Drive drive) {
            _start = drive.start;
            _end = drive.end;
            // Drive-based specs are never tag-only, so getDuration does not read
            // _processedTripSummary, which is null here.
            _tagOnly = false;
            _drive = drive;
        }

        /**
         * Returns null when there is no end; otherwise the duration is end minus start. For
         * tag-only trips the map-matched distance is added in front of it.
         */
        public String getDuration(){
            String rv;
            if (_end != null) {
                String durationStr = formatDuration(_end.ts.getTime() - _start.ts.getTime());
                if(_tagOnly){
                    Object[] args = {formatDistance(_processedTripSummary.distanceMapmatchedKm), durationStr};
                    rv = String.format(mContext.getString(R.string.drive_short_duration_after_stop), args);
                }else{
                    rv = String.format(mContext.getString(R.string.drive_long_duration_after_stop), durationStr);
                }
            } else {
                rv = null;
            }
            return rv;
        }
        public String getEndCity(){
            return _end.getLocality();
        }
        public String getEndTime(){
            return mTimeFormatter.format(_end.ts);
        }
        public String getStartCity(){
            return _start.getLocality();
        }
        public String getStartTime(){
            return mTimeFormatter.format(_start.ts);
        }
    }
}
