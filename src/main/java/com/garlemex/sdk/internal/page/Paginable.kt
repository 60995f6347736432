/*
 * Holds one page of items, whether more items follow, and the anchor for requesting the next page.
 */
package com.garlemex.sdk.internal.page

data class Paginable<T>(
  val partialData: List<T>,
  val hasMoreItems: Boolean,
  val pagingAnchorId: String?
)
