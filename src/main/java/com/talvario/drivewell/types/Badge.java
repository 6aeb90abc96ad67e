/*
 * Holds a badge's handle, progress, text, claim date and an optional achievement date, where a
 * present date marks the badge as achieved. Badges sort by date, with undated ones first. Equality
 * and hashing look at handle, progress, text and only whether a date exists. Title, summary and
 * achieved URL are transient, so Java serialization skips them and they come back null after
 * deserialization.
 */
package com.talvario.drivewell.types;

import java.io.Serializable;
import java.util.Date;

@Deprecated
public class Badge implements Comparable, Serializable {
    public final String handle;
    public final int progress;
    public final Date date;
    public final String text;
    public final String claimDate;

    public transient String title;
    public transient String summary;
    public transient String achievedUrl;


    public static String TAG = "Badge";

    public Badge(String handle, int progress, Date date, String text, String claimDate) {
        this.handle = handle;
        this.progress = progress;
        this.date = date;
        this.text = text;
        this.claimDate = claimDate;
    }

    /**
     * Wraps the date in a new Date so a later change to the source's mutable Date does not reach
     * the copy. The transient fields are not copied and start as null.
     */
    public Badge(Badge badge) {
        this.handle = badge.handle;
        this.progress = badge.progress;
        this.date = badge.date != null ? new Date(badge.date.getTime()) : null;
        this.text = badge.text;
        this.claimDate = badge.claimDate;
    }

    /**
     * Casts without a check, so a non-Badge argument throws ClassCastException. An undated badge
     * compared with a dated one returns -1, so undated badges sort first.
     */
    @Override
    public int compareTo(Object o) {
        Badge myBadge = (Badge) o;
        if (date == null && myBadge.date == null) {
            return 0;
        } else if (date == null) {
            return -1;
        } else if (myBadge.date == null) {
            return 1;
        } else {
            return date.compareTo(myBadge.date);
        }
    }

    public boolean isAchieved() {
        return date != null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Badge badge = (Badge) o;

        if (progress != badge.progress) return false;
        if (handle != null ? !handle.equals(badge.handle) : badge.handle != null) return false;
        // Dates are compared only for presence, not value. Two badges achieved on different dates
        // can therefore be equal, and hashCode likewise uses only the date's presence.
        if (date != null && badge.date == null) return false;
        if (date == null && badge.date != null) return false;
        return text != null ? text.equals(badge.text) : badge.text == null;
    }

    /**
     * Matches equals by adding 1 or 0 for the date's presence, so badges that are equal but have
     * different dates still hash alike; claimDate and the transient fields are left out of both.
     */
    @Override
    public int hashCode() {
        int result = handle != null ? handle.hashCode() : 0;
        result = 31 * result + progress;
        result = 31 * result + (date != null ? 1 : 0);
        result = 31 * result + (text != null ? text.hashCode() : 0);
        return result;
    }

    /**
     * Prints the transient fields but not claimDate.
     */
    @Override
    public String toString() {
        return "Badge{" +
                "handle='" + handle + '\'' +
                ", progress=" + progress +
                ", date=" + date +
                ", text='" + text + '\'' +
                ", summary='" + summary + '\'' +
                ", achievedUrl='" + achievedUrl + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
