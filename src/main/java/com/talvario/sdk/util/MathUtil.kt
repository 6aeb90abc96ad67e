package com.talvario.sdk.util

import java.security.SecureRandom

object MathUtil {

	/**
	 * Two nulls count as equal; otherwise values compare exactly, with no tolerance.
	 */
	@JvmStatic
	fun isDoubleEqual(d1: Double?, d2: Double?) =
		if (d1 == null && d2 == null) {
			true
		}
		else if (d1 == null || d2 == null) {
			false
		}
		else {
			d1 == d2
		}

	val sRandom by lazy { SecureRandom() }

	@JvmStatic
	val random: SecureRandom
		get() = sRandom

}
