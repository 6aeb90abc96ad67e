/*
 * Holds one period's distance with its start and end dates. It supplies the Gson types to read a
 * single record or a ResultSegment page of them, and writes itself back as JSON.
 */
package com.talvario.drivewell.types.drivingPlans;

import com.talvario.drivewell.types.ResultSegment;
import com.talvario.drivewell.types.groups.SerializableToJSON;
import com.talvario.sdk.util.GsonHelper;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * The user's driving statistics for one plan period, as served by user_driving_stats.
 */
public class UserDrivingStats implements SerializableToJSON {

    public Integer id;
    public Integer user_id;

    /**
     * Boxed like the ids, so a field the JSON leaves out stays null instead of zero.
     */
    public Float distance_km;

    /**
     * Written in whatever date format the shared Gson from GsonHelper uses.
     */
    public Date start_date;
    public Date end_date;

    public static Type SERIALIZABLE_TYPE = new TypeToken<UserDrivingStats>() {
    }.getType();

    /**
     * The anonymous TypeToken subclass keeps the generic argument that erasure would otherwise
     * drop.
     */
    public static Type RESULTSEGMENT_TYPE = new TypeToken<ResultSegment<UserDrivingStats>>() {
    }.getType();

    @Override
    public Type getResultSegmentType() {
        return RESULTSEGMENT_TYPE;
    }

    @Override
    public Type getSerializableType() {
        return SERIALIZABLE_TYPE;
    }

    @Override
    public String toJSONString() {
        return GsonHelper.getGson().toJson(this, this.getClass());
    }
}
