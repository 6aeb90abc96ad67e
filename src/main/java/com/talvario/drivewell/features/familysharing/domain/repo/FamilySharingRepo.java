package com.talvario.drivewell.features.familysharing.domain.repo;

import helpers.RuntimeChecks;

import java.util.ArrayList;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Process-wide holder of shared family sharing state; all flows are static, so every caller sees
 * the same values.
 */
public final class FamilySharingRepo {

    public static final FamilySharingRepo INSTANCE = new FamilySharingRepo();
    /**
     * These flows start as null, so collectors must treat null as "not loaded yet".
     */
    private static final MutableStateFlow mAppUsersObj = StateFlowKt.MutableStateFlow(null);
    private static final MutableStateFlow mGroupObj = StateFlowKt.MutableStateFlow(null);
    private static final MutableStateFlow mProfileFieldsObj = StateFlowKt.MutableStateFlow(null);
    private static final MutableStateFlow mUserGroupsObj = StateFlowKt.MutableStateFlow(null);
    /**
     * Not final and starts as an empty list rather than null; the setter can swap the whole flow,
     * so collectors of the old flow stop seeing updates.
     */
    private static MutableStateFlow mMemberProfile = StateFlowKt.MutableStateFlow(new ArrayList<>());
    private static final MutableStateFlow mFSConfig = StateFlowKt.MutableStateFlow(null);

    private FamilySharingRepo() {}

    public final MutableStateFlow getMAppUsersObj() {
        return mAppUsersObj;
    }

    public final MutableStateFlow getMFSConfig() {
        return mFSConfig;
    }

    public final MutableStateFlow getMGroupObj() {
        return mGroupObj;
    }

    public final MutableStateFlow getMMemberProfile() {
        return mMemberProfile;
    }

    public final void setMMemberProfile(MutableStateFlow memberProfile) {
        // A null flow is rejected here, keeping the getter non-null.
        RuntimeChecks.checkParameterNotNull(memberProfile, "<set-?>");
        mMemberProfile = memberProfile;
    }

    public final MutableStateFlow getMProfileFieldsObj() {
        return mProfileFieldsObj;
    }

    public final MutableStateFlow getMUserGroupsObj() {
        return mUserGroupsObj;
    }
}
