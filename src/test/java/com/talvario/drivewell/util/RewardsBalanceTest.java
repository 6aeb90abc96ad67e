/*
 * Checks that the rewards balance reaches callers in two ways, and that the first default reward
 * level pairs a score threshold with its amount. One backend is started for the whole class, and
 * each test signs in first. The first test registers the app's balance fetcher before asking the
 * data cache. It then asks twice, once with no age limit and once with a 60 s limit, and expects
 * the same instance both times. That shows the second answer came from the cache and not from a
 * new fetch.
 */
package com.talvario.drivewell.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.talvario.drivewell.api.AppSession;
import com.talvario.drivewell.app.PassThroughManager;
import com.talvario.drivewell.types.RewardBalance;
import com.talvario.drivewell.types.RewardSettings;

import io.reactivex.observers.TestObserver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rewards balance for the rewards card: the app's fetcher fills the data cache from the backend stand-in once. */
@RunWith(RobolectricTestRunner.class)
public class RewardsBalanceTest {
    @BeforeClass
    public static void start() throws Exception {
        AppSession.startBackend();
    }

    @Test
    public void balanceIsFetchedIntoTheCacheAndThenServedFromIt() {
        AppSession.signIn();
        // Without this fetcher registered, the cache has nothing to load the balance with, so the
        // request below would get no value.
        AppSession.app().registerRewardsBalanceFetcher();

        TestObserver<RewardBalance> first = new TestObserver<>();
        DataCache.get().getRewardsData(AppSession.app(), null, first);
        // Waiting ends on either a value or an error, so a failed fetch is reported by
        // assertNoErrors instead of stalling the test.
        AppSession.waitFor(() -> first.valueCount() > 0 || first.errorCount() > 0);
        first.assertNoErrors();
        RewardBalance balance = first.values().get(0);
        assertNotNull(balance);
        assertNotNull(balance.balance);
        // assertSame and not assertEquals: the synchronous read must return the very object the
        // observer got, which proves the fetch stored it.
        assertSame(balance, DataCache.get().getRewardsDataSync(AppSession.app()));

        TestObserver<RewardBalance> again = new TestObserver<>();
        // The balance was fetched moments ago, so it is younger than this 60_000 ms limit and the
        // cache serves it.
        DataCache.get().getRewardsData(AppSession.app(), 60_000L, again);
        AppSession.waitFor(() -> again.valueCount() > 0);
        assertSame(balance, again.values().get(0));
    }

    @Test
    public void aStandardObserverGetsTheBalanceAndTheCompletionOnce() {
        AppSession.signIn();
        TestObserver<RewardBalance> balance = new TestObserver<>();
        PassThroughManager.get().requestAppServerData(PassThroughManager.EndpointSpec.REWARDS_BALANCE, balance);
        AppSession.waitFor(() -> balance.isTerminated() || balance.errorCount() > 0);
        // A value count of exactly 1 together with completion means the observer was given the
        // balance once and then completed.
        balance.assertNoErrors().assertValueCount(1).assertComplete();
    }

    @Test
    public void defaultRewardLevelsPairEachScoreThresholdWithItsAmount() {
        // reward_scores_threshold 70, 80, 90 earn reward_amounts 5, 10, 20
        RewardSettings.RewardLevels first = RewardUtils.getRewardSettingsConfig(AppSession.app()).rewardLevels.get(0);
        // A delta of 0 demands an exact match with the first pair of the default levels.
        assertEquals(70f, first.scoreThreshold, 0f);
        assertEquals(5f, first.rewardAmount, 0f);
    }
}
