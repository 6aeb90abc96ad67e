package com.talvario.sdk.types;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * The part of the user's profile that the SDK itself reads: identity, contact and the dates that
 * bound the user's recording period. Apps extend it (see {@link Profile}).
 */
public class CoreProfile extends AppServerResponse implements Parcelable {
    public String username;
    public String firstName;
    public String lastName;
    public String email;
    /** token of an invited registration, sent once */
    public String regToken;
    public String accountId;
    public long shortUserId;

    public Date registrationDate;
    public Date effectiveDate;
    public Date expirationDate;
    public Date startRecordingDate;
    public Date freezeScoreDate;

    public Boolean tagUser;
    public Boolean getDriveRecordingSchedule;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(username);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(email);
        dest.writeString(accountId);
        dest.writeLong(shortUserId);
    }
}
