/*
 * LiveData observer that joins a value fixed at construction with each new value from the stream,
 * then hands both, plus a target, to one of five static handlers picked by the id. The friend
 * branches pair a request with a FriendManager; the others pair a stored summary, tutorial config
 * or map with the latest Profile.
 */
package com.talvario.drivewell.app;

import com.google.android.gms.maps.GoogleMap;

import com.talvario.drivewell.managers.FriendManager;
import com.talvario.drivewell.types.TutorialConfig;
import com.talvario.drivewell.types.UserSummary;
import com.talvario.drivewell.types.friends.FriendRequest;
import com.talvario.drivewell.types.friends.InviteFriendRequest;
import com.talvario.sdk.types.Profile;

public final class FriendsObserver implements androidx.lifecycle.Observer {
    public final int actionId;
    public final Object target;
    public final Object argument;

    public FriendsObserver(int actionId, Object obj, Object argument) {
        this.actionId = actionId;
        this.target = obj;
        this.argument = argument;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Only the observed value changes between calls. Target and argument stay as given to the
        // constructor, so an observer built for one FriendRequest always acts on that request.
        int actionId = this.actionId;
        Object argument = this.argument;
        Object target = this.target;
        switch (actionId) {
            // Example: id 0, built with an AcceptInviteCallback and a FriendRequest, passes that
            // request and the current FriendManager to acceptFriendInvite each time the manager
            // changes.
            case 0:
                DashboardFragment.AcceptInviteCallback.acceptFriendInvite((DashboardFragment.AcceptInviteCallback) target, (FriendRequest) argument, (FriendManager) obj);
                break;
            case 1:
                InviteFriendsFragment.InviteCallback.onInviteFriend((InviteFriendsFragment.InviteCallback) target, (InviteFriendRequest) argument, (FriendManager) obj);
                break;
            case 2:
                DashboardFragment.Subscriber.onAppExperienceCheck((DashboardFragment.Subscriber) target, (UserSummary) argument, (Profile) obj);
                break;
            case 3:
                MoreFragment.MoreAdapter.onTutorialSettings((MoreFragment.MoreAdapter) target, (TutorialConfig) argument, (Profile) obj);
                break;
            // Ids 4 and above expect a TutorialScreenFragment target and a GoogleMap argument.
            default:
                TutorialScreenFragment.onTutorialProfile((TutorialScreenFragment) target, (GoogleMap) argument, (Profile) obj);
                break;
        }
    }
}
