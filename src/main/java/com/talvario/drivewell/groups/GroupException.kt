/*
 * Wraps a failed group request as an unchecked exception that keeps the HTTP status code and the
 * raw body, and decodes that body into an Error holding a detail object and an error code string.
 * Error.code maps the string onto ERROR_CODE through a name set held in the companion object, so a
 * code the enum does not list yields null instead of an exception.
 */
package com.talvario.drivewell.groups

import com.talvario.sdk.util.GsonHelper
import com.google.gson.reflect.TypeToken
import com.google.gson.JsonParseException
import com.google.gson.annotations.SerializedName

/**
 * Parses the body as JSON at construction; a missing body, or one that is not a JSON error
 * object, leaves an empty error in place, so the constructor still yields this exception.
 */
open class GroupException(responseCode: Int, body: String?) : RuntimeException(body) {
    var responseCode: Int = responseCode
    var userMessage: String? = null

    var body: String?
    var error: Error

    init {
        this.body = body
        this.error = try {
            // Uses the shared Gson from GsonHelper, so the JSON keys follow the @SerializedName
            // names on Error rather than the Kotlin property names.
            GsonHelper.getGson().fromJson<Error>(this.body, object : TypeToken<Error>() {}.type) ?: Error()
        } catch (e: JsonParseException) {
            Error()
        }
    }

    class Error {
        @SerializedName("error_detail")
        var errorDetail: ErrorDetail? = null

        @SerializedName("error_code_str")
        var errorCode: String? = null

        /**
         * Recomputed on every read from errorCode, so assigning errorCode later also changes code.
         */
        val code: ERROR_CODE?
            get() = ERROR_CODE.parse(errorCode)

        override fun toString(): String {
            return "{error_detail: $errorDetail, error_code: $errorCode}"
        }
    }

    class ErrorDetail {
        var description: String? = null

        override fun toString(): String {
            return "{description: $description}"
        }
    }

    /**
     * Prints the decoded error rather than the raw body, so logs show only the two mapped fields.
     */
    override fun toString(): String {
        return error.toString()
    }

    enum class ERROR_CODE {
        INTERNAL_SERVER_ERROR,
        REMOTE_SERVER_ERROR,
        NOT_SUPPORTED,
        VALIDATION_ERROR,
        CREATE_FORBIDDEN,
        UPDATE_FORBIDDEN,
        DELETE_FORBIDDEN,
        DUPLICATE_INVITATION,
        PARSE_ERROR,
        ADMIN_INVITE_ONLY,
        INVITATION_CODE_EXPIRED,
        INVITATION_CODE_LIMIT_EXCEEDED,
        WRONG_USER_USED_INVITATION_CODE,
        ADMIN_PROMOTE_ONLY,
        CANNOT_CHANGE_MEMBERSHIP_STATUS,
        CANNOT_DELETE_ADMIN,
        INVALID_INVITATION_CODE,
        MUST_SPECIFY_GROUP_OR_INVITATION_CODE;

        init {
            _keySet.add(name)
        }

        companion object {
            fun parse(key: String?): ERROR_CODE? {
                var key = key
                if (key == null) key = ""

                // Checks the name set before valueOf, because valueOf throws
                // IllegalArgumentException for an unknown name; for example "VALIDATION_ERROR"
                // gives VALIDATION_ERROR, while a name that is not in the enum gives null.
                return if (_keySet.contains(key)) {
                    ERROR_CODE.valueOf(key!!)
                } else {
                    null
                }
            }
        }
    }

    companion object {
        /**
         * Filled with every ERROR_CODE name at class initialisation; the enum's own init adds the
         * same names, which the HashSet stores only once.
         */
        var _keySet = HashSet<String>()

        init {
            for (errorCode in ERROR_CODE.values()) {
                _keySet.add(errorCode.name)
            }
        }
    }
}
