/*
 * Returns the items whose string is not in viewedIds, keeping their order.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.overview

private class WidgetViewedFilter(
  private val viewedIds: Set<String>,
) {
  operator fun invoke(items: List<String>): List<String> = items.filterNot { it in viewedIds }
}
