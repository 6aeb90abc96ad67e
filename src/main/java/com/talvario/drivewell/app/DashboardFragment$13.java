/*
 * Dialog button handler that accepts a friend request: it asks DataCache for the FriendManager,
 * pushes the acceptance with the request's invite id, and dismisses the dialog right away.
 */
package com.talvario.drivewell.app;

import android.content.DialogInterface;

import com.talvario.drivewell.managers.FriendManager;
import com.talvario.drivewell.types.friends.FriendRequest;
import com.talvario.drivewell.util.DataCache;

class DashboardFragment$13 implements DialogInterface.OnClickListener{

    final DashboardFragment fragment;
    final FriendRequest request;

    private void acceptFriendInvite(FriendRequest request, FriendManager it) {
        it.pushAcceptFriendInvite(this.fragment.mActivity, request.inviteId);
    }

    public DashboardFragment$13(DashboardFragment fragment, FriendRequest request) {
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FriendRequest request = this.request;
        // The push runs inside the observer callback with the activity as owner, so it waits for
        // the manager to be delivered and can happen after the dialog has closed.
        DataCache.get().friendManager.observe(this.fragment.mActivity, it -> acceptFriendInvite(request, it));
        dialog.dismiss();
    }
}
