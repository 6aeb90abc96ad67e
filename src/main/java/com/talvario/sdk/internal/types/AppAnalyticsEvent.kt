/*
 * Builds an analytics event that is written as the "app_events" tuple. The secondary constructor
 * takes the category from the screen and rejects an event whose category, action and label are all
 * null. It then checks category, action, label and identifier against a character pattern and a
 * length limit. Any failure throws AppAnalyticsException. The private primary constructor runs
 * none of these checks.
 */
package com.talvario.sdk.internal.types

import com.talvario.sdk.tuple.WritableTuple
import com.talvario.sdk.types.AppAnalyticsException
import com.talvario.sdk.types.AppAnalyticsScreen
import java.util.Locale
import java.util.regex.Pattern

internal class AppAnalyticsEvent
private constructor(
    @JvmField val category: String? = null,
    @JvmField val action: String?,
    @JvmField val label: String?,
    @JvmField val identifier: String?,
    @JvmField val value: Int?,
    @JvmField val uiSessionId: Int?,
    val ts: Long
) :
    WritableTuple(name = "app_events") {

    constructor(
        screen: AppAnalyticsScreen?,
        action: String?,
        label: String?,
        value: Int?,
        identifier: String?,
        uiSessionId: Int?,
        ts: Long
    ) : this(
        category = screen?.category,
        action = action,
        label = label,
        identifier = identifier,
        value = value,
        uiSessionId = uiSessionId,
        ts = ts
    ) {
        // identifier is not part of this check, so an event with only an identifier is still
        // rejected.
        if (category == null && action == null && label == null) {
            throw AppAnalyticsException(
                AppAnalyticsException.AppAnalyticsErrorType.ALL_ANALYTICS_FIELDS_ARE_NULL,
                "At least one of category, action, or label must be non null"
            )
        }

        // Each value is paired with its field name for the error message; null values pass without
        // any checks.
        listOf(category to CATEGORY, action to ACTION, label to LABEL, identifier to IDENTIFIER).forEach {
            validateStringField(it.first, it.second)
        }
    }

    // Null returns null; a valid string is returned unchanged, and the constructor ignores the
    // result.
    private fun validateStringField(value: String?, propName: String) : String? {
        return value?.let {
            if (!Pattern.matches(ALPHANUMERIC_PLUS_UNDERSCORES_HYPHENS, value)) {
                throw AppAnalyticsException(
                    AppAnalyticsException.AppAnalyticsErrorType.MALFORMATTED_APP_ANALYTICS_STRING_PROPETY,
                    String.format(
                        Locale.US,
                        "%s %s is invalid; only alphanumeric characters and underscores are accepted",
                        propName, value
                    )
                )
            } else {
                // Length is checked only after the pattern passes: 64 characters is accepted, 65
                // throws.
                return@let if (value.length > MAX_LENGTH) {
                    throw AppAnalyticsException(
                        AppAnalyticsException.AppAnalyticsErrorType.APP_ANALYTICS_STRING_PROPERRTY_LENGTH,
                        String.format(
                            Locale.US,
                            "%s is invalid; length must be under 64 characters", propName
                        )
                    )
                } else {
                    value
                }
            }
        }
    }

    companion object {
        private const val CATEGORY = "category"
        private const val ACTION = "action"
        private const val LABEL = "label"
        private const val IDENTIFIER = "identifier"

        private const val MAX_LENGTH = 64
        /**
         * The + needs at least one character, so an empty string fails the pattern check.
         */
        private const val ALPHANUMERIC_PLUS_UNDERSCORES_HYPHENS = "^[a-zA-Z0-9_-]+\$"
    }
}
