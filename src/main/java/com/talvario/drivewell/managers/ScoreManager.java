/*
 * ScoreManager fetches badges, driving tips and the rewards balance from the app server, and
 * submits badge and reward claims. Each request is an AppServerAsyncTask handed to the model's
 * task scheduler. On a successful response, doInBackgroundEndCallback persists the result: badges
 * and tips as JSON under fixed keys, and the balance as a float shared preference. The load
 * methods read that cached JSON back on a new thread, then post it to the Otto bus and hand it to
 * a callback on the UI thread. getRewardsBalance reads the stored preference, so it reflects the
 * last balance written by a balance pull or a reward claim.
 */
package com.talvario.drivewell.managers;

import com.squareup.otto.Subscribe;

import com.talvario.drivewell.types.BadgesResponse;
import com.talvario.drivewell.types.ClaimBadgeResponse;
import com.talvario.drivewell.types.ClaimBadgesRequest;
import com.talvario.drivewell.types.ClaimRewardRequest;
import com.talvario.drivewell.types.ClaimRewardResponse;
import com.talvario.drivewell.types.DrivingTips;
import com.talvario.drivewell.types.GetRewardsBalanceResponse;
import com.talvario.sdk.AppServerAsyncTask;
import com.talvario.sdk.CLog;
import com.talvario.sdk.Model;
import com.talvario.sdk.bus.BusProvider;
import com.talvario.sdk.types.AuthStateChange;
import com.talvario.sdk.types.Callback;
import com.talvario.sdk.types.Delay;
import com.talvario.sdk.types.QueuedNetworkCallback;
import com.talvario.sdk.util.Sp;
import com.google.gson.reflect.TypeToken;

@Deprecated
public class ScoreManager extends AbstractManager {
    private static final String TAG = "ScoreManager";
    /**
     * Persistence keys. GetBadgesTask and ClaimBadgeTask both write BADGES_JSON, so a successful
     * badge claim replaces the badges cached by the last fetch.
     */
    private static final String BADGES_JSON = "com.talvario.drivewell.PROFILE_BADGES";
    private static final String DRIVING_TIPS_JSON = "com.talvario.drivewell.DRIVING_TIPS_JSON";
    private static final String PREF_REWARDS_BALANCE = "com.talvario.drivewell.PREF_REWARDS_BALANCE";

    /**
     * Server paths relative to the app server. Each task constructor reads its path through the
     * matching static getter below.
     */
    private static String PATH_GET_BADGES = "/mobile/v3/get_badges";
    private static String PATH_CLAIM_BADGES = "/mobile/v3/claim_badges";
    private static String PATH_CLAIM_REWARD = "/mobile/v3/claim_reward";
    private static String PATH_GET_REWARDS_BALANCE = "/mobile/v3/get_rewards_balance";
    private static String PATH_GET_DRIVING_TIPS = "/mobile/v3/get_tips";

    @Deprecated
    public void loadBadges() {
        loadBadges(null);
    }

    public void loadDrivingTips() {
        loadDrivingTips(null);
    }

    @Deprecated
    public void loadBadges(Callback<BadgesResponse> callback) {
        CLog.v(TAG, "loadBadges");
        // Every call starts a fresh thread and nothing deduplicates them, so overlapping calls
        // each read the file and each post to the bus.
        new Thread(new LoadBadgesTask(callback)).start();
    }
    public void loadDrivingTips(Callback<DrivingTips> callback) {
        CLog.v(TAG, "loadDrivingTips");
        new Thread(new LoadDrivingTipsTask(callback)).start();
    }

    public ScoreManager(Model model) {
        super(model);
        initializeInMemoryObjects();
    }

    public static String getClaimBadgesPath() {
        return PATH_CLAIM_BADGES;
    }
    public static String getClaimRewardPath() {
        return PATH_CLAIM_REWARD;
    }
    public static String getBadgesPath() {
        return PATH_GET_BADGES;
    }
    public static String getDrivingTipsPath() {
        return PATH_GET_DRIVING_TIPS;
    }
    public static String getRewardsBalancePath() {
        return PATH_GET_REWARDS_BALANCE;
    }

    private void initializeInMemoryObjects() {
    }

    public void claimReward(ClaimRewardRequest request, QueuedNetworkCallback<ClaimRewardResponse> callback) {
        ClaimRewardTask claimRewardTask = new ClaimRewardTask(request, callback, getModel());
        // Runs with Delay.NONE, while the pull methods take a delay chosen by the caller. The
        // callback goes both to the task, which reports the result, and to the scheduler.
        getModel().getTaskScheduler().runTask(claimRewardTask, Delay.NONE, callback);
    }

    public float getRewardsBalance() {
        // Returns 0 when no balance has been stored yet, for example before any successful balance
        // pull or reward claim.
        return Sp.get().getFloat(PREF_REWARDS_BALANCE, 0);
    }

    // resets in-memory state when the user is deregistered
    @Subscribe
    public void onAuthStateChange(AuthStateChange state) {
        CLog.v(TAG, "onAuthStateChange " + state);
        // Only DEREGISTERED triggers the in-memory reset. The cached JSON files and the balance
        // preference are not touched here.
        switch (state) {
            case DEREGISTERED:
                initializeInMemoryObjects();
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        CLog.v(TAG, "onStart");
    }

    @Deprecated
    public void pullBadges(Delay delay, QueuedNetworkCallback<BadgesResponse> callback) {
        GetBadgesTask getBadgesTask = new GetBadgesTask(callback, getModel());
        getModel().getTaskScheduler().runTask(getBadgesTask, delay, callback);
    }

    public void pullDrivingTips(Delay delay, QueuedNetworkCallback<DrivingTips> callback) {
        GetDrivingTipsTask getDrivingTipsTask = new GetDrivingTipsTask(callback, getModel());
        getModel().getTaskScheduler().runTask(getDrivingTipsTask, delay, callback);
    }

    public void pullRewardsBalance(Delay delay, QueuedNetworkCallback<GetRewardsBalanceResponse> callback) {
        GetRewardsBalanceTask getRewardsBalanceTask = new GetRewardsBalanceTask(callback, getModel());
        getModel().getTaskScheduler().runTask(getRewardsBalanceTask, delay, callback);
    }

    @Deprecated
    public void pushClaimBadge(ClaimBadgesRequest request, QueuedNetworkCallback<ClaimBadgeResponse> callback) {
        // Claims go through runUniqueTask rather than runTask, and no delay is applied.
        ClaimBadgeTask task = new ClaimBadgeTask(request, callback, mModel);
        getModel().getTaskScheduler().runUniqueTask(task, callback);
    }

    public class GetBadgesTask extends AppServerAsyncTask<Void, BadgesResponse> {
        public static final String TAG = "GetBadgesTask";

        public GetBadgesTask(QueuedNetworkCallback<BadgesResponse> callback, Model model) {
            // A GET with no body, so both the request object and its type are null. Only the
            // response type is needed, to deserialize BadgesResponse.
            super(HttpMethod.GET, getBadgesPath(), null, null, new TypeToken<BadgesResponse>() {
            }.getType(), callback, TAG, model);
        }

        @Override
        public void doInBackgroundEndCallback(BadgesResponse value) {
            //persist results to disk for later access
            if (value.isSuccess) {
                saveToJson(TAG, BADGES_JSON, value,
                        new TypeToken<BadgesResponse>() {
                        }.getType());
            }
            CLog.v(TAG,  " doInBackgroundEndCallback end");
        }
    }
    
    public class GetDrivingTipsTask extends AppServerAsyncTask<Void, DrivingTips> {
        public static final String TAG = "GetDrivingTipsTask";

        public GetDrivingTipsTask(QueuedNetworkCallback<DrivingTips> callback, Model model) {
            // Same GET pattern as GetBadgesTask, pointed at the tips path and deserializing
            // DrivingTips.
            super(HttpMethod.GET, getDrivingTipsPath(), null, null, new TypeToken<DrivingTips>() {
            }.getType(), callback, TAG, model);
        }

        @Override
        public void doInBackgroundEndCallback(DrivingTips value) {
            //persist results to disk for later access
            if (value.isSuccess) {
                saveToJson(TAG, DRIVING_TIPS_JSON, value,
                        new TypeToken<DrivingTips>() {
                        }.getType());
            }
            CLog.v(TAG,  " doInBackgroundEndCallback end");
        }
    }
    public class GetRewardsBalanceTask extends AppServerAsyncTask<Void, GetRewardsBalanceResponse> {
        public static final String TAG = "GetRewardsBalanceTask";

        public GetRewardsBalanceTask(QueuedNetworkCallback<GetRewardsBalanceResponse> callback, Model model) {
            super(HttpMethod.GET, getRewardsBalancePath(), null, null, new TypeToken<GetRewardsBalanceResponse>() {
            }.getType(), callback, TAG, model);
        }

        @Override
        public void doInBackgroundEndCallback(GetRewardsBalanceResponse value) {
            // On failure the stored balance is left as it was, so getRewardsBalance keeps
            // returning the last good value.
            if (value.isSuccess) {
                // The response balance is narrowed with floatValue because the preference is
                // stored as a float. The task TAG is passed along with the write.
                Sp.putSharedPreference(PREF_REWARDS_BALANCE, value.balance.floatValue(), GetRewardsBalanceTask.TAG);
            }
        }
    }

    public class ClaimRewardTask extends AppServerAsyncTask<ClaimRewardRequest, ClaimRewardResponse> {
        private static final String TAG = "ClaimRewardTask";


        public ClaimRewardTask(ClaimRewardRequest request, QueuedNetworkCallback<ClaimRewardResponse> callback, Model model) {
            // A POST whose body is the ClaimRewardRequest, serialized with its own type token. The
            // response is parsed as ClaimRewardResponse.
            super(HttpMethod.POST, getClaimRewardPath(), request, new TypeToken<ClaimRewardRequest>() {
            }.getType(), new TypeToken<ClaimRewardResponse>() {
            }.getType(), callback, TAG, model);
        }

        @Override
        public void doInBackgroundEndCallback(ClaimRewardResponse value) {
            // Success here is decided by an HTTP status of exactly 200, not by isSuccess. The
            // balance the server returns after the claim replaces the stored one under the same
            // key as GetRewardsBalanceTask.
            if (value.httpCode == 200) {
                Sp.putSharedPreference(PREF_REWARDS_BALANCE, value.balance, ClaimRewardTask.TAG);
            }
        }
    }

    public class ClaimBadgeTask extends AppServerAsyncTask<ClaimBadgesRequest, ClaimBadgeResponse> {
        private static final String TAG = "ClaimBadgeTask";

        public ClaimBadgeTask(ClaimBadgesRequest request, QueuedNetworkCallback<ClaimBadgeResponse> callback, Model model) {
            // A POST carrying the ClaimBadgesRequest as its body. The ClaimBadgeResponse comes
            // back through the same callback path as the other tasks.
            super(HttpMethod.POST, getClaimBadgesPath(), request, new TypeToken<ClaimBadgesRequest>() {
            }.getType(), new TypeToken<ClaimBadgeResponse>() {
            }.getType(), callback, TAG, model);
        }

        @Override
        public void doInBackgroundEndCallback(ClaimBadgeResponse value) {
            if (value.isSuccess) {
                // persist results to disk for later access
                saveToJson(TAG, BADGES_JSON, value,
                        new TypeToken<BadgesResponse>() {
                        }.getType());
            }
        }
    }

    /**
     * Loads badges from disk. Sends the {@link BadgesResponse} to the bus if found, and
     * passes the result (or null) to the callback on the UI thread.
     */
    public class LoadBadgesTask implements Runnable {
        /**
         * May be null when the caller used loadBadges(), and it is passed to postToUiThread
         * unchanged.
         */
        final Callback<BadgesResponse> callback;

        public LoadBadgesTask(Callback<BadgesResponse> callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            // TAG here resolves to ScoreManager.TAG, because this inner class declares none of its
            // own. loadFromJson yields null when nothing usable is stored under the key.
            BadgesResponse badges = loadFromJson(TAG, BADGES_JSON, new TypeToken<BadgesResponse>() {
            }.getType());
            if (badges != null) {
                // Bus subscribers are notified only when cached badges exist. A missing cache
                // produces only a log line.
                BusProvider.getInstance().post(badges);
            } else {
                CLog.v(TAG, "LoadBadgesTask null badges");
            }
            // The callback runs in both branches, so it receives null when the cache is empty.
            postToUiThread(callback, badges);
        }
    }

    public class LoadDrivingTipsTask implements Runnable {
        /**
         * May be null when the caller used loadDrivingTips(). It is passed to postToUiThread only
         * when cached tips are found.
         */
        final Callback<DrivingTips> callback;

        public LoadDrivingTipsTask(Callback<DrivingTips> callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            // Like LoadBadgesTask, this reads with the outer ScoreManager TAG and gets null when
            // the key holds nothing.
            DrivingTips drvingTips = loadFromJson(TAG, DRIVING_TIPS_JSON, new TypeToken<DrivingTips>() {
            }.getType());
            if (drvingTips != null) {
                // Tips loaded from disk are marked as cached before anyone sees them, so receivers
                // can tell them apart from a fresh server response.
                drvingTips.setCached(true);
                BusProvider.getInstance().post(drvingTips);
                // Unlike LoadBadgesTask, nothing reaches the bus or the callback when no tips are
                // cached, so callers get no completion signal in that case.
                postToUiThread(callback, drvingTips);
            }
        }
    }
}
