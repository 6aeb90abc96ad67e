/*
 * Carries the server's list of dashboard card names. getItemSet copies that list into a new
 * HashSet for membership checks, which drops duplicates and order; changes to the returned set do
 * not affect cardNames.
 */
package com.talvario.drivewell.types.configuration;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Represents the server-side defined restrictions on the dashboard cards.
 */

public class DashboardConfig extends ConfigurableContainer {

    @SerializedName("card_names")
    public ArrayList<String> cardNames = null;

    public DashboardConfig(){
        // Gson calls a no-argument constructor when one exists, so a JSON payload without
        // "card_names" still leaves an empty list here, and getItemSet then returns an empty set.
        cardNames = new ArrayList<>();
    }

    public HashSet<String> getItemSet() {
        HashSet<String> stringSet = new HashSet<>();

        // For example, ["score", "trips", "score"] becomes a two-element set.
        for (String name : cardNames){
            stringSet.add(name);
        }
        return stringSet;
    }

    @Override
    public String toString() {
        return "{" + "card_names:" + cardNames + '}';
    }
}
