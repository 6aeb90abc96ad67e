/*
 * Tutorial text alignment values, matched by Gson to lowercase JSON names.
 */
package com.talvario.drivewell.types;

import com.google.gson.annotations.SerializedName;

public enum TutorialTextAlignment {

    @SerializedName("center")
    CENTER,
    @SerializedName("left")
    LEFT,
    @SerializedName("right")
    RIGHT;

}
