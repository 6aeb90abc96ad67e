package com.talvario.sdk.types;

/**
 * First login step: asks the backend to send a PIN to the user with this identifier.
 */
public class RequestPinRequest {
    public String email;
    public String accountId;
    public String zaId;
    public String mobile;

    public RequestPinRequest() {
    }

    /** A request for the user signing in with this email address. */
    public static RequestPinRequest withEmail(String email) {
        RequestPinRequest request = new RequestPinRequest();
        request.email = email;
        return request;
    }

    /** A request for the user signing in with this mobile number. */
    public static RequestPinRequest withMobile(String mobile) {
        RequestPinRequest request = new RequestPinRequest();
        request.mobile = mobile;
        return request;
    }

    public RequestPinRequest withAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public RequestPinRequest withZaId(String zaId) {
        this.zaId = zaId;
        return this;
    }
}
