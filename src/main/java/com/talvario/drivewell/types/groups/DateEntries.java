/*
 * Holds a mutable date string and count, rejecting a null date through Kotlin's null checks in
 * both the constructor and setDate. toString prints the pair in braces.
 */
package com.talvario.drivewell.types.groups;

import kotlin.jvm.internal.Intrinsics;

public final class DateEntries {
    private String date;
    private int count;

    public DateEntries(String date, int count) {
        // Throws on a null date, and setDate checks the same way, so getDate never returns null.
        Intrinsics.checkNotNullParameter(date, "date");
        this.date = date;
        this.count = count;
    }

    public final int getCount() {
        return this.count;
    }

    public final String getDate() {
        return this.date;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setDate(String date) {
        Intrinsics.checkNotNullParameter(date, "<set-?>");
        this.date = date;
    }

    @Override
    public String toString() {
        return "{date: " + this.date + ", count: " + this.count + '}';
    }
}
