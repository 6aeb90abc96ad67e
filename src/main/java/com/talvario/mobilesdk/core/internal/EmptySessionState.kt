package com.talvario.mobilesdk.core.internal

/**
 * Session state when no user is logged in; ValidSession is the other state.
 */
object EmptySessionState : PrivateConstructorBase(null)
