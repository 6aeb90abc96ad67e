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

    public RequestPinRequest withEmail(String email) {
        this.email = email;
        return this;
    }

    public RequestPinRequest withMobile(String mobile) {
        this.mobile = mobile;
        return this;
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
