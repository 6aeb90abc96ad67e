/*
 * Notification conditions pass through a Parcel as their ordinal int, and createFromParcel turns
 * that int back into a constant by indexing values().
 */
package com.talvario.sdk.types;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Conditions the trip recording service notifies the user about; carried in intents as a
 * Parcelable.
 */
public enum ServiceNotificationType implements Parcelable {
    /**
     * The fourteen ordinals run 0 to 13 in this order; PANIC_BUTTON, for example, is 9. Moving or
     * inserting a constant changes what any stored or in-flight int decodes to.
     */
    GPS, GPS_PERMISSION, NETLOC, GOOGLE_PLAY_SERVICE, BTLE_DISABLED, BLUETOOTH_PERMISSION_MISSING, ACTIVITY_RECOGNITION_PERMISSION_MISSING,
    BACKGROUND_RESTRICTED, BTLE_TAG_IMPACT_ALERT, PANIC_BUTTON, STANDBY_MODE, SUSPENDED_LOW_BATTERY, SUSPENDED_POWER_SAVE, GPS_FAILURE;

    public static final Creator<ServiceNotificationType> CREATOR = new Creator<ServiceNotificationType>() {
        @Override
        public ServiceNotificationType createFromParcel(Parcel in) {
            return values()[in.readInt()];
        }

        @Override
        public ServiceNotificationType[] newArray(int size) {
            return new ServiceNotificationType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
