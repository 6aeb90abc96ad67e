/*
 * Carries the balance on the v2 response base. As a primitive it defaults to 0, never null.
 */
package com.talvario.drivewell.types.v2;

/**
 * Response of get_rewards_balance_v2.
 */
public class GetRewardsBalanceV2Response extends AppServerResponseV2 {
    public float balance;

    @Override
    public String toString() {
        return "GetRewardsBalanceV2Response{balance=" + balance + "} " + super.toString();
    }
}
