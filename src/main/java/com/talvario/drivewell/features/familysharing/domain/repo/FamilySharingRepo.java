/*
 * Holds family-sharing state for the whole process as kotlinx MutableStateFlow fields: app users,
 * groups, profile fields, user groups, member profiles and sharing config. The fields are static
 * and INSTANCE is the only instance, because the constructor is private, so every caller reads and
 * writes the same flows. The getters on INSTANCE just hand back those static fields. Most flows
 * start as null, so collectors must handle an empty first value. The member profile flow starts
 * with an empty ArrayList instead.
 */
package com.talvario.drivewell.features.familysharing.domain.repo;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import com.talvario.drivewell.features.familysharing.data.model.AppUsersObj;
import com.talvario.drivewell.features.familysharing.data.model.FamilySharingConfig;
import com.talvario.drivewell.features.familysharing.data.model.Groups;
import com.talvario.drivewell.features.familysharing.data.model.MemberProfile;
import com.talvario.drivewell.features.familysharing.data.model.ProfileFields;
import com.talvario.drivewell.features.familysharing.data.model.UserGroups;
import java.util.List;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class FamilySharingRepo {

    public static final FamilySharingRepo INSTANCE = new FamilySharingRepo();
    public static final MutableStateFlow<AppUsersObj> mAppUsersObj = StateFlowKt.MutableStateFlow(null);
    public static final MutableStateFlow<Groups> mGroupObj = StateFlowKt.MutableStateFlow(null);
    public static final MutableStateFlow<ProfileFields> mProfileFieldsObj = StateFlowKt.MutableStateFlow(null);
    public static final MutableStateFlow<UserGroups> mUserGroupsObj = StateFlowKt.MutableStateFlow(null);
    /**
     * Unlike the other fields this one is not final. After setMMemberProfile swaps in a new flow,
     * collectors still attached to the old flow see no values written to the new one.
     */
    public static MutableStateFlow<List<MemberProfile>> mMemberProfile = StateFlowKt.MutableStateFlow(new ArrayList<>());
    public static final MutableStateFlow<FamilySharingConfig> mFSConfig = StateFlowKt.MutableStateFlow(null);

    private FamilySharingRepo() {}

    public final MutableStateFlow<AppUsersObj> getMAppUsersObj() {
        return mAppUsersObj;
    }

    public final MutableStateFlow<FamilySharingConfig> getMFSConfig() {
        return mFSConfig;
    }

    public final MutableStateFlow<Groups> getMGroupObj() {
        return mGroupObj;
    }

    public final MutableStateFlow<List<MemberProfile>> getMMemberProfile() {
        return mMemberProfile;
    }

    public final void setMMemberProfile(MutableStateFlow<List<MemberProfile>> memberProfile) {
        // A null argument throws the Kotlin null-check exception before the shared flow is
        // replaced.
        Intrinsics.checkNotNullParameter(memberProfile, "<set-?>");
        mMemberProfile = memberProfile;
    }

    public final MutableStateFlow<ProfileFields> getMProfileFieldsObj() {
        return mProfileFieldsObj;
    }

    public final MutableStateFlow<UserGroups> getMUserGroupsObj() {
        return mUserGroupsObj;
    }
}
