/*
 * Lets the user find a username and send that user a friend invitation. Each keystroke in the
 * action-bar SearchView restarts a one-second delay. When the delay ends, userStoppedTyping either
 * clears the list or, once the shared FriendManager is delivered, posts the text to the username
 * search; onSearchUsernameResponse then fills AddFriendAdapter. On resume the friend leaderboard
 * is fetched into friends, which the adapter uses to mark rows whose request is already sent.
 * Tapping a row's add button pushes an invite through FriendManager and updates that row.
 * searchString is shared by the query listener, the delayed runnable, the response handler and the
 * adapter.
 */
package com.talvario.drivewell.app;

import com.squareup.otto.Subscribe;

import com.talvario.drivewell.R;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import com.talvario.drivewell.managers.FriendManager;
import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.drivewell.types.SearchUsernameRequest;
import com.talvario.drivewell.types.SearchUsernameResponse;
import com.talvario.drivewell.types.friends.AppFriend;
import com.talvario.drivewell.types.friends.AppFriends;
import com.talvario.drivewell.types.friends.Friends;
import com.talvario.drivewell.types.friends.InviteFriendRequest;
import com.talvario.drivewell.types.friends.InviteFriendsResponse;
import com.talvario.drivewell.util.DataCache;
import com.talvario.sdk.AppAnalyticsManager;
import com.talvario.sdk.CLog;
import com.talvario.sdk.OnNextObserver;
import com.talvario.sdk.PassThruRequester;
import com.talvario.sdk.types.AppAnalyticsScreen;
import com.talvario.sdk.types.QueuedNetworkCallback;
import com.talvario.sdk.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

public class AddFriendFragment extends DwFragment {
    public static final String TAG = "AddFriendFragment";

    private AddFriendAdapter mAdapter;
    private ListView mAddFriendListView;
    private TextView mAddFriendEmptyMessage;
    private ProgressBar mProgressBar;
    private AppAnalyticsManager mAnalyticsManager;
    private Timer timer = new Timer();
    /**
     * Delay in milliseconds. A search starts only after this long passes without another
     * keystroke.
     */
    private final long DELAY = 1000;
    /**
     * Holds the latest query text. onQueryTextChange sets it in the same main-thread call that
     * posts the delayed runnable, so it is set before the runnable reads it a second later.
     */
    private String searchString;
    private AppAnalyticsScreen SCREEN = AppAnalyticsScreenDw.ADD_FRIEND;
    /**
     * This is the adapter's backing list. Calling clear and addAll on the adapter change this same
     * list, and getView reads rows from it by position.
     */
    private List<String> usernames;
    /**
     * Stays null until a leaderboard arrives; the adapter's contains treats null as having no
     * friends.
     */
    private List<AppFriend> friends;

    // Runs once the user has paused typing: clears the list or searches for the typed username
    Runnable userStoppedTyping = new Runnable() {
        @Override
        public void run() {
            // The user may have left within the delay; the view is gone then and nothing is shown.
            if (getView() == null) {
                return;
            }
            // When the query is erased, every row is removed and the spinner that
            // onQueryTextChange showed is hidden.
            if (searchString.isEmpty()){
                mAdapter.clear();
                mAdapter.notifyDataSetChanged();
                mProgressBar.setVisibility(View.GONE);
            }else{
                // The search reads searchString when the manager is delivered, not when the delay
                // ended.
                DataCache.get().friendManager.observe(getViewLifecycleOwner(), friendManager -> {
                    friendManager.checkState();
                    validateUsername(searchString);
                });
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLayoutResId = R.layout.fragment_add_friend;
        mTitleResId = R.string.add_title;
        // getActivity() must be non-null here, because the analytics manager comes from the
        // application object.
        mAnalyticsManager = ((DwApplication) getActivity().getApplication()).getAnalyticsManager();
    }

    @Override
    public void onPause() {
        super.onPause();

        // The search field may still hold focus, so the keyboard is closed when the fragment
        // pauses.
        hideSoftKeyboard();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume the friends are reloaded and the leaderboard is fetched again, so
        // friends matches the server before the next search is shown.
        DataCache.get().friendManager.observe(this, friendManager -> {
            friendManager.loadFriends();
            friendManager.checkState();
            pullFriends(friendManager);
        });
    }

    public static AddFriendFragment newInstance() {
        return new AddFriendFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mAnalyticsManager.logTap(SCREEN, getString(R.string.add_a_friend), null);
        // The views and the adapter are set up here. The query listener and the search response
        // both use them, so nothing can be searched before this runs.
        mAddFriendEmptyMessage = (TextView) mFragmentView.findViewById(R.id.add_friend_empty_message);
        mAddFriendListView = (ListView) mFragmentView.findViewById(R.id.add_friend_list);
        mProgressBar = (ProgressBar) mFragmentView.findViewById(R.id.add_friend_progress_bar);
        usernames = new ArrayList<>();
        mAdapter = new AddFriendAdapter(getContext(), R.layout.row_add_friend, usernames);
        mAddFriendListView.setAdapter(mAdapter);
    }

    @Override
    public boolean onBackPressed() {
        mActivity.showActionBarTitle();
        return super.onBackPressed();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.cmt_add_friend_menu, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        if (searchItem != null) {
            SearchView searchView = (SearchView) searchItem.getActionView();
            searchView.setQueryHint(getString(R.string.enter_username));
            EditText searchPlate = (EditText) searchView.findViewById(R.id.search_src_text);
            // A new Handler is made each time the menu is prepared.
            // removeCallbacksAndMessages(null) only clears this handler's own queue, which holds
            // the pending search.
            final Handler mHandler = new Handler();
            searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    mActivity.showActionBarTitle();
                    return false;
                }
            });
            searchView.setOnSearchClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.hideActionbarTitle();
                }
            });
            searchPlate.setTextColor(Color.WHITE);
            searchPlate.setHintTextColor(Color.WHITE);
            searchView.setIconifiedByDefault(true);
            searchView.setFocusable(true);
            // setIconified(false) opens the search field as soon as the menu appears, overriding
            // the iconified default set just above.
            searchView.setIconified(false);
            searchView.requestFocus();

            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Submitting does nothing extra; searches only start from the typing delay.
                    return true;
                }

                @Override
                public boolean onQueryTextChange(final String newText) {
                    // Each keystroke hides the list and shows the spinner until the search
                    // answers. For example, typing "ab" quickly posts the runnable twice. The
                    // first post is removed, and one search for "ab" runs a second after the "b".
                    mProgressBar.setVisibility(View.VISIBLE);
                    mAddFriendListView.setVisibility(View.GONE);
                    mHandler.removeCallbacksAndMessages(null);
                    mHandler.postDelayed(userStoppedTyping, DELAY);
                    if (!newText.isEmpty()){
                        mAddFriendEmptyMessage.setVisibility(View.GONE);
                    }else{
                        mAddFriendEmptyMessage.setVisibility(View.VISIBLE);
                    }
                    searchString = newText;
                    return true;
                }
            });
        }
    }


    public void validateUsername(String usernameSubstring){
        SearchUsernameRequest searchUsernameRequest = new SearchUsernameRequest(usernameSubstring);
        PassThruRequester.get(mActivity).post("/mobile/v3/search_username", searchUsernameRequest, SearchUsernameRequest.class, SearchUsernameResponse.class, new OnNextObserver<SearchUsernameResponse>() {
            @Override
            public void onNext(SearchUsernameResponse searchUsernameResponse) {
                onSearchUsernameResponse(searchUsernameResponse);
            }

            @Override
            public void onError(Throwable e) {
                // On failure the spinner is hidden and the rows from the last search are shown
                // again.
                CLog.e(TAG, "Error occurred during the search of " + usernameSubstring, e);
                mProgressBar.setVisibility(View.GONE);
                mAddFriendListView.setVisibility(View.VISIBLE);
            }
        });
    }


    @Subscribe
    public void onFriendsLoaded(AppFriends appFriends){
        // A response that is neither successful nor cached leaves the earlier friends list in
        // place.
        if (appFriends.isSuccess || appFriends.isCached()) {
            this.friends = appFriends.friends;
        }
    }

    public void pullFriends(final FriendManager manager) {
        HashMap<String, String> paramsMap = new HashMap<>();
        // The leaderboard is requested in the device language through the locale parameter.
        paramsMap.put("locale", StringUtils.getLanguage());
        PassThruRequester.get(mActivity).get("/mobile/v3/get_friend_leaderboard", paramsMap, null, null, Friends.class, new OnNextObserver<Friends>() {
            @Override
            public void onNext(Friends responseFriends) {
                // The manager receives the response before the local friends list is updated
                // through onFriendsLoaded.
                manager.FriendsBackgroundCallback(responseFriends);
                manager.FriendsPostExecuteCallback(responseFriends);
                onFriendsLoaded(new AppFriends(responseFriends.friends));
            }

            @Override
            public void onError(Throwable error) {
                CLog.e(TAG, "Error occurred during the GET /mobile/v3/API get_friend_leaderboard call ", error);
            }
        }, Boolean.TRUE, true);
    }

    @Subscribe
    public void onSearchUsernameResponse(SearchUsernameResponse searchUsernameResponse){
        mProgressBar.setVisibility(View.GONE);
        mAddFriendListView.setVisibility(View.VISIBLE);
        // Only HTTP 200 replaces the rows. Any other code keeps the old rows, but the spinner has
        // already been hidden above.
        if (searchUsernameResponse.httpCode == 200){
            List<String> newUsernames = new ArrayList<>();
            // Leading results that equal the query, ignoring case, are kept, and the loop stops at
            // the first one that differs. For example, the query "Sam" with results ["sam", "SAM",
            // "samuel", "sam"] keeps ["sam", "SAM"], and the last "sam" is never reached.
            for (String username : searchUsernameResponse.usernames) {
                if (username.toLowerCase().equals(searchString.toLowerCase())){
                    newUsernames.add(username);
                }else{
                    break;
                }
            }
            // When nothing matches exactly, the typed text is shown as the only row, with adding
            // turned off.
            if (newUsernames.isEmpty()){
                newUsernames.add(searchString);
                mAdapter.setIsAddValid(false);
            }else{
                mAnalyticsManager.logTap(SCREEN, mActivity.getString(R.string.search_results), null);
                mAdapter.setIsAddValid(true);
            }
            // clear and addAll change the usernames list in place, which getView then reads.
            mAdapter.clear();
            mAdapter.addAll(newUsernames);
            mAdapter.notifyDataSetChanged();
        }
    }

    public class AddFriendAdapter extends ArrayAdapter<String> {
        final LayoutInflater mInflater;
        Holder holder;
        List<String> usernames;
        boolean isAddValid;

        public AddFriendAdapter(Context context, int layoutResourceId, List<String> objects) {
            super(context, layoutResourceId, objects);
            this.usernames = objects;
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Compares the given text against each friend.name exactly and case-sensitively. getView
         * passes in searchString, not the row's username.
         */
        public boolean contains(String searchString){
            if (friends == null) {
                return false;
            }
            for (AppFriend friend : friends) {
                if (searchString.equals(friend.name)){
                    return true;
                }
            }
            return false;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            final String username = usernames.get(position);
            Holder holder;
            // A recycled row is reused only if it carries a Holder tag; otherwise a new row is
            // inflated and tagged.
            if (convertView == null || convertView.getTag() == null) {
                convertView = mInflater.inflate(R.layout.row_add_friend, parent, false);
                holder = new Holder();
                holder.usernameView = (TextView) convertView.findViewById(R.id.add_friend_row_username);
                holder.addButton = (ImageView) convertView.findViewById(R.id.add_friend_row_add_button);
                holder.progressBar = (ProgressBar) convertView.findViewById(R.id.add_friend_progress_bar);
                holder.addedView = (TextView) convertView.findViewById(R.id.add_friend_row_added);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            // The spinner and label are reset on every bind, because a recycled row may still show
            // the state of an earlier username.
            holder.progressBar.setVisibility(View.GONE);
            holder.addedView.setVisibility(View.GONE);
            // There are three cases. If adding is off, the button is hidden. If adding is on and
            // contains matches, the "request sent" label replaces the button. Otherwise the button
            // is shown and the label stays hidden.
            if (isAddValid){
                if (contains(searchString)){
                    holder.addButton.setVisibility(View.GONE);
                    holder.addedView.setVisibility(View.VISIBLE);
                    holder.addedView.setText(R.string.friend_request_sent);
                }else{
                    holder.addedView.setText(R.string.add_friend);
                    holder.addButton.setVisibility(View.VISIBLE);
                }
            }else{
                holder.addButton.setVisibility(View.GONE);
            }
            holder.usernameView.setText(username);
            holder.addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAnalyticsManager.logTap(SCREEN, getString(R.string.add_friend_row), null);
                    holder.progressBar.setVisibility(View.VISIBLE);
                    DataCache.get().friendManager.observe(mActivity, friendManager -> {
                        // The invitee is built from this row's username, not from searchString.
                        InviteFriendRequest request = new InviteFriendRequest(InviteFriendRequest.getInviteeByUsername(username));
                        friendManager.pushInvite(mActivity, request, new QueuedNetworkCallback<InviteFriendsResponse>() {
                            @Override
                            public void deauthorized(InviteFriendsResponse result) {
                                // The session ended; only the row's spinner is cleared.
                                holder.progressBar.setVisibility(View.GONE);
                            }

                            @Override
                            public void post(InviteFriendsResponse result) {
                                holder.progressBar.setVisibility(View.GONE);
                                // On success the button is swapped for the label. On failure the
                                // button stays so the invite can be tried again, and a toast is
                                // shown.
                                if (result.isSuccess) {
                                    holder.addedView.setVisibility(View.VISIBLE);
                                    holder.addButton.setVisibility(View.GONE);
                                    mAnalyticsManager.logTap(SCREEN, mActivity.getString(R.string.invited), null);
                                } else {
                                    Toast.makeText(mActivity, R.string.error_invite_friends, Toast.LENGTH_SHORT).show();
                                    mAnalyticsManager.logTap(SCREEN, mActivity.getString(R.string.not_invited), null);
                                }
                            }
                        });
                    });
                }
            });

            return convertView;
        }

        public void setIsAddValid(boolean bool){
            this.isAddValid = bool;
        }

        public class Holder {
            TextView usernameView, addedView;
            ProgressBar progressBar;
            ImageView addButton;
        }
    }

    // Static entry point used by FragmentObserver
    static void onFriendsRefreshed(AddFriendFragment fragment, FriendManager friendManager) {
        // Runs the same steps, in the same order, as the observer registered in onResume.
        friendManager.loadFriends();
        friendManager.checkState();
        fragment.pullFriends(friendManager);
    }

    /** The search that runs once the user stops typing (userStoppedTyping), with the friend manager at hand. */
    static final class FriendsCallback {
        final AddFriendFragment fragment;

        FriendsCallback(AddFriendFragment fragment) {
            this.fragment = fragment;
        }

        // Static entry point used by FragmentObserver
        static void onFriendManagerChanged(FriendsCallback callback, FriendManager friendManager) {
            // Searches with the fragment's current searchString, after the manager's state is
            // checked.
            friendManager.checkState();
            callback.fragment.validateUsername(callback.fragment.searchString);
        }
    }
}
