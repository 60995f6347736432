/*
 * Defines how paged data is submitted. submitPage sends one page with an optional limit, anchor
 * and executor, and submit collects a whole list. The postProcessFuture argument turns the task
 * into the Runnable actually handed to the executor.
 */
package com.garlemex.sdk.internal.paging

import com.garlemex.sdk.internal.concurrent.HookedFutureTask
import java.util.concurrent.Executor
import java.util.concurrent.FutureTask

internal interface FutureFactory<T> {

  fun submitPage(
    limit: Int? = null,
    anchor: String? = null,
    executor: Executor? = null,
    postProcessFuture: (FutureTask<*>) -> Runnable = { it }
  ): FutureTask<*>

  fun submit(
    limit: Int? = null,
    executor: Executor? = null,
    postProcessFuture: (HookedFutureTask<List<T>>) -> Runnable
  ): FutureTask<*>

  // Submits a single page as is, without post-processing its task
  fun fetch(
    limit: Int?,
    anchor: String?,
    executor: Executor?
  ): FutureTask<*> = submitPage(limit, anchor, executor) { it }
}
