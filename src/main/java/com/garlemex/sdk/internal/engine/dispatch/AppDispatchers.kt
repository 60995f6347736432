package com.garlemex.sdk.internal.engine.dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

public object AppDispatchers : DispatcherProvider {
  private val mainDispatcher: CoroutineDispatcher = Dispatchers.c()

  private val ioDispatcher: CoroutineDispatcher = Dispatchers.a()

  private val defaultDispatcher: CoroutineDispatcher = Dispatchers.b()

  /**
   * Every read returns mainDispatcher, the same instance each time.
   */
  public override val dispatcher: CoroutineDispatcher
    get() = mainDispatcher
}
