package com.talvario.sdk.internal.user;

import observer.AuthorizeSubscriber;

import android.annotation.SuppressLint;

import com.talvario.sdk.security.SecretsProvider;
import com.talvario.sdk.types.AuthPinRequest;
import com.talvario.sdk.types.CoreProfile;
import com.talvario.sdk.types.RequestPinRequest;

import callback.FieldFocusListener;

import java.lang.reflect.Type;

/**
 * User identity, session and authorization operations; the boolean-returning variants report
 * whether the request was started.
 */
public interface UserManagerInterface {

    void subscribe(AuthorizeSubscriber subscriber);

    long getUserID();

    boolean isAuthenticated();

    boolean preregister(CoreProfile profile, AuthorizeSubscriber subscriber);

    <T extends CoreProfile> void preregister(final Type coreProfileType, final T profile, Type clazz, AuthorizeSubscriber subscriber);

    boolean register(CoreProfile profile, AuthorizeSubscriber subscriber);

    <T extends CoreProfile> void register(final Type coreProfileType, final T profile, Type clazz, AuthorizeSubscriber subscriber);

    void refreshSessionId(String driverUUID, FieldFocusListener sessionIdCallback);

    boolean authenticatePin(AuthPinRequest authPinRequest, AuthorizeSubscriber subscriber);

    <T extends CoreProfile> void authenticatePin(AuthPinRequest authPinRequest, final Type coreProfileType, AuthorizeSubscriber subscriber);

    @SuppressLint("NewApi")
    void setUserID(String loginId, long userId, String sessionId);

    void setSessionId(String sessionId);

    void onNotAuthorizedResponse();

    boolean requestPin(RequestPinRequest requestPinRequest, AuthorizeSubscriber subscriber);

    boolean deauthorize(AuthorizeSubscriber subscriber);

    void deauthorizeLocal();

    SecretsProvider getSecretsProvider();
}
