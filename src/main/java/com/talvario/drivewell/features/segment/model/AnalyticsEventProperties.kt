/*
 * Holds the category, action, label, optional value and session id of an analytics event, and
 * hides most of the session id when printed.
 */
package com.talvario.drivewell.features.segment.model

data class AnalyticsEventProperties(
    val category: String,
    val action: String,
    val label: String,
    val value: String?,
    @Transient val sessionId: String?
) {
    /**
     * Shows only the first character of sessionId followed by four asterisks, so a null id prints
     * as null****.
     */
    override fun toString(): String {
        return "AnalyticsEventProperties(" +
                "category=$category, " +
                "action=$action, " +
                "label=$label, " +
                "value=$value, " +
                "sessionId=${sessionId?.firstOrNull()}****)"
    }
}
