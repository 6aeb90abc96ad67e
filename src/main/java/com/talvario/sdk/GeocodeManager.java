/*
 * Fills the city, region and country columns of the trips table by reverse-geocoding each trip's
 * start and end coordinates with Android's Geocoder. updateGeocodes reads the pending rows for one
 * side at a time, looks each one up and writes the fields back. A status of -1 marks the side as
 * complete, and any other result raises the status by one as an attempt count. setLocale clears
 * all geocode data and resets both statuses to 0 when the display language differs from the last
 * one recorded, so the next updateGeocodes redoes every row in the new language. Writes to the
 * table are done while holding the lock supplied by the owner.
 */
package com.talvario.sdk;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Address;
import android.location.Geocoder;

import com.talvario.sdk.util.Sp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GeocodeManager {
    /**
     * This lock is shared with other writers of the trips table; here it is held only around
     * updates, not around queries.
     */
    private final Object lock;
    private final Model model;

    public class Place {
        public Place(String driveId, int status, double lat, double lon) {
            this.driveId = driveId;
            this.status = status;
            this.lat = roundCoordinate(lat);
            this.lon = roundCoordinate(lon);
        }

        /**
         * The int cast truncates toward zero. For example, 37.123456789 becomes 371234.56789, then
         * 371234, then 37.1234; -122.98765 becomes -1229876.5, then -1229876, then -122.9876.
         */
        private double roundCoordinate(double input) {
            // truncate to 4 decimal places
            return (double)((int)(input * 10000)) / 10000.0;
        }

        final String driveId;
        final int status;
        final double lat;
        final double lon;

        @Override
        public String toString() {
            return "Place{" +
                    "driveId='" + driveId + '\'' +
                    ", status=" + status +
                    ", lat=" + lat +
                    ", lon=" + lon +
                    '}';
        }
    }

    public GeocodeManager(Model model, Object lock) {
        this.model = model;
        this.lock = lock;
    }

    private SQLiteDatabase getDatabase() {
        return TripManagerDbHelper.getInstance(model.getContext());
    }

    /**
     * Each geocode lookup blocks the calling thread, so the whole pass runs synchronously on the
     * caller's thread, as it does from the worker and the drive-list task.
     */
    public void updateGeocodes() {
        // find results that have valid location but need geocoding
        int total = 0;
        int successCount = 0;
        String[] sides = new String[] { "start", "end" };
        Geocoder geocoder = null;

        // repeat for the start of trip, then the end of trip
        for (String side : sides) {
            ArrayList<Place> places = new ArrayList<>();

            Cursor results = null;
            try {
                // The filter skips completed sides (status -1) and sides whose latitude or
                // longitude is 0. Any nonnegative attempt count is selected, so partial rows are
                // looked up again on every call.
                results = getDatabase().query("trips",
                        new String[]{"drive_id",
                                side + "_geo_status",
                                side + "_lat",
                                side + "_lon"},
                        side + "_geo_status>=0 and "
                                + side + "_lat!=0 and "
                                + side + "_lon!=0",
                        null, null, null, null, null);
                while (results.moveToNext()) {
                    String driveId = results.getString(0);
                    int geoStatus = results.getInt(1);
                    double lat = results.getDouble(2);
                    double lon = results.getDouble(3);
                    places.add(new Place(driveId, geoStatus, lat, lon));
                }
            } catch (Exception e) {
                CLog.e(TAG, "update - reading", e);
            } finally {
                if (results != null)
                    results.close();
            }

            for (Place place : places) {
                // total counts lookups attempted across both sides, and is only used in the
                // closing log line.
                total++;
                try {
                    if (geocoder == null)
                        // created lazily, only once there is something to look up
                        geocoder = new Geocoder(model.getContext());
                    // Up to 10 candidate addresses are requested, and the loop below merges them
                    // field by field.
                    List<Address> addresses = geocoder.getFromLocation(place.lat, place.lon, 10);
                    if (addresses != null && !addresses.isEmpty()) {
                        // keep the first non-null value of each field
                        String locality = null;
                        String adminArea = null;
                        String country = null;
                        for (Address a : addresses) {
                            if (locality == null)
                                locality = a.getLocality();
                            if (adminArea == null)
                                adminArea = a.getAdminArea();
                            if (country == null)
                                country = a.getCountryCode(); // ISO 3166-1 2-letter country code
                        }

                        ContentValues values = new ContentValues();
                        if (locality != null) {
                            values.put(side + "_geo_locality", locality);
                        }
                        if (adminArea != null) {
                            values.put(side + "_geo_admin_area", adminArea);
                        }
                        if (country != null) {
                            // Only "CA" is turned into the name "Canada"; any other code, such as
                            // "US", is stored as the two-letter code.
                            if ("CA".equals(country))
                                country = "Canada";
                            values.put(side + "_geo_country_code", country);
                        }

                        if (locality != null && adminArea != null && country != null) {
                            values.put(side + "_geo_status", -1); // "geocoding complete"
                            successCount++;
                            CLog.d(TAG, "updated geocode " + place);
                        } else {
                            // incomplete: count the attempt, the row stays pending and is retried later
                            CLog.d(TAG, "partial geocode " + country + " " + adminArea + " " + locality);
                            // Fields found so far are still saved. The status climbs 0, 1, 2 and
                            // so on with each partial result, and the row stays selectable.
                            values.put(side + "_geo_status", place.status + 1);
                        }

                        synchronized (lock) {
                            // Start and end sides live in the same row for a drive, so the update
                            // is keyed by drive_id and touches only this side's columns.
                            getDatabase().update("trips",
                                    values,
                                    "drive_id = ?",
                                    new String[]{"" + place.driveId});
                        }
                    } else {
                        // With no addresses nothing is written and the status is unchanged, so the
                        // place is tried again on the next pass.
                        CLog.i(TAG, "geo lookup failed for lat=" + place.lat + " lon=" + place.lon);
                    }
                } catch (IOException e) {
                    CLog.w(TAG,"update " + e.getMessage());
                }
            }

        }
        CLog.d(TAG, "update " + successCount + "/" + total);
    }

    public void setLocale(Locale locale) {
        if (locale == null) {
            CLog.w(TAG, "No default locale");
            return;
        }
        // This is the language's name in the default locale, for example "English". A change is
        // detected by comparing it with the stored name.
        String language = locale.getDisplayLanguage();
        if (language == null) {
            CLog.w(TAG, "No display language");
            return;
        }
        String prevLanguage = Sp.get().getString("com.talvario.drivewell.GEOCODED_LANGUAGE", null);
        // When no language has been stored yet, prevLanguage is null, so the first call always
        // resets all geocode data.
        if (prevLanguage != null && prevLanguage.equals(language)) {
            CLog.v(TAG, "Display language unchanged " + language);
            return;
        }
        CLog.i(TAG, "User changed language to " + language);
        // The new language is recorded with apply(), which writes asynchronously, before the table
        // is wiped.
        Sp.get().edit().putString("com.talvario.drivewell.GEOCODED_LANGUAGE", language).apply();
        synchronized (lock) {
            // wipe out previous geocode data
            ContentValues values = new ContentValues();
            values.put("start_geo_status", 0);
            values.putNull("start_geo_locality");
            values.putNull("start_geo_admin_area");
            values.putNull("start_geo_country_code");

            values.put("end_geo_status", 0);
            values.putNull("end_geo_locality");
            values.putNull("end_geo_admin_area");
            values.putNull("end_geo_country_code");

            // A null where clause updates every trip, so every start and end side becomes pending
            // again with status 0.
            getDatabase().update("trips", values, null, null);
        }
    }

    private final static String TAG = "GeocodeManager";
}
