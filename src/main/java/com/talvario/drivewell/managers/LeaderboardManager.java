/*
 * Supplies leaderboard and category ranking data, fetched from the backend and cached as JSON
 * after each successful response. The pull methods hand a server task to the model's task
 * scheduler, and the task saves a successful result under its JSON key. The load methods read that
 * saved copy on a new thread, post it on the event bus when present, and pass it to the callback
 * on the UI thread. The manager also subscribes to app and auth events but only logs them.
 */
package com.talvario.drivewell.managers;

import com.squareup.otto.Subscribe;

import com.talvario.drivewell.types.CategoryRankings;
import com.talvario.drivewell.types.Leaderboard;
import com.talvario.sdk.AppServerAsyncTask;
import com.talvario.sdk.CLog;
import com.talvario.sdk.Model;
import com.talvario.sdk.bus.BusProvider;
import com.talvario.sdk.types.AppEvent;
import com.talvario.sdk.types.AuthStateChange;
import com.talvario.sdk.types.Callback;
import com.talvario.sdk.types.Delay;
import com.talvario.sdk.types.QueuedNetworkCallback;
import com.talvario.sdk.util.StringUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Provide Leaderboard rankings
 */
@Deprecated
public class LeaderboardManager extends AbstractManager {

    private static final String TAG = "LeaderboardManager";

    /**
     * The load tasks read the same keys the server tasks write, so changing a key on one side
     * means the cached copy is no longer found on reload.
     */
    private static final String CATEGORY_RANKINGS_JSON = "CATEGORY_RANKINGS_JSON";
    private static final String LEADERBOARD_STATE_CITY_FRIENDS_JSON = "com.talvario.drivewell.LEADERBOARD_STATE_CITY_FRIENDS_JSON";


    /**
     * Relative request paths handed to AppServerAsyncTask.
     */
    static final String PATH_GET_LEADERBOARD = "/mobile/v3/get_leaderboard";
    static final String PATH_GET_FRIEND_LEADERBOARD = "/mobile/v3/get_friend_leaderboard";

    public void loadCategoryRankings() {
        loadCategoryRankings(null);
    }

    /**
     * Runs on the thread started by loadCategoryRankings. Bus subscribers get rankings only when
     * loadFromJson returns a saved copy, while the callback is posted either way, receiving null
     * when nothing was loaded.
     */
    public class LoadCategoryRankingsTask implements Runnable {
        final Callback<CategoryRankings> callback;

        public LoadCategoryRankingsTask(Callback<CategoryRankings> callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            // load the locally saved copy
            Type type = new TypeToken<CategoryRankings>() {
            }.getType();
            CategoryRankings rankings = (CategoryRankings) loadFromJson(TAG, LeaderboardManager.CATEGORY_RANKINGS_JSON, type);
            if (rankings != null) {
                BusProvider.getInstance().post(rankings);
            }
            postToUiThread(callback, rankings);
        }
    }

    public void loadCategoryRankings(Callback<CategoryRankings> callback) {
        CLog.v(TAG, "loadCategoryRankings");
        // Each call starts its own thread; earlier loads are neither reused nor cancelled.
        new Thread(new LoadCategoryRankingsTask(callback)).start();
    }

    public void loadLeaderboard() {
        loadLeaderboard(null);
    }

    public class LoadLeaderboardTask implements Runnable {
        final Callback<Leaderboard> callback;

        public LoadLeaderboardTask(Callback<Leaderboard> callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            // load the locally saved copy
            Type type = new TypeToken<Leaderboard>() {
            }.getType();
            Leaderboard leaderboard = (Leaderboard) loadFromJson(TAG, LeaderboardManager.LEADERBOARD_STATE_CITY_FRIENDS_JSON, type);
            if (leaderboard != null) {
                BusProvider.getInstance().post(leaderboard);
            }
            postToUiThread(callback, leaderboard);
        }
    }

    public void loadLeaderboard(Callback<Leaderboard> callback) {
        CLog.v(TAG, "loadLeaderboard");
        new Thread(new LoadLeaderboardTask(callback)).start();
    }

    /**
     * The scheduler runs the task according to the given delay; the same callback goes to both the
     * task and the scheduler.
     */
    public void pullCategoryRankings(Delay delay, QueuedNetworkCallback<CategoryRankings> callback) {
        GetCategoryRankingsTask task = new GetCategoryRankingsTask(callback, getModel());
        getModel().getTaskScheduler().runTask(task, delay, callback);
    }


    /**
     * Issues a GET to the friend leaderboard path and decodes the body as CategoryRankings. Only a
     * result with isSuccess set is saved, so a failed response leaves the previous cached copy in
     * place.
     */
    public class GetCategoryRankingsTask extends AppServerAsyncTask<Void, CategoryRankings> {

        /**
         * Hides the outer TAG inside this task, so its log lines and saveToJson calls carry this
         * name.
         */
        public static final String TAG = "GetCategoryRankingsTask";

        @Override
        public void doInBackgroundEndCallback(CategoryRankings result) {
            if (result.isSuccess) {
                LeaderboardManager.this.saveToJson(TAG, LeaderboardManager.CATEGORY_RANKINGS_JSON, result, new TypeToken<CategoryRankings>() {
                }.getType());
            }
        }

        public GetCategoryRankingsTask(QueuedNetworkCallback<CategoryRankings> callback, Model model) {
            super(HttpMethod.GET, PATH_GET_FRIEND_LEADERBOARD, null, null, new TypeToken<CategoryRankings>() {
            }.getType(), callback, TAG, model);
        }

        @Override
        public void doInBackgroundStartCallback() {
            // pass the language to the backend
            addParameter("locale", StringUtils.getLanguage());
        }
    }

    /**
     * Pulls with no callback, so only the JSON cache is updated.
     */
    public void pullLeaderboard(Delay delay) {
        pullLeaderboard(delay, null);
    }

    public void pullLeaderboard(Delay delay, QueuedNetworkCallback<Leaderboard> callback) {
        // loads data from the backend
        GetLeaderboardTask task = new GetLeaderboardTask(callback, getModel());
        getModel().getTaskScheduler().runTask(task, delay, callback);
    }

    /**
     * GET on the leaderboard path, decoded as Leaderboard and saved on success under the key
     * LoadLeaderboardTask reads.
     */
    public class GetLeaderboardTask extends AppServerAsyncTask<Void, Leaderboard> {

        public static final String TAG = "GetLeaderboardTask";

        final Model mModel;

        @Override
        public void doInBackgroundEndCallback(Leaderboard result) {
            CLog.v(TAG, "doInBackgroundEndCallback");
            if (result.isSuccess) {
                LeaderboardManager.this.saveToJson(TAG, LEADERBOARD_STATE_CITY_FRIENDS_JSON, result, new TypeToken<Leaderboard>() {
                }.getType());
            }
        }

        public GetLeaderboardTask(QueuedNetworkCallback<Leaderboard> callback, Model model) {
            super(HttpMethod.GET, PATH_GET_LEADERBOARD, null, null, new TypeToken<Leaderboard>() {
            }.getType(), callback, TAG, model);

            mModel = model;
        }

        @Override
        public void doInBackgroundStartCallback() {
            // pass the language to the backend
            addParameter("locale", StringUtils.getLanguage());
        }
    }

    public LeaderboardManager(Model model) {
        super(model);
    }

    /**
     * Reached only from onAuthStateChange for DEREGISTERED.
     */
    private void deregisterDevice() {
        // nothing to do
    }

    /**
     * Otto bus handler; this manager only logs app events.
     */
    @Subscribe
    public void onAppEvent(AppEvent appEvent) {
        CLog.v(TAG, "onAppEvent " + appEvent);
    }

    @Subscribe
    public void onAuthStateChange(AuthStateChange authStateChange) {
        CLog.v(TAG, "onAuthStateChange " + authStateChange);
        // States other than DEREGISTERED fall through the switch with no action.
        switch (authStateChange) {
            case DEREGISTERED:
                deregisterDevice();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        CLog.v(TAG, "onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        CLog.v(TAG, "onStop");
    }
}
