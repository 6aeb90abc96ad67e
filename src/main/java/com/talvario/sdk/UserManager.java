/*
 * Process-wide facade that forwards user, authentication, session and profile calls to three
 * components taken from SdkComponentImpl. It keeps no state of its own beyond those references.
 * get builds the shared instance on first use and requires the SDK to be initialized; set lets
 * another implementation be installed instead.
 */
package com.talvario.sdk;

import io.reactivex.Observer;
import android.content.Context;

import com.talvario.sdk.internal.profile.ProfileManager;
import com.talvario.sdk.internal.profile.ProfileSetter;
import com.talvario.sdk.internal.user.UserManagerInterface;
import com.talvario.sdk.security.SecretsProvider;
import com.talvario.sdk.types.AuthPinRequest;
import com.talvario.sdk.types.CoreProfile;
import com.talvario.sdk.types.RequestPinRequest;



import java.lang.reflect.Type;

public class UserManager {
    protected static final String PUBLIC_USER_ID_KEY = "short_user_id";

    private static UserManager instance;

    /**
     * Can be used to inject an alternate implementation
     */
    public static synchronized void set(UserManager instance) {
        UserManager.instance = instance;
    }

    /**
     * The first call checks initialization, which throws if the SDK is not set up, then fetches
     * the three delegates. After that, the stored instance is returned without further checks,
     * including one installed with set. The method is synchronized, so concurrent first calls
     * build a single instance.
     */
    public static synchronized UserManager get(Context context) {
        if (instance == null) {
            Sdk.throwIfNotInitialized();

            UserManagerInterface userManagerInterface = SdkComponentImpl.getInstance().getUserManager();
            ProfileManager profileManager = SdkComponentImpl.getInstance().getProfileManager();
            ProfileSetter profileSetter = SdkComponentImpl.getInstance().getProfileSetter();
            instance = new UserManager(userManagerInterface, profileManager, profileSetter);
        }

        return instance;
    }

    private final UserManagerInterface userManagerInterface;
    private final ProfileManager profileManager;
    private final ProfileSetter profileSetter;

    /**
     * The boolean comes straight from the delegate. The generic overloads below return nothing and
     * pass the profile Type on to the same delegate.
     */
    public boolean authenticatePin(AuthPinRequest request, Observer subscriber) {
        return userManagerInterface.authenticatePin(request, subscriber);
    }

    public <T extends CoreProfile> void authenticatePin(AuthPinRequest request, Type profileType, Observer subscriber) {
        userManagerInterface.authenticatePin(request, profileType, subscriber);
    }

    /**
     * Profile writes go to profileSetter. Profile reads and profile requests go to profileManager.
     * Authentication, session and user-id calls go to userManagerInterface.
     */
    public void changeDriveDetectorIfNecessary(Boolean previousDriveDetectionState) {
        profileSetter.changeDriveDetectorIfNecessary(previousDriveDetectionState);
    }

    /**
     * deauthorizeLocal takes no observer and returns nothing, unlike deauthorize below; both go to
     * userManagerInterface.
     */
    public void deauthorizeLocal() {
        userManagerInterface.deauthorizeLocal();
    }

    public boolean deauthorize(Observer subscriber) {
        return userManagerInterface.deauthorize(subscriber);
    }

    public int getDaysRemainingInTrial() {
        return profileManager.getDaysRemainingInTrial();
    }

    public boolean getProfile(Observer subscriber) {
        return profileManager.getProfile(subscriber);
    }

    public <T extends CoreProfile> void getProfile(Type profileType, Observer subscriber) {
        profileManager.getProfile(profileType, subscriber);
    }

    public SecretsProvider getSecretsProvider() {
        return userManagerInterface.getSecretsProvider();
    }

    public String getUserEmail() {
        return profileManager.getUserEmail();
    }

    /**
     * Returns the numeric id; setUserID takes it together with the short and public ids.
     */
    public long getUserID() {
        return userManagerInterface.getUserID();
    }

    public boolean isAfterStartRecordingDate() {
        return profileManager.isAfterStartRecordingDate();
    }

    public boolean isAuthenticated() {
        return userManagerInterface.isAuthenticated();
    }

    public boolean isDriveDetectionActive() {
        return profileManager.isDriveDetectionActive();
    }

    public boolean isUserActive() {
        return profileManager.isUserActive();
    }

    public void onNotAuthorizedResponse() {
        userManagerInterface.onNotAuthorizedResponse();
    }

    public boolean preregister(CoreProfile profile, Observer subscriber) {
        return userManagerInterface.preregister(profile, subscriber);
    }

    public <T extends CoreProfile> void preregister(Type requestType, T profile, Type profileType, Observer subscriber) {
        userManagerInterface.preregister(requestType, profile, profileType, subscriber);
    }

    public boolean register(CoreProfile profile, Observer subscriber) {
        return userManagerInterface.register(profile, subscriber);
    }

    public <T extends CoreProfile> void register(Type requestType, T profile, Type profileType, Observer subscriber) {
        userManagerInterface.register(requestType, profile, profileType, subscriber);
    }

    public void refreshSessionId(String username, Observer callback) {
        userManagerInterface.refreshSessionId(username, callback);
    }

    public boolean requestPin(RequestPinRequest request, Observer subscriber) {
        return userManagerInterface.requestPin(request, subscriber);
    }

    /**
     * Writes through profileSetter without an observer, while setProfile below goes to
     * profileManager and reports to its subscriber.
     */
    public void set(CoreProfile coreProfile) {
        profileSetter.set(coreProfile);
    }

    public boolean setProfile(CoreProfile profile, Observer subscriber) {
        return profileManager.setProfile(profile, subscriber);
    }

    public <T extends CoreProfile> void setProfile(Type requestType, T profile, Type profileType, Observer subscriber) {
        profileManager.setProfile(requestType, profile, profileType, subscriber);
    }

    public void setSessionId(String sessionId) {
        userManagerInterface.setSessionId(sessionId);
    }

    /**
     * The three ids are passed together in one call rather than set separately.
     */
    public void setUserID(String shortUserId, long numericUserId, String publicUserId) {
        userManagerInterface.setUserID(shortUserId, numericUserId, publicUserId);
    }

    public void subscribe(Observer subscriber) {
        userManagerInterface.subscribe(subscriber);
    }

    /**
     * Public so an instance built with other delegates can be handed to set.
     */
    public UserManager(UserManagerInterface userManagerInterface, ProfileManager profileManager, ProfileSetter profileSetter) {
        this.userManagerInterface = userManagerInterface;
        this.profileManager = profileManager;
        this.profileSetter = profileSetter;
    }
}
