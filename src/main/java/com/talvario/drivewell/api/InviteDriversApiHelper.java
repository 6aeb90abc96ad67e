/*
 * Loads the profiles of the current user's group members over a pass-through HTTP requester and
 * writes their mobile numbers back as profile fields. getUserProfiles makes synchronous GET calls
 * in three steps: the current user's group memberships, then the members of the group with the
 * lowest id, then each member's profile fields. It fills the shared users list that
 * getCachedProfiles later returns. updateUserProfilesMobileField wraps a PUT or POST for each user
 * in a Single that emits a result code. Both public entry points call setPassThruRequestor first,
 * and the update loop depends on that requester being set.
 */
package com.talvario.drivewell.api;

import android.content.Context;
import android.util.Log;

import com.talvario.drivewell.managers.models.GroupUserProfile;
import com.talvario.drivewell.managers.models.UserGroup;
import com.talvario.drivewell.types.ResultSegment;
import com.talvario.drivewell.types.groups.ProfileField;
import com.talvario.drivewell.util.PathBuilder;
import com.talvario.sdk.CLog;
import com.talvario.sdk.PassThruRequester;
import com.talvario.sdk.UserManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import java9.util.stream.StreamSupport;

public class InviteDriversApiHelper {

    /**
     * Created on the first getInstance call, so every caller shares one requester, one Gson and
     * one cached list.
     */
    private static InviteDriversApiHelper helperInstance = null;
    /**
     * The anonymous TypeToken keeps the generic argument, so Gson can build the results list as
     * UserGroup objects despite erasure.
     */
    private static final Type USERGROUPS_RESULT_SEGMENT_TYPE = new TypeToken<ResultSegment<UserGroup>>() {}.getType();
    private static final Type PROFILE_FIELDS_RESULT_SEGMENT_TYPE = new TypeToken<ResultSegment<ProfileField>>() {}.getType();
    public static final String TAG = "InviteDriversApiHelper";

    private static final String USERGROUPS_END_POINT = "/api/v1/usergroups/";
    private static final String PROFILE_FIELDS_END_POINT = "/api/v1/profilefields/";
    private static final String USER_ID_KEY = "user_id";
    private static final String GROUP_ID_KEY = "group_id";

    /**
     * Result codes emitted by the Single returned from updateUserProfilesMobileField.
     */
    public static final int SUCCESS_UPDATE_DRIVERS = 0;
    public static final int ERROR_DUPLICATE_NUMBER = 1;

    /**
     * Null until a public method passes a Context to setPassThruRequestor.
     */
    private PassThruRequester passThruRequestor;

    private final Gson gson;

    /**
     * Pairs each endpoint's base path with the Gson type used to parse its paged response.
     */
    public enum InviteDriversEndpoints {
        USER_GROUPS(USERGROUPS_END_POINT, getUserGroupsResultSegmentType()),
        PROFILE_FIELDS(PROFILE_FIELDS_END_POINT, getProfileFieldsResultSegmentType());

        private String mBaseUrl;
        private Type mResultType;

        InviteDriversEndpoints(String baseUrl, Type resultType) {
            mBaseUrl = baseUrl;
            mResultType = resultType;
        }

        /**
         * Returns PathBuilder.make on the base path, so callers add a path segment or query
         * parameters before calling build.
         */
        public PathBuilder buildUrl() {
            return PathBuilder.make(mBaseUrl);
        }

        public Type getResultSegmentType() {
            return mResultType;
        }
    }

    /**
     * getUserProfiles replaces this with a new list, so a list returned earlier keeps its old
     * contents.
     */
    private ArrayList<GroupUserProfile> users;

    private InviteDriversApiHelper() {
        this.users = new ArrayList<>();
        gson = new Gson();
    }

    public static Type getUserGroupsResultSegmentType() {
        return USERGROUPS_RESULT_SEGMENT_TYPE;
    }

    public static Type getProfileFieldsResultSegmentType() {
        return PROFILE_FIELDS_RESULT_SEGMENT_TYPE;
    }

    public static InviteDriversApiHelper getInstance() {
        if (helperInstance == null) {
            helperInstance = new InviteDriversApiHelper();
        }
        return helperInstance;
    }


    /**
     * Uses exact equality with the method's own success code, so any other status counts as a
     * failure, including a different 2xx.
     */
    private boolean isResponseValid(PassThruRequester.SynchronousResponse response, PassThruRequester.REQUEST_METHOD method) {
        return (response.httpCode == method.getSuccessHttpResponseCode());
    }

    /**
     * A true map value means the user already has a mobile field, which is updated by PUT at its
     * field id. A false or null value creates the field by POST on the base path. Users without a
     * phone number are skipped, and the first failed request ends the whole batch.
     */
    private void updateUserProfilesMobileFieldInternal(Map<GroupUserProfile, Boolean> userPhoneNumberMap, SingleEmitter<Integer> emitter) {
        try {
            for (GroupUserProfile user: userPhoneNumberMap.keySet()) {
                if (user.hasPhoneNumber()) {
                    ProfileField field = new ProfileField();
                    field.userId = user.shortUserId();
                    field.accessType = "FAMILY";
                    field.fieldName = "mobile";
                    field.fieldValue = user.phoneNumber();
                    String body = field.toJSONString();
                    // Treats a null map value as false, so the Boolean is never unboxed from null.
                    Boolean fieldExists = userPhoneNumberMap.get(user) != null && userPhoneNumberMap.get(user);
                    // When the number exists already, a PUT request is required
                    PathBuilder profileFieldUrlBuilder = InviteDriversEndpoints.PROFILE_FIELDS.buildUrl();
                    if (fieldExists) {
                        Long existingFieldId = user.getFieldId("mobile");
                        // Skip adding this field as the field ID is null
                        if (existingFieldId == null) {
                            continue;
                        }
                        // For a stored field id of 42, the segment "42" follows the profilefields
                        // base path.
                        profileFieldUrlBuilder.appendPathSegment(String.valueOf(existingFieldId));
                    }
                    String url = profileFieldUrlBuilder.build();
                    // The same method is passed to isResponseValid, so PUT and POST are each
                    // checked against their own success code.
                    PassThruRequester.REQUEST_METHOD requestMethod = (fieldExists ? PassThruRequester.REQUEST_METHOD.PUT : PassThruRequester.REQUEST_METHOD.POST);
                    PassThruRequester.SynchronousResponse response = passThruRequestor.synchronousRequest(requestMethod, url, null, null, body, true);
                    if (!isResponseValid(response, requestMethod)) {
                        String message = String.format("%s profile files failed with code %d %s", requestMethod.name(), response.httpCode, response.response);
                        Log.e(TAG, message);
                        // A 400 is reported as a duplicate number; any other failed code is
                        // reported as an error. Either way the loop ends early.
                        if (response.httpCode == 400 && !emitter.isDisposed()) {
                            // PUT or POST failed with a 400, which is taken to mean the number already
                            // exists for another user, so a distinct result is sent
                            if (!emitter.isDisposed()) {
                                emitter.onSuccess(ERROR_DUPLICATE_NUMBER);
                            }
                            return;
                        }
                        emitter.tryOnError(new Exception(message));
                        return;
                    }
                }
            }
            // Reached when every user was handled or skipped without a failed request.
            if (!emitter.isDisposed()) {
                emitter.onSuccess(SUCCESS_UPDATE_DRIVERS);
            }
        } catch (Exception e) {
            // Catches runtime failures from the requester or from JSON building partway through,
            // after some users may already have been updated.
            CLog.e(TAG, "Failed when attempting to update profile fields using V1 ", e);
            // The error is only delivered while the emitter is still active, like the success
            // paths.
            emitter.tryOnError(e);
        }
    }

    /**
     * Only the first Context builds the requester; later contexts are ignored.
     */
    private void setPassThruRequestor(Context context) {
        if (passThruRequestor == null) {
            this.passThruRequestor = new PassThruRequester(context);
        }
    }

    /**
     * Returns the live list, not a copy, filled by the most recent getUserProfiles call.
     */
    public ArrayList<GroupUserProfile> getCachedProfiles() {
        return this.users;
    }

    /**
     * Blocks the calling thread for the first two requests plus one per member. On any failure it
     * returns the profiles gathered so far, so an error looks the same as a short or empty result.
     */
    public List<GroupUserProfile> getUserProfiles(Context context) {
        this.users = new ArrayList<>();
        setPassThruRequestor(context);
        InviteDriversEndpoints userGroupsEndPoint = InviteDriversEndpoints.USER_GROUPS;
        // The current user's id becomes a string through concatenation with an empty string.
        String userGroupsUrl = userGroupsEndPoint.buildUrl()
                .appendQueryParameter(USER_ID_KEY, UserManager.get(context).getUserID() + "")
                .build();
        try {
            PassThruRequester.REQUEST_METHOD requestMethod = PassThruRequester.REQUEST_METHOD.GET;
            PassThruRequester.SynchronousResponse response = passThruRequestor.synchronousRequest(requestMethod, userGroupsUrl, null, null, null, true);
            if (!isResponseValid(response, requestMethod)) {
                Log.e(TAG, " GET groups failed with code " + response.httpCode + " " + response.response);
                return this.users;
            }
            ResultSegment<UserGroup> userGroupsSegment = gson.fromJson(response.response, USERGROUPS_RESULT_SEGMENT_TYPE);
            List<UserGroup> userGroups = userGroupsSegment.results;
            if (userGroups == null) return this.users;
            if (userGroups.isEmpty()) return this.users;
            // Get group id
            UserGroup guardianRolesUserGroup = StreamSupport.stream(userGroups)
                    .min((first, second) -> first.groupId.compareTo(second.groupId))
                    .get();
            Integer guardiansGroupId = guardianRolesUserGroup.groupId;
            // Get users using groupId
            InviteDriversEndpoints userGroupsUsingGroupIdEndPoint = InviteDriversEndpoints.USER_GROUPS;
            // Same endpoint queried by group_id instead of user_id, so the results list the
            // memberships of every member of that group.
            String userGroupsUsingGroupIdEndPointUrl = userGroupsUsingGroupIdEndPoint.buildUrl()
                    .appendQueryParameter(GROUP_ID_KEY, guardiansGroupId + "")
                    .build();
            response = passThruRequestor.synchronousRequest(requestMethod, userGroupsUsingGroupIdEndPointUrl, null, null, null, true);
            if (!isResponseValid(response, requestMethod)) {
                Log.e(TAG, " GET users failed with code " + response.httpCode + " " + response.response);
                return this.users;
            }
            userGroupsSegment = gson.fromJson(response.response, USERGROUPS_RESULT_SEGMENT_TYPE);
            userGroups = userGroupsSegment.results;
            if (userGroups == null) return this.users;
            if (userGroups.size() == 0) return this.users;
            for (UserGroup group: userGroups) {
                Long userId = group.userId;
                // Get profile fields
                InviteDriversEndpoints profileFieldsEndPoint = InviteDriversEndpoints.PROFILE_FIELDS;
                String url = profileFieldsEndPoint.buildUrl()
                        .appendQueryParameter(USER_ID_KEY, userId + "")
                        .build();
                requestMethod = PassThruRequester.REQUEST_METHOD.GET;
                response = passThruRequestor.synchronousRequest(requestMethod, url, null, null, null, true);
                // A failed GET for one member stops the loop and returns the members gathered so
                // far; the remaining members are not tried.
                if (!isResponseValid(response, requestMethod)) {
                    Log.e(TAG, " GET profile fields failed with code " + response.httpCode + " " + response.response);
                    return this.users;
                }
                ResultSegment<ProfileField> profileFieldsSegment = gson.fromJson(response.response, PROFILE_FIELDS_RESULT_SEGMENT_TYPE);
                List<ProfileField> fields = profileFieldsSegment.results;
                // A member with no profile fields is skipped and the loop moves on to the next
                // member.
                if (fields == null) continue;
                if (fields.size() == 0) continue;
                // The current user and profiles without a valid full name are left out, so the
                // list holds only other members.
                GroupUserProfile groupProfile= new GroupUserProfile(fields, userId);
                if (groupProfile.shortUserId() != UserManager.get(context).getUserID() && groupProfile.hasValidFullname()) {
                    this.users.add(groupProfile);
                }
            }

        } catch (Exception e) {
            // A parse or request exception ends the fetch here, and the list built so far is still
            // returned.
            CLog.e(TAG, "Failed when fetching user groups or profile fields using V1 ", e);
        }
        return this.users;
    }

    /**
     * The requester is created immediately. Single.create reruns the task on each subscription, so
     * nothing is sent until subscription, and every new subscriber sends all updates again.
     */
    public Single<Integer> updateUserProfilesMobileField(Map<GroupUserProfile, Boolean> updates, Context context) {
        setPassThruRequestor(context);
        // The lambda keeps a reference to the map, so changes made before subscription are what
        // get sent.
        SingleOnSubscribe<Integer> task = emitter -> updateUserProfilesMobileFieldInternal(updates, emitter);
        return Single.create(task);
    }

}
