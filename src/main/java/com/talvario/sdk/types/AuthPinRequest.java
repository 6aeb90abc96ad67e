package com.talvario.sdk.types;

/**
 * Second login step: the PIN the user received, with the identifier it was sent to (email,
 * account id, ZA id, mobile number or short user id).
 */
public class AuthPinRequest {
    public final String authCode;
    public String email;
    public String accountId;
    public String zaId;
    public String mobile;
    public String shortUserId;

    public AuthPinRequest(String authCode) {
        this.authCode = authCode;
    }

    public AuthPinRequest withEmail(String email) {
        this.email = email;
        return this;
    }

    public AuthPinRequest withMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public AuthPinRequest withAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public AuthPinRequest withShortUserId(String shortUserId) {
        this.shortUserId = shortUserId;
        return this;
    }

    public String getAuthCode() {
        return authCode;
    }

    @Override
    public String toString() {
        return "AuthPinRequest{email=" + (email != null) + ", mobile=" + (mobile != null) + ", accountId=" + accountId + "}";
    }
}
