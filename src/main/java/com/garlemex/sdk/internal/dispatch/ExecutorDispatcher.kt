/*
 * Pairs a DispatchSource with an Executor, keeping both private and adding no members of its own.
 */
package com.garlemex.sdk.internal.dispatch

import java.util.concurrent.Executor

internal class ExecutorDispatcher(
  private val source: DispatchSource,
  private val executor: Executor
) : Dispatcher2
