/*
 * Maps configured streak names to streak handle names and uses that mapping to pick and order the
 * streaks to show. filterAndOrderStreaks walks the configured list in order and, for each entry,
 * keeps every streak whose handle name matches the mapped name. The output therefore follows the
 * configuration order, not the input order.
 */
package com.talvario.drivewell.features.streaks.ui.common;

import kotlin.jvm.internal.Intrinsics;

import com.talvario.drivewell.features.streaks.data.model.Streaks;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class StreaksUtils {
    public static final StreaksUtils INSTANCE = new StreaksUtils();

    private StreaksUtils() {
    }

    /**
     * Lowercases the name with the default locale, then maps synonyms onto one handle: turn gives
     * CORNERING, accel gives ACCELERATION and brake gives BRAKING. Any unknown name, such as
     * "lane", falls back to OVERALL.
     */
    private final String getStreakHandle(String str) {
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        String lowerCase = str.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        if (lowerCase.equals("speeding")) {
            return "SPEEDING";
        }
        if (!lowerCase.equals("distraction")) {
            if (!lowerCase.equals("cornering")) {
                if (!lowerCase.equals("turn")) {
                    if (!lowerCase.equals("acceleration")) {
                        if (!lowerCase.equals("accel")) {
                            if (!lowerCase.equals("braking")) {
                                if (!lowerCase.equals("brake")) {
                                    if (!lowerCase.equals("overall")) {
                                        return "OVERALL";
                                    }
                                    return "OVERALL";
                                }
                            }
                            return "BRAKING";
                        }
                    }
                    return "ACCELERATION";
                }
            }
            return "CORNERING";
        }
        return "DISTRACTION";
    }

    public final ArrayList<Streaks.Streak> filterAndOrderStreaks(List<String> configuredStreaks, List<Streaks.Streak> streaks) {
        Intrinsics.checkNotNullParameter(configuredStreaks, "configuredStreaks");
        Intrinsics.checkNotNullParameter(streaks, "streaks");
        ArrayList<Streaks.Streak> arrayList = new ArrayList<>();
        // A configured name listed twice adds the same streaks again, and streaks not named by any
        // entry are dropped.
        for (String configuredStreak : configuredStreaks) {
            for (Streaks.Streak streak : streaks) {
                Streaks.Handle handle = streak.getHandle();
                String name = handle != null ? handle.name() : null;
                // A null configured entry maps to null, which then matches only streaks that have
                // no handle.
                String streakHandle = configuredStreak != null ? INSTANCE.getStreakHandle(configuredStreak) : null;
                // Case-insensitive match that also treats two nulls as equal
                if (StringsKt.equals(name, streakHandle, true)) {
                    arrayList.add(streak);
                }
            }
        }
        return arrayList;
    }
}
