/*
 * Renders OverviewScreen with a movie-type OverviewUiState.Data whose isLoading is true, together
 * with no-op callbacks. stateFlow is passed straight through, and a
 * WatchSkeletonsPreviewTeaserListener is supplied so teaser events are ignored.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.overview

import androidx.compose.runtime.Composable
import androidx.paging.LoadState

import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.watch.watchvod.entities.overview.OverviewWatchElementType

import kotlinx.coroutines.flow.MutableStateFlow

private class WatchOverviewSkeletonsPreviewContent(
  private val stateFlow: MutableStateFlow<OverviewUiState>,
) {
  @Composable
  fun renderContent() {
    fun onWidgetClick(widget: TeaserWidget) = Unit

    fun onGenreClick(genre: OverviewGenre) = Unit

    fun onRetry() = Unit

    fun onLoadStateChanged(
      loadState: LoadState,
      generation: Int,
    ) = Unit

    // Only isLoading and overviewElementType are given; the remaining fields take the constructor
    // defaults of Data.
    val data =
      OverviewUiState.Data(
        isLoading = true,
        overviewElementType = OverviewWatchElementType.MOVIE,
      )
    OverviewScreen(
      data = data,
      stateFlow = stateFlow,
      trackableTeaserEventListener = WatchSkeletonsPreviewTeaserListener(),
      onWidgetClick = ::onWidgetClick,
      onGenreClick = ::onGenreClick,
      onRetry = ::onRetry,
      onLoadStateChanged = ::onLoadStateChanged,
    )
  }
}
