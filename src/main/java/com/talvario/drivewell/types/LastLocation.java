/*
 * Gson-serializable record of a user's latest location, with userId, timestamps and numeric
 * position fields kept as boxed values that stay null when absent. It reports its own class for
 * serialization and a ResultSegment<LastLocation> type so that a paged list of locations can be
 * parsed.
 */
package com.talvario.drivewell.types;

import com.google.gson.annotations.SerializedName;

import com.talvario.drivewell.types.groups.SerializableToJSON;
import com.talvario.sdk.util.GsonHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class LastLocation implements SerializableToJSON {
    @Override
    public String toJSONString() {
        Gson gson = GsonHelper.getGson();

        Type type = getSerializableType();
        return gson.toJson(this, type);
    }

    @Override
    public Type getSerializableType() {
        return LastLocation.class;
    }

    @Override
    public Type getResultSegmentType() {
        // The anonymous TypeToken subclass keeps the generic argument, which a plain class literal
        // would lose to erasure.
        return new TypeToken<ResultSegment<LastLocation>>(){}.getType();
    }
    @SerializedName("user_id")
    public Integer userId;
    @SerializedName("last_update_ts")
    public String lastUpdateTs;
    public Float lat;
    public Float lon;
    public String ts;
    // Field name is the JSON key for the bearing
    public Float b;
    public Float acc;
    public Float sp;
    public Float alt;
}
