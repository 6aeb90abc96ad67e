/*
 * Carries the server's list of more-menu item class names. getItemSet copies the list into a fresh
 * HashSet for fast membership checks, so duplicates collapse and order is lost.
 */
package com.talvario.drivewell.types.configuration;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Represents the server-side defined restrictions on the more menu.
 */

public class MoreMenuConfig extends ConfigurableContainer {
    @SerializedName("item_classes")
    public ArrayList<String> itemClasses = new ArrayList<>();

    public HashSet<String> getItemSet() {
        HashSet<String> stringSet = new HashSet<>();

        for (String name : itemClasses){
            stringSet.add(name);
        }
        return stringSet;
    }

    @Override
    public String toString() {
        return String.format("{item_classes:%1$s}", itemClasses);
    }
}
