/*
 * Keeps per-tag data in a private SharedPreferences file, one JSON record per tag under "tag_"
 * plus its MAC address, and one more key naming the connected tag. Each setter loads the record
 * (or a fresh default one), changes a field and writes the whole record back. The summary methods
 * combine a record with the connected key into a TagSummary.
 */
package com.talvario.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.talvario.sdk.internal.types.LogChunkDesc;
import com.talvario.sdk.internal.types.TagConnectionRequest;
import com.talvario.sdk.internal.types.TagConnectionResponse;
import com.talvario.sdk.internal.types.TagSessionKey;
import com.talvario.sdk.internal.types.TagStatus;
import com.talvario.sdk.types.TagSummary;
import com.talvario.sdk.types.Version;
import com.talvario.sdk.util.GsonHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * What the phone remembers about each vehicle tag (kept as one JSON record per tag): company id,
 * session keys, battery, connection and trip counters, hardware and firmware versions, the connected
 * tag, the tag's log chunks and the pending and answered connection registrations.
 */
public class TagDb {
    private static final String NAME = "cmt_tags";
    /**
     * Stored beside the tag records but without the "tag_" prefix, so getTagSummaryList does not
     * take it for a tag.
     */
    private static final String KEY_CONNECTED = "connected_tag";
    private static TagDb instance;

    private final SharedPreferences sp;
    private final Gson gson = GsonHelper.getGson();

    /** One tag's record. */
    static class TagRecord {
        /**
         * Company id and battery stay -1 until saved; the counters and the timestamp start at 0.
         */
        short companyId = -1;
        List<TagSessionKey> sessionKeys = new ArrayList<>();
        int batteryLevel = -1;
        int tagConnectionCount;
        int tripCount;
        long lastConnectionTs;
        Version hardwareVersion;
        Version firmwareVersion;
        LogChunkDesc lastLogChunk;
        TagConnectionRequest serverRequest;
        TagConnectionResponse serverResponse;
    }

    TagDb(Context context) {
        this.sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static synchronized TagDb get(Context context) {
        if (instance == null) {
            instance = new TagDb(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    private synchronized TagRecord load(String mac) {
        String json = sp.getString("tag_" + mac, null);
        TagRecord r = json == null ? null : gson.fromJson(json, TagRecord.class);
        // A tag with no stored record, or a stored value that parses to null, gets a fresh default
        // record, so callers never see null. Nothing is written until a setter saves it.
        return r == null ? new TagRecord() : r;
    }

    private synchronized void save(String mac, TagRecord r) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a load right after this sees the new record.
        sp.edit().putString("tag_" + mac, gson.toJson(r)).apply();
    }

    public short loadCompanyId(String mac) {
        return load(mac).companyId;
    }

    public void saveCompanyId(String mac, short companyId) {
        TagRecord r = load(mac);
        r.companyId = companyId;
        save(mac, r);
    }

    public List<TagSessionKey> getSessionKeys(String mac) {
        // Returns a new list; changing it does not touch the stored keys.
        return new ArrayList<>(load(mac).sessionKeys);
    }

    /** Keeps the new key first and the previous one after it. */
    public void storeSessionKey(String mac, TagSessionKey newKey, TagSessionKey oldKey) {
        setSessionKeys(mac, newKey, oldKey);
    }

    public void setSessionKeys(String mac, TagSessionKey primary, TagSessionKey secondary) {
        TagRecord r = load(mac);
        // The list is rebuilt from the two arguments only. A null key, or one without key_b64, is
        // left out, so the list ends with 0, 1 or 2 entries, primary first. For example, a valid
        // primary and a null secondary leave just the primary.
        r.sessionKeys.clear();
        if (primary != null && primary.key_b64 != null) {
            r.sessionKeys.add(primary);
        }
        if (secondary != null && secondary.key_b64 != null) {
            r.sessionKeys.add(secondary);
        }
        save(mac, r);
    }

    public void setBatteryLevel(String mac, int batteryLevel) {
        TagRecord r = load(mac);
        r.batteryLevel = batteryLevel;
        save(mac, r);
    }

    public void saveLogChunk(String mac, LogChunkDesc chunk) {
        TagRecord r = load(mac);
        r.lastLogChunk = chunk;
        save(mac, r);
    }

    /** Records the connected tag's counters as of now, and its versions where the connection gave them. */
    public void saveTagStatus(TagStatus status, long now) {
        TagRecord r = load(status.getTagMacAddress());
        r.tagConnectionCount = status.getCountConnections();
        r.tripCount = status.getTripCount();
        r.lastConnectionTs = now;
        // Versions the status lacks keep the values saved earlier.
        if (status.getHardwareVersion() != null) {
            r.hardwareVersion = status.getHardwareVersion();
        }
        if (status.getFirmwareVersion() != null) {
            r.firmwareVersion = status.getFirmwareVersion();
        }
        save(status.getTagMacAddress(), r);
        // Marks this tag as the connected one, replacing any earlier connected tag.
        sp.edit().putString(KEY_CONNECTED, status.getTagMacAddress()).apply();
    }

    public void clearConnectedTag() {
        sp.edit().remove(KEY_CONNECTED).apply();
    }

    public void forgetTag(String mac) {
        sp.edit().remove("tag_" + mac).apply();
        // The connected key is cleared only when it names the forgotten tag.
        if (mac.equals(sp.getString(KEY_CONNECTED, null))) {
            clearConnectedTag();
        }
    }

    public void clearTags() {
        // Removes every key in the file, the connected-tag key included.
        sp.edit().clear().apply();
    }

    private TagSummary summary(String mac, TagRecord r) {
        // The connected flag compares the MAC with the stored connected key; the last two fields
        // are always 0 and false here.
        return new TagSummary(mac, mac.equals(sp.getString(KEY_CONNECTED, null)), r.hardwareVersion, r.firmwareVersion, r.batteryLevel,
                r.lastConnectionTs, r.tripCount, r.tagConnectionCount, 0, false);
    }

    public TagSummary getTagSummary(String mac) {
        // Checks for the key first because load would otherwise return a default record for an
        // unknown tag; an unknown tag gives null.
        return sp.contains("tag_" + mac) ? summary(mac, load(mac)) : null;
    }

    public TagSummary getConnectedTagSummary() {
        String mac = sp.getString(KEY_CONNECTED, null);
        // A connected key whose tag record is absent also gives null.
        return mac == null ? null : getTagSummary(mac);
    }

    public List<TagSummary> getTagSummaryList() {
        List<TagSummary> list = new ArrayList<>();
        for (Map.Entry<String, ?> e : sp.getAll().entrySet()) {
            if (e.getKey().startsWith("tag_")) {
                // Strips the four-character "tag_" prefix to get the MAC address back.
                String mac = e.getKey().substring(4);
                list.add(summary(mac, load(mac)));
            }
        }
        return list;
    }

    public void saveServerRequest(TagConnectionRequest request) {
        TagRecord r = load(request.getTagMacAddress());
        r.serverRequest = request;
        save(request.getTagMacAddress(), r);
    }

    public TagConnectionRequest loadServerRequest(String mac) {
        return load(mac).serverRequest;
    }

    public void deleteServerRequest(String mac) {
        TagRecord r = load(mac);
        r.serverRequest = null;
        save(mac, r);
    }

    /** Stores the backend's answer; registered drops the request that got it. */
    public void saveServerResponse(String mac, boolean registered, TagConnectionResponse response) {
        TagRecord r = load(mac);
        r.serverResponse = response;
        // A successful registration also drops the stored request, so loadServerRequest then
        // returns null.
        if (registered) {
            r.serverRequest = null;
        }
        save(mac, r);
    }

    public TagConnectionResponse loadServerResponse(String mac) {
        return load(mac).serverResponse;
    }
}
