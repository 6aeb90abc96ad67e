/*
 * Adapts a Kotlin two-argument function to java.util.Comparator. compare invokes the function on
 * both objects and returns its Number result as an int, and the classId switch reaches that same
 * call for every value.
 */
package com.talvario.drivewell.features.trends.data.model;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public final class ScoreHistoryComparator implements Comparator {
    // Selects which score history ordering this comparator delegates to
    public final int classId;
    public final Function2 function;

    public ScoreHistoryComparator(Function2 function, int classId) {
        this.classId = classId;
        this.function = function;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (this.classId) {
            case 0:
                return ((Number) this.function.invoke(first, second)).intValue();
            default:
                return ((Number) this.function.invoke(first, second)).intValue();
        }
    }
}
