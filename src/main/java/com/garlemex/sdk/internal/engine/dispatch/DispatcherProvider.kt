/*
 * Declares one property through which implementations such as AppDispatchers hand out a coroutine
 * dispatcher.
 */
package com.garlemex.sdk.internal.engine.dispatch

import kotlinx.coroutines.CoroutineDispatcher

public interface DispatcherProvider {
  public abstract val dispatcher: CoroutineDispatcher
}
