/*
 * Extends TripSummary with the scored results of a processed trip: overall and per-category star
 * ratings, scores, driver and passenger flags, a transport classification, a stop reason, a
 * vehicle, and a derived daysAgo. Instances cross Android components as Parcelables. writeToParcel
 * writes the superclass fields first and then these fields in a fixed order, and CREATOR rebuilds
 * each instance through the Parcel constructor, which reads them back in the same order. Equality
 * and hashing look only at driveId. daysAgo comes from setDaysAgo, which compares start.ts with
 * the current local date.
 */
package com.talvario.sdk.types;

import android.os.Parcel;
import android.os.Parcelable;

import com.talvario.sdk.util.StringUtils;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Summary of a processed trip.
 */

public class ProcessedTripSummary extends TripSummary {
    /**
     * Android calls this to rebuild instances when reading a Parcel. Each element is created
     * through the Parcel constructor below.
     */
    public static Parcelable.Creator<ProcessedTripSummary> CREATOR = new Parcelable
            .Creator<ProcessedTripSummary>() {
        public ProcessedTripSummary createFromParcel(Parcel parcel) {
            return new ProcessedTripSummary(parcel);
        }

        public ProcessedTripSummary[] newArray(int size) {
            return new ProcessedTripSummary[size];
        }
    };
    /**
     * Star rating for overall drive, or -1 for n/a
     */
    public float starRating = -1f;
    /**
     * Star rating for driver accel behavior, or -1 for n/a
     */
    public float starRatingAccel = -1f;
    /**
     * Star rating for driver braking behavior, or -1 for n/a
     */
    public float starRatingBrake = -1f;
    /**
     * Star rating for driver turning behavior, or -1 for n/a
     */
    public float starRatingTurn = -1f;
    /**
     * Star rating for driver speeding behavior, or -1 for n/a
     */
    public float starRatingSpeeding = -1f;
    /**
     * Star rating for driver phone use behavior, or -1 for n/a
     */
    public float starRatingPhoneMotion = -1f;
    /**
     * Star rating for night driving, or -1 for n/a
     */
    public float starRatingNight = -1f;
    /**
     * Star rating for driver smoothness, or -1 for n/a
     */
    public float starRatingSmoothness = -1f;
    /**
     * Star rating for driver awareness related events, or -1 for n/a
     */
    public float starRatingAwareness = -1f;
    /**
     * Star rating for roads, or -1 for n/a
     */
    public float starRatingRoads = -1f;
    /**
     * Did the driver drive at night?
     */
    public boolean night;
    /**
     * Was the user driving the vehicle for this drive (otherwise, a passenger)
     */
    public boolean primaryDriver;
    /**
     * Star rating for passenger events (-1 if n/a).
     */
    public float passengerStarRating = -1f;
    /**
     * Does the trip contain only minor/incidental events?
     */
    public boolean tagOnly;
    /**
     * score and passengerScore default to -1f like the star ratings, so -1 marks a value that was
     * never filled in.
     */
    public float score = -1f;
    public float passengerScore = -1f;
    /**
     * These three references stay null after the no-arg constructor. writeParcelable and
     * readParcelable carry a null through a Parcel as null.
     */
    public UserTransportationMode classificationLabel;
    public DriveStartStopMethod stopReason;
    public Vehicle vehicle;
    /**
     * Set by the full constructor or a direct setDaysAgo call; the Parcel constructor recomputes
     * it when the start time is known.
     */
    public int daysAgo;

    /**
     * Leaves every rating and score at -1, the flags false, the references null and daysAgo at 0,
     * apart from whatever TripSummary's no-arg constructor sets.
     */
    public ProcessedTripSummary() {
        super();
    }

    /**
     * tagMacAddress sits among the rating parameters, between night and primaryDriver, yet it goes
     * to the superclass together with the shared trip fields.
     */
    public ProcessedTripSummary(
            String driveId,
            long processingSequence,
            boolean hide,
            TimeZone tz,
            DateTimePosition start,
            DateTimePosition end,
            float distanceMapmatchedKm,
            TripState tripState,
            float starRating,
            float starRatingAccel,
            float starRatingBrake,
            float starRatingTurn,
            float starRatingSpeeding,
            float starRatingPhoneMotion,
            float starRatingNight,
            float starRatingSmoothness,
            float starRatingAwareness,
            float starRatingRoads,
            boolean night,
            String tagMacAddress,
            boolean primaryDriver,
            float passengerStarRating,
            boolean tagOnly,
            UserTransportationMode classificationLabel,
            float score,
            float passengerScore,
            DriveStartStopMethod stopReason,
            Vehicle vehicle) {
        super(
                driveId,
                processingSequence,
                hide,
                tz,
                start,
                end,
                distanceMapmatchedKm,
                tripState,
                tagMacAddress);
        this.starRating = starRating;
        this.starRatingAccel = starRatingAccel;
        this.starRatingBrake = starRatingBrake;
        this.starRatingTurn = starRatingTurn;
        this.starRatingSpeeding = starRatingSpeeding;
        this.starRatingPhoneMotion = starRatingPhoneMotion;
        this.starRatingNight = starRatingNight;
        this.starRatingSmoothness = starRatingSmoothness;
        this.starRatingAwareness = starRatingAwareness;
        this.starRatingRoads = starRatingRoads;
        this.night = night;
        this.primaryDriver = primaryDriver;
        this.passengerStarRating = passengerStarRating;
        this.tagOnly = tagOnly;
        this.classificationLabel = classificationLabel;
        this.score = score;
        this.passengerScore = passengerScore;
        this.stopReason = stopReason;
        this.vehicle = vehicle;

        // This call runs last because it reads start.ts, which the superclass constructor has just
        // stored. A null start or a null start.ts makes it throw here.
        setDaysAgo();
    }

    public ProcessedTripSummary(Parcel reader) {
        // super(reader) must run first because writeToParcel writes TripSummary's fields first.
        // Every read after it must follow the write order exactly, since a Parcel holds no field
        // names.
        super(reader);
        starRating = reader.readFloat();
        starRatingAccel = reader.readFloat();
        starRatingBrake = reader.readFloat();
        starRatingTurn = reader.readFloat();
        starRatingSpeeding = reader.readFloat();
        starRatingPhoneMotion = reader.readFloat();
        starRatingNight = reader.readFloat();
        starRatingSmoothness = reader.readFloat();
        starRatingAwareness = reader.readFloat();
        starRatingRoads = reader.readFloat();
        // Booleans travel as ints: 1 reads as true, and any other value reads as false.
        night = reader.readInt() == 1;
        primaryDriver = reader.readInt() == 1;
        passengerStarRating = reader.readFloat();
        tagOnly = reader.readInt() == 1;
        // Each Parcelable is read with its own class's loader so Android can find the class while
        // unparcelling.
        classificationLabel = reader.readParcelable(UserTransportationMode.class.getClassLoader());
        score = reader.readFloat();
        passengerScore = reader.readFloat();
        stopReason = reader.readParcelable(DriveStartStopMethod.class.getClassLoader());
        vehicle = reader.readParcelable(Vehicle.class.getClassLoader());
        // daysAgo is never written to the Parcel, so it is recomputed here against the reading
        // day's date. The guard lets a trip with no start time still unparcel, with daysAgo left
        // at 0 instead of throwing.
        if (start != null && start.ts != null) {
            setDaysAgo();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Two summaries are equal when they have the same driveId, as hashCode uses it, so collections
     * find equal trips. A null driveId throws.
     */
    @Override
    public boolean equals(Object o) {
        // Because the test uses instanceof, an instance of a subclass that has the same driveId
        // also compares equal.
        return o instanceof ProcessedTripSummary && this.driveId.equals(((ProcessedTripSummary) o).driveId);
    }

    @Override
    public int hashCode() {
        return driveId.hashCode();
    }

    /**
     * Truncates both the current time and the trip start to midnight, using Calendar.getInstance
     * and so the device's default zone rather than the trip's tz field. It then divides the
     * millisecond gap by one day with integer division. A trip at 23:50 yesterday, read at 00:10
     * today, gives 1, not 0. A start in the future gives a negative number.
     */
    public void setDaysAgo() {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.MILLISECOND, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.HOUR_OF_DAY, 0);

        Calendar tripDate = Calendar.getInstance();
        tripDate.setTime(start.ts);
        tripDate.set(Calendar.MILLISECOND, 0);
        tripDate.set(Calendar.SECOND, 0);
        tripDate.set(Calendar.MINUTE, 0);
        tripDate.set(Calendar.HOUR_OF_DAY, 0);

        // For example, today at 00:00 and a trip day three days earlier at 00:00 differ by
        // 259,200,000 ms, and dividing by 86,400,000 gives 3.
        daysAgo =
                (int)
                        ((today.getTimeInMillis() - tripDate.getTimeInMillis())
                                / (60 * 60 * 1000 * 24));
    }

    @Override
    public String toString() {
        // The text shortens driveId and prints start and end as epoch milliseconds, or as null
        // when they are missing. It leaves out vehicle and daysAgo.
        return "["
                + "driveId="
                + StringUtils.getShortenedString(driveId)
                + ", seq="
                + processingSequence
                + ", hide="
                + hide
                + ", tz="
                + (tz != null ? tz.getID() : "null")
                + ", start="
                + ((start != null && start.ts != null) ? start.ts.getTime() : "null")
                + ", end="
                + ((end != null && end.ts != null) ? end.ts.getTime() : "null")
                + ", km="
                + distanceMapmatchedKm
                + ", state="
                + tripState
                + ", score="
                + score
                + ", stars=["
                + starRating
                + ","
                + starRatingAccel
                + ","
                + starRatingBrake
                + ","
                + starRatingTurn
                + ","
                + starRatingSpeeding
                + ","
                + starRatingPhoneMotion
                + ","
                + starRatingNight
                + ","
                + starRatingSmoothness
                + ","
                + starRatingAwareness
                + ","
                + starRatingRoads
                + "]"
                + ", night="
                + night
                + ", mac="
                + tagMacAddress
                + ", primary="
                + primaryDriver
                + ", pssgr="
                + passengerStarRating
                + ", psggrScore="
                + passengerScore
                + ", tagOnly="
                + tagOnly
                + ", cl="
                + classificationLabel
                + ", stop="
                + stopReason
                + "]";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The superclass fields go first to match super(reader) in the Parcel constructor. A field
        // added here needs its read at the same position there, or every later value shifts.
        super.writeToParcel(parcel, flags);
        parcel.writeFloat(starRating);
        parcel.writeFloat(starRatingAccel);
        parcel.writeFloat(starRatingBrake);
        parcel.writeFloat(starRatingTurn);
        parcel.writeFloat(starRatingSpeeding);
        parcel.writeFloat(starRatingPhoneMotion);
        parcel.writeFloat(starRatingNight);
        parcel.writeFloat(starRatingSmoothness);
        parcel.writeFloat(starRatingAwareness);
        parcel.writeFloat(starRatingRoads);
        // Booleans are written as 1 or 0 because the reader compares readInt() with 1.
        parcel.writeInt(night ? 1 : 0);
        parcel.writeInt(primaryDriver ? 1 : 0);
        parcel.writeFloat(passengerStarRating);
        parcel.writeInt(tagOnly ? 1 : 0);
        parcel.writeParcelable(classificationLabel, flags);
        parcel.writeFloat(score);
        parcel.writeFloat(passengerScore);
        parcel.writeParcelable(stopReason, flags);
        parcel.writeParcelable(vehicle, flags);
    }
}
