/*
 * Carries the server's list of tabs to show. getItemSet copies the list into a new HashSet, which
 * drops duplicates and order, so callers can cheaply check whether a tab is allowed.
 */
package com.talvario.drivewell.types.configuration;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Represents the server-side defined restrictions on the shown tabs.
 */

public class TabsConfig extends ConfigurableContainer {

    @SerializedName("tabs_to_show")
    ArrayList<String> tabsToShow = null;

    public TabsConfig() {
        // The constructor fills in an empty list, so a missing "tabs_to_show" key gives an empty
        // set rather than a null list.
        tabsToShow = new ArrayList<>();
    }

    public HashSet<String> getItemSet() {
        HashSet<String> stringSet = new HashSet<>();

        for (String name : tabsToShow){
            stringSet.add(name);
        }
        return stringSet;
    }

    @Override
    public String toString() {
        return String.format("{tabs_to_show:%1$s}", tabsToShow);
    }

}
