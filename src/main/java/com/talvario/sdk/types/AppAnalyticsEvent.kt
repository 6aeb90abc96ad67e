package com.talvario.sdk.types

import com.talvario.sdk.tuple.WritableTuple
import com.talvario.sdk.types.AppAnalyticsException.AppAnalyticsErrorType

import java.util.Locale
import java.util.regex.Pattern

/** app Analytics object that contains `value` for analytics tagging
 * MAX_LENGTH = max length of each string property
 * ALPHANUMERIC_PLUS_UNDERSCORES_HYPHENS = only allowed alphanumeric plus underscores and hyphens
 */
class AppAnalyticsEvent : WritableTuple {

    /** The category of the AppAnalyticsScreen where this analytic event happened */
    @JvmField
    val category: String?
    /** The action name */
    @JvmField
    val action: String?
    /* Optional label for this action */
    @JvmField
    val label: String?
    /* Optional string value  */
    @JvmField
    val identifier: String?
    /* Optional differentiator of an event from other events in an App session */
    @JvmField
    val uiSessionId: Int?
    /* Optional numeric value to associate with analytics events */
    @JvmField
    val value: Int?
    /* Timestamp of the analytics event */
    val ts: Long

    /**
     * Only stores values; the public constructor that supplies the identifier does the validation.
     */
    private constructor(
            category: String? = null,
            action: String?,
            label: String?,
            identifier: String?,
            value: Int?,
            uiSessionId: Int?,
            ts: Long
    ) : super("app_events") {
            this.category = category
            this.action = action
            this.label = label
            this.identifier = identifier
            this.value = value
            this.uiSessionId = uiSessionId
            this.ts = ts
    }

    /**
     * Constructor for the app analytics object
     *
     * @param category  The AppAnalyticsScreen object where this analytic event happened
     * @param action  The type of action
     * @param label Optional label associated with an action, categories have corresponding labels
     * @param value Optional numeric value to associate with analytics events
     * @param uiSessionId Optional differentiator of an event from other events in an App session
     * @throws AppAnalyticsException if a property is malformatted or too long, or category, action and label are all null
     */
    @Throws(AppAnalyticsException::class)
    constructor(
            category: AppAnalyticsScreen?,
            action: String?,
            label: String?,
            value: Int?,
            uiSessionId: Int?,
            ts: Long
    ) : this(category, action, label, value, null, uiSessionId, ts)

    /**
     * Constructor for the app analytics object
     *
     * @param category  The AppAnalyticsScreen object where this analytic event happened
     * @param action  The type of action
     * @param label Optional label associated with an action, categories have corresponding labels
     * @param value Optional numeric value to associate with analytics events
     * @param identifier Optional string value
     * @param uiSessionId Optional differentiator of an event from other events in an App session
     * @throws AppAnalyticsException if a property is malformatted or too long, or category, action and label are all null
     */
    @Throws(AppAnalyticsException::class)
    constructor(
            category: AppAnalyticsScreen?,
            action: String?,
            label: String?,
            value: Int?,
            identifier: String?,
            uiSessionId: Int?,
            ts: Long
    ) : this(category?.category, action, label, identifier, value, uiSessionId, ts) {
            // the fields can't all be null
            if (this.category == null && action == null && label == null)
                // this.category is checked because the category has already been mapped from the
                // screen, so a screen with a null category counts as null here.
                throw AppAnalyticsException(AppAnalyticsErrorType.ALL_ANALYTICS_FIELDS_ARE_NULL,
                        "At least one of $CATEGORY, $ACTION, or $LABEL must be non null")

            // validate chars and length of each string property
            listOf(Pair(this.category, CATEGORY), Pair(this.action, ACTION), Pair(this.label, LABEL), Pair(this.identifier, IDENTIFIER)).forEach { pair-> validateStringField(pair.first, pair.second) }
    }


    /**
     * Checks a string property, if it is non null, by:
     * -if the string is no longer than the max length
     * -if the string is formatted in a legal way (alphanumeric, underscore and hyphen allowed)
     *
     * @throws AppAnalyticsException if a property is malformatted or too long
     */
    @Throws(AppAnalyticsException::class)
    private fun validateStringField(stringProperty: String?, propertyName: String?): String? {
        // Null properties are skipped, so optional fields pass without checks.
        stringProperty?.let {
            // check if the string is with a valid format (alphanumeric, underscores or hyphens)
            if (!Pattern.matches(ALPHANUMERIC_PLUS_UNDERSCORES_HYPHENS, stringProperty)) {
                // The pattern also rejects the empty string, since it requires at least one
                // character.
                throw AppAnalyticsException(AppAnalyticsErrorType.MALFORMATTED_APP_ANALYTICS_STRING_PROPETY, "%s %s is invalid; only alphanumeric characters and underscores are accepted".format(Locale.US, propertyName, stringProperty))
            }

            // check if the string exceeds max length allowed
            if (stringProperty.length > MAX_LENGTH) {
                // Only lengths above 64 fail, so exactly 64 characters is accepted.
                throw AppAnalyticsException(AppAnalyticsErrorType.APP_ANALYTICS_STRING_PROPERRTY_LENGTH, "%s is invalid; length must be under 64 characters".format(Locale.US, propertyName))
            }
        }
        return stringProperty
    }

    /**
     * MAX_LENGTH and the pattern apply to category, action, label and identifier alike.
     */
    companion object {
        private const val MAX_LENGTH = 64
        private const val CATEGORY = "category"
        private const val ACTION = "action"
        private const val LABEL = "label"
        private const val IDENTIFIER = "identifier"
        private const val ALPHANUMERIC_PLUS_UNDERSCORES_HYPHENS = "^[a-zA-Z0-9_-]+$"
    }
}
