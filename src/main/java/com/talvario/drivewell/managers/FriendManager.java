/*
 * Keeps a local SQLite copy of the user's app friends and sends friend invite, accept and ignore
 * requests to the server. A server friend list with HTTP 200 reaches FriendsBackgroundCallback,
 * and setFriends merges it into the app_friends table by inserting, updating and deleting rows.
 * loadFriends reads that table on a new thread, sorts it by score, and hands the result to the
 * event bus and an optional callback. Table writes in setFriends and the wipe on deregistration
 * lock on this manager instance. Invite replies are stored as JSON under fixed keys through
 * saveToJson.
 */
package com.talvario.drivewell.managers;

import com.squareup.otto.Subscribe;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.Telephony;
import android.widget.Toast;

import com.talvario.drivewell.api.database.FriendManagerDb;
import com.talvario.drivewell.app.DwApp;
import com.talvario.drivewell.types.Badge;
import com.talvario.drivewell.types.friends.AppFriend;
import com.talvario.drivewell.types.friends.AppFriends;
import com.talvario.drivewell.types.friends.FriendInviteAcceptRequest;
import com.talvario.drivewell.types.friends.FriendInviteAcceptResponse;
import com.talvario.drivewell.types.friends.FriendInviteIgnoreRequest;
import com.talvario.drivewell.types.friends.FriendInviteIgnoreResponse;
import com.talvario.drivewell.types.friends.FriendMobileText;
import com.talvario.drivewell.types.friends.FriendRequestsResponse;
import com.talvario.drivewell.types.friends.FriendRequestsSentResponse;
import com.talvario.drivewell.types.friends.Friends;
import com.talvario.drivewell.types.friends.InviteFriendRequest;
import com.talvario.drivewell.types.friends.InviteFriendResponse;
import com.talvario.drivewell.types.friends.InviteFriendsResponse;
import com.talvario.drivewell.util.DataCache;
import com.talvario.sdk.AppServerAsyncTask;
import com.talvario.sdk.CLog;
import com.talvario.sdk.Model;
import com.talvario.sdk.OnNextObserver;
import com.talvario.sdk.PassThruRequester;
import com.talvario.sdk.bus.BusProvider;
import com.talvario.sdk.types.AuthStateChange;
import com.talvario.sdk.types.Callback;
import com.talvario.sdk.types.Delay;
import com.talvario.sdk.types.Gender;
import com.talvario.sdk.types.QueuedNetworkCallback;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Detail of app friends
 */
public class FriendManager extends AbstractManager {

    /**
     * Server paths for the pass-through POSTs in acceptFriendInvite and pushIgnoreFriendInvite.
     */
    static final String PATH_ACCEPT_FRIEND_INVITES = "/mobile/v3/accept_friend_invites";
    static final String PATH_IGNORE_FRIEND_INVITES = "/mobile/v3/ignore_friend_invites";

    /**
     * Number of badge handle/text column pairs in app_friends; it must match the badge_handle_N
     * and badge_text_N columns listed in the projection.
     */
    private static final int MAX_FRIEND_BADGE_COUNT = 4;

    private static final String TAG = "FriendManager";

    private static final String APP_FRIENDS_TABLE_NAME = "app_friends";

    /**
     * getAppFriend(Cursor) reads these columns by position, so the order matters: 0 id, 1 name, 2
     * email, 3 score, 4 rank, 5 photo_url, 6 ehash, 7 gender, then badge handle/text pairs from 8
     * to 15. Aliasing id as _id gives the cursor the _id column that Android cursor adapters
     * expect.
     */
    private static final String[] APP_FRIENDS_PROJECTION = new String[] {"id as _id", "name", "email", "score", // float
            "rank", // int
            "photo_url", "ehash", "gender",
            "badge_handle_0", "badge_text_0", "badge_handle_1", "badge_text_1", "badge_handle_2", "badge_text_2", "badge_handle_3", "badge_text_3"};

    private static final String[] APP_FRIEND_ID_PROJECTION = new String[] {"id"};

    /**
     * Keys under which saveToJson stores the last received and sent friend-request responses.
     */
    private static final String FRIEND_REQUESTS_RECEIVED_JSON = "com.talvario.drivewell.FRIEND_REQUESTS_RECEIVED_JSON";
    private static final String FRIEND_REQUESTS_SENT_JSON = "com.talvario.drivewell.FRIEND_REQUESTS_SENT_JSON";
    private ContactsManager mContactsManger;

    /**
     * Looks up one friend row by id with a limit of 1 and returns null when no row matches. On an
     * exception it logs and returns friend, which is still null unless the row had already been
     * read. The cursor is closed in every case.
     */
    public AppFriend getAppFriend(int id) {
        Cursor cursor = null;
        AppFriend friend = null;
        try {
            cursor = getDb().query(APP_FRIENDS_TABLE_NAME, APP_FRIENDS_PROJECTION, "id=?", new String[] {id + ""}, null, null, null, "1");
            if (cursor.getCount() == 0) {
                CLog.d(TAG, "no app friend found id=" + id);
                return null;
            }
            // The cursor starts before the first row, so it must be moved onto the single result
            // before it is read.
            cursor.moveToNext();
            friend = getAppFriend(cursor);
            CLog.d(TAG, "getFriend" + friend);
            return friend;
        } catch (Exception e) {
            CLog.w(TAG, "Failed to find friend id=" + id);
            return friend;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * checkState comes from the base class and runs before any work. The load then runs on a new
     * thread so the database read stays off the caller's thread, and the result goes out only
     * through the bus.
     */
    public void loadFriends() {
        checkState();
        new Thread(new LoadFriendsTask(null)).start();
    }

    /**
     * Same as loadFriends(), but the loaded list is also handed to callback through
     * postToUiThread.
     */
    public void loadFriends(Callback<AppFriends> callback) {
        checkState();
        new Thread(new LoadFriendsTask(callback)).start();
    }

    /**
     * Builds an AppFriend from the cursor's current row using APP_FRIENDS_PROJECTION positions. j
     * steps 0, 2, 4, 6, so the handle comes from column 8+j and the text from 9+j. Example: with
     * two stored badges, columns 8 to 11 are filled and column 12 is null, so the loop stops and
     * the list holds 2 badges. badges stays null when the first handle is null.
     */
    private AppFriend getAppFriend(Cursor cursor) {
        List<Badge> badges = null;
        for (int j = 0; j < MAX_FRIEND_BADGE_COUNT * 2; j += 2) {
            String badgeHandle = cursor.getString(8 + j);
            String badgeText = cursor.getString(8 + j + 1);
            if (badgeHandle == null) {
                break;
            }
            if (badges == null) {
                badges = new ArrayList<>();
            }
            badges.add(new Badge(badgeHandle, 0, null, badgeText, null));
        }
        Gender gender = null;
        // Gender is stored as 1 for male and 0 for female, matching setFriends. A NULL column
        // gives a null gender.
        if (!cursor.isNull(7)) {
            gender = cursor.getInt(7) == 1 ? Gender.male : Gender.female;
        }

        return new AppFriend(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getFloat(3), cursor.getInt(4), gender, cursor.getString(5), cursor.getString(6), badges);
    }

    /**
     * Static route into the private getAppFriends, used by LoadFriendsTask.
     */
    public static AppFriends getAppFriendsOf(FriendManager instance) {
        return instance.getAppFriends();
    }

    /**
     * Sorts by descending score. Example: scores 3.5 and 7.0 compare as Float.compare(7.0, 3.5) >
     * 0, so the 7.0 friend comes first.
     */
    public class AppFriendScoreComparator implements Comparator<AppFriend> {
        @Override
        public int compare(AppFriend f1, AppFriend f2) {
            // highest score first
            return Float.compare(f2.score, f1.score);
        }
    }

    /**
     * Each FriendManager creates its own ContactsManager, and onPause is forwarded to it.
     */
    public FriendManager(Model model) {
        super(model);
        mContactsManger = new ContactsManager(model);
    }

    /**
     * Runnable used by both loadFriends overloads. callback is null for the no-argument overload.
     */
    public class LoadFriendsTask implements Runnable {

        final Callback<AppFriends> callback;

        public LoadFriendsTask(Callback<AppFriends> callback) {
            super();
            this.callback = callback;
        }

        @Override
        public void run() {
            AppFriends appFriends = getAppFriendsOf(FriendManager.this);
            // Bus subscribers always get the list. The callback gets the same instance afterwards.
            BusProvider.getInstance().post(appFriends);
            postToUiThread(callback, appFriends);
        }

    }

    /**
     * Runs on deregistration and deletes every row of each listed table. Each delete takes the
     * same lock as setFriends, and a failure on one table is logged without stopping the rest.
     */
    private void deregisterDevice() {
        String[] tableNames = new String[] {APP_FRIENDS_TABLE_NAME};
        for (String table : tableNames) {
            try {
                synchronized (this) {
                    getDb().delete(table, null, null);
                }
            } catch (Exception e) {
                CLog.w(TAG, e.getMessage());
            }
        }
    }

    /**
     * Reads all rows in name order, then sorts by score. Collections.sort is stable, so friends
     * with equal scores stay in alphabetical order. The cursor is closed even if reading fails,
     * but the exception itself is passed on to the caller.
     */
    private AppFriends getAppFriends() {
        Cursor cursor = null;
        List<AppFriend> friends = new ArrayList<>();
        try {
            cursor = getAppFriendsCursor();
            while (cursor.moveToNext()) {
                AppFriend friend = getAppFriend(cursor);
                friends.add(friend);
                CLog.v(TAG, "read friend " + friend);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (friends.size() > 0) {
            Collections.sort(friends, new AppFriendScoreComparator());
        }
        AppFriends appFriends = new AppFriends(friends);
        return appFriends;
    }

    private Cursor getAppFriendsCursor() {
        return getDb().query(APP_FRIENDS_TABLE_NAME, APP_FRIENDS_PROJECTION, null, null, null, null, "name asc", null);
    }

    /**
     * Fetches the database from FriendManagerDb for each operation rather than keeping a
     * reference.
     */
    private SQLiteDatabase getDb() {
        return FriendManagerDb.getDb(getModel().getContext());
    }

    /**
     * Collects the ids now stored in app_friends. It returns null, not an empty set, when reading
     * fails, so callers can tell a failure from an empty table.
     */
    private Set<Integer> getFriendIds() {
        Set<Integer> result = new HashSet<>();
        Cursor cursor = getDb().query(APP_FRIENDS_TABLE_NAME, APP_FRIEND_ID_PROJECTION, null, null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                result.add(cursor.getInt(0));
            }
        } catch (Exception e) {
            CLog.e(TAG, "getFriendIds", e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Syncs the table with the given list. Ids already stored are updated, new ids are inserted,
     * and stored ids missing from the list are deleted. Example: stored {1,2,3} and incoming {2,4}
     * update 2, insert 4, then delete 1 and 3, giving insert=1 update=1 delete=2. A null list or a
     * failed id read leaves the table untouched.
     */
    private void setFriends(List<AppFriend> friends) {
        CLog.v(TAG, "setFriends");
        if (friends == null) {
            CLog.e(TAG, "setFriends: null friends");
            return;
        }
        Set<Integer> oldFriendIds = getFriendIds();
        if (oldFriendIds == null) {
            // error
            return;
        }
        int insertCount = 0;
        int updateCount = 0;

        for (AppFriend friend : friends) {
            ContentValues values = new ContentValues();
            values.put("id", friend.friendId);
            // Name and email are trimmed before storage, and null stays null.
            values.put("name", friend.name != null ? friend.name.trim() : null);
            values.put("email", friend.email != null ? friend.email.trim() : null);
            values.put("score", friend.score);
            values.put("rank", friend.rank);
            values.put("photo_url", friend.photoUrl);
            values.put("ehash", friend.ehash);
            // Gender is written only when known. With a null gender, an update leaves the stored
            // column as it was.
            if (friend.gender != null) {
                values.put("gender", friend.gender == Gender.male ? 1 : 0);
            }
            // When the badge list is null, no badge columns go into values, so an update keeps the
            // stored badges.
            if (friend.badges != null) {
                int i = 0;
                for (Badge badge : friend.badges) {
                    values.put("badge_handle_" + i, badge.handle);
                    values.put("badge_text_" + i, badge.text);
                    // Only the first MAX_FRIEND_BADGE_COUNT badges fit the fixed badge columns;
                    // extras are dropped. Slots past the list size are set to null below, so an
                    // update clears older badge values in those columns.
                    if (++i == MAX_FRIEND_BADGE_COUNT) {
                        break;
                    }
                }
                for (; i < MAX_FRIEND_BADGE_COUNT; i++) {
                    values.putNull("badge_handle_" + i);
                    values.putNull("badge_text_" + i);
                }
            }
            // Each write takes the lock on this manager, so it cannot run at the same moment as
            // the delete in deregisterDevice. A failed write is logged and the loop goes on with
            // the next friend.
            try {
                synchronized (this) {
                    if (oldFriendIds.contains(friend.friendId)) {
                        updateCount++;
                        getDb().update(APP_FRIENDS_TABLE_NAME, values, "id = ?", new String[] {friend.friendId + ""});
                    } else {
                        insertCount++;
                        getDb().insert(APP_FRIENDS_TABLE_NAME, null, values);
                    }
                }
            } catch (Exception e) {
                CLog.e(TAG, "setFriends", e);
            }
            // The id is removed whether or not the write succeeded, so what is left in
            // oldFriendIds after the loop is only ids absent from the new list.
            oldFriendIds.remove(friend.friendId);
        }
        // delete old friends
        int deleteCount = oldFriendIds.size();
        for (Integer id : oldFriendIds) {
            try {
                synchronized (this) {
                    getDb().delete(APP_FRIENDS_TABLE_NAME, "id = ?", new String[] {id + ""});
                }
            } catch (Exception e) {
                CLog.e(TAG, "setFriends", e);
            }
        }
        if (insertCount > 0 || deleteCount > 0) {
            CLog.i(TAG, "setFriends insert=" + insertCount + " update=" + updateCount + " delete=" + deleteCount);
        }
    }

    /**
     * Runs with the friends fetch result and writes to the database only on HTTP 200. Other codes
     * leave the stored list unchanged.
     */
    public void FriendsBackgroundCallback(Friends result) {
        CLog.v(TAG, "FriendsBackgroundCallback start success=" + result.httpCode);
        boolean success = result.httpCode == 200;
        if (success) {
            setFriends(result.friends);
        }
        CLog.v(TAG, "doInBackgroundEndCallback end");
    }

    /**
     * On HTTP 200 it posts the server's list straight to the bus. This list is neither read back
     * from the table nor sorted by score, unlike the one from loadFriends.
     */
    public void FriendsPostExecuteCallback(Friends result) {
        CLog.v(TAG, "FriendsPostExecuteCallback start httpCode=" + result.httpCode + " response=" + result);
        boolean success = result.httpCode == 200;
        if (success) {
            AppFriends af = new AppFriends(result.friends);
            BusProvider.getInstance().post(af);
        }
    }

    /**
     * POSTs the accept request. A reply is saved as the received-requests JSON, which
     * saveFriendRequestsReceived does only for HTTP 200. On completion the leaderboard is pulled
     * with no delay once DataCache provides its manager. onError only logs.
     */
    public void acceptFriendInvite(final DwApp dwApp, FriendInviteAcceptRequest request) {
        PassThruRequester.get(mContext).post(PATH_ACCEPT_FRIEND_INVITES, request, FriendInviteAcceptRequest.class, FriendInviteAcceptResponse.class, new OnNextObserver<FriendInviteAcceptResponse>() {
            @Override
            public void onNext(FriendInviteAcceptResponse response) {
                saveFriendRequestsReceived(response);
            }

            @Override
            public void onError(Throwable e) {
                CLog.e(TAG, "Failed during the POST " + PATH_ACCEPT_FRIEND_INVITES + " call ", e);

            }

            @Override
            public void onComplete() {
                DataCache.get().leaderboardManager.observe(dwApp, leaderboardManager -> leaderboardManager.pullLeaderboard(Delay.NONE));
            }
        });
    }

    /**
     * Accepts an invite by the inviter's user id.
     */
    public void pushAcceptFriendInvite(DwApp dwApp, int userId) {
        checkState();
        acceptFriendInvite(dwApp, new FriendInviteAcceptRequest(userId));
    }

    /**
     * Accepts an invite by the inviter's email address.
     */
    public void pushAcceptFriendInvite(DwApp dwApp, String email) {
        checkState();
        acceptFriendInvite(dwApp, new FriendInviteAcceptRequest(email));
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

    /**
     * Otto calls this for each posted AuthStateChange. Only DEREGISTERED has an effect: it clears
     * the local friends table.
     */
    @Subscribe
    public void onAuthStateChange(AuthStateChange event) {
        CLog.v(TAG, "onAuthStateChange " + event);
        switch (event) {
            case DEREGISTERED:
                deregisterDevice();
                break;
        }
    }

    /**
     * Async POST of a friend invite. doInBackgroundEndCallback posts the outcome to the bus, and
     * onPostExecuteCallback stores sent requests and opens the SMS app for phone invites.
     */
    public class InviteFriendTask extends AppServerAsyncTask<InviteFriendRequest, InviteFriendsResponse> {
        static final String PATH_INVITE_FRIENDS = "/mobile/v3/invite_friends";
        private static final String TAG = "InviteFriendTask";
        final InviteFriendRequest mRequest;
        final Model mModel;
        /**
         * Set in doInBackgroundEndCallback to whether the request carries a mobile number, and
         * reported in InviteFriendResponse.
         */
        boolean isPhoneInvite = false;
        List<InviteFriendRequest.Invitee> invitees;
        DwApp dwApp;

        public InviteFriendTask(DwApp dwApp, InviteFriendRequest request, QueuedNetworkCallback<InviteFriendsResponse> callback, Model model) {
            super(AppServerAsyncTask.HttpMethod.POST, PATH_INVITE_FRIENDS, request, new TypeToken<InviteFriendRequest>() {
            }.getType(), new TypeToken<InviteFriendsResponse>() {
            }.getType(), callback, TAG, model);
            CLog.v(TAG, "InviteFriendTask start " + request);
            invitees = request.to;
            mRequest = request;
            mModel = model;
            this.dwApp = dwApp;
        }

        /**
         * Opens an SMS composer with the text filled in for toNumber instead of sending the
         * message directly. The intent is pinned to the default SMS app when one is reported.
         * FLAG_ACTIVITY_NEW_TASK is required for starting an activity from a context that is not
         * an Activity. Any failure shows a toast asking the user to use email.
         */
        private void sendSms(String message, String toNumber) {
            try {
                CLog.v(TAG, "sendSms KITKAT method");
                String packageName = Telephony.Sms.getDefaultSmsPackage(mModel.getContext());

                Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
                sendIntent.setType("text/plain");
                sendIntent.putExtra("sms_body", message);
                sendIntent.setData(Uri.parse("smsto:" + toNumber));
                sendIntent.putExtra("exit_on_sent", true);

                if (packageName != null) {
                    sendIntent.setPackage(packageName);
                }

                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mModel.getContext().startActivity(sendIntent);
            } catch (Exception ex) {
                Toast.makeText(mModel.getContext(), "Error sending SMS.  Please send an email instead.", Toast.LENGTH_LONG).show();
                CLog.e(TAG, "sendSms", ex);
            }
        }

        @Override
        public void doInBackgroundEndCallback(InviteFriendsResponse response) {
            CLog.v(TAG, "doInBackgrounEndCallback start");
            if (response.httpCode == 200) {
                CLog.d(TAG, "invite response: " + response.rawBody);
                CLog.v(TAG, "invited " + invitees);
            }
            isPhoneInvite = mRequest.getMobile() != null;
            if (response.httpCode == 200) {
                BusProvider.getInstance().post(new InviteFriendResponse(invitees, true, isPhoneInvite));
            } else {
                BusProvider.getInstance().post(new InviteFriendResponse(invitees, false, isPhoneInvite));
            }
            CLog.v(TAG, "doInBackgroundEndCallback end");
        }

        @Override
        public void onPostExecuteCallback(InviteFriendsResponse response) {
            CLog.v(TAG, "onPostExecuteCallback start");
            if (response.httpCode == 200) {
                DataCache.get().friendManager.observe(dwApp, manager -> manager.saveFriendRequestsSent(response));
                String mobile = mRequest.getMobile();
                if (mobile != null && response.mobileTexts != null && response.mobileTexts.size() > 0) {
                    for (FriendMobileText frmt : response.mobileTexts) {
                        if (mobile.equals(frmt.mobile)) {
                            CLog.v(TAG, "Sending text to: " + frmt.mobile);
                            sendSms(frmt.text, frmt.mobile);
                        }
                    }
                }
            }
            CLog.v(TAG, "onPostExecuteCallback end");
        }
    }

    /**
     * POSTs an ignore for the given user id and saves a reply as the received-requests JSON.
     * Unlike accept, it has no completion step, so no leaderboard pull follows.
     */
    public void pushIgnoreFriendInvite(int userId) {
        checkState();
        FriendInviteIgnoreRequest request = new FriendInviteIgnoreRequest(userId);
        PassThruRequester.get(mContext).post(PATH_IGNORE_FRIEND_INVITES, request, FriendInviteIgnoreRequest.class, FriendInviteIgnoreResponse.class, new OnNextObserver<FriendInviteIgnoreResponse>() {
            @Override
            public void onNext(FriendInviteIgnoreResponse response) {
                saveFriendRequestsReceived(response);
            }

            @Override
            public void onError(Throwable e) {
                CLog.e(TAG, "Failed during the POST " + PATH_IGNORE_FRIEND_INVITES + " call ", e);
            }
        });
    }

    /**
     * Builds an InviteFriendTask and hands it to the model's scheduler through runUniqueTask
     * together with the callback.
     */
    public void pushInvite(DwApp dwApp, InviteFriendRequest req, QueuedNetworkCallback<InviteFriendsResponse> callback) {
        checkState();
        InviteFriendTask task = new InviteFriendTask(dwApp, req, callback, mModel);
        mModel.getTaskScheduler().runUniqueTask(task, callback);
    }

    /**
     * Only HTTP 200 responses are stored. Any other code leaves the previously saved JSON in
     * place.
     */
    public void saveFriendRequestsSent(FriendRequestsSentResponse response) {
        if (response.httpCode == 200) {
            saveToJson(TAG, FRIEND_REQUESTS_SENT_JSON, response, new TypeToken<FriendRequestsSentResponse>() {
            }.getType());
        }
    }

    /**
     * Same rule as saveFriendRequestsSent, but for received requests. Accept and ignore replies
     * are both stored here.
     */
    public void saveFriendRequestsReceived(FriendRequestsResponse response) {
        if (response.httpCode == 200) {
            saveToJson(TAG, FRIEND_REQUESTS_RECEIVED_JSON, response, new TypeToken<FriendRequestsResponse>() {
            }.getType());
        }
    }

    /**
     * Forwards the pause event to the contacts manager. This manager itself does nothing on pause.
     */
    public void onPause() {
        mContactsManger.onPause();
    }

    // Static entry point used by LeaderboardChangeObserver: refreshes the leaderboard once the
    // manager is available.
    public static void pullLeaderboard(LeaderboardManager leaderboardManager) {
        leaderboardManager.pullLeaderboard(Delay.NONE);
    }
}
