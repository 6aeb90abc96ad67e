/*
 * Holds a single user identifier string as an immutable value.
 */
package com.talvario.drivewell.features.segment.model

data class UserInfo(val userId: String)
