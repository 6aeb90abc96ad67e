package com.talvario.drivewell.types;

import json.JsonKey;

/**
 * The JsonKey strings are the wire values. UNKNOWN has no key, so no JSON string maps to it.
 * PAGE_PROGRESS_INDICATOR is read from "page_control_indicator" and is checked by
 * TutorialViewDeserializer.
 */
public enum TutorialViewType {

    @JsonKey("image")
    IMAGE,
    @JsonKey("text")
    TEXT,
    @JsonKey("title")
    TITLE,
    @JsonKey("subtitle")
    SUBTITLE,
    @JsonKey("body")
    BODY,
    @JsonKey("primary_button")
    PRIMARY_BUTTON,
    @JsonKey("secondary_button")
    SECONDARY_BUTTON,
    @JsonKey("bullet_list")
    BULLET_LIST,
    @JsonKey("image_list")
    IMAGE_LIST,
    @JsonKey("ordered_list")
    ORDERED_LIST,
    @JsonKey("live_map")
    LIVE_MAP,
    @JsonKey("page_control_indicator")
    PAGE_PROGRESS_INDICATOR,
    UNKNOWN;

}
