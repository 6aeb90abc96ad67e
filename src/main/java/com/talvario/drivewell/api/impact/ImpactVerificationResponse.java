/*
 * Request body for the impact PATCH: Gson writes the user's verified flag as user_verified and the
 * response time as user_verified_datetime.
 */
package com.talvario.drivewell.api.impact;

import com.google.gson.annotations.SerializedName;

public class ImpactVerificationResponse {
    @SerializedName("user_verified")
    private boolean verified;

    @SerializedName("user_verified_datetime")
    private String verificationDateTime;

    public ImpactVerificationResponse(boolean verified, String verificationDateTime) {
        this.verified = verified;
        this.verificationDateTime = verificationDateTime;
    }
}
