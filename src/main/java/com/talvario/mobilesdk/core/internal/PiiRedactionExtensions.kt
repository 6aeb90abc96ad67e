/*
 * Each function adds no logic: it passes its receiver and argument unchanged to the matching
 * static helper and returns that result, and the JvmName annotation sets the Java class name these
 * functions compile into.
 */
@file:JvmName("PiiRedactionExtensions")

package com.talvario.mobilesdk.core.internal

import com.talvario.mobilesdk.core.api.auth.model.UserIdentifier

// Kotlin extension forms of the helpers in PiiRedactionKt and UserIdentifierExtensions.

fun String.hashForLog(piiRedacter: PiiRedacter): String = PiiRedactionKt.hashForLog(this, piiRedacter)

fun String.hashSuffix(piiRedacter: PiiRedacter): String = PiiRedactionKt.hashSuffix(this, piiRedacter)

fun String.lastFour(piiRedacter: PiiRedacter): String = PiiRedactionKt.lastFour(this, piiRedacter)

fun String.redactAll(piiRedacter: PiiRedacter): String = PiiRedactionKt.redactAll(this, piiRedacter)

fun String.redactPrefix(piiRedacter: PiiRedacter): String = PiiRedactionKt.redactPrefix(this, piiRedacter)

/**
 * Takes no redacter, unlike the String forms; RegistrationManagerImpl rejects an identifier for
 * which this is false before any network call.
 */
fun UserIdentifier.isValid(): Boolean = UserIdentifierExtensions.isValid(this)
