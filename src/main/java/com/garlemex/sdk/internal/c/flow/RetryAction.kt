/*
 * Both lateinit fields must be assigned before dispose, or it throws
 * UninitializedPropertyAccessException.
 */
package com.garlemex.sdk.internal.c.flow

import com.garlemex.sdk.internal.auth.result.AuthState
import com.garlemex.sdk.internal.core.util.Disposable

/**
 * Unregisters the listener from the provider's resolver.
 */
internal class RetryAction : Disposable {
  lateinit var listener: (AuthState) -> Unit
  lateinit var provider: LazyNameProvider
  override fun dispose() {
    provider.resolver.removeListener(listener)
  }

}
