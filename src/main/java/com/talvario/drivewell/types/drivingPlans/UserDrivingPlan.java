/*
 * Describes one user's enrolment in a driving plan, using ids and a start and end date. It can be
 * moved in two ways: through an Android Parcel, and as Gson JSON. The Parcel constructor must read
 * fields in exactly the order writeToParcel writes them: three nullable Integers, then two dates
 * stored as epoch milliseconds. For JSON, it exposes Gson Type tokens for a single plan and for a
 * ResultSegment of plans, so generic parsing code can pick the right one.
 */
package com.talvario.drivewell.types.drivingPlans;

import android.os.Parcel;
import android.os.Parcelable;

import com.talvario.drivewell.types.ResultSegment;
import com.talvario.drivewell.types.groups.SerializableToJSON;
import com.talvario.sdk.util.GsonHelper;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Date;

public class UserDrivingPlan implements SerializableToJSON, Parcelable {

    public Integer id;
    public Integer user_id;

    public Integer driving_plan;

    public Date start_date;
    public Date end_date;

    /**
     * Gson and other callers need this empty constructor; every field starts as null.
     */
    public UserDrivingPlan(){}

    //parcelable ----------------------------------------------------------------------------------
    public UserDrivingPlan(Parcel in) {
        // readValue brings back the boxed value or null that writeValue stored, and the order must
        // match writeToParcel exactly, because Parcel data has no field names.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        user_id = (Integer) in.readValue(Integer.class.getClassLoader());
        driving_plan = (Integer) in.readValue(Integer.class.getClassLoader());
        long tmpStart_date = in.readLong();
        // -1 is the marker writeToParcel uses for a missing date, so it is turned back into null
        // here.
        start_date = tmpStart_date == -1 ? null : new Date(tmpStart_date);
        long tmpEnd_date = in.readLong();
        end_date = tmpEnd_date == -1 ? null : new Date(tmpEnd_date);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(user_id);
        dest.writeValue(driving_plan);
        // Dates are written as millisecond longs, with -1L for null, because writeLong cannot
        // carry a null.
        dest.writeLong(start_date != null ? start_date.getTime() : -1L);
        dest.writeLong(end_date != null ? end_date.getTime() : -1L);
    }

    /**
     * Android finds this CREATOR field by reflection to rebuild instances, and newArray sizes
     * typed arrays for bundles.
     */
    public static final Creator<UserDrivingPlan> CREATOR = new Creator<UserDrivingPlan>() {
        @Override
        public UserDrivingPlan createFromParcel(Parcel in) {
            return new UserDrivingPlan(in);
        }

        @Override
        public UserDrivingPlan[] newArray(int size) {
            return new UserDrivingPlan[size];
        }
    };

    //json----------------------------------------------------------------------------------------

    public static Type SERIALIZABLE_TYPE = new TypeToken<UserDrivingPlan>() {
    }.getType();

    /**
     * The anonymous TypeToken subclass captures the full generic type
     * ResultSegment<UserDrivingPlan>, which would otherwise be lost to erasure when Gson
     * deserializes a page of plans.
     */
    public static Type RESULTSEGMENT_TYPE = new TypeToken<ResultSegment<UserDrivingPlan>>() {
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
        // Passing getClass() rather than the declared type makes Gson serialize the runtime class,
        // so a subclass's extra fields are included too.
        return GsonHelper.getGson().toJson(this, this.getClass());
    }
}
