/*
 * Exposes a read-only flow of connection state derived from auth updates. A gate observable
 * switches the auth subscription on and off. Turning the gate off also resets the state to
 * Disconnected.
 */
package com.garlemex.sdk.internal.c.flow

import com.garlemex.sdk.internal.auth.result.AuthState
import com.garlemex.sdk.internal.c.connectionstate.CacheProvider
import com.garlemex.sdk.internal.c.connectionstate.ConnectionState
import com.garlemex.sdk.internal.core.store.Observable
import com.garlemex.sdk.internal.net.gatekeep.GateKeep
import java.util.concurrent.Executor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Caches the connection state, following the source only while the gate is enabled.
 */
internal class ObservableStateHolder(
    private val factory: (AuthState) -> ConnectionState,
    gateObservable: Observable<GateKeep>,
    sourceObservable: Observable<AuthState>,
    executor: Executor
) : CacheProvider {
  /**
   * Holds Disconnected until the listener first maps an auth state.
   */
  private val state = MutableStateFlow<ConnectionState>(ConnectionState.Disconnected)
  /**
   * Kept as one stored instance so the exact reference passed to addListener can later be passed
   * to removeListener.
   */
  private val listener: (AuthState) -> Unit = { state.value = factory(it) }

  init {
    gateObservable.addListener(executor) { gate ->
      if (gate.enabled) {
        sourceObservable.addListener(executor, listener)
      } else {
        sourceObservable.removeListener(listener)
        // Reset after unsubscribing so the flow stops reporting a state derived from the detached
        // source.
        state.value = ConnectionState.Disconnected
      }
    }
  }

  override fun stateFlow(): StateFlow<ConnectionState> = state.asStateFlow()
}
