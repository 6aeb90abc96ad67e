/*
 * Pairs an activity type with an integer confidence as an immutable value; Gson writes them as
 * "type" and "confidence", and equality, hashing and toString use both.
 */
package com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple;


import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class DetectedUserActivity {
    @SerializedName("type")
    private final DetectedActivityType type;
    @SerializedName("confidence")
    private final int confidence;

    public final DetectedActivityType getType() {
        return type;
    }

    public final int getConfidence() {
        return confidence;
    }

    /**
     * type must be non-null, and hashCode relies on this when it calls type.hashCode() without a
     * check; confidence is not range-checked.
     */
    public DetectedUserActivity(DetectedActivityType type, int confidence) {
        Intrinsics.checkNotNull(type, "type");
        this.type = type;
        this.confidence = confidence;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DetectedUserActivity)) return false;

        DetectedUserActivity that = (DetectedUserActivity) other;

        // type is compared by reference with !=, so two objects match only when they hold the same
        // type instance.
        if (this.type != that.type) return false;
        return this.confidence == that.confidence;
    }

    @Override
    public int hashCode() {
        int result = type.hashCode();
        result = 31 * result + Integer.hashCode(confidence);
        return result;
    }

    @Override
    public String toString() {
        return "DetectedUserActivity(type=" +
                type +
                ", confidence=" +
                confidence + ')';
    }
}
