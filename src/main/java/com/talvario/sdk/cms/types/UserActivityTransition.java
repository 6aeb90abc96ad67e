/*
 * Immutable, parcelable record of one activity transition. Both enums travel as their name
 * strings, a null enum as a null string, followed by the elapsed-realtime long.
 */
package com.talvario.sdk.cms.types;

import android.os.Parcel;
import android.os.Parcelable;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.DetectedActivityType;

/**
 * Entering or leaving an activity (walking, in vehicle, ...), at an elapsed-realtime instant (ms).
 * Parcelable so it can ride in a broadcast.
 */
public class UserActivityTransition implements Parcelable {
    public final UserActivityTransitionType transitionType;
    public final DetectedActivityType activityType;
    public final long elapsedRealtime;

    public UserActivityTransition(UserActivityTransitionType transitionType, DetectedActivityType activityType, long elapsedRealtime) {
        this.transitionType = transitionType;
        this.activityType = activityType;
        this.elapsedRealtime = elapsedRealtime;
    }

    /**
     * Reads the transition name, the activity name, then the long, in the same order writeToParcel
     * writes them.
     */
    protected UserActivityTransition(Parcel in) {
        String t = in.readString();
        String a = in.readString();
        // A null string maps back to a null enum instead of reaching valueOf; an unknown name
        // makes valueOf throw IllegalArgumentException.
        this.transitionType = t != null ? UserActivityTransitionType.valueOf(t) : null;
        this.activityType = a != null ? DetectedActivityType.valueOf(a) : null;
        this.elapsedRealtime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing null for a null enum still fills the string slot, so the long after it lines up
        // when read back.
        dest.writeString(transitionType != null ? transitionType.name() : null);
        dest.writeString(activityType != null ? activityType.name() : null);
        dest.writeLong(elapsedRealtime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserActivityTransition> CREATOR = new Creator<UserActivityTransition>() {
        @Override
        public UserActivityTransition createFromParcel(Parcel in) {
            return new UserActivityTransition(in);
        }

        @Override
        public UserActivityTransition[] newArray(int size) {
            return new UserActivityTransition[size];
        }
    };

    @Override
    public String toString() {
        // Prints a null as null: ENTER with no activity at 500 ms gives
        // UserActivityTransition{ENTER null at 500}.
        return "UserActivityTransition{" + transitionType + " " + activityType + " at " + elapsedRealtime + "}";
    }
}
