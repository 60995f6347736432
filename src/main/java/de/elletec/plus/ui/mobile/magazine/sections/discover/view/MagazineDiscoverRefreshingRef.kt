/*
 * Forwards each Boolean it receives, together with the held swipe refresh layout, to
 * MagazineDiscoverFragment.setSwipeRefreshing. invoke and setRefreshing behave identically.
 */
package de.elletec.plus.ui.mobile.magazine.sections.discover.view

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class MagazineDiscoverRefreshingRef(
  private val swipeRefreshLayout: SwipeRefreshLayout,
) : suspend (Boolean) -> Unit {
  public suspend fun setRefreshing(refreshing: Boolean) {
    MagazineDiscoverFragment.setSwipeRefreshing(swipeRefreshLayout, refreshing)
  }

  public override suspend fun invoke(p1: Boolean) {
    setRefreshing(p1)
  }
}
