/*
 * Loads paged data through a PageLoader, either one page at a time or by following anchors until a
 * page reports that no more items exist. submit wraps that loop in a HookedFutureTask, which runs
 * on the given executor or on the default one. Each inner page is fetched through fetch on the
 * separate executor field. The running page task is tracked, so cancelling the outer task also
 * cancels the page in flight.
 */
package com.garlemex.sdk.internal.paging

import com.garlemex.sdk.internal.concurrent.HookedFutureTask
import com.garlemex.sdk.internal.core.execution.executeOn
import com.garlemex.sdk.internal.page.Paginable
import java.util.concurrent.Executor
import java.util.concurrent.FutureTask

internal class PagedFetcher<T>(
  private val loader: PageLoader<T>,
  private val defaultExecutor: Executor,
  private val executor: Executor,
  private val defaultLimit: Int
) : FutureFactory<T> {

  /**
   * A null limit falls back to defaultLimit and a null executor to defaultExecutor; for example,
   * submitPage(null, "a") loads up to defaultLimit items after anchor "a".
   */
  override fun submitPage(
    limit: Int?,
    anchor: String?,
    executor: Executor?,
    postProcessFuture: (FutureTask<*>) -> Runnable
  ) = loader.loadPage(
    limit = limit ?: defaultLimit,
    pagingAnchorId = anchor
  ).run(postProcessFuture).executeOn(executor ?: defaultExecutor) as FutureTask<*>

  override fun submit(
    limit: Int?,
    executor: Executor?,
    postProcessFuture: (HookedFutureTask<List<T>>) -> Runnable
  ) : FutureTask<*> {
    // The page task currently running, so that cancelling the whole fetch also cancels it
    var future: FutureTask<*>? = null

    return HookedFutureTask<List<T>>(
      function = {
        var nextAnchor: String? = null
        var hasMoreItems = false

        val result = ArrayList<T>()
        do {
          // Pages run on the executor field, not the executor passed to submit, while this loop
          // blocks on get() until each page finishes.
          future = startFetch(limit, nextAnchor)
          @Suppress("UNCHECKED_CAST")
          val currentPage = future?.get() as Paginable<T>?

          if (currentPage != null) {
            result.addAll(currentPage.partialData)
            nextAnchor = currentPage.pagingAnchorId
            hasMoreItems = currentPage.hasMoreItems
          }
        } while (hasMoreItems)

        result.toList()
      },
      onCancel = {
        future?.cancel(true)
      }
    ).run(postProcessFuture).executeOn(executor ?: defaultExecutor) as FutureTask<*>
  }

  private fun startFetch(
    limit: Int?,
    anchor: String?,
  ) = fetch(limit, anchor, executor)
}
