package com.talvario.drivewell.types;

import com.talvario.sdk.types.AppServerResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Response of get_badges: the user's badges and the rewards balance.
 */
public class BadgesResponse extends AppServerResponse {
    public List<Badge> badges = new ArrayList<>();
    public Float balance;

    @Override
    public String toString() {
        return "BadgesResponse [badges=" + badges + ", balance=" + balance + "]";
    }
}
