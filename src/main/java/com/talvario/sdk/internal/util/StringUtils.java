/*
 * Stateless singleton helper that turns a comma-separated string into a set of trimmed, non-empty
 * tokens.
 */
package com.talvario.sdk.internal.util;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class StringUtils {
    public static final StringUtils INSTANCE = new StringUtils();

    private StringUtils() {
    }

    public final Set<String> parseStringToSetOfStrings(String input) {
        Intrinsics.checkNotNullParameter(input, "input");
        // Example: " a, b,,a " splits into [" a", " b", "", "a "], which trims to ["a", "b", "",
        // "a"], drops the empty entry and dedupes to {a, b}. An empty input yields an empty set.
        Iterable<String> parts = StringsKt.split(input, new String[]{","}, false, 0);
        ArrayList trimmed = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));
        for (String str : parts) {
            trimmed.add(StringsKt.trim((CharSequence) str).toString());
        }
        ArrayList nonEmpty = new ArrayList();
        for (Object item : trimmed) {
            if (((String) item).length() > 0) {
                nonEmpty.add(item);
            }
        }
        // Kotlin's toSet keeps the order in which tokens were first seen.
        return CollectionsKt.toSet(nonEmpty);
    }
}
