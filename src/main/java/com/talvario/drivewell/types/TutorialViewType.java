/*
 * View kinds a tutorial can contain, each read by Gson from its annotated JSON name;
 * TutorialViewDeserializer checks for PAGE_PROGRESS_INDICATOR before parsing an object value as a
 * progress indicator.
 */
package com.talvario.drivewell.types;

import com.google.gson.annotations.SerializedName;

public enum TutorialViewType {

    @SerializedName("image")
    IMAGE,
    @SerializedName("text")
    TEXT,
    @SerializedName("title")
    TITLE,
    @SerializedName("subtitle")
    SUBTITLE,
    @SerializedName("body")
    BODY,
    @SerializedName("primary_button")
    PRIMARY_BUTTON,
    @SerializedName("secondary_button")
    SECONDARY_BUTTON,
    @SerializedName("bullet_list")
    BULLET_LIST,
    @SerializedName("image_list")
    IMAGE_LIST,
    @SerializedName("ordered_list")
    ORDERED_LIST,
    @SerializedName("live_map")
    LIVE_MAP,
    @SerializedName("page_control_indicator")
    PAGE_PROGRESS_INDICATOR,
    /**
     * Has no annotation, so Gson matches it only by its own name; a string matching no constant
     * gives null, not this value.
     */
    UNKNOWN;

}
