/*
 * Wraps a list of rankings as a server response with indexed access and size. The list reference
 * is stored as given, so changes to the caller's list show through. A null list makes get and size
 * throw NullPointerException.
 */
package com.talvario.drivewell.types;

import com.talvario.sdk.types.AppServerResponse;

import java.util.List;

@Deprecated
public class CategoryRankings extends AppServerResponse {
    public final List<CategoryRanking> categoryRankings;

    public CategoryRankings(List<CategoryRanking> rankings) {
        this.categoryRankings = rankings;
    }

    /**
     * Throws for any index outside 0 to size minus one.
     */
    public CategoryRanking get(int i) {
        return categoryRankings.get(i);
    }

    public int size() {
        return categoryRankings.size();
    }

    @Override
    public String toString() {
        return "CategoryRankings{" +
                "categoryRankings=" + categoryRankings +
                '}';
    }
}
