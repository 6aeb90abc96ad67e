package com.talvario.drivewell.features.trends.data.model;

import java.util.Comparator;

import r4.Function2;

/**
 * Comparator that delegates to one of two score history orderings, chosen by classId.
 */
public final class ScoreHistoryComparator implements Comparator {
    // Selects which score history ordering this comparator delegates to
    public final int classId;
    public final Function2 function;

    public ScoreHistoryComparator(Function2 function2, int classId) {
        this.classId = classId;
        this.function = function2;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int id = this.classId;
        Function2 function2 = this.function;
        // Only 0 picks the cumulative ordering; every other value falls through to the plain score
        // history ordering.
        switch (id) {
            case 0:
                return ScoreHistoryResponse$cumulativeScoreHistory$2.invoke$lambda$1(function2, obj, obj2);
            default:
                return ScoreHistoryResponse$scoreHistory$2.invoke$lambda$1(function2, obj, obj2);
        }
    }
}
