/*
 * LiveData observer shared by several screens. The id chosen at construction picks which static
 * handler gets the new value, and the target, stored as Object, is cast to the type that handler
 * expects. Most branches deliver a Profile; ids 0, 1 and 3 deliver a FriendManager instead.
 */
package com.talvario.drivewell.app;

import com.talvario.drivewell.managers.FriendManager;
import com.talvario.drivewell.types.friends.FriendRequest;
import com.talvario.sdk.types.Profile;

public final class FragmentObserver implements androidx.lifecycle.Observer {
    public final int actionId;
    /**
     * For id 1 this is a FriendRequest, not a screen, and it is handed with the FriendManager to
     * ignoreFriendInvite. For id 2 it is a DwApp.Subscriber.
     */
    public final Object target;

    public FragmentObserver(int actionId, Object obj) {
        this.actionId = actionId;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // An id and target that disagree throw ClassCastException when a change arrives. Any id
        // outside 0 to 8 goes to TripDetailActivity.
        switch (this.actionId) {
            case 0:
                AddFriendFragment.FriendsCallback.onFriendManagerChanged((AddFriendFragment.FriendsCallback) this.target, (FriendManager) obj);
                break;
            case 1:
                DashboardFragment.IgnoreInviteCallback.ignoreFriendInvite((FriendRequest) this.target, (FriendManager) obj);
                break;
            case 2:
                DwApp.Subscriber.handleAuthenticatedProfile((DwApp.Subscriber) this.target, (Profile) obj);
                break;
            case 3:
                AddFriendFragment.onFriendsRefreshed((AddFriendFragment) this.target, (FriendManager) obj);
                break;
            case 4:
                EditProfileFragment.onProfileLoaded((EditProfileFragment) this.target, (Profile) obj);
                break;
            case 5:
                InviteDriversFragment.onProfileLoaded((InviteDriversFragment) this.target, (Profile) obj);
                break;
            case 6:
                LoginAuthPinFragment.onProfileLoaded((LoginAuthPinFragment) this.target, (Profile) obj);
                break;
            case 7:
                ProfileFragment.onProfileLoaded((ProfileFragment) this.target, (Profile) obj);
                break;
            case 8:
                ProvideEmailFragment.onProfileSaved((ProvideEmailFragment) this.target, (Profile) obj);
                break;
            default:
                TripDetailActivity.onProfileLoaded((TripDetailActivity) this.target, (Profile) obj);
                break;
        }
    }
}
