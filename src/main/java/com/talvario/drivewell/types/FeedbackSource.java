/*
 * Enumerates the five sources a feedback entry can be tagged with.
 */
package com.talvario.drivewell.types;

public enum FeedbackSource {
    HELP,
    RATING,
    TAG_INSTALL,
    TRIAL_EXPIRED,
    FEEDBACK_POPUP,
}
