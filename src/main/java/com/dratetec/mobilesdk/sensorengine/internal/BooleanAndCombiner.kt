/*
 * Suspending logical AND of two booleans, true only when both are.
 */
package com.dratetec.mobilesdk.sensorengine.internal

suspend fun combine(a: Boolean, b: Boolean): Boolean = a && b
