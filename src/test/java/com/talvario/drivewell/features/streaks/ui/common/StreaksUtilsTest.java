/*
 * Parses a server streaks payload with Gson and checks that StreaksUtils.filterAndOrderStreaks
 * returns streaks in the order of the configured name list. Each configured name is matched to a
 * server handle directly or by an alias, an unknown name yields the overall streak, and server
 * streaks left unconfigured drop out.
 */
package com.talvario.drivewell.features.streaks.ui.common;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.talvario.drivewell.features.streaks.data.model.Streaks;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/** Streaks shown: in the configured order, config names and aliases matched to the server's handles, unknown names as overall. */
public class StreaksUtilsTest {

    @Test
    public void ordersByConfigMatchesAliasesAndDropsUnconfigured() {
        // Four server streaks, each with its own trip_count from 1 to 4, so the trip count of a
        // returned streak shows which server entry it came from.
        String json = "{\"streaks\":["
                + "{\"handle\":\"overall\",\"current\":{\"trip_count\":1}},"
                + "{\"handle\":\"turn\",\"current\":{\"trip_count\":2}},"
                + "{\"handle\":\"brake\",\"current\":{\"trip_count\":3}},"
                + "{\"handle\":\"speeding\",\"current\":{\"trip_count\":4}}]}";
        Streaks streaks = new Gson().fromJson(json, Streaks.class);

        // In config order, "Braking" should pick the brake entry, "cornering" the turn entry and
        // "something-new" the overall entry. "distraction" has no server streak and speeding is
        // not configured, so both drop out, which leaves 3.
        ArrayList<Streaks.Streak> shown = StreaksUtils.INSTANCE.filterAndOrderStreaks(
                Arrays.asList("Braking", "cornering", "something-new", "distraction"), streaks.getStreaks());

        assertEquals(3, shown.size());
        assertEquals(Streaks.Handle.BRAKING, shown.get(0).getHandle());
        // A trip_count of 3 shows the brake entry itself was returned, not another streak
        // relabelled as braking.
        assertEquals(3, shown.get(0).getCurrent().getTripCount());
        assertEquals(Streaks.Handle.CORNERING, shown.get(1).getHandle());
        assertEquals(Streaks.Handle.OVERALL, shown.get(2).getHandle());
    }
}
