/*
 * Logs the tag whitelist each time the user is logged in while no tag is connected. combine
 * re-evaluates the condition whenever either source emits. distinctUntilChanged then drops
 * repeated results, so a log fires only on the first true result or on a false-to-true change. The
 * caller's scope bounds how long this collection runs.
 */
package com.talvario.sdk.internal.tag

import com.talvario.mobilesdk.core.api.auth.AuthenticationManager
import com.talvario.mobilesdk.core.api.auth.model.AuthenticationState
import com.talvario.sdk.TagConnectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class TagWhitelistLogOnAuthUtilityImpl(
  private val authenticationManager: AuthenticationManager,
  private val tagWhiteListManager: TagWhitelistManager,
  private val tagConnectionFlow: TagConnectionFlow,
) : TagWhitelistLogOnAuthUtility {

  override fun runIn(scope: CoroutineScope) {
    scope.launch {
      // Log the whitelist once the user is logged in while no tag is connected
      combine(
        authenticationManager.state,
        tagConnectionFlow.state.map {
          // Reducing the state to a Boolean means changes between other states, such as CONNECTING
          // to CONNECTED, both give false and never trigger a log.
          it == TagConnectionState.DISCONNECTED
        },
      ) { authState, isDisconnected ->
        authState is AuthenticationState.LoggedIn && isDisconnected
      }.distinctUntilChanged().filter { state ->
        state == true
      }.collect {
        tagWhiteListManager.logWhiteListToTicks()
      }
    }
  }
}
