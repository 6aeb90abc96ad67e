/*
 * Lets a user invite friends by email and share the app. The send button parses a comma-separated
 * address list and keeps the valid addresses. Once DataCache delivers a FriendManager, it pushes
 * one InviteFriendRequest with those addresses. onContactInvited, an Otto subscriber, reacts to an
 * InviteFriendResponse. The input is cleared on resume, from the clear icon and after a successful
 * invite, and the options menu adds a share item whose link comes from the SHARE_URL marketing
 * entry.
 */
package com.talvario.drivewell.app;

import com.squareup.otto.Subscribe;

import com.talvario.drivewell.R;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talvario.drivewell.managers.FriendManager;
import com.talvario.drivewell.types.friends.InviteFriendRequest;
import com.talvario.drivewell.types.friends.InviteFriendResponse;
import com.talvario.drivewell.util.DataCache;
import com.talvario.drivewell.util.Utils;
import com.talvario.sdk.CLog;

import java.util.ArrayList;

public class InviteFriendsFragment extends DwFragment {
    public static final String TAG = "InviteFriendsFragment";
    private EditText mEmailInput;
    private Button mSendInvitesButton;
    private ImageView mClearIcon;
    private TextView mInviteDescription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mLayoutResId = R.layout.fragment_invite_friends;
        mTitleResId = R.string.invite_friend_title;
    }

    @Override
    public void onResume() {
        super.onResume();
        resetEmails();
    }

    public static InviteFriendsFragment newInstance() {
        return new InviteFriendsFragment();
    }

    public static Uri resourceToUri(Context context, int resID) {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                context.getResources().getResourcePackageName(resID) + '/' +
                context.getResources().getResourceTypeName(resID) + '/' +
                context.getResources().getResourceEntryName(resID) );
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mEmailInput = (EditText)mFragmentView.findViewById(R.id.email_input);
        mSendInvitesButton = (Button)mFragmentView.findViewById(R.id.send_invites_button);
        mClearIcon = (ImageView)mFragmentView.findViewById(R.id.input_clear);
        mInviteDescription = mFragmentView.findViewById(R.id.invite_description);
        String raw = getString(R.string.invite_description_text);
        // Formats with the app name only when the string holds a %1$s placeholder; a text without
        // it is shown unchanged rather than passed to String.format.
        if (raw.indexOf("%1$s") > -1) {
            mInviteDescription.setText(String.format(raw, getString(R.string.app_name)));
        } else {
            mInviteDescription.setText(raw);
        }
        mEmailInput.setHint(R.string.friend_email);

        mSendInvitesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String emailField = mEmailInput.getText().toString();
                // An empty field warns and sends nothing.
                if(emailField.isEmpty()) {
                    Toast.makeText(getActivity(), R.string.warning_invite_friends_no_email,
                            Toast.LENGTH_SHORT).show();
                    return;
                }

                ArrayList<InviteFriendRequest.Invitee> validatedEntries =
                        new ArrayList<>();
                String[] arrayEmail = emailField.replace(" ", "").split(",");

                for(int i = 0; i < arrayEmail.length; i++) {
                    if(Utils.isValidEmail(arrayEmail[i])) {
                        // Invitees carry only an email with a null name, so the log below prints
                        // null for the name.
                        validatedEntries.add(InviteFriendRequest.getInviteeByEmail(
                                null, arrayEmail[i]));
                    }
                }

                if(validatedEntries.size() > 0) {
                    InviteFriendRequest requestObj = new InviteFriendRequest(validatedEntries);

                    // The invite is pushed when the cache's friendManager value reaches this
                    // observer, which is tied to the activity's lifecycle.
                    DataCache.get().friendManager.observe(InviteFriendsFragment.this.mActivity,
                            friendManager -> pushInviteRequest(requestObj, friendManager));

                    for(InviteFriendRequest.Invitee driver : validatedEntries) {
                        CLog.d(InviteFriendsFragment.TAG, "Sent invite to "
                                + driver.name + " (" + driver.email + ")");
                    }
                } else {
                    // Input that holds no valid address gets the same warning as empty input.
                    Toast.makeText(getActivity(), R.string.warning_invite_friends_no_email,
                            Toast.LENGTH_SHORT).show();
                }
            }

            private void pushInviteRequest(InviteFriendRequest requestObj,
                                           FriendManager pushSource) {
                pushSource.pushInvite(mActivity, requestObj, null);
            }
        });

        mClearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetEmails();
            }
        });
    }

    @Subscribe
    public void onContactInvited(InviteFriendResponse response) {
        // Success hides the keyboard, clears the input and confirms; failure keeps the typed
        // addresses and shows an error.
        if (response.success) {
            hideSoftKeyboard();
            resetEmails();
            Toast.makeText(getActivity(), R.string.invite_friends_success, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), R.string.invite_friends_fail, Toast.LENGTH_SHORT).show();
        }
    }

    //region share menu item
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_share, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if(id == R.id.menu_share) {
            String appName = getResources().getString(R.string.app_name);
            String raw = getResources().getString(R.string.pre_share_text);
            String message = String.format(raw, appName);
            // Sharing goes ahead only when mMarketing exists and resolves SHARE_URL; otherwise the
            // failure is logged and nothing is shared.
            if(mMarketing != null && mMarketing.resolve("SHARE_URL") != null) {
                mActivity.shareWithNoScreenshot(message,
                        mMarketing.resolve("SHARE_URL").getText());
            } else {
                CLog.e(TAG, "Share option would have thrown NPE in Invite Friends. " +
                        "Share option wont work");
            }
        }

        // The super result is returned even when the share item was handled.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Forces the share item visible each time the menu is prepared.
        MenuItem item = menu.findItem(R.id.menu_share);
        if (item != null) {
            item.setVisible(true);
        }
    }
    //endregion

    public void resetEmails() {
        mEmailInput.setText("");
    }

    /** The send-invites button's invite, pushed once the cache provides the friend manager. */
    static final class InviteCallback {
        final InviteFriendsFragment fragment;

        InviteCallback(InviteFriendsFragment fragment) {
            this.fragment = fragment;
        }

        // Static entry point used by FriendsObserver
        static void onInviteFriend(InviteCallback callback, InviteFriendRequest request, FriendManager friendManager) {
            // Pushes through the held fragment's activity with null as the third argument, the
            // same call the send button makes.
            friendManager.pushInvite(callback.fragment.mActivity, request, null);
        }
    }
}
