/*
 * Queues closed trip files as drive id and file name in a JSON array kept in the SDK preferences,
 * and reports them to the backend in two steps. sendNotifications snapshots the queue and posts
 * it; commitNotifications then removes exactly the entries that snapshot held. commitNotifications
 * must follow only a send that returned true, because it removes those entries whatever the send's
 * outcome.
 */
package com.talvario.sdk;

import android.content.SharedPreferences;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Remembers the closed trip files (path and drive id) whose upload the backend has not yet been
 * told about, and tells it (POST /mobile/v3/trip_files_uploaded, {"trips":[{"drive_id","file"}]})
 * once the files are up.
 */
class TickStore {
    private static final String TAG = "TickStore";
    private static final String KEY_PENDING = "tick_store_pending_trip_files";
    private static TickStore instance;

    private final CoreEnv env;
    /**
     * Snapshot of the queue taken by the last sendNotifications; null once committed.
     */
    private JSONArray sending;

    TickStore(CoreEnv env) {
        this.env = env;
    }

    static synchronized TickStore get(CoreEnv env) {
        if (instance == null) {
            instance = new TickStore(env);
        }
        return instance;
    }

    private SharedPreferences sp() {
        return env.getSp();
    }

    private JSONArray pending() {
        try {
            return new JSONArray(sp().getString(KEY_PENDING, "[]"));
        } catch (JSONException e) {
            CLog.e(TAG, "bad pending list, dropped", e);
            // A stored value that no longer parses is logged and treated as an empty queue, and
            // the next write replaces it.
            return new JSONArray();
        }
    }

    synchronized void addTripFile(String path, String driveId) {
        JSONArray list = pending();
        try {
            // Only the file name is kept, not the directory; a null path is stored as an empty
            // name.
            list.put(new JSONObject().put("drive_id", driveId).put("file", path == null ? "" : new java.io.File(path).getName()));
        } catch (JSONException e) {
            CLog.e(TAG, "addTripFile", e);
            return;
        }
        sp().edit().putString(KEY_PENDING, list.toString()).apply();
        CLog.i(TAG, "addTripFile driveId=" + driveId + " pending=" + list.length());
    }

    /** Tells the backend about the pending trip files; true when it accepted (or none pended). */
    synchronized boolean sendNotifications() {
        sending = pending();
        if (sending.length() == 0) {
            return true;
        }
        String body;
        try {
            body = new JSONObject().put("trips", sending).toString();
        } catch (JSONException e) {
            return false;
        }
        PassThruRequester requester = new PassThruRequester(env.getContext(), env.getConfiguration(), env.getSecretsProvider());
        PassThruRequester.SynchronousResponse response = requester.synchronousRequest(
                PassThruRequester.REQUEST_METHOD.POST, "/mobile/v3/trip_files_uploaded", null, null, body, false);
        CLog.i(TAG, "sendNotifications " + sending.length() + " code=" + response.httpCode);
        // Any 2xx status counts as accepted.
        return response.httpCode >= 200 && response.httpCode < 300;
    }

    /** Forgets the trip files the last successful sendNotifications reported. */
    synchronized void commitNotifications() {
        if (sending == null) {
            return;
        }
        JSONArray rest = new JSONArray();
        JSONArray all = pending();
        // New files are appended at the end, so the first sending.length() entries are the ones
        // sent and those after them are kept. For example, 3 sent and 5 now stored keeps the last
        // 2.
        for (int i = sending.length(); i < all.length(); i++) {
            rest.put(all.opt(i));
        }
        sp().edit().putString(KEY_PENDING, rest.toString()).apply();
        sending = null;
    }
}
