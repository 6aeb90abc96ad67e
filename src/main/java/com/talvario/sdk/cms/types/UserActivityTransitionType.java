package com.talvario.sdk.cms.types;

/**
 * Direction of an activity transition.
 */
public enum UserActivityTransitionType {
    ENTER, EXIT
}
