/*
 * Carries a final reward name, value and balance for a claim; no checks are made, so a null name
 * or a negative float is accepted as is.
 */
package com.talvario.drivewell.types;

public class ClaimRewardRequest {
    public final String rewardName;
    public final float value;
    public final float balance;

    public ClaimRewardRequest(String rewardName, float value, float balance) {
        this.rewardName = rewardName;
        this.value = value;
        this.balance = balance;
    }

    @Override
    public String toString() {
        return "ClaimRewardRequest{" +
                "rewardName='" + rewardName + '\'' +
                ", value=" + value +
                ", balance=" + balance +
                '}';
    }
}
