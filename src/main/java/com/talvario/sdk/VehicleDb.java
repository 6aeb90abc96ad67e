/*
 * Caches vehicles in one SQLite table keyed by short_vehicle_id and wraps the server calls that
 * fetch, search, add, update and tag-link vehicles. Downloads from getVehicles and putVehicle flow
 * into setVehicles. That method syncs the table: rows equal to the incoming vehicle are skipped,
 * changed ones are updated, new ones are inserted, and stored ones missing from the list are
 * deleted. Reads build Vehicle objects through cursorToVehicle, which depends on the column order
 * of vehicleColumns. Dates are stored as epoch milliseconds, with 0 standing for null. Database
 * methods synchronize on the single instance.
 */
package com.talvario.sdk;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.talvario.sdk.internal.types.SetVehicleTagRequest;
import com.talvario.sdk.internal.types.SetVehicleTagResponse;
import com.talvario.sdk.types.AppServerResponse;
import com.talvario.sdk.types.AppServerResponseObserver;
import com.talvario.sdk.types.TagsLinkStateRequest;
import com.talvario.sdk.types.TagsLinkStateResponse;
import com.talvario.sdk.types.Vehicle;
import com.talvario.sdk.types.VehicleLocations;
import com.talvario.sdk.types.VehicleType;
import com.talvario.sdk.types.Vehicles;
import com.talvario.sdk.util.GsonHelper;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class VehicleDb extends SQLiteOpenHelper {
    private static final String TAG = "VehicleDb";

    private static VehicleDb instance;

    private final PassThruRequester passThruRequester;

    /**
     * One string joining all twenty column names with commas; the query places it into the SELECT
     * as is, so rows come back in this column order.
     */
    private static final String[] vehicleColumns = {
            "short_vehicle_id" + "," + "vehicle_id" + "," + "registration" + "," + "vin" + "," + "make" + "," + "model" +
                    "," + "nickname" + "," + "power_ratio" + "," + "vehicle_type" + "," + "allow_all_drivers" + "," +
                    "primary_driver_short_user_id" + "," + "icon_id" + "," + "policy_number" + "," + "group_id" +
                    "," + "tag_mac_address" + "," + "tag_link_date" + "," + "tag_is_active" + "," + "effective_date" +
                    "," + "expiration_date" + "," + "start_recording_date"
    };
    private static final String[] tagMacColumns = {
            "tag_mac_address"
    };
    private static final String[] shortIdColumns = {
            "short_vehicle_id"
    };

    /**
     * Reads columns by position, 0 to 19, in vehicleColumns order; i++ steps through them in the
     * order the Vehicle constructor takes them, so both must change together. Integer flags become
     * true only when equal to 1, and date columns pass through toDate.
     */
    private Vehicle cursorToVehicle(Cursor c) {
        int i = 0;
        Vehicle v = new Vehicle(c.getLong(i++), c.getString(i++), c.getString(i++), c.getString(i++),
                c.getString(i++), c.getString(i++), c.getString(i++), c.getFloat(i++),
                VehicleType.getVehicleType(c.getInt(i++)), c.getInt(i++) == 1, c.getLong(i++),
                c.getInt(i++), c.getString(i++), c.getString(i++), c.getString(i++),
                toDate(c.getLong(i++)), c.getInt(i++) == 1, toDate(c.getLong(i++)), toDate(c.getLong(i++)),
                toDate(c.getLong(i++)));
        return v;
    }

    /**
     * 0 means no date, so a Date at exactly epoch 0 reads back as null.
     */
    private Date toDate(long millis) {
        if (millis == 0) {
            return null;
        }
        return new Date(millis);
    }

    /**
     * Inverse of toDate: a null Date is stored as 0.
     */
    private long toMillis(Date date) {
        return date == null ? 0 : date.getTime();
    }

    /**
     * Passed to SQLiteOpenHelper; raising it makes the next open run onUpgrade, which drops all
     * cached rows.
     */
    private static final int databaseVersion = 1;

    /**
     * Reads the cached vehicles and passes them to the emitter, then completes it.
     * @param emitter
     */
    public synchronized void emitCachedVehicles(ObservableEmitter emitter) {
        // The whole list goes out as one onNext, followed by onComplete. The finally block closes
        // the cursor even if a row fails to convert.
        List<Vehicle> results = new ArrayList<>();

        Cursor cursor = null;

        try {
            cursor = getDb().query("vehicles", vehicleColumns,
                    null, null, null, null, null);
            while (cursor.moveToNext()) {
                results.add(cursorToVehicle(cursor));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        emitter.onNext(results);
        emitter.onComplete();
    }

    /** Returns the vehicles cached in the database. */
    public synchronized List<Vehicle> getCachedVehicles() {
        List<Vehicle> results = new ArrayList<>();
        Cursor cursor = null;

        try {
            cursor = getDb().query("vehicles", vehicleColumns,
                    null, null, null, null, null);

            while (cursor.moveToNext()) {
                Vehicle vehicle = cursorToVehicle(cursor);
                results.add(vehicle);
            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return results;
    }

    /** Loads the cached vehicles asynchronously and passes them to the subscriber. */
    public void getCachedVehicles(Observer subscriber) {
        ObservableOnSubscribe source = new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter emitter) {
                // If the query throws here, Observable.create routes the exception to the
                // subscriber's onError.
                VehicleDb.this.emitCachedVehicles(emitter);
            }
        };
        // The database read runs on the IO scheduler, and the list is delivered on the Android
        // main thread.
        Observable.create(source).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /** Retrieve a single vehicle from the database, based on its shortVehicleId */
    public synchronized Vehicle getVehicle(long shortVehicleId) {
        Cursor cursor = null;
        try {
            cursor = getDb().query("vehicles", vehicleColumns,
                    "short_vehicle_id=?", new String[]{shortVehicleId + ""}, null, null, null, "1");
            if (cursor.getCount() > 0) {
                cursor.moveToNext();
                Vehicle vehicle = cursorToVehicle(cursor);
                cursor.close();
                return vehicle;
            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Reached when no row has that short id.
        return null;
    }

    public synchronized void setVehicles(List<Vehicle> incomingVehicles) {
        setVehicles(incomingVehicles, false);
    }

    /** Replace the database with the list of vehicles in the incomingVehicles. */
    public synchronized void setVehicles(List<Vehicle> incomingVehicles, boolean ignoreMissing) {
        // A null or empty list wipes the table unless ignoreMissing is set, so an empty server
        // reply clears the cache.
        if (incomingVehicles == null || incomingVehicles.isEmpty()) {
            if (!ignoreMissing) {
                clearVehicles();
            }
            return;
        }

        // Starts with every stored id; each incoming id is taken out, and the ids left over are
        // deleted at the end. Example: stored 1, 2, 3 and incoming 2 (changed) and 4 (new) means 2
        // is updated, 4 is inserted, and 1 and 3 are deleted.
        List<Long> shortVehicleIdsToDelete = getShortVehicleIds();
        for (Vehicle incomingVehicle : incomingVehicles) {
            shortVehicleIdsToDelete.remove(incomingVehicle.shortVehicleId);
            Vehicle existingVehicle = getVehicle(incomingVehicle.shortVehicleId);
            // A vehicle that Vehicle.equals reports unchanged causes no write.
            if (incomingVehicle.equals(existingVehicle)) {
                CLog.v(TAG, "unchanged " + incomingVehicle);
                continue;
            }

            // Booleans are stored as 1 or 0 and dates through toMillis, matching what
            // cursorToVehicle reads back.
            ContentValues values = new ContentValues();
            values.put("vehicle_id", incomingVehicle.vehicleId);
            values.put("registration", incomingVehicle.registration);
            values.put("vin", incomingVehicle.vin);
            values.put("make", incomingVehicle.make);
            values.put("model", incomingVehicle.model);
            values.put("nickname", incomingVehicle.nickname);
            values.put("power_ratio", incomingVehicle.powerRatio);
            values.put("vehicle_type", VehicleType.getVehicleTypeCode(incomingVehicle.vehicleType));
            values.put("allow_all_drivers", incomingVehicle.allowAllDrivers ? 1 : 0);
            values.put("primary_driver_short_user_id", incomingVehicle.primaryDriverShortUserId);
            values.put("icon_id", incomingVehicle.iconId);
            values.put("policy_number", incomingVehicle.policyNumber);
            values.put("group_id", incomingVehicle.groupId);
            values.put("tag_mac_address", incomingVehicle.tagMacAddress);
            values.put("tag_link_date", toMillis(incomingVehicle.tagLinkDate));
            values.put("tag_is_active", incomingVehicle.tagIsActive ? 1 : 0);
            values.put("effective_date", toMillis(incomingVehicle.effectiveDate));
            values.put("expiration_date", toMillis(incomingVehicle.expirationDate));
            values.put("start_recording_date", toMillis(incomingVehicle.startRecordingDate));

            if (existingVehicle == null) {
                // The key goes into the values only on insert; updates match on it and leave it
                // unchanged.
                values.put("short_vehicle_id", incomingVehicle.shortVehicleId);
                getDb().insert("vehicles", null, values);
            } else {
                String whereClause = "short_vehicle_id" + " = ?";
                getDb().update("vehicles", values, whereClause, new String[]{incomingVehicle.shortVehicleId + ""});
            }
        }
        // Merge mode: stored vehicles absent from the incoming list are kept.
        if (ignoreMissing) {
            return;
        }
        for (Long toDelete : shortVehicleIdsToDelete) {
            String whereClause = "short_vehicle_id" + " = ?";
            getDb().delete("vehicles", whereClause, new String[]{toDelete + ""});
        }
    }

    /** Retrieve a single vehicle from the database, based on its tagMacAddress */
    public synchronized Vehicle getVehicle(String tagMac) {
        // A null MAC returns null without touching the database.
        if (tagMac == null) {
            return null;
        }
        Cursor cursor = null;
        try {
            cursor = getDb().query("vehicles", vehicleColumns,
                    "tag_mac_address=?", new String[]{tagMac}, null, null, null, "1");
            if (cursor.getCount() > 0) {
                cursor.moveToNext();
                Vehicle vehicle = cursorToVehicle(cursor);
                cursor.close();
                return vehicle;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public synchronized void clearVehicles() {
        // Deletes every row and returns how many were removed.
        int num = getDb().delete("vehicles", null, null);
        CLog.i(TAG, "Cleared " + num + " from vehicle database");
    }

    public VehicleDb(Context context, PassThruRequester passThruRequester) {
        // Opens nothing yet; the file vehicles.talvario.db is created or opened on the first getDb
        // call.
        super(context, "vehicles.talvario.db", null, databaseVersion);
        this.passThruRequester = passThruRequester;
        CLog.d(TAG, "init");
    }

    /**
     * The context from the first call builds the instance; later contexts are ignored.
     */
    public synchronized static VehicleDb get(Context context) {
        if (instance == null) {
            Sdk.throwIfNotInitialized();
            CLog.d(TAG, "get");
            instance = new VehicleDb(context, PassThruRequester.get(context));
        }
        return instance;
    }

    public void dump() {
        List<Vehicle> vehicles = getCachedVehicles();
        int i = 0;
        for (Vehicle v : vehicles) {
            // Logs each cached vehicle with its position in the list.
            CLog.i(TAG, i++ + " " + v);
        }
        if (vehicles.isEmpty()) {
            CLog.i(TAG, "Database is empty");
        }
    }

    public SQLiteDatabase getDb() {
        // Opens, and if needed creates or upgrades, the database through onCreate or onUpgrade;
        // every query and write goes through here.
        return this.getWritableDatabase();
    }

    /**
     * @return the list of shortVehicleIds.
     */
    public synchronized List<Long> getShortVehicleIds() {
        Cursor cursor = null;

        try {
            cursor = getDb().query("vehicles", shortIdColumns,
                    null, null, null, null, null);
            List<Long> results = new ArrayList<>();
            while (cursor.moveToNext()) {
                results.add(cursor.getLong(0));
            }
            return results;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * @return the list of mac addresses of all tags linked to all registered vehicles
     */
    public synchronized List<String> getTagMacAddresses() {
        Cursor cursor = null;

        try {
            cursor = getDb().query("vehicles", tagMacColumns,
                    "tag_mac_address is not null", null, null, null, null);
            List<String> results = new ArrayList<>();
            while (cursor.moveToNext()) {
                results.add(cursor.getString(0));
            }
            return results;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Requests the link state of tags from the server.
     */
    public void getTagLinkState(TagsLinkStateRequest tls, Observer subscriber) {
        // The server response goes straight to the subscriber; the cache is not touched.
        this.passThruRequester.post("/mobile/v3/get_tags_link_state", tls, TagsLinkStateRequest.class, TagsLinkStateResponse.class, subscriber);
    }

    @Deprecated
    public void getVehicleLocations(Observer subscriber) {
        this.passThruRequester.get("/mobile/v3/get_tag_locations", VehicleLocations.class, subscriber, false);
    }

    /** Download vehicles from web API and replace the db. */
    public void getVehicles(Observer subscriber) {
        // Both onNext overloads route into onVehicles. onVehicles fully replaces the cache, posts
        // the Vehicles on the bus, then forwards them. So the cache is already updated when the
        // subscriber and bus listeners see the list.
        this.passThruRequester.get("/mobile/v3/get_vehicles_v2", null, null, null, Vehicles.class, new AppServerResponseObserver(subscriber) {

            @Override
            public void onNext(AppServerResponse appServerResponse) {
                onVehicles((Vehicles) appServerResponse);
            }

            @Override
            public void onNext(Object appServerResponse) {
                onVehicles((Vehicles) appServerResponse);
            }

            public void onVehicles(Vehicles vehicles) {
                VehicleDb.this.setVehicles(vehicles.vehicles);
                com.talvario.sdk.bus.BusProvider.getInstance().post(vehicles);
                super.onNext(vehicles);
            }
        },
        null, false);
    }

    /** Index search of vehicles with key/val pairs. */
    public void searchVehicles(Map<String,String> searchParameters, Observer subscriber) {
        // Results go only to the subscriber. Writing a filtered list through setVehicles would
        // delete every cached vehicle that didn't match.
        this.passThruRequester.get("/mobile/v3/get_vehicles_v2", searchParameters, null, null, Vehicles.class, new AppServerResponseObserver(subscriber),
                null, false);
    }

    /**
     * Adds or updates a vehicle on the server and stores the vehicles returned by the server in the database.
     * @param vehicle
     * @param subscriber
     */
    public void putVehicle(Vehicle vehicle, Observer subscriber) {
        // A shortVehicleId of 0 marks a vehicle the server has not assigned yet, so it is added;
        // any other id is updated.
        String url = vehicle.shortVehicleId != 0 ? "/mobile/v3/update_vehicle_v2" : "/mobile/v3/add_vehicle_v2";
        this.passThruRequester.post(url, null, vehicle, Vehicle.class, null, null, Vehicles.class,
                new AppServerResponseObserver(subscriber) {
                    @Override
                    public void onNext(AppServerResponse appServerResponse) {
                        onVehicles((Vehicles) appServerResponse);
                    }

                    @Override
                    public void onNext(Object appServerResponse) {
                        onVehicles((Vehicles) appServerResponse);
                    }

                    // The reply list fully replaces the cache, so vehicles missing from it are
                    // deleted; unlike getVehicles, nothing is posted on the bus.
                    public void onVehicles(Vehicles vehicles) {
                        VehicleDb.this.setVehicles(vehicles.vehicles);
                        super.onNext(vehicles);
                    }
                }, null);
    }

    public void linkVehicleToTag(final SetVehicleTagRequest setVehicleTagRequest, Observer subscriber) {
        GsonBuilder builder = GsonHelper.getBuilder();
        // Null fields of the request are sent as explicit JSON nulls instead of being left out.
        builder.serializeNulls();
        this.passThruRequester.post("/mobile/v3/set_vehicle_tag_v2", builder.create(), setVehicleTagRequest,
                SetVehicleTagRequest.class, null, null, SetVehicleTagResponse.class,
                new AppServerResponseObserver(subscriber) {

            @Override
            public void onNext(AppServerResponse appServerResponse) {
                onLinked((SetVehicleTagResponse) appServerResponse);
            }

            @Override
            public void onNext(Object appServerResponse) {
                onLinked((SetVehicleTagResponse) appServerResponse);
            }

            // Success only logs and forwards; no cached row is changed here.
            public void onLinked(SetVehicleTagResponse rsp) {
                CLog.i(TAG, "Tag linking SUCCESS: " + setVehicleTagRequest);
                super.onNext(rsp);
            }

            @Override
            public void onError(Throwable e) {
                CLog.i(TAG, "Tag linking FAILED: " + setVehicleTagRequest + " " + e);
                super.onError(e);
            }

        }, null);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        CLog.d(TAG, "Creating database");
        // short_vehicle_id is the integer primary key; booleans and dates use INTEGER columns
        // through the 1/0 and millisecond conversions.
        sqLiteDatabase.execSQL("CREATE TABLE vehicles(" +
                "short_vehicle_id" + " INTEGER not null primary key," +
                "vehicle_id" + " TEXT," +
                "registration" + " TEXT," +
                "vin" + " TEXT," +
                "make" + " TEXT," +
                "model" + " TEXT," +
                "nickname" + " TEXT," +
                "power_ratio" + " REAL," +
                "vehicle_type" + " INTEGER," +
                "allow_all_drivers" + " INTEGER," +
                "primary_driver_short_user_id" + " INTEGER," +
                "icon_id" + " INTEGER," +
                "policy_number" + " TEXT," +
                "group_id" + " TEXT," +
                "tag_mac_address" + " TEXT," +
                "tag_link_date" + " INTEGER," +
                "tag_is_active" + " INTEGER," +
                "effective_date" + " INTEGER," +
                "expiration_date" + " INTEGER," +
                "start_recording_date" + " INTEGER" +
                ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        if (newVersion != databaseVersion) {
            CLog.w(TAG, "someone updated the sqlite db version without updating OpenHelper");
            throw new SQLiteException("someone updated the sqlite db version without updating OpenHelper");
        }

        // An upgrade discards all cached vehicles; they return only on the next download.
        CLog.i(TAG, "Upgrading database");
        CLog.i(TAG, "Upgrading database by dropping tables and recreating.");

        // Drop old table
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS vehicles");
        // Create new
        onCreate(sqLiteDatabase);
    }

}
