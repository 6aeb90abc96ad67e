/*
 * Server response that wraps a list of DrivingTip objects.
 */
package com.talvario.drivewell.types;

import com.talvario.sdk.types.AppServerResponse;

import java.util.List;

public class DrivingTips extends AppServerResponse {
    public List<DrivingTip> tips;

    public DrivingTips(List<DrivingTip> tips) {
        this.tips = tips;
    }

    public DrivingTips() {
    }

    /**
     * Delegates to the list, so tips must be set first; after the no-arg constructor it is null
     * and this call throws NullPointerException.
     */
    public int size() {
        return tips.size();
    }

    @Override
    public String toString() {
        return "DrivingTips{" +
                "tips=" + tips +
                "} " + super.toString();
    }
}
