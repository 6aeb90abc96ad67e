package com.talvario.mobilesdk.core.internal

/**
 * The private constructor means no class outside this declaration can extend it.
 */
abstract class PrivateConstructorBase private constructor()
