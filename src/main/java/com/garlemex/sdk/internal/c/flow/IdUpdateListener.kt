/*
 * On each auth change it ignores the new state and pushes the provider's current id to the
 * consumer; both fields must be set first.
 */
package com.garlemex.sdk.internal.c.flow

import com.garlemex.sdk.internal.auth.result.AuthState
import com.garlemex.sdk.internal.callback.IdConsumer

internal class IdUpdateListener : (AuthState) -> Unit {
  lateinit var provider: LazyNameProvider

  lateinit var idConsumer: IdConsumer
  override fun invoke(p1: AuthState) {
    idConsumer.setId(provider.getId())
  }
}
