/*
 * Carries the rewards balance the server returns, on top of the inherited response fields.
 */
package com.talvario.drivewell.types;

import com.talvario.sdk.types.AppServerResponse;

/**
 * Response of get_rewards_balance.
 */
public class GetRewardsBalanceResponse extends AppServerResponse {
    /**
     * Boxed, so it stays null until set.
     */
    public Float balance;

    @Override
    public String toString() {
        return "GetRewardsBalanceResponse [balance=" + balance + "]";
    }
}
