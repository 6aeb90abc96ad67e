/*
 * Holds a user's profile: personal, policy, address and primary-vehicle details on top of the
 * fields inherited from CoreProfile, with Android Parcelable support so a Profile can be passed
 * between components. writeToParcel flattens each field declared here, plus several inherited
 * ones, into a fixed sequence. The Profile(Parcel) constructor, reached through CREATOR, reads
 * them back in exactly that sequence, so the two methods must always be changed together.
 * ProfileSerializer turns the same fields into JSON separately, and toString builds a diagnostic
 * summary whose contents depend on whether a vehicle make is set.
 */
package com.talvario.sdk.types;

import android.os.Parcel;
import android.os.Parcelable;

import com.talvario.sdk.util.ParcelUtils;

import java.util.Date;

public class Profile extends CoreProfile {

    /**
     * Leaves every field at its Java default: all references are null and allowTagLinkingSkip is
     * false.
     */
    public Profile() { }

	public String namePrimary;
	public String nameSecondary;

	public String groupId;

	public String policyNumber;
    public String policyIndex;
	public String enrollmentCode;

    /**
     * Boxed so that null can mean the value was not provided; it is parceled through
     * ParcelUtils.writeInteger and sent as JSON only when non-null.
     */
    public Integer ageRange;

	public String zaId;

	/** the phone number string, null if none provided */
	public String mobile;

    public String province;

    public String photoUrl;

    /** the vehicle registration */
    public String primaryVehicleRegistration;

    /** make of primary vehicle */
    public String primaryVehicleMake;

    /** fuel type */
    public String primaryVehicleFuel;

    /** transmission type */
    public String primaryVehicleTransmission;

    /** engine capacity */
    public Float primaryVehicleEngineCapacity;

    public String activationCode;

    public String driverLicense;

    /** Optional address fields */
    public String zip;
    public String city;
    public String user_state;
    public Date birthDate;

    /**
     * A primitive, so unlike the boxed flags it always has a value; ProfileSerializer therefore
     * always includes it.
     */
    public boolean allowTagLinkingSkip = false;

    /**
     * In a parcel this becomes an int: -1 for null, 1 for male and 0 for any other value.
     */
    public Gender gender;

    public String opaqueUserId;

    @Override
    public String toString() {
        // Two layouts: with a make present, the vehicle fuel, transmission and capacity are
        // printed; otherwise the scoring flag, group, customer key and policy fields are printed
        // instead.
        if (primaryVehicleMake != null) {
            return "Profile [username=" + username + ", firstName=" + firstName
                    + ", lastName=" + lastName + ", gender=" + gender + ", zaId=" + zaId + ", email="
                    + email + ", mobile=" + mobile + ", zip=" + zip + ", city=" + city + ", user_state="
                    + user_state + ", birthDate=" + birthDate + ", opaqueUserId=" + opaqueUserId + ", province="
                    + province + ", expirationDate=" + expirationDate + ", startRecordingDate="
                    + startRecordingDate + ", registrationDate=" + registrationDate + ", freezeScoreDate = "
                    + freezeScoreDate + ", isSuccess=" + isSuccess + ", isCached=" + isCached() + ", photoUrl=" + photoUrl + ", make=" + primaryVehicleMake
                    + ", fuel=" + primaryVehicleFuel + ", trans=" + primaryVehicleTransmission
                    + ", cap=" + primaryVehicleEngineCapacity + ", getDriveRecordingSchedule=" + getDriveRecordingSchedule + "]";
        } else {
            return "Profile [username=" + username + ", firstName=" + firstName
                    + ", lastName=" + lastName + ", gender=" + gender + ", zaId=" + zaId + ", email="
                    + email + ", mobile=" + mobile + ", zip=" + zip + ", city=" + city + ", user_state="
                    + user_state + ", birthDate=" + birthDate + ", opaqueUserId=" + opaqueUserId + ", province="
                    + province + ", expirationDate=" + expirationDate + ", startRecordingDate="
                    + startRecordingDate + ", registrationDate=" + registrationDate + ", freezeScoreDate = "
                    + freezeScoreDate + ", isSuccess=" + isSuccess + ", isCached=" + isCached() + ", photoUrl=" + photoUrl
                    + ", twScoring=" + twScoring + ", groupId=" + groupId + ", customerKey=" + customerKey + ", policyNumber=" + policyNumber +
                    ", policyIndex=" + policyIndex + ", getDriveRecordingSchedule=" + getDriveRecordingSchedule + "]";
        }
    }

    public String customerKey;

    public String handleSuffix;

    /**
     * Boxed Boolean, so it can be null as well as true or false; it goes through
     * ParcelUtils.writeBoolean and readBoolean.
     */
    public Boolean twScoring;
    
    // Parcelable stuff
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel has no field names, so this write order is the format itself; adding,
        // removing or moving a write without the matching read in Profile(Parcel) shifts every
        // later value onto the wrong field.
        dest.writeString(username);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(namePrimary);
        dest.writeString(nameSecondary);
        dest.writeString(groupId);
        dest.writeString(policyNumber);
        dest.writeString(policyIndex);
        dest.writeString(enrollmentCode);
        dest.writeString(zaId);
        dest.writeString(regToken);
        dest.writeString(email);
        dest.writeString(mobile);
        dest.writeString(province);
        dest.writeString(photoUrl);
        dest.writeString(zip);
        dest.writeString(city);
        dest.writeString(user_state);
        dest.writeString(opaqueUserId);
        // A sentinel of -1 lets a null gender survive the round trip, because writeInt cannot
        // carry null.
        if (gender == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(gender == Gender.male ? 1 : 0);
        }

        // The six dates must be read back with ParcelUtils.readDate in this same order, or two
        // date fields would swap.
        ParcelUtils.writeDate(dest, registrationDate);
        ParcelUtils.writeDate(dest, effectiveDate);
        ParcelUtils.writeDate(dest, expirationDate);
        ParcelUtils.writeDate(dest, startRecordingDate);
        ParcelUtils.writeDate(dest, birthDate);
        ParcelUtils.writeDate(dest, freezeScoreDate);

        dest.writeString(handleSuffix);
        dest.writeString(customerKey);

        ParcelUtils.writeBoolean(dest, tagUser);

        ParcelUtils.writeBoolean(dest, twScoring);
        ParcelUtils.writeBoolean(dest, getDriveRecordingSchedule);

        ParcelUtils.writeBoolean(dest, allowTagLinkingSkip);

        dest.writeString(accountId);
        // Written as a primitive long, so it is always read back as a number, never null.
        dest.writeLong(shortUserId);

        dest.writeString(driverLicense);
        dest.writeString(activationCode);
        ParcelUtils.writeInteger(dest, ageRange);

        dest.writeString(primaryVehicleRegistration);
        dest.writeString(primaryVehicleMake);
        dest.writeString(primaryVehicleFuel);
        dest.writeString(primaryVehicleTransmission);
        // writeValue stores a type marker before the value, so a null capacity is kept as null and
        // readValue can restore a Float.
        dest.writeValue(primaryVehicleEngineCapacity);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild a Profile from a parcel; createFromParcel
     * hands the parcel to the Profile(Parcel) constructor.
     */
    public static Parcelable.Creator<Profile> CREATOR = new Parcelable.Creator<Profile>() {
        public Profile createFromParcel(Parcel in) {
            return new Profile(in);
        }

        public Profile[] newArray(int size) {
            return new Profile[size];
        }
    };

    /**
     * Reads values in the same order writeToParcel wrote them; any field that the write side does
     * not include stays at its default.
     */
    public Profile(Parcel in) {
        username = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        namePrimary = in.readString();
        nameSecondary = in.readString();
        groupId = in.readString();
        policyNumber = in.readString();
        policyIndex = in.readString();
        enrollmentCode = in.readString();
        zaId = in.readString();
        regToken = in.readString();  // may be null
        email = in.readString();
        mobile = in.readString();
        province = in.readString();
        photoUrl = in.readString();
        zip = in.readString();
        city = in.readString();
        user_state = in.readString();
        opaqueUserId = in.readString();

        int genderInt = in.readInt();
        // Reverses the write-side encoding: -1 gives null, 1 gives male and any other value gives
        // female.
        if (genderInt == -1) {
            gender = null;
        } else {
            gender = (genderInt == 1) ? Gender.male : Gender.female;
        }

        registrationDate = ParcelUtils.readDate(in);
        effectiveDate = ParcelUtils.readDate(in);
        expirationDate = ParcelUtils.readDate(in);
        startRecordingDate = ParcelUtils.readDate(in);
        birthDate = ParcelUtils.readDate(in);
        freezeScoreDate = ParcelUtils.readDate(in);

        handleSuffix = in.readString();
        customerKey = in.readString();

        tagUser = ParcelUtils.readBoolean(in);

        twScoring = ParcelUtils.readBoolean(in);
        getDriveRecordingSchedule =  ParcelUtils.readBoolean(in);

        allowTagLinkingSkip = ParcelUtils.readBoolean(in);

        accountId = in.readString();
        shortUserId =  in.readLong();
        driverLicense = in.readString();
        activationCode = in.readString();
        ageRange =  ParcelUtils.readInteger(in);

        primaryVehicleRegistration = in.readString();
        primaryVehicleMake = in.readString();
        primaryVehicleFuel = in.readString();
        primaryVehicleTransmission = in.readString();
        // readValue needs a class loader to resolve the stored type; the cast holds because the
        // write side stores a Float or null.
        primaryVehicleEngineCapacity = (Float) in.readValue(Float.class.getClassLoader());
    }


}
