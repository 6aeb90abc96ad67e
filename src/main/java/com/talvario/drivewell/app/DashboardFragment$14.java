/*
 * Dialog button handler that ignores a friend request: it obtains the FriendManager through
 * DataCache and pushes the ignore with the invite id, then dismisses the dialog.
 */
package com.talvario.drivewell.app;

import android.content.DialogInterface;

import com.talvario.drivewell.managers.FriendManager;
import com.talvario.drivewell.types.friends.FriendRequest;
import com.talvario.drivewell.util.DataCache;

class DashboardFragment$14 implements DialogInterface.OnClickListener{

    final DashboardFragment fragment;
    final FriendRequest request;

    /**
     * Static because, unlike the accept path, the push needs no activity.
     */
    private static void ignoreFriendInvite(FriendRequest request, FriendManager it) {
        it.pushIgnoreFriendInvite(request.inviteId);
    }

    public DashboardFragment$14(DashboardFragment fragment, FriendRequest request) {
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public void onClick(DialogInterface dialog, int which){
        FriendRequest request = this.request;
        DataCache.get().friendManager.observe(this.fragment.mActivity, it -> ignoreFriendInvite(request, it));
        dialog.dismiss();
    }
}
