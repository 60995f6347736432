package com.garlemex.sdk.internal.c.flow

import com.garlemex.sdk.internal.auth.result.AuthState
import com.garlemex.sdk.internal.cache3.CacheProvider
import com.garlemex.sdk.internal.c.connectionstate.ConnectionState
import com.garlemex.sdk.internal.core.util.Observable2
import com.garlemex.sdk.internal.net.gatekeep.GateKeep
import java.util.concurrent.Executor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Caches the connection state, following the source only while the gate is enabled.
 */
class ObservableStateHolder(
    private val factory: (AuthState) -> ConnectionState,
    gateObservable: Observable2<GateKeep>,
    sourceObservable: Observable2<AuthState>,
    executor: Executor
) : CacheProvider {
  /**
   * Starts disconnected and stays so until the gate is enabled and the source emits.
   */
  private val state = MutableStateFlow<ConnectionState>(ConnectionState.Disconnected)
  /**
   * Kept as one stored lambda so removeListener receives the same instance that addListener
   * registered.
   */
  private val listener: (AuthState) -> Unit = { state.value = factory(it) }

  init {
    gateObservable.addListener(executor) { gate ->
      if (gate.isEnabled) {
        sourceObservable.addListener(executor, listener)
      } else {
        sourceObservable.removeListener(listener)
        // Resets to disconnected when the gate closes, so subscribers never keep a stale state.
        state.value = ConnectionState.Disconnected
      }
    }
  }

  override fun stateFlow(): StateFlow<ConnectionState> = state.asStateFlow()
}
