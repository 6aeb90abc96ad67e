package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.Pair;

/**
 * For each timing key this produces five entries: mean, median, largest, smallest and count. For
 * example, [4, 1, 7] yields mean 4, median 4, largest 7, smallest 1 and count 3.
 */
public final class TimingStatisticsAggregator implements DurationAggregator {
    @Override
    public final Map aggregate(Map map) {
        Intrinsics.checkNotNullParameter(map, "rawTimes");
        ArrayList arrayList = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String str = (String) entry.getKey();
            List list = (List) entry.getValue();
            Pair[] pairs = new Pair[5];
            String meanKey = str + "_mean";
            Intrinsics.checkNotNullParameter(list, "<this>");
            Iterator it = list.iterator();
            double d3 = 0.0d;
            int i10 = 0;
            while (it.hasNext()) {
                // The values are summed as doubles, so a very large sum loses precision instead of
                // overflowing a long.
                d3 += ((Number) it.next()).longValue();
                i10++;
                // Once the count wraps past the int maximum it becomes negative, and that is
                // detected here.
                if (i10 < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
            // The mean is truncated to a long, so [1, 2] gives 1. An empty list would give NaN,
            // which converts to 0.
            pairs[0] = new Pair(meanKey, Long.valueOf((long) (i10 == 0 ? Double.NaN : d3 / i10)));
            String medianKey = (str + "_median");
            // The median is the element at index size/2 of the sorted list, which is the upper
            // middle value for even sizes: [1, 2, 3, 4] gives 3. An empty list throws.
            pairs[1] = new Pair(medianKey, kotlin.collections.CollectionsKt.sorted(list).get(list.size() / 2));
            String largestKey = (str + "_largest");
            Iterator largestIterator = list.iterator();
            // An empty timing list throws NoSuchElementException at this point, which aborts the
            // whole aggregation.
            if (!largestIterator.hasNext()) {
                throw new NoSuchElementException();
            }
            Comparable largest = (Comparable) largestIterator.next();
            while (largestIterator.hasNext()) {
                Comparable candidate = (Comparable) largestIterator.next();
                if (largest.compareTo(candidate) < 0) {
                    largest = candidate;
                }
            }
            pairs[2] = new Pair(largestKey, largest);
            String smallestKey = (str + "_smallest");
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
            pairs[4] = new Pair((str + "_count"), Long.valueOf(list.size()));
            kotlin.collections.CollectionsKt.toCollection(kotlin.collections.CollectionsKt.listOf(pairs), arrayList);
        }
        return kotlin.collections.MapsKt.toMap(arrayList);
    }
}
