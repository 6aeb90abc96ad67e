/*
 * Immutable pair of distraction streak counts, current and best.
 */
package com.talvario.sdk.types;

/**
 * <p>Hold the streaks
 */
public class MyStreaks {
    public final int distractionsBest;
    public final int distractionsCurrent;

    /**
     * The constructor takes current before best, the reverse of the field declaration order, so
     * callers must pass the values in that order.
     */
    public MyStreaks(int distractionsCurrent, int distractionsBest) {
        this.distractionsCurrent = distractionsCurrent;
        this.distractionsBest = distractionsBest;
    }

    @Override
    public String toString() {
        return "MyStreaks{" +
                "distractionsCurrent=" + distractionsCurrent +
                ", distractionsBest=" + distractionsBest +
                '}';
    }
}
