/*
 * Signs in against the session backend and builds a LeaderboardManager on the app's model. It
 * pulls the leaderboard with no delay and checks the friends category, then reads the leaderboard
 * back through loadLeaderboard to check that the pulled copy was kept. Both results arrive on
 * callbacks, so each is captured in an AtomicReference and waited for.
 */
package com.talvario.drivewell.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talvario.drivewell.api.AppSession;
import com.talvario.drivewell.types.Leaderboard;
import com.talvario.sdk.types.Delay;
import com.talvario.sdk.types.QueuedNetworkCallback;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Leaderboards (overall and friends): pulled from the backend stand-in, kept, and read back from the kept copy. */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardManagerTest {
    @BeforeClass
    public static void start() throws Exception {
        AppSession.startBackend();
    }

    @Test
    public void leaderboardIsPulledAndReadBackFromTheKeptCopy() {
        AppSession.signIn();
        LeaderboardManager boards = new LeaderboardManager(AppSession.app().getModel());

        AtomicReference<Leaderboard> pulled = new AtomicReference<>();
        boards.pullLeaderboard(Delay.NONE, new QueuedNetworkCallback<Leaderboard>() {
            public void post(Leaderboard response) { pulled.set(response); }
            // deauthorized also fills the reference, so a signed-out answer ends the wait and the
            // test fails on isSuccess instead of timing out.
            public void deauthorized(Leaderboard response) { pulled.set(response); }
        });
        AppSession.waitFor(() -> pulled.get() != null);
        assertTrue(pulled.get().isSuccess);
        // Index 1 is expected to be the friends category, holding a single entry with this driver
        // at rank 1.
        Leaderboard.Category friends = pulled.get().categories.get(1);
        assertEquals("Friends", friends.title);
        assertEquals(Integer.valueOf(1), friends.count);
        assertEquals(Integer.valueOf(1), friends.userRank.rank);

        AtomicReference<Leaderboard> kept = new AtomicReference<>();
        // This reads the kept copy, so it must run only after the pull's callback has arrived.
        boards.loadLeaderboard(kept::set);
        AppSession.waitFor(() -> kept.get() != null);
        assertEquals("Friends", kept.get().categories.get(1).title);
    }
}
