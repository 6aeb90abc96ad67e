package com.talvario.drivewell.types;

import com.talvario.sdk.types.AppServerResponse;

/**
 * Response of a reward claim: the balance left after the claim.
 */
public class ClaimRewardResponse extends AppServerResponse {
    public Float balance;

    @Override
    public String toString() {
        return "ClaimRewardResponse [balance=" + balance + "]";
    }
}
