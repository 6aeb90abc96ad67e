/*
 * Builds copies of the badges that match a configured leaderboard list, and falls back to a
 * resource array when that list is empty. A badge matches when its handle without the last
 * character equals the achievement handle of a leaderboard entry. FILTER keeps the badges' own
 * order, and any other mode groups the results by leaderboard order. A null badge list gives an
 * empty list, and otherwise badgesDisplay must be non-null.
 */
package com.talvario.drivewell.util;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.DwApp;
import com.talvario.drivewell.types.Badge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AchievementsBadgesUtils {

    public static ArrayList<Badge> getBadges(DwApp dwApp, List<Badge> targetBadges, BadgesDisplay badgesDisplay) {
        List<String> leaderboards = ConfigUtils.getSingleKeyList(dwApp.getApplicationContext(), String.class, R.string.active_activity_leaderboard_config_key, 2131887830);
        if (leaderboards.size() == 0)
            //no configured list, fall back to the default order
            leaderboards = Arrays.asList(dwApp.getResources().getStringArray(R.array.order_of_achievements));

        ArrayList<Badge> filterList;
        if (targetBadges != null) {
            filterList = new ArrayList<>(targetBadges.size());
            if (badgesDisplay.equals(BadgesDisplay.FILTER)) {
                for (Badge b : targetBadges) {
                    for (String leaderboard : leaderboards) {
                        if (b.text != null) {
                            // For example, the handle "safe1" is compared as "safe". The handle
                            // must be non-null and non-empty, or substring throws, and a badge
                            // that matches two entries is added twice.
                            if (Utils.getAchievementHandle(leaderboard).equals(b.handle.substring(0, b.handle.length() - 1))) {
                                filterList.add(new Badge(b));
                            }

                        }
                    }
                }
            } else {
                for (String leaderboard : leaderboards) {
                    for (Badge b : targetBadges) {
                        if (b.text != null) {
                            if (Utils.getAchievementHandle(leaderboard).equals(b.handle.substring(0, b.handle.length() - 1))) {
                                filterList.add(new Badge(b));
                            }

                        }
                    }
                }
            }
        } else {
            filterList = new ArrayList<>();
        }
        return filterList;
    }

    public enum BadgesDisplay {
        FILTER,
        FILTER_AND_REORDER;
    }
}
