/*
 * Produces the id by calling the supplier on every request, so nothing is cached here; the auth
 * observable is exposed so others can remove listeners from it.
 */
package com.garlemex.sdk.internal.c.flow

import com.garlemex.sdk.internal.auth.result.AuthState
import com.garlemex.sdk.internal.callback.IdProvider
import com.garlemex.sdk.internal.core.store.Observable
internal class LazyNameProvider(
    private val nameSupplier: () -> String,
    val resolver: Observable<AuthState>
) : IdProvider {
  override fun getId(): String {
    return nameSupplier()
  }
}
