/*
 * A Runnable carrying a mutable float weight that orders itself so heavier jobs come first;
 * getComparator exposes the same ordering.
 */
package com.talvario.drivewell.util;

import java.util.Comparator;

public abstract class WeightedRunnable implements Runnable, Comparable<WeightedRunnable> {
    private float mWeight;

    @Override
    public int compareTo(WeightedRunnable job) {
        // Arguments are swapped to sort in descending order: for weights 1.0 and 2.0, this 1.0
        // versus job 2.0 gives a positive value, so the 2.0 job sorts first.
        return Float.compare(job.mWeight, this.mWeight);
    }

    public WeightedRunnable(float weight) {
        mWeight = weight;
    }

    @Override
    public abstract void run();

    public static Comparator<WeightedRunnable> getComparator() {
        return new Comparator<WeightedRunnable>() {
            @Override
            public int compare(WeightedRunnable lhs, WeightedRunnable rhs) {
                return lhs.compareTo(rhs);
            }
        };
    }

    /**
     * Returns this for chaining; a sorted collection that already holds the job does not reorder
     * on its own.
     */
    public WeightedRunnable setWeight(float weight) {
        mWeight = weight;
        return this;
    }

    public float getWeight() {
        return mWeight;
    }
}
