/*
 * Builds a fixed OverviewUiState.Data for a movie overview and renders it through OverviewScreen
 * with callbacks that do nothing. The data holds one teaser row with three identical movie
 * widgets, and a genre list that starts with OverviewGenre.Default followed by five named genres.
 * The only value taken from the constructor is loading, which becomes isTeasersLoading; stateFlow
 * is passed straight to OverviewScreen alongside the data. A WatchPreviewTeaserListener is
 * supplied, so teaser click and view events are ignored.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.overview

import androidx.compose.runtime.Composable
import androidx.paging.LoadState

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.entities.videodetails.Genre
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowType
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMovie
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchWithMetaInfo
import de.elletec.plus.functionality.shared.teaser.entities.WatchImage
import de.elletec.plus.functionality.shared.teaser.entities.WatchTeaserImages
import de.elletec.plus.functionality.watch.watchvod.entities.overview.OverviewWatchElementType
import de.elletec.plus.functionality.watch.watchvod.entities.overview.Genre as WatchGenre

import kotlinx.coroutines.flow.MutableStateFlow

private class WatchOverviewPreviewContent(
  private val loading: Boolean,
  private val stateFlow: MutableStateFlow<OverviewUiState>,
) {
  @Composable
  fun renderContent() {
    // These local no-op handlers supply the references for OverviewScreen's callback parameters,
    // so clicks, retries and load-state changes reach functions that do nothing.
    fun onWidgetClick(widget: TeaserWidget) = Unit

    fun onGenreClick(genre: OverviewGenre) = Unit

    fun onRetry() = Unit

    fun onLoadStateChanged(
      loadState: LoadState,
      generation: Int,
    ) = Unit

    // isLoading and isRefreshing are false and pageTeasersState is Show, so the only field that
    // changes with the constructor is isTeasersLoading.
    val data =
      OverviewUiState.Data(
        isLoading = false,
        overviewElementType = OverviewWatchElementType.MOVIE,
        isRefreshing = false,
        recommendations =
          listOf(
            TeaserRow(
              title = "Film Highlights",
              teaserWidgets =
                List(3) {
                  // List(3) runs this block once per index, creating three separate widgets with
                  // the same id and content, each with hasMetaInfoBar set.
                  TeaserWidgetWatchWithMetaInfo(
                    teaserWidgetMovie =
                      TeaserWidgetMovie(
                        id = "0",
                        contentId = 666,
                        mediaType = MediaType.MOVIE,
                        mediaTier = MediaTier.PREMIUM,
                        progress = 0,
                        title = "title",
                        description = "Original",
                        images =
                          WatchTeaserImages(
                            standard = WatchImage(url = "", altText = "thumbnailAltText"),
                            squared = WatchImage(url = "", altText = "thumbnailAltText"),
                          ),
                        genres = listOf(Genre("Action")),
                        contentType = ContentType.MOVIE,
                      ),
                    hasMetaInfoBar = true,
                  )
                },
              type = TeaserRowType.DEFAULT,
              uniqueKey = 1,
              analyticsHeaderName = "0",
            ),
          ),
        genres =
          listOf(
            OverviewGenre.Default,
            OverviewGenre.Genre(WatchGenre(url = "", name = "Action")),
            OverviewGenre.Genre(WatchGenre(url = "", name = "Krimi")),
            OverviewGenre.Genre(WatchGenre(url = "", name = "Drama")),
            OverviewGenre.Genre(WatchGenre(url = "", name = "Kochen")),
            OverviewGenre.Genre(WatchGenre(url = "", name = "Comedy")),
          ),
        isTeasersLoading = loading,
        pageTeasersState = PageTeasersState.Show,
      )
    // stateFlow is forwarded as received, while data is the snapshot built above rather than a
    // value read from that flow.
    OverviewScreen(
      data = data,
      stateFlow = stateFlow,
      trackableTeaserEventListener = WatchPreviewTeaserListener(),
      onWidgetClick = ::onWidgetClick,
      onGenreClick = ::onGenreClick,
      onRetry = ::onRetry,
      onLoadStateChanged = ::onLoadStateChanged,
    )
  }
}
