/*
 * Models one driving plan period for a vehicle, read from and written to JSON through Gson with
 * snake_case keys. Distance used in the period is kept privately in kilometres and converted only
 * on request. The credit period is a nullable Double read through an int getter plus a null check.
 * Plans are equal when their plan ids match, whatever their other fields hold, and the copy
 * constructor duplicates every field.
 */
package com.talvario.drivewell.managers.models;

import com.google.gson.annotations.SerializedName;

import com.talvario.drivewell.types.ResultSegment;
import com.talvario.drivewell.types.groups.SerializableToJSON;
import com.talvario.drivewell.util.Utils;
import com.talvario.sdk.util.GsonHelper;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class VehicleDrivingPlan implements SerializableToJSON {
    @SerializedName("id")
    public long drivingPlanId;
    @SerializedName("short_vehicle_id")
    public long shortVehicleId;
    @SerializedName("start_date")
    public String startDate;
    @SerializedName("end_date")
    public String endDate;
    @SerializedName("created_date")
    public String createdDate;
    @SerializedName("last_modified_date")
    public String lastModifiedDate;
    /**
     * Outside this class, this value is readable only through getDistanceDriven.
     */
    @SerializedName("distance_km_used_period")
    private double distanceUsedPeriodKm;

    @SerializedName("credit_period")
    public Double creditPeriod;

    @SerializedName("final_flag")
    public boolean finalFlag;

    @SerializedName("mileage_expiration_date")
    public String mileageExpirationDate;

    @SerializedName("distance_km_purchased")
    public double distanceKmPurchased;

    @SerializedName("distance_km_last_purchased")
    public double distanceKmLastPurchased;

    /**
     * This field is package-private with no getter here, unlike the surrounding public fields.
     */
    @SerializedName("distance_km_used")
    double distanceKmUsed;

    @SerializedName("distance_km_used_youth")
    public double distanceKmUsedYouth;

    @SerializedName("trip_count_youth_period")
    public double tripCountYouthPeriod;

    @SerializedName("trip_count_total_period")
    public double tripCountTotalPeriod;

    @SerializedName("_links")
    public Link links;

    /**
     * Only detail is mapped, and the private constructor means outside code cannot create a Link
     * directly.
     */
    public static class Link {
        @SerializedName("detail")
        String linkDetails;

        private Link() {}
    }

    public long getDrivingPlanId() {
        return drivingPlanId;
    }

    public long getShortVehicleId() {
        return shortVehicleId;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * Absent credit gives 0, and a present value is truncated toward zero, so 2.9 becomes 2. Use
     * isCreditPeriodNull to tell a missing value from zero.
     */
    public int getCreditPeriod() {
        int creditPeriodValue = 0;
        if (creditPeriod != null) {
            creditPeriodValue = creditPeriod.intValue();
        }
        return creditPeriodValue;
    }

    public boolean isCreditPeriodNull() {
        return creditPeriod == null;
    }

    /**
     * The miles conversion is delegated to Utils; without the flag, the stored kilometres come
     * back unchanged.
     */
    public double getDistanceDriven(boolean isDisplayMiles) {
        return isDisplayMiles ? Utils.getAsMiles(distanceUsedPeriodKm) : distanceUsedPeriodKm;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * Every field is copied, but links is the same object as in the source rather than a new one.
     */
    public VehicleDrivingPlan(VehicleDrivingPlan drivingPlan) {
        drivingPlanId = drivingPlan.drivingPlanId;
        shortVehicleId = drivingPlan.shortVehicleId;
        startDate = drivingPlan.startDate;
        endDate = drivingPlan.endDate;
        createdDate = drivingPlan.createdDate;
        lastModifiedDate = drivingPlan.lastModifiedDate;
        distanceUsedPeriodKm = drivingPlan.distanceUsedPeriodKm;
        creditPeriod = drivingPlan.creditPeriod;
        finalFlag = drivingPlan.finalFlag;
        mileageExpirationDate = drivingPlan.mileageExpirationDate;
        distanceKmPurchased = drivingPlan.distanceKmPurchased;
        distanceKmLastPurchased = drivingPlan.distanceKmLastPurchased;
        distanceKmUsed = drivingPlan.distanceKmUsed;
        distanceKmUsedYouth = drivingPlan.distanceKmUsedYouth;
        tripCountYouthPeriod = drivingPlan.tripCountYouthPeriod;
        tripCountTotalPeriod = drivingPlan.tripCountTotalPeriod;
        links = drivingPlan.links;
    }

    @Override
    public String toString() {
        return "DrivingPlanId: " + drivingPlanId + " startDate: " + startDate + " endDate: " + endDate
                + " distanceUsed: " + distanceUsedPeriodKm + " youthTripsCount: " + tripCountYouthPeriod
                + " tripCountTotalPeriod: " + tripCountTotalPeriod + " distanceYouthKmUsed: " + distanceKmUsedYouth;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj instanceof VehicleDrivingPlan) {
            VehicleDrivingPlan temp =(VehicleDrivingPlan)obj;
            // Only the plan id is compared, so two copies with different dates or distances are
            // still equal. hashCode uses the same id to stay consistent.
            return (drivingPlanId == temp.drivingPlanId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(drivingPlanId);
    }

    @Override
    public Type getResultSegmentType() {
        // The anonymous TypeToken subclass captures the full generic type
        // ResultSegment<VehicleDrivingPlan>, which a plain class literal cannot express.
        return new TypeToken<ResultSegment<VehicleDrivingPlan>>() {
        }.getType();
    }

    @Override
    public Type getSerializableType() {
        return VehicleDrivingPlan.class;
    }

    @Override
    public String toJSONString() {
        // Uses the shared Gson instance from GsonHelper, so the output follows whatever
        // configuration that instance carries.
        return GsonHelper.getGson().toJson(this);
    }

    /**
     * The no-argument constructor leaves all fields at Java defaults, with creditPeriod, links and
     * the date strings null.
     */
    public VehicleDrivingPlan(){}

}
