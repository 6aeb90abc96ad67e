/*
 * Parcelable wrapper over a list of detected activities. The entry count is written first, then
 * each entry as its type's enum name followed by its confidence, and the reading constructor
 * rebuilds each type with DetectedActivityType.valueOf.
 */
package com.talvario.sdk.cms.types;

import android.os.Parcel;
import android.os.Parcelable;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.DetectedActivityType;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.DetectedUserActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * One activity recognition result: the probable activities with their confidence (0-100).
 * Parcelable so it can ride in a broadcast.
 */
public class UserActivity implements Parcelable {
    public final List<DetectedUserActivity> activities;

    public UserActivity(List<DetectedUserActivity> activities) {
        this.activities = activities;
    }

    protected UserActivity(Parcel in) {
        int n = in.readInt();
        // Math.max keeps a negative count away from ArrayList, which rejects a negative capacity;
        // the loop then runs zero times and the list stays empty.
        List<DetectedUserActivity> list = new ArrayList<>(Math.max(n, 0));
        for (int i = 0; i < n; i++) {
            // valueOf throws IllegalArgumentException if the reading side does not know the
            // written name.
            list.add(new DetectedUserActivity(DetectedActivityType.valueOf(in.readString()), in.readInt()));
        }
        this.activities = list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as count 0, so it comes back as an empty list, not null.
        int n = activities != null ? activities.size() : 0;
        dest.writeInt(n);
        for (int i = 0; i < n; i++) {
            dest.writeString(activities.get(i).getType().name());
            dest.writeInt(activities.get(i).getConfidence());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserActivity> CREATOR = new Creator<UserActivity>() {
        @Override
        public UserActivity createFromParcel(Parcel in) {
            return new UserActivity(in);
        }

        @Override
        public UserActivity[] newArray(int size) {
            return new UserActivity[size];
        }
    };

    @Override
    public String toString() {
        // Reports only the count: three entries give UserActivity{3 activities}, and a null list
        // gives UserActivity{0 activities}.
        return "UserActivity{" + (activities != null ? activities.size() : 0) + " activities}";
    }
}
