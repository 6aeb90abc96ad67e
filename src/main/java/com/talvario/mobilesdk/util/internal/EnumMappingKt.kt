package com.talvario.mobilesdk.util.internal

import java.util.Locale

internal inline fun <reified E : Enum<E>> parseEnumOrDefault(name: String, defaultValue: E): E =
    try {
        // Locale.ROOT keeps the uppercasing independent of the device locale. This only matches
        // constants whose names are fully uppercase.
        enumValueOf<E>(name.uppercase(Locale.ROOT))
    } catch (e: IllegalArgumentException) {
        // Any name with no matching constant falls back to the default instead of throwing.
        defaultValue
    }

/*
  Lookup functions that parse a raw value T (e.g. an int) into an Enum E,
  given a mapper from each enum constant E to its raw value T.
 */

internal inline fun <T, reified E : Enum<E>> createEnumMapper(mapper: (E) -> T): (T) -> E? =
    buildEnumLookup(enumValues(), mapper)

/**
 * If two constants map to the same raw value, toMap keeps the later one. Unknown keys return null.
 */
internal inline fun <T, reified E : Enum<E>> buildEnumLookup(values: Array<E>, mapper: (E) -> T): (T) -> E? =
    values.map { mapper(it) to it }
        .toMap()
        .run {
            { key: T -> get(key) }
        }
