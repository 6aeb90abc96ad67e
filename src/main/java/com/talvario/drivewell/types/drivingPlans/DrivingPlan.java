/*
 * Describes one driving plan in Gson-readable fields. Through SerializableToJSON it supplies the
 * reflective types needed to parse a single plan or a ResultSegment of plans.
 */
package com.talvario.drivewell.types.drivingPlans;

import com.talvario.drivewell.types.ResultSegment;
import com.talvario.drivewell.types.groups.SerializableToJSON;
import com.talvario.sdk.util.GsonHelper;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * A monthly driving plan offered by the server: its handle, distance budget and whether the user
 * may choose it.
 */
public class DrivingPlan implements SerializableToJSON {

    public Integer id;

    public String handle;

    public Float distance_budget_km;

    public boolean eligible;

    /**
     * The TypeToken subclass captures the type at runtime. It is built once and shared.
     */
    public static Type SERIALIZABLE_TYPE = new TypeToken<DrivingPlan>() {
    }.getType();

    /**
     * Needed because erasure drops the DrivingPlan argument of ResultSegment unless a TypeToken
     * subclass keeps it.
     */
    public static Type RESULTSEGMENT_TYPE = new TypeToken<ResultSegment<DrivingPlan>>() {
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
        // Passing the runtime class means a subclass is written with its own fields too.
        return GsonHelper.getGson().toJson(this, this.getClass());
    }
}
