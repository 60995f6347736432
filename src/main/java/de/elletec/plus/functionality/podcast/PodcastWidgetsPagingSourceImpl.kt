/*
 * Loads podcast teaser rows page by page for the Paging library, filters and numbers them, and
 * attaches media-access info to listen widgets. The fields are notNull delegates or lateinit, so
 * configure must run before load, or reading them throws. load fetches a slice from the use case,
 * drops unwanted rows, and assigns positions that continue across pages. It then passes the
 * widgets of most rows through addAccessToMedia.
 */
package de.elletec.plus.functionality.podcast

import androidx.paging.PagingSource
import androidx.paging.PagingState
import de.elletec.plus.entities.common.Media
import de.elletec.plus.entities.common.result
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetPodcastWidgetsUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.PodcastWidgetsPagingSource
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowType
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetListen
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetListenWithMetaInfo
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.first
import kotlin.properties.Delegates

internal class PodcastWidgetsPagingSourceImpl : PagingSource<Int, TeaserRow>(),
    PodcastWidgetsPagingSource {

    /**
     * Reading any of these before configure throws IllegalStateException.
     */
    private var widgetOffset: Int by Delegates.notNull()
    private var numberOfRowsToLoad: Int by Delegates.notNull()
    private var widgetsImageSizePx: ImageSizePx by Delegates.notNull()
    private lateinit var getPodcastWidgetsUseCase: GetPodcastWidgetsUseCase
    private lateinit var hasAccessToMediaTierUseCase: HasAccessToMediaTierUseCase

    /**
     * Rows of these types pass the filter even with no widgets, and their widgets are not
     * deduplicated.
     */
    private val allowedRowTypes = listOf(
        TeaserRowType.SAVED_FAVORITE,
        TeaserRowType.CONTINUE_LISTENING,
        TeaserRowType.HIGHLIGHT_BANNER
    )
    /**
     * Rows of these types keep their widgets unchanged and skip the access lookup.
     */
    private val singleWidgetRowTypes = listOf(
        TeaserRowType.HIGHLIGHT_BANNER
    )

    /**
     * Example: if the closest page has prevKey 2, refresh restarts at page 3; if it is the first
     * page with nextKey 1, it restarts at page 0.
     */
    override fun getRefreshKey(state: PagingState<Int, TeaserRow>): Int? {
        // try to find the page key of the closest page to anchorPosition from
        // either the prevKey or the nextKey, but you need to handle nullability
        // here:
        //  * prevKey == null -> anchorPage is the first page.
        //  * nextKey == null -> anchorPage is the last page.
        //  * both prevKey and nextKey null -> anchorPage is the initial page, so
        //    just return null.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { anchorPage ->
                anchorPage.prevKey?.plus(1) ?: anchorPage.nextKey?.minus(1)
            }
        }
    }

    /**
     * Returns this so it can be chained when the source is created.
     */
    fun configure(
        widgetOffset: Int,
        numberOfRowsToLoad: Int,
        getPodcastWidgetsUseCase: GetPodcastWidgetsUseCase,
        hasAccessToMediaTierUseCase: HasAccessToMediaTierUseCase,
        widgetsImageSizePx: ImageSizePx
    ): PodcastWidgetsPagingSourceImpl {
        this.widgetOffset = widgetOffset
        this.numberOfRowsToLoad = numberOfRowsToLoad
        this.getPodcastWidgetsUseCase = getPodcastWidgetsUseCase
        this.hasAccessToMediaTierUseCase = hasAccessToMediaTierUseCase
        this.widgetsImageSizePx = widgetsImageSizePx
        return this
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TeaserRow> {
        // The initial load has no key and starts at page 0; with 10 rows per page, page 2 requests
        // rows from offset 20.
        val page = params.key ?: 0
        var widgetOffsetPosition = page * numberOfRowsToLoad
        // Counted before filtering, so paging only stops when the backend returns nothing, not
        // when every row is filtered out.
        var rawRowCount = 0

        return when (val result = getPodcastWidgetsUseCase.getPodcastWidgets(
            rowOffset = widgetOffsetPosition,
            take = numberOfRowsToLoad,
            widgetsImageSizePx = widgetsImageSizePx
        ).result()) {
            is LoadEvent.Success -> result.data
            is LoadEvent.Error -> return LoadResult.Error(
                LoadEvent.Error(result.error)
            )
        }.also { rawRowCount = it.size }.filter {
            (it.widgets.isNotEmpty() && (it.type == TeaserRowType.DEFAULT)) || (it.type in allowedRowTypes)
        }.map { teaserRow ->
            val rowWidgets = if (teaserRow.type in allowedRowTypes) {
                teaserRow.widgets
            } else {
                // Keeps the first widget for each id.
                teaserRow.widgets.distinctBy { it.id }
            }

            if (teaserRow.type in singleWidgetRowTypes) {
                // Pre-increment numbers only the kept rows: page 2 with 10 rows gives positions
                // 21, 22 and so on.
                teaserRow.copy(
                    position = ++widgetOffsetPosition
                )
            } else {
                // Widgets that are not TeaserWidgetListen are dropped here.
                teaserRow.copy(
                    widgets = addAccessToMedia(rowWidgets),
                    position = ++widgetOffsetPosition
                )
            }
        }.let { teaserRows ->
            LoadResult.Page(
                data = teaserRows,
                prevKey = if (page == 0) null else page - 1,
                nextKey = if (rawRowCount == 0) null else page + 1
            )
        }
    }

    /**
     * Visits the widgets in order and suspends on each access lookup. It returns only the listen
     * widgets, wrapped with meta info, so empty input gives an empty list.
     */
    private suspend fun addAccessToMedia(widgets: List<TeaserWidget>): List<TeaserWidget> {
        val widgetsWithAccessToMedia = mutableListOf<TeaserWidget>()
        widgets.forEach { widget ->
            when (widget) {
                is TeaserWidgetListen -> {
                    // Access is decided per content type and tier, not per widget id.
                    val media = Media(widget.contentType, widget.mediaTier)
                    // first() waits for the first emission and throws if the flow completes empty.
                    // A null first value is treated as accessible.
                    val hasAccess = hasAccessToMediaTierUseCase.observeAccess(media)
                        .first() ?: true

                    // hasFreeEpisodes comes straight from PodcastUtils.isPodcastWidget for the
                    // same widget.
                    widgetsWithAccessToMedia += TeaserWidgetListenWithMetaInfo(
                        teaserWidgetListen = widget,
                        hasAccessToMedia = hasAccess,
                        hasFreeEpisodes = PodcastUtils.isPodcastWidget(widget)
                    )
                }

                else -> {}
            }
        }
        return widgetsWithAccessToMedia
    }
}
