/*
 * Value object for a panic alert: its state, an optional id, whether video succeeded, and a
 * timeout. Two instances are equal only when all four fields match, and hashCode combines the same
 * four fields so the two stay consistent. toString also reports the seconds remaining, reading
 * timeoutMs as an instant on the SystemClock.uptimeMillis clock.
 */
package com.talvario.sdk.types;

import android.os.SystemClock;

import com.talvario.sdk.util.StringUtils;

@Deprecated
public class PanicAlertStatus {

    public enum State {
        NONE,
        PENDING,
        ACTIVE,
        SENDING,
        COMPLETE,
        CANCELED }


    public final State state;
    /**
     * May be null if state is eg NONE
     */
    public final String id;
    public final boolean isVideoSuccess;
    public final long timeoutMs;

    public PanicAlertStatus(State state, String id, boolean isVideoSuccess, long timeoutMs) {
        this.state = state;
        this.id = id;
        this.isVideoSuccess = isVideoSuccess;
        this.timeoutMs = timeoutMs;
    }

    /**
     * Short form for states that have no alert behind them: id is null, video is false, and
     * timeoutMs is 0. toString then shows 0 remaining seconds.
     */
    public PanicAlertStatus(State state) {
        this.state = state;
        this.id = null;
        this.isVideoSuccess = false;
        this.timeoutMs = 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PanicAlertStatus that = (PanicAlertStatus) o;

        // The id comparison handles null on either side, so two NONE statuses made with the short
        // constructor compare equal.
        return (state == that.state && timeoutMs == that.timeoutMs && isVideoSuccess == that.isVideoSuccess
                && (id == null ? that.id == null : id.equals(that.id)));
    }

    @Override
    public int hashCode() {
        int result = state != null ? state.hashCode() : 0;
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (isVideoSuccess ? 1 : 0);
        // Folds the long into an int by XORing its high and low 32 bits, the usual pattern for
        // hashing a long.
        result = 31 * result + (int) (timeoutMs ^ (timeoutMs >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // remainingSec treats timeoutMs as an uptime deadline. With timeoutMs 65000 and an uptime
        // of 20000 it shows 45, and once the deadline passes the value goes negative.
        return "[" +
                "state=" + state +
                ", id='" + StringUtils.getShortenedString(id) + '\'' +
                ", timeoutMs=" + timeoutMs +
                ", isVideoSuccess=" + isVideoSuccess +
                ", remainingSec=" + (timeoutMs > 0 ? (int)((timeoutMs - SystemClock.uptimeMillis())/1000) : 0) +
                ']';
    }
}
