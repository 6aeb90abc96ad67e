/*
 * Screen criterion carrying a timer flag and a fixed 1-second period; equality and hashing use
 * both fields, and toString also prints a fixed zero initial delay.
 */
package app.sensor;


public final class ScreenConfiguration extends Criterion {
    public final boolean timerOn;
    public final long seconds;

    public ScreenConfiguration(boolean timerOn, int defaultMask) {
        // Bit 0 of defaultMask forces timerOn to false, otherwise the argument is kept; e.g. mask
        // 6 is binary 110 with bit 0 clear, so (true, 6) stays true.
        boolean timerOnValue = (defaultMask & 1) != 0 ? false : timerOn;
        this.timerOn = timerOnValue;
        seconds = 1L;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScreenConfiguration)) {
            return false;
        }
        ScreenConfiguration otherConfig = (ScreenConfiguration) other;
        if (this.timerOn != otherConfig.timerOn) {
            return false;
        }
        return this.seconds == otherConfig.seconds;
    }

    @Override
    public final int hashCode() {
        int hash = Boolean.hashCode(this.timerOn);
        int seconds2 = DataClassHelpers.hash(seconds, hash * 31);
        // The initial delay is always zero.
        return Long.hashCode(0L) + seconds2;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ScreenConfiguration(timerOn=").append(this.timerOn).append(", seconds=").append(this.seconds).append(", initialDelaySeconds=0)").toString();
    }
}
