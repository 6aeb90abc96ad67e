package com.talvario.sdk.internal.util;

import app.sensor.Intrinsics;

import java.util.ArrayList;
import java.util.Set;

import kotlin.collections.o_2;
import kotlin.collections.s_2;
import kotlin.text.j_2;

/**
 * Stateless helper exposed through the single INSTANCE.
 */
public final class StringUtils {
    public static final StringUtils INSTANCE = new StringUtils();

    private StringUtils() {
    }

    public final Set<String> parseStringToSetOfStrings(String input) {
        Intrinsics.checkNotNullParameter(input, "input");
        // Splits on commas only; other separators stay inside items.
        Iterable<String> parts = j_2.o1(input, new String[]{","});
        ArrayList trimmed = new ArrayList(o_2.J0(parts, 10));
        for (String str : parts) {
            trimmed.add(j_2.u1(str).toString());
        }
        ArrayList nonEmpty = new ArrayList();
        for (Object item : trimmed) {
            // Drops items that were empty or whitespace-only, so "a, ,b," yields {"a","b"}.
            if (((String) item).length() > 0) {
                nonEmpty.add(item);
            }
        }
        // Collected into a set, so duplicates such as "a,a" collapse to one entry.
        return s_2.l1(nonEmpty);
    }
}
