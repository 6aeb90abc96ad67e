/*
 * Defines the user-session contract: the current user ID and auth status, preregistration,
 * registration, PIN request and PIN authentication, session ID refresh and deauthorization.
 * Asynchronous results are delivered to RxJava Observers passed in by the caller.
 */
package com.talvario.sdk.internal.user;

import io.reactivex.Observer;
import android.annotation.SuppressLint;

import com.talvario.sdk.security.SecretsProvider;
import com.talvario.sdk.types.AuthPinRequest;
import com.talvario.sdk.types.CoreProfile;
import com.talvario.sdk.types.RequestPinRequest;



import java.lang.reflect.Type;

public interface UserManagerInterface {

    void subscribe(Observer subscriber);

    long getUserID();

    boolean isAuthenticated();

    boolean preregister(CoreProfile profile, Observer subscriber);

    <T extends CoreProfile> void preregister(final Type coreProfileType, final T profile, Type clazz, Observer subscriber);

    boolean register(CoreProfile profile, Observer subscriber);

    <T extends CoreProfile> void register(final Type coreProfileType, final T profile, Type clazz, Observer subscriber);

    void refreshSessionId(String driverUUID, Observer sessionIdCallback);

    boolean authenticatePin(AuthPinRequest authPinRequest, Observer subscriber);

    <T extends CoreProfile> void authenticatePin(AuthPinRequest authPinRequest, final Type coreProfileType, Observer subscriber);

    @SuppressLint("NewApi")
    void setUserID(String loginId, long userId, String sessionId);

    void setSessionId(String sessionId);

    void onNotAuthorizedResponse();

    boolean requestPin(RequestPinRequest requestPinRequest, Observer subscriber);

    boolean deauthorize(Observer subscriber);

    /**
     * Unlike deauthorize, this takes no Observer and returns nothing, so callers get no result
     * reported back.
     */
    void deauthorizeLocal();

    SecretsProvider getSecretsProvider();
}
