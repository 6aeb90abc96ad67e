/*
 * Holds the display settings for an engagement banner, mapped from JSON keys by Gson annotations.
 * Nearly every field starts at a default, so a configuration that omits a key still has a value
 * for it: the dash screen, a 15-size body text of two to four lines aligned left, and an 18-size
 * title. Getters and setters pass values straight through without checks or copies.
 */
package com.talvario.drivewell.managers.models;

import com.google.gson.annotations.SerializedName;

public class EngagementBannerConfiguration {
    /**
     * The array reference is returned and stored as is by its getter and setter, so callers share
     * and can change the same array.
     */
    @SerializedName("screens")
    private String[] screens = {"dash"};

    @SerializedName("icon")
    private String iconKey = "";

    /**
     * Colours are strings in #RRGGBB hex form, as both defaults show.
     */
    @SerializedName("bg_color")
    private String backgroundColor = "#AD6500";

    @SerializedName("text_color")
    private String textColor = "#FFFFFF";

    /**
     * Text and icon keys default to empty strings rather than null.
     */
    @SerializedName("text")
    private String textKey = "";

    @SerializedName("text_android")
    private String textKeyAndroid = "";

    /**
     * Sizes, line counts and priority are Integer wrappers, so a setter can store null despite the
     * numeric defaults.
     */
    @SerializedName("text_size")
    private Integer textSize = 15;

    @SerializedName("text_alignment")
    private String textAlignment = "left";

    @SerializedName("min_lines")
    private Integer minLines = 2;

    @SerializedName("max_lines")
    private Integer maxLines = 4;

    @SerializedName("priority")
    private Integer priority = 0;

    @SerializedName("title_text")
    private String titleTextKey = "";

    @SerializedName("title_text_size")
    private Integer titleTextSize = 18;

    /**
     * This field has no default and no JSON annotation, so it stays null unless it is set directly
     * or present in JSON under the key configKey.
     */
    private String configKey;

    public String[] getScreens() {
        return screens;
    }

    public void setScreens(String[] screens) {
        this.screens = screens;
    }

    public String getIconKey() {
        return iconKey;
    }

    public void setIconKey(String iconKey) {
        this.iconKey = iconKey;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getTextKey() {
        return textKey;
    }

    public void setTextKey(String textKey) {
        this.textKey = textKey;
    }

    public String getTextKeyAndroid() {
        return textKeyAndroid;
    }

    public void setTextKeyAndroid(String textKeyAndroid) {
        this.textKeyAndroid = textKeyAndroid;
    }

    public Integer getTextSize() {
        return textSize;
    }

    public void setTextSize(Integer textSize) {
        this.textSize = textSize;
    }

    public String getTextAlignment() {
        return textAlignment;
    }

    public void setTextAlignment(String textAlignment) {
        this.textAlignment = textAlignment;
    }

    public Integer getMinLines() {
        return minLines;
    }

    public void setMinLines(Integer minLines) {
        this.minLines = minLines;
    }

    public Integer getMaxLines() {
        return maxLines;
    }

    public void setMaxLines(Integer maxLines) {
        this.maxLines = maxLines;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public String getConfigKey() {
        return configKey;
    }

    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    public String getTitleTextKey() {
        return titleTextKey;
    }

    public void setTitleTextKey(String titleTextKey) {
        this.titleTextKey = titleTextKey;
    }

    public Integer getTitleTextSize() {
        return titleTextSize;
    }

    public void setTitleTextSize(Integer titleTextSize) {
        this.titleTextSize = titleTextSize;
    }

}
