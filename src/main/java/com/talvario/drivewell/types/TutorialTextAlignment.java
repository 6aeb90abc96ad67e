package com.talvario.drivewell.types;

import json.JsonKey;

/**
 * The JsonKey strings are the wire values and must match the payload exactly.
 */
public enum TutorialTextAlignment {

    @JsonKey("center")
    CENTER,
    @JsonKey("left")
    LEFT,
    @JsonKey("right")
    RIGHT;

}
