/*
 * Represents one drive start or stop record. Companion factories choose the recording level (HIGH
 * for a start, LOW for a stop), the method and an optional trigger text, and the instance becomes
 * a device-log JSON event keyed by that level. The init block normalizes state on every
 * construction, including parcel restores. The companion's write and create must emit and consume
 * fields in the same order for a Parcel round trip to work.
 */
package com.talvario.sdk.tuple

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import com.talvario.sdk.Clock
import com.talvario.sdk.clog.JsonEntryEvent
import com.talvario.sdk.internal.types.EventSource
import com.talvario.sdk.internal.types.PhoneOnlyStartReason
import com.talvario.sdk.internal.types.PhoneOnlyStopReason
import com.talvario.sdk.types.DriveStartStopMethod
import com.talvario.sdk.types.RecordingLevel
import com.talvario.sdk.util.ParcelUtils
import com.google.gson.JsonObject
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
data class StartStopTuple(
    var driveId: String?,
    val level: RecordingLevel,
    val method: DriveStartStopMethod,
    val trigger: String?,
    var phantom: Boolean?,
    val cannedTripIdentifier: String?,
    var sessionTripCount: Int,
    val systemBootTime: Long = SystemClock.elapsedRealtime(),
    var batteryDrainRate: Double? = null,
    var count: Int = 0
) : WritableTuple("start_stop", true), Parcelable, EventSource {
    /**
     * This is taken at construction and declared in the class body, so equals, hashCode and copy
     * leave it out and it is not parceled; a tuple rebuilt by create gets a fresh timestamp.
     */
    val ts: Long = Clock.now()

    /**
     * Any batteryDrainRate or count passed to the constructor is replaced here, which is why
     * create assigns batteryDrainRate after building the tuple; driveId is never null afterwards.
     */
    init {
        driveId = driveId ?: ""
        batteryDrainRate = null
        count = 0
    }

    // HIGH recording level marks a drive start, anything else a drive stop
    override fun getDeviceLogKey(): String = if (RecordingLevel.HIGH == level) "cmt_drive_start" else "cmt_drive_stop"

    /**
     * The payload carries only the method, under "reason"; the key comes from getDeviceLogKey.
     */
    override fun toJsonEntryEvent(): JsonEntryEvent {
        val jo: JsonObject = JsonObject()
        jo.addProperty("reason", method.toString())
        return JsonEntryEvent(deviceLogKey, jo)
    }

    /**
     * A null phantom flag, as getTagStart leaves it, counts as false.
     */
    fun isPhantom(): Boolean {
        return if (phantom != null) phantom!! else false
    }

    // Parcelable written by hand (no parcelize compiler plugin): delegates to the Parceler below.
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // write is an extension declared inside the companion, so it can only be called within the
        // companion's scope.
        with(Companion) { this@StartStopTuple.write(parcel, flags) }
    }

    companion object : Parceler<StartStopTuple> {
        @JvmField
        val CREATOR: Parcelable.Creator<StartStopTuple> = object : Parcelable.Creator<StartStopTuple> {
            override fun createFromParcel(source: Parcel): StartStopTuple = create(source)
            override fun newArray(size: Int): Array<StartStopTuple?> = arrayOfNulls(size)
        }

        @JvmStatic
        @JvmOverloads
        fun getTagStart(trigger: String? = null): StartStopTuple {
            return StartStopTuple(null, RecordingLevel.HIGH, DriveStartStopMethod.TAG, trigger, null, null, 0)
        }

        @JvmStatic
        fun getTagStop(isPhantom_: Boolean): StartStopTuple {
            return StartStopTuple(null, RecordingLevel.LOW, DriveStartStopMethod.TAG, null, isPhantom_, null, 0)
        }

        @JvmStatic
        fun getAutomaticStop(isPhantom_: Boolean, stopReason: PhoneOnlyStopReason): StartStopTuple {
            // A LOW_BATTERY reason yields method LOW_BATTERY, and every other reason yields
            // AUTOMATIC; either way the reason's text becomes the trigger.
            val method = if (stopReason === PhoneOnlyStopReason.LOW_BATTERY) DriveStartStopMethod.LOW_BATTERY else DriveStartStopMethod.AUTOMATIC
            return StartStopTuple(null, RecordingLevel.LOW, method, stopReason.toString(), isPhantom_, null, 0)
        }

        @JvmStatic
        fun getAutomaticStart(startReason: PhoneOnlyStartReason): StartStopTuple {
            return StartStopTuple(null, RecordingLevel.HIGH, DriveStartStopMethod.AUTOMATIC, startReason.toString(), false, null, 0)
        }

        @JvmStatic
        fun getInterruptedStop(externalTripIdentifier: String?): StartStopTuple {
            // The external identifier becomes driveId, and init stores a null one as "".
            return StartStopTuple(externalTripIdentifier, RecordingLevel.LOW,
                    DriveStartStopMethod.FORCED, null, false, null, 0)
        }

        @JvmStatic
        fun getExternalTripStart(externalTripIdentifier: String?): StartStopTuple {
            return StartStopTuple(externalTripIdentifier, RecordingLevel.HIGH,
                    DriveStartStopMethod.MANUAL, null, false, null, 0)
        }

        @JvmStatic
        fun getStart(method: DriveStartStopMethod): StartStopTuple {
            return StartStopTuple(null, RecordingLevel.HIGH, method, null, false, null, 0)
        }

        @JvmStatic
        fun getStop(method: DriveStartStopMethod): StartStopTuple {
            return StartStopTuple(null, RecordingLevel.LOW, method, null, false, null, 0)
        }

        /**
         * Fields are read in exactly the order write emits them, which differs from the
         * constructor's parameter order, so they are passed positionally with trigger before
         * isPhantom and cannedTripIdentifier; count is not in the parcel and comes back as zero.
         */
        override fun create(parcel: Parcel): StartStopTuple {
            val driveId = parcel.readString()
            val level: RecordingLevel = parcel.readParcelable(RecordingLevel::class.java.classLoader)!!
            val method: DriveStartStopMethod = parcel.readParcelable(DriveStartStopMethod::class.java.classLoader)!!
            val cannedTripIdentifier = parcel.readString()
            val trigger = parcel.readString()
            val isPhantom = ParcelUtils.readBoolean(parcel)
            val systemBootTime = parcel.readLong()
            val batteryDrainRate = parcel.readDouble()
            val sessionTripCount = parcel.readInt()
            val tuple: StartStopTuple = StartStopTuple(
                driveId, level, method, trigger, isPhantom,
                cannedTripIdentifier, sessionTripCount, systemBootTime
            )
            // -1.0 stands for a missing battery drain rate
            tuple.batteryDrainRate = if (batteryDrainRate == -1.0) null else batteryDrainRate
            return tuple
        }

        override fun StartStopTuple.write(parcel: Parcel, flags: Int) {
            parcel.writeString(driveId)
            parcel.writeParcelable(level, flags)
            parcel.writeParcelable(method, flags)
            parcel.writeString(cannedTripIdentifier)
            parcel.writeString(trigger)
            ParcelUtils.writeBoolean(parcel, phantom)
            parcel.writeLong(systemBootTime)
            // Because -1.0 is the marker for null, a real rate of exactly -1.0 also comes back as
            // null after create.
            parcel.writeDouble(if (batteryDrainRate != null) batteryDrainRate!! else -1.0)
            parcel.writeInt(sessionTripCount)
        }
    }
}
