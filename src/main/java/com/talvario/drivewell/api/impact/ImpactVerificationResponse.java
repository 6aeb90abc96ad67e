package com.talvario.drivewell.api.impact;

import json.JsonKey;

/**
 * Request body for the verification PATCH. The field names in the JSON come from the JsonKey
 * annotations.
 */
public class ImpactVerificationResponse {
    @JsonKey("user_verified")
    private boolean verified;

    @JsonKey("user_verified_datetime")
    private String verificationDateTime;

    public ImpactVerificationResponse(boolean verified, String verificationDateTime) {
        this.verified = verified;
        this.verificationDateTime = verificationDateTime;
    }
}
