package com.talvario.drivewell.types;

import com.talvario.sdk.types.AppServerResponse;

/**
 * Response of a badge claim: the rewards balance after the claim.
 */
public class ClaimBadgeResponse extends AppServerResponse {
    public Float balance;

    @Override
    public String toString() {
        return "ClaimBadgeResponse [balance=" + balance + "]";
    }
}
