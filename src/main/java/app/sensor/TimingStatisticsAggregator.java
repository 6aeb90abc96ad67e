/*
 * Turns a map from names to lists of recorded durations into one flat map with five statistics per
 * name, stored under the name plus _mean, _median, _largest, _smallest and _count. Each list is
 * walked several times. The pairs for all names are gathered into one list, which is then turned
 * into the result map. Every list must be non-empty: the median lookup on an empty list throws
 * IndexOutOfBoundsException before any of its pairs are added.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.Pair;

public final class TimingStatisticsAggregator implements DurationAggregator {
    @Override
    public final Map aggregate(Map rawTimes) {
        Intrinsics.checkNotNullParameter(rawTimes, "rawTimes");
        ArrayList entries = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) rawTimes.entrySet()) {
            String key = (String) entry.getKey();
            List list = (List) entry.getValue();
            Pair[] pairs = new Pair[5];
            String meanKey = key + "_mean";
            Intrinsics.checkNotNullParameter(list, "<this>");
            Iterator it = list.iterator();
            double sum = 0.0d;
            int count = 0;
            while (it.hasNext()) {
                sum += ((Number) it.next()).longValue();
                count++;
                // count turns negative only after Integer.MAX_VALUE elements, and that case is
                // reported as an overflow.
                if (count < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
            // Example: 10, 20 and 40 sum to 70 over a count of 3, giving 23.33, which the long
            // cast truncates to 23; a count of 0 would give NaN, which casts to 0.
            pairs[0] = new Pair(meanKey, Long.valueOf((long) (count == 0 ? Double.NaN : sum / count)));
            String medianKey = (key + "_median");
            // Reads index size/2 of a sorted copy, which is the upper middle for even sizes: for
            // 10, 20, 30 and 40 that is index 2, so the value is 30.
            pairs[1] = new Pair(medianKey, kotlin.collections.CollectionsKt.sorted(list).get(list.size() / 2));
            String largestKey = (key + "_largest");
            Iterator largestIterator = list.iterator();
            if (!largestIterator.hasNext()) {
                throw new NoSuchElementException();
            }
            Comparable largest = (Comparable) largestIterator.next();
            while (largestIterator.hasNext()) {
                Comparable candidate = (Comparable) largestIterator.next();
                // Elements are compared as Comparable, so every value in a list must be comparable
                // with the others, for example all Long.
                if (largest.compareTo(candidate) < 0) {
                    largest = candidate;
                }
            }
            pairs[2] = new Pair(largestKey, largest);
            String smallestKey = (key + "_smallest");
            Iterator smallestIterator = list.iterator();
            if (!smallestIterator.hasNext()) {
                throw new NoSuchElementException();
            }
            Comparable smallest = (Comparable) smallestIterator.next();
            while (smallestIterator.hasNext()) {
                Comparable candidate = (Comparable) smallestIterator.next();
                if (smallest.compareTo(candidate) > 0) {
                    smallest = candidate;
                }
            }
            pairs[3] = new Pair(smallestKey, smallest);
            // The count is stored as a Long; the mean is a Long too, and the median, largest and
            // smallest keep the list's element type.
            pairs[4] = new Pair((key + "_count"), Long.valueOf(list.size()));
            kotlin.collections.CollectionsKt.toCollection(kotlin.collections.CollectionsKt.listOf(pairs), entries);
        }
        // No suffix ends with another, so keys from different names never collide, and toMap keeps
        // the pairs in the order they were produced.
        return kotlin.collections.MapsKt.toMap(entries);
    }
}
