/*
 * Supplies Dispatchers.Main as the DispatcherProvider dispatcher, while the IO and Default
 * dispatchers sit alongside in private fields.
 */
package com.garlemex.sdk.internal.engine.dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

public object AppDispatchers : DispatcherProvider {
  private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main

  private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

  private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default

  /**
   * Every read returns the same Main dispatcher held in mainDispatcher.
   */
  public override val dispatcher: CoroutineDispatcher
    get() = mainDispatcher
}
