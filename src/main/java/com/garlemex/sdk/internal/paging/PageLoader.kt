package com.garlemex.sdk.internal.paging

import java.util.concurrent.FutureTask

/**
 * Only creates the task; the caller decides which executor runs it.
 */
fun interface PageLoader<T> {
  /**
   * Creates the task that loads a page of at most [limit] items after [pagingAnchorId].
   */
  fun loadPage(limit: Int, pagingAnchorId: String?): FutureTask<*>
}
