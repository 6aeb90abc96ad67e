/*
 * Version-2 server response carrying a reward balance, an eligibility flag and a count of claimed
 * rewards. All three are boxed, so absent JSON keys leave them null, and the getters turn null
 * into 0, false or 0.
 */
package com.talvario.drivewell.types;

import com.google.gson.annotations.SerializedName;

import com.talvario.drivewell.types.v2.AppServerResponseV2;

public class RewardBalance extends AppServerResponseV2 {
    @SerializedName("ever_eligible")
    public Boolean everEligible;
    @SerializedName("num_rewards_claimed")
    public Integer numRewardsClaimed;
    public Float balance = null;

    public RewardBalance() {

    }


    @Override
    public String toString() {
        return "{" +
                "\"balance\": " + balance +
                ", \"ever_eligible\": " + everEligible +
                ", \"num_rewards_claimed\": " + numRewardsClaimed +
                ", \"httpCode\":" + httpCode +
                ", \"rawBody\":" + rawBody +
                '}';
    }


    /**
     * Unboxes the stored value, or returns 0 when no balance was set.
     */
    public float getBalance () {
        if (this.balance != null){
            return this.balance;
        }else{
            return 0;
        }
    }


    public boolean getEverEligibleValue (){
        if (this.everEligible != null){
            return this.everEligible;
        }else{
            return false;
        }
    }


    /**
     * Returns a boxed Integer but never null: a missing count becomes 0.
     */
    public Integer getNumRewardsClaimed (){
        if (this.numRewardsClaimed != null){
            return this.numRewardsClaimed;
        }else{
            return 0;
        }
    }
}
