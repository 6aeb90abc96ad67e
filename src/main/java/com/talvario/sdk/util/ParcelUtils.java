/*
 * Writes nullable Date, Integer, Long and Boolean values to an Android Parcel as primitives, using
 * a sentinel for null. Each read must be called in the same order and with the same type as its
 * matching write, since the parcel holds only raw numbers.
 */
package com.talvario.sdk.util;

import android.os.Parcel;

import java.util.Date;

/**
 * Commonly used Parcel read/write helper functions.
 */
public class ParcelUtils {

    public static Date readDate(Parcel in) {
        final long timeTaken = in.readLong();
        // Zero stands for null, so a Date at the epoch also reads back as null.
        return timeTaken == 0 ? null : new Date(timeTaken);
    }

    public static void writeDate(Parcel out, Date v) {
        out.writeLong(v == null ? 0 : v.getTime());
    }


    public static Integer readInteger(Parcel in) {
        final int value = in.readInt();
        // -1 is reserved for null, so a stored value of -1 reads back as null; the same holds for
        // readLong.
        return value == -1 ? null : value;
    }

    public static void writeInteger(Parcel out, Integer v) {
        out.writeInt(v == null ? -1 : v);
    }

    public static Long readLong(Parcel in) {
        final long value = in.readLong();
        return value == -1 ? null : value;
    }

    public static void writeLong(Parcel out, Long v) {
        out.writeLong(v == null ? -1 : v);
    }


    public static Boolean readBoolean(Parcel in) {
        final int value = in.readInt();
        // Any stored value other than -1 and 1 reads as false.
        return value == -1 ? null : value == 1;
    }

    public static void writeBoolean(Parcel out, Boolean v) {
        if (v == null)
            out.writeInt(-1);
        else
        if (v)
            out.writeInt(1);
        else
            out.writeInt(0);
    }

}
