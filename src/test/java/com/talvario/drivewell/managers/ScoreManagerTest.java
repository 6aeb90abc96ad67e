/*
 * Signs in against the session backend and takes a ScoreManager built on the app's model through
 * three requests in turn: pull badges, pull the rewards balance, then claim a badge. Each answer
 * arrives on a QueuedNetworkCallback made by into(), and the test waits for it before asserting.
 */
package com.talvario.drivewell.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talvario.drivewell.api.AppSession;
import com.talvario.drivewell.types.BadgesResponse;
import com.talvario.drivewell.types.ClaimBadgeResponse;
import com.talvario.drivewell.types.ClaimBadgesRequest;
import com.talvario.drivewell.types.GetRewardsBalanceResponse;
import com.talvario.sdk.types.AppServerResponse;
import com.talvario.sdk.types.Delay;
import com.talvario.sdk.types.QueuedNetworkCallback;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rewards and badges: the score manager the main screen builds, against the backend stand-in, signed in. */
@RunWith(RobolectricTestRunner.class)
public class ScoreManagerTest {
    @BeforeClass
    public static void start() throws Exception {
        AppSession.startBackend();
    }

    /**
     * Stores the response from either post or deauthorized, so a refused request still ends the
     * wait and the test fails on isSuccess instead of timing out.
     */
    private static <T extends AppServerResponse> QueuedNetworkCallback<T> into(AtomicReference<T> out) {
        return new QueuedNetworkCallback<T>() {
            public void post(T response) { out.set(response); }
            public void deauthorized(T response) { out.set(response); }
        };
    }

    @Test
    public void badgesAndBalanceAreFetchedAndAnUnearnedBadgeIsNotGiven() {
        AppSession.signIn();
        ScoreManager scores = new ScoreManager(AppSession.app().getModel());

        AtomicReference<BadgesResponse> badges = new AtomicReference<>();
        scores.pullBadges(Delay.NONE, into(badges));
        AppSession.waitFor(() -> badges.get() != null);
        assertTrue(badges.get().isSuccess);
        // TOTAL2 must be present with progress under 100, so not yet earned, and the claim below
        // relies on that. If the check fails, the whole response is printed.
        assertTrue(badges.get().toString(), badges.get().badges.stream().anyMatch(b -> b.handle.equals("TOTAL2") && b.progress < 100));

        AtomicReference<GetRewardsBalanceResponse> balance = new AtomicReference<>();
        scores.pullRewardsBalance(Delay.NONE, into(balance));
        AppSession.waitFor(() -> balance.get() != null);
        assertTrue(balance.get().isSuccess);
        // The manager's own balance must match the pulled one, which shows the pull stored it; the
        // delta of 0f means the two must be exactly equal.
        assertEquals(balance.get().balance, scores.getRewardsBalance(), 0f);

        AtomicReference<ClaimBadgeResponse> claim = new AtomicReference<>();
        scores.pushClaimBadge(new ClaimBadgesRequest(Collections.singletonList("TOTAL2")), into(claim));
        AppSession.waitFor(() -> claim.get() != null);
        // Claiming TOTAL2 before it is earned must come back unsuccessful.
        assertFalse(claim.get().isSuccess);
    }
}
