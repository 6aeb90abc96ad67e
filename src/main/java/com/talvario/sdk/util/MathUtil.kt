/*
 * Shared numeric helpers: a null-aware Double comparison and one lazily created SecureRandom.
 */
package com.talvario.sdk.util

import java.security.SecureRandom

object MathUtil {

	@JvmStatic
	fun isDoubleEqual(first: Double?, second: Double?) =
		if (first == null && second == null) {
			true
		}
		else if (first == null || second == null) {
			false
		}
		else {
			first == second
		}

	val sRandom by lazy { SecureRandom() }

	@JvmStatic
	val random: SecureRandom
		get() = sRandom

}
