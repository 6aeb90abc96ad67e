package com.talvario.mobilesdk.core.internal

/**
 * Base of the session states (ValidSession, EmptySessionState); the marker constructor keeps other
 * code from extending it by accident.
 */
abstract class PrivateConstructorBase protected constructor(@Suppress("UNUSED_PARAMETER") marker: Any?)
