/*
 * Records device events twice: each tuple goes straight to the TupleWriter and is also queued in
 * memory, and flushPending later writes the queue in one SQLite transaction to a local table.
 * Queueing and TupleWriter calls run on the handler thread, and main-thread callers are
 * timestamped before the hop so that queue delay does not shift their time. When stored, a tuple
 * that matches the newest row's event and blob raises that row's count instead of adding a row,
 * and the oldest rows by ts are trimmed to the configured maximum. getRecent returns stored rows
 * oldest first, and deleteSent removes them by row id.
 */
package com.talvario.sdk;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import com.talvario.sdk.internal.tuplewriter.TupleWriter;
import com.talvario.sdk.tuple.DeviceEvent;
import com.talvario.sdk.tuple.DeviceEventTuple;
import com.talvario.sdk.util.GsonHelper;
import com.talvario.sdk.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;

@SuppressLint("StaticFieldLeak")
public class DeviceEventsManager {
    /**
     * Running counters used only in log lines: rows inserted, rows trimmed, and tuples merged into
     * an existing row.
     */
    private int mTotalInserted = 0;
    private int mDeletedCount = 0;
    private int mCoalescedCount = 0;
    /**
     * Set when the first oversized blob is logged, so later drops stay silent; the insert path
     * never clears it.
     */
    private boolean mBlobDropped = false;

    /**
     * Column order that readTuple and insertOrCoalesce index by position: 0 id, 1 ts, 2 event, 3
     * last_event_end_ts, 4 count, 5 blob.
     */
    private static final String[] columns = {"id", "ts", "event", "last_event_end_ts", "count", "blob"};

    private static DeviceEventsManager instance;

    /**
     * In-memory queue of tuples waiting for the database write; record adds to it only on the
     * handler thread, and flushPending drains it.
     */
    private final Deque<DeviceEventTuple> pendingTuples = new ArrayDeque<>();
    private final Runnable flushRunnable = new LocationRequestTask(3, this);
    private final TupleWriter tupleWriter;

    private final Context context;
    private final InternalConfiguration configuration;
    private DeviceEventsDb db;
    private final Handler handler;


    /**
     * Builds the process-wide instance under the class lock. The first call checks SDK
     * initialization and starts a dedicated HandlerThread for record work. Later calls return the
     * same object, whatever Context they pass.
     */
    public synchronized static DeviceEventsManager getInstance(Context context) {
        if (instance == null) {
            Sdk.throwIfNotInitialized();
            HandlerThread handlerThread = new HandlerThread("DeviceEventsHandler");
            handlerThread.start();
            Handler handler = new Handler(handlerThread.getLooper());
            InternalConfiguration configuration = InternalConfiguration.get(context);
            TupleWriter tupleWriter = SdkComponentImpl.getInstance().getTupleWriter();
            instance = new DeviceEventsManager(context, configuration, tupleWriter, handler);
        }
        return instance;
    }

    /**
     * Takes its handler rather than creating one, so the caller decides which thread record work
     * runs on.
     */
    public DeviceEventsManager(Context context, InternalConfiguration configuration, TupleWriter tupleWriter, Handler handler) {
        this.context = context;
        this.configuration = configuration;
        this.tupleWriter = tupleWriter;
        this.handler = handler;
    }


    public void record(DeviceEvent deviceEvent) {
        // Main-thread callers hop to the handler thread with their call time captured; other
        // threads build the tuple here and record posts it if needed.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            recordOnHandler(deviceEvent);
        } else {
            record(new DeviceEventTuple(deviceEvent));
        }
    }

    private void recordOnHandler(final DeviceEvent event) {
        // get elapsed time of the original call so we end up with pretty much the same clock value
        final long time = SystemClock.elapsedRealtime();
        handler.post(() -> recordWithElapsed(time, event));
    }

    private void recordWithElapsed(long elapsedTime, DeviceEvent event) {
        // Backdates the filter engine clock by the time spent queued. For example, captured at
        // elapsed 10000 ms and run at 10250 ms with the clock at 5000000 gives ts 4999750.
        long ts = Clock.getFilterEngineClock() - (SystemClock.elapsedRealtime() - elapsedTime);
        record(new DeviceEventTuple(event, ts));
    }

    public void record(DeviceEventTuple tuple) {
        // This is the only place in the class that touches pendingTuples or the TupleWriter, and
        // it does so only on the handler thread.
        if (Looper.myLooper() != handler.getLooper()) {
            handler.post(new DispatchRunnable(5, this, tuple));
        } else {
            tupleWriter.record(tuple);
            CLog.v("DeviceEventsManager", "recorded in TupleWriter");
            pendingTuples.add(tuple);
            // reset on every new tuple; need some aggregation before flushing to the DB
            handler.removeCallbacks(flushRunnable);
            // Example: tuples arriving at 0, 400 and 900 ms leave a single flush pending at about
            // 1900 ms.
            handler.postDelayed(flushRunnable, 1000);
        }
    }

    // database is opened lazily on first use
    private synchronized DeviceEventsDb getDb() {
        if (db == null) {
            db = new DeviceEventsDb();
        }
        return db;
    }

    private void flushPending() {
        // Copies the queue so the database code gets a fixed list, and clears only after insertAll
        // returns; if that throws, the tuples stay queued.
        DeviceEventsDb.insertAll(getDb(), new ArrayList<>(pendingTuples));
        pendingTuples.clear();
    }

    public void clear() {
        getDb().clearAll();
    }

    public void dump() {
        getDb().dumpToLog();
    }

    /** The events not yet sent to the backend (same as getRecent). */
    public List<DeviceEventTuple> getPendingEvents() {
        return getRecent();
    }

    /** Drops events the backend has received (same as deleteSent). */
    public void removeEvents(List<DeviceEventTuple> events) {
        deleteSent(events);
    }

    /**
     * Returns null, not an empty list, when the table is empty or the read fails.
     */
    public List<DeviceEventTuple> getRecent() {
        return getDb().getRecent();
    }

    public void deleteSent(List<DeviceEventTuple> eventsSent) {
        getDb().deleteSent(eventsSent);
    }

    /**
     * An inner, non-static helper, so it can read the outer manager's context, configuration and
     * counters; its reading and writing methods are synchronized on the helper.
     */
    public class DeviceEventsDb extends SQLiteOpenHelper {

        private static final int DATABASE_VERSION = 1;

        public static void insertAll(DeviceEventsDb db, List<DeviceEventTuple> tuples) {
            db.insertInTransaction(tuples);
        }

        /**
         * One transaction per batch: an exception before setTransactionSuccessful rolls back every
         * tuple in it, and the finally block always ends the transaction.
         */
        private synchronized void insertInTransaction(List<DeviceEventTuple> tuples) {
            SQLiteDatabase db = getWritableDb();
            db.beginTransaction();
            try {
                for (DeviceEventTuple tuple : tuples) {
                    insertOrCoalesce(db, tuple);
                }
                db.setTransactionSuccessful();   // commit only if we get no exception
            } finally {
                db.endTransaction();
            }
        }


        private synchronized void insertOrCoalesce(SQLiteDatabase db, DeviceEventTuple tuple) {
            // The limit is read again for every tuple, so a configuration change applies on the
            // next insert; zero or below drops the tuple without writing a row.
            int max = DeviceEventsManager.getConfiguration(DeviceEventsManager.this).getMaxRetainedDeviceEvents();
            if (max <= 0) {
                CLog.di("DeviceEventsManager", "record", "Feature disabled");
                return;
            }
            String entryBlob = null;

            if (null != tuple.getBlob()) {
                Gson g = GsonHelper.getGson();
                // The blob is stored as its JSON text, and coalescing compares that same text.
                entryBlob = g.toJson(tuple.getBlob());

                final long sizeLimit = 2048L;
                final long entryBlobLength = entryBlob.length();
                // Above 2048 characters the blob is discarded but the event is still stored; its
                // null blob can then coalesce with a row that has no blob.
                if (entryBlobLength > sizeLimit) {
                    if (!mBlobDropped) {
                        CLog.w("DeviceEventsManager", "Dropping long blob " + StringUtils.getShortenedString(entryBlob) + " from " + tuple.getEvent());
                        mBlobDropped = true;
                    }

                    entryBlob = null; // drop blob
                }
            }

            Cursor c = null;
            try {
                // find the last entry in the db, coalsece with if possible else insert
                c = db.query("device_events", columns, null, null, null, null, "id desc", "1");
                while (c.moveToNext()) { // only grab the first entry.
                    // check if the entry is the same as current.
                    if ((tuple.getEvent().getValue() == c.getInt(2))
                            && (((entryBlob == null) && c.isNull(5))
                            || ((entryBlob != null)
                            && !c.isNull(5)
                            && entryBlob.equals(c.getString(5))))) {
                        mCoalescedCount++;
                        // update the db entry
                        int x = c.isNull(4) ? 2 : c.getInt(4) + 1;
                        ContentValues values = new ContentValues();
                        values.put("count", x);
                        values.put("last_event_end_ts", tuple.getTs());
                        db.update("device_events", values, "id = ?", new String[]{"" + c.getLong(0)});
                        CLog.v("DeviceEventsManager", "Updated record for event " + tuple.getEvent());
                        return;
                    }
                    break;
                }
            } catch (Exception x) {
                CLog.e("DeviceEventsManager", "record query", x);
            } finally {
                if (c != null) {
                    c.close();
                }
            }
            mTotalInserted++;
            // delete old rows
            long deletedRows = 0;
            try {
                // Keeps the max - 1 newest rows by ts, so the table holds at most max rows after
                // the insert. With max 100 and 100 rows stored, one row goes and the insert
                // restores 100; with max 1, every insert first empties the table.
                deletedRows = db.delete("device_events", "id NOT IN (SELECT id from device_events ORDER BY ts DESC LIMIT " + (max - 1) + ")", null);
                mDeletedCount += deletedRows;
            } catch (Exception x) {
                CLog.e("DeviceEventsManager", "record delete", x);
            }


            ContentValues values = new ContentValues();
            values.put("ts", tuple.getTs());
            values.put("event", tuple.getEvent().getValue());
            if (entryBlob != null) {
                values.put("blob", entryBlob);
            }

            // count and last_event_end_ts stay null here; they are written only when a later tuple
            // merges into this row.
            db.insert("device_events", null, values);

            long num = DatabaseUtils.queryNumEntries(db, "device_events");
            if (num >= max) {
                if (deletedRows > 0) {
                    CLog.i("DeviceEventsManager", "Reached max number of entries, " + max + ".  Older entries will be deleted");
                } else {
                    CLog.i("DeviceEventsManager", "Reached max number of entries, " + max);
                }
            }
            CLog.v("DeviceEventsManager", "inserted " + tuple + " rowCount=" + num);
            // Logs a summary every max / 10 inserts, or on every insert when max is below 10; for
            // example, max 50 logs on inserts 5, 10, 15 and so on. A mDeletedCount of 1 also logs
            // the first trim.
            if ((mTotalInserted % Math.max(max / 10, 1) == 0) || mDeletedCount == 1) {
                CLog.i("DeviceEventsManager", "Storing " + num + " rows. Total inserted=" + mTotalInserted + " deleted=" + mDeletedCount + " coalesced=" + mCoalescedCount);
            }
        }

        public synchronized void dumpToLog() {
            // getRecent returns null both for an empty table and after a read error, so both cases
            // are logged as empty.
            List<DeviceEventTuple> tuples = getRecent();
            if (tuples != null) {
                int c = 0;
                for (DeviceEventTuple t : tuples) {
                    CLog.i("DeviceEventsManager", c + " " + t);
                    c++;
                }
            } else {
                CLog.i("DeviceEventsManager", "Database is empty");
            }
        }

        public synchronized void deleteSent(List<DeviceEventTuple> eventsSent) {
            if (eventsSent == null) {
                return;
            }
            int rowsDeleted = 0;
            for (DeviceEventTuple e : eventsSent) {
                // Deletes one row per tuple by row id, each as its own statement outside a
                // transaction. A tuple whose row is already gone, for example trimmed or cleared,
                // adds 0 and triggers the mismatch warning.
                rowsDeleted += getWritableDb().delete("device_events", "id = ?", new String[]{"" + e.getRowId()});
            }
            CLog.i("DeviceEventsManager", "onMessageSent deleted " + rowsDeleted);
            if (eventsSent.size() != rowsDeleted) {
                CLog.w("DeviceEventsManager", "onMessageSent: expected to delete " + eventsSent.size() + " but deleted " + rowsDeleted + " instead");
            }
            long num = DatabaseUtils.queryNumEntries(getWritableDb(), "device_events");
            // An emptied table resets the trim counter, so the first trim after that logs the
            // summary again.
            if (num == 0) {
                mDeletedCount = 0;
            }
        }

        private DeviceEventTuple readTuple(Cursor c) {
            Map<String, Object> blob = null;
            // Malformed blob JSON is logged, and the tuple is still returned with a null blob
            // instead of failing the whole read.
            if (!c.isNull(5)) {
                String s = c.getString(5);
                Gson g = GsonHelper.getGson();
                Type mapOfObjects = new TypeToken<Map<String, Object>>() {
                }.getType();
                try {
                    blob = g.fromJson(s, mapOfObjects);
                } catch (JsonSyntaxException x) {
                    CLog.di("DeviceEventsManager", "getTuple", x.toString());
                    blob = null; // fall through
                }
            }
            return new DeviceEventTuple(c.getLong(0), c.getLong(1),
                    DeviceEvent.Companion.valueOf(c.getInt(2)), c.isNull(3) ? null : c.getLong(3),
                    c.isNull(4) ? null : c.getInt(4), blob);
        }

        public synchronized List<DeviceEventTuple> getRecent() {
            // TODO: consider streaming in batches so we dont hold up receivers for too long
            Cursor c = null;
            try {
                // Oldest first by ts; the whole table is loaded into memory in one pass.
                c = getWritableDb().query("device_events", columns, null, null, null, null, "ts asc", null);
                List<DeviceEventTuple> result = null;
                while (c.moveToNext()) {
                    if (result == null) {
                        result = new ArrayList<>();
                    }
                    result.add(readTuple(c));
                }
                return result;
            } catch (Exception x) {
                CLog.e("DeviceEventsManager", "getRecent ", x);
                return null;
            } finally {
                if (c != null) {
                    c.close();
                }
            }
        }

        public DeviceEventsDb() {
            super(DeviceEventsManager.getContext(DeviceEventsManager.this), "device_events.talvario.db", null, DATABASE_VERSION);
            CLog.d("DeviceEventsManager", "db init");
        }

        private SQLiteDatabase getWritableDb() {
            return getWritableDatabase();
        }

        public synchronized void clearAll() {
            try {
                int nw = getWritableDb().delete("device_events", null, null);
                CLog.i("DeviceEventsManager", "Cleared " + nw + " from database");
                mDeletedCount = 0;
            } catch (Exception x) {
                CLog.e("DeviceEventsManager", "Clear database", x);
            }
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            CLog.d("DeviceEventsManager", "Creating database");
            db.execSQL("CREATE TABLE device_events(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "ts INTEGER not null, " +
                    "event INTEGER not null, " +
                    "last_event_end_ts INTEGER, " +
                    "count INTEGER, " +
                    "blob TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // DATABASE_VERSION can only be raised together with a change here, because any
            // newVersion other than 1 throws.
            if (newVersion != 1) {
                CLog.w("DeviceEventsManager", "someone updated the sqlite db version without updating OpenHelper");
                throw new SQLiteException("someone updated the sqlite db version without updating OpenHelper");
            }
            CLog.i("DeviceEventsManager", "Upgrading database");
            CLog.i("DeviceEventsManager", "Upgrading database by dropping tables and recreating.");
            // Upgrading drops and recreates the table, which discards every stored event.
            db.execSQL("DROP TABLE IF EXISTS device_events");
            onCreate(db);
        }
    }

    public static int incrementTotalInserted(DeviceEventsManager manager) {
        // Returns the value before the increment, as the postfix operator does.
        return manager.mTotalInserted++;
    }

    public static int addDeletedCount(DeviceEventsManager manager, long deleted) {
        manager.mDeletedCount = (int) (manager.mDeletedCount + deleted);
        return manager.mDeletedCount;
    }

    public static Context getContext(DeviceEventsManager manager) {
        return manager.context;
    }

    public static void flushPendingFor(DeviceEventsManager manager) {
        manager.flushPending();
    }

    public static boolean isBlobDropped(DeviceEventsManager manager) {
        return manager.mBlobDropped;
    }

    public static int getCoalescedCount(DeviceEventsManager manager) {
        return manager.mCoalescedCount;
    }

    public static boolean setBlobDropped(DeviceEventsManager manager, boolean blobDropped) {
        manager.mBlobDropped = blobDropped;
        return blobDropped;
    }

    public static int setDeletedCount(DeviceEventsManager manager, int deletedCount) {
        manager.mDeletedCount = deletedCount;
        return deletedCount;
    }

    public static int getDeletedCount(DeviceEventsManager manager) {
        return manager.mDeletedCount;
    }

    public static InternalConfiguration getConfiguration(DeviceEventsManager manager) {
        return manager.configuration;
    }

    public static int getTotalInserted(DeviceEventsManager manager) {
        return manager.mTotalInserted;
    }

    public static int incrementCoalescedCount(DeviceEventsManager manager) {
        return manager.mCoalescedCount++;
    }

    /**
     * Hands out the shared array itself, so writing into it changes the column order the queries
     * use.
     */
    public static String[] getColumns() {
        return columns;
    }

    public static void recordFromTuple(DeviceEventsManager manager, DeviceEventTuple deviceEventTuple) {
        manager.recordTuple(deviceEventTuple);
    }

    private void recordTuple(DeviceEventTuple tuple) {
        // Goes through record(DeviceEventTuple), so a call from another thread is still posted to
        // the handler thread.
        record(tuple);
    }
}
