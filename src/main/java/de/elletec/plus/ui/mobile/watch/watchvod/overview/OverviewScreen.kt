/*
 * Renders the watch on-demand overview as one vertical list: highlight teaser rows on top, then a
 * paged teaser grid under a sticky header that shows either genre chips or a headline. It also
 * handles pull-to-refresh and a full-screen error. OverviewScreen collects the paging flow,
 * reports its refresh load state upward and passes the items to WatchOverviewScreen, which fills a
 * single LazyColumn through the LazyListScope builders further down. The grid splits the flat
 * paged list into rows of columnCount teasers with rowIndices. WidgetViewedSideEffect uses the
 * same function to turn visible list rows back into teaser ids for viewed tracking. That tracking
 * runs only while the content is neither loading nor refreshing, and its record of already
 * reported ids resets when the selected genre changes.
 */
@file:OptIn(
    ExperimentalFoundationApi::class,
    ExperimentalMaterialApi::class,
    ExperimentalCoroutinesApi::class,
    FlowPreview::class,
)

package de.elletec.plus.ui.mobile.watch.watchvod.overview

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchWithMetaInfo
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.watch.watchvod.entities.overview.OverviewWatchElementType
import de.elletec.plus.ui.common.compose.theme.RtlShapes
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint
import de.elletec.plus.ui.mobile.common.compose.error.ErrorScreen
import de.elletec.plus.ui.mobile.common.compose.teaser.row.TeaserRow
import de.elletec.plus.ui.mobile.common.compose.teaser.row.calculateWidgetWidth
import de.elletec.plus.ui.mobile.common.compose.teaser.tracking.TeaserWidgetWatchTrackableBuilder
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.TeaserRowHeadline
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.watch.WatchVodTeaserWidget
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.compose.util.ButtonTextAndAction
import de.elletec.plus.ui.mobile.common.compose.util.visibleItems
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.ui.common.extensions.buildTrackableTeaser
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapLatest
import kotlin.math.ceil

/**
 * Reports each paged grid teaser as viewed at most once per genre. A snapshotFlow turns the
 * visible grid rows into teaser ids. The flow drops ids already sent, skips identical lists and
 * waits one second for the list to settle. Each remaining id is then looked up in the paged
 * snapshot and passed to onTeaserViewed.
 */
@Composable
private fun WidgetViewedSideEffect(params: WidgetViewedSideEffectParams) {
    val items = params.items
    val listState = params.listState
    val builder = params.builder
    val sectionTitle = params.sectionTitle
    val columnCount = params.columnCount
    val selectedGenre = params.selectedGenre
    val teaserRowCount = params.teaserRowCount
    val onTeaserViewed: (TrackableTeaser) -> Unit = params.onTeaserViewed
    // ids of the teasers already reported as viewed for the current genre
    val sentTeaserIds = remember { mutableSetOf<String>() }
    // Keyed on the genre, so a genre change cancels the running collection, empties the sent set
    // and starts a new one. The set itself is only kept while this composable stays in the
    // composition.
    LaunchedEffect(selectedGenre) {
        sentTeaserIds.clear()
        // Re-evaluated whenever the list layout or the paged items it reads change, so scrolling
        // and newly loaded pages both produce new id lists.
        snapshotFlow {
            listState.visibleItems(50f)
                .flatMap { layoutItem ->
                    (layoutItem.key as? Int)?.let { rowIndex ->
                        rowIndices(rowIndex, items.itemCount, columnCount)
                            .mapNotNull { items[it]?.teaserWidgetWatch?.id }
                    } ?: emptyList()
                }
        }.mapLatest { ids ->
            ids.filter { it !in sentTeaserIds }
        }
            .distinctUntilChanged()
            .debounce(1000L)
            .collect { ids ->
                ids.forEach { id ->
                    val snapshot = items.itemSnapshotList
                    // The index is looked up again in the current snapshot because the paged list
                    // can change during the debounce. A missing id gives -1, getOrNull returns
                    // null, and that id is skipped without being marked as sent.
                    val index = snapshot.indexOfFirst { it?.teaserWidgetWatch?.id == id }
                    val teaser = snapshot.getOrNull(index) ?: return@forEach
                    // The index is the teaser's position in the whole paged list, not within its
                    // row. If the builder returns null, no event is sent, but the id is still
                    // recorded as sent on the next line.
                    teaser.buildTrackableTeaser(builder, sectionTitle, teaserRowCount, index, "")?.let(onTeaserViewed)
                    sentTeaserIds.add(id)
                }
            }
    }
}

/**
 * A Genre yields its own name. Null or any other OverviewGenre falls back to the default-genre
 * string resource.
 */
@Composable
private fun OverviewGenre?.getTitle(): String =
    if (this is OverviewGenre.Genre) this.genre.name
    else stringResource(R.string.overview_default_genre)

// Lets the element span the horizontal content padding of the surrounding list.
private fun Modifier.applyGridHorizontalOffset(): Modifier = composed {
    // Read through composed because dimensionResource needs composition, which the layout block
    // does not provide.
    val horizontalMargin = dimensionResource(R.dimen.margin_horizontal)
    layout { measurable, constraints ->
        val margin = horizontalMargin.roundToPx()
        // Measures the child with both constraint bounds widened by twice the margin, reports a
        // width narrowed back by the same amount and places the child at -margin. The child
        // therefore bleeds into the list's horizontal padding on both sides. For example, with a
        // 16 px margin and a 360 px slot, the child is measured at up to 392 px, reported as 360
        // px and drawn from x = -16. coerceAtLeast keeps the reported width from going negative
        // when the child is narrower than both margins.
        val placeable = measurable.measure(constraints.offset(horizontal = margin * 2))
        layout((placeable.width - margin * 2).coerceAtLeast(0), placeable.height) {
            placeable.place(-margin, 0)
        }
    }
}

/**
 * Entry point of the screen. It provides the breakpoint resolved from the context to everything
 * below it. In the Error state it shows a full-screen error; otherwise it shows the content inside
 * a pull-to-refresh box.
 */
@Composable
fun OverviewScreen(
    state: OverviewUiState,
    pagedTeasers: Flow<PagingData<TeaserWidgetWatchWithMetaInfo>>,
    onTrackableTeaserEventListener: OnTrackableTeaserEventListener,
    onTeaserClick: (TeaserWidgetWatchWithMetaInfo) -> Unit,
    onGenreClick: (OverviewGenre) -> Unit,
    onRefresh: () -> Unit,
    onPagedTeasersLoadStateChange: (LoadState, Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    val breakpoint = resolveBreakpoint(LocalContext.current)

    CompositionLocalProvider(localBreakpoint provides breakpoint) {
        // True on the first load of a Data state, while the highlight rows or the paged teasers
        // are still loading. Pull-to-refresh is disabled during that time.
        val isScreenFirstTimeLoading = (state is OverviewUiState.Data) && (state.rowsInitialLoading || state.pagedTeasersState is PageTeasersState.Loading)
        val pagingItems = pagedTeasers.collectAsLazyPagingItems()
        // Called on every recomposition, not only when the state changes, so the callback can
        // receive the same load state and count repeatedly.
        onPagedTeasersLoadStateChange(pagingItems.loadState.refresh, pagingItems.itemCount)

        // A pull refreshes both the paged grid and the rest of the content. The spinner only
        // counts as refreshing for a Data state whose isRefreshing flag is set.
        val pullRefreshState = rememberPullRefreshState(
            refreshing = (state as? OverviewUiState.Data)?.isRefreshing == true,
            onRefresh = {
                pagingItems.refresh()
                onRefresh()
            },
        )

        // The error replaces the whole screen. Its button triggers the same double refresh as a
        // pull gesture.
        if (state is OverviewUiState.Error) {
            ErrorScreen(
                title = stringResource(R.string.error_page_load_title),
                subtitle = stringResource(R.string.error_page_load_subtitle),
                primaryButton = ButtonTextAndAction(
                    text = stringResource(R.string.error_page_load_btn),
                    onClick = {
                        pagingItems.refresh()
                        onRefresh()
                    },
                ),
                errorState = state.fullScreenErrorState,
                imageRes = R.drawable.img_error_empty_screen,
            )
        } else {
            val modifiers = modifier
                .pullRefresh(state = pullRefreshState, enabled = !isScreenFirstTimeLoading)
                .fillMaxSize()
            Box(modifiers) {
                WatchOverviewScreen(
                    state = state,
                    pagedTeasers = pagingItems,
                    onTeaserViewedListener = onTrackableTeaserEventListener,
                    onTeaserClicked = onTeaserClick,
                    onFilterClicked = onGenreClick,
                    onRetry = { pagingItems.refresh() },
                    modifier = Modifier,
                )
                // Declared after the content inside the Box so it is drawn on top of it, centred
                // at the top edge.
                PullRefreshIndicator(
                    refreshing = (state as? OverviewUiState.Data)?.isRefreshing == true,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter),
                    backgroundColor = RtlTheme.colors.backgroundVariant,
                    contentColor = RtlTheme.colors.uiHighlight,
                )
            }
        }
    }
}

/**
 * Builds the list in a fixed order: highlight rows, then grid header, then grid items. It then
 * attaches viewed tracking for the grid once nothing is loading.
 */
@Composable
private fun WatchOverviewScreen(
    state: OverviewUiState,
    pagedTeasers: LazyPagingItems<TeaserWidgetWatchWithMetaInfo>,
    onTeaserViewedListener: OnTrackableTeaserEventListener,
    onTeaserClicked: (TeaserWidgetWatchWithMetaInfo) -> Unit,
    onFilterClicked: (OverviewGenre) -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val gutterColumn = dimensionResource(R.dimen.gutter_column)
    val horizontalMargin = dimensionResource(R.dimen.margin_horizontal)
    val teaserGridTitle = getTeaserGridTitle(state)
    // A single column count drives the highlight rows, the grid, the skeletons and the tracking's
    // row-to-index mapping.
    val columnCount = integerResource(R.integer.watch_teaser_row_columns_portrait_element)
    val listState = rememberLazyListState()

    // Horizontal scrolling in the highlight rows is turned off while the outer list is scrolling.
    // derivedStateOf makes readers recompose only when this flag actually flips.
    val isHorizontalScrollEnabled = remember {
        derivedStateOf {
            !listState.isScrollInProgress
        }
    }
    // One widget width shared by the skeletons, the highlight rows and the grid, so all columns
    // line up.
    val widgetWidth = calculateWidgetWidth(columnCount, horizontalMargin, gutterColumn)

    val data = state as? OverviewUiState.Data
    val rootModifier = modifier.fillMaxSize()

    Surface(modifier = rootModifier) {
        LazyColumn(
            modifier = Modifier
                .background(color = RtlTheme.colors.background)
                .fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(horizontal = dimensionResource(id = R.dimen.margin_horizontal)),
        ) {
            highlightRow(
                state = state,
                widgetWidth = widgetWidth,
                columnCount = columnCount,
                onTeaserViewedListener = onTeaserViewedListener,
                onTeaserClicked = onTeaserClicked,
                spaceBetweenWidgets = gutterColumn,
                isHorizontalScrollEnabled = isHorizontalScrollEnabled,
            )
            // In any state other than Data the list stays empty, because highlightRow also emits
            // nothing then.
            if (data != null) {
                // List index the sticky header scrolls back to on a genre change. It counts the
                // top spacer plus one item per teaser row that has widgets.
                val rowOffset = data.teaserRows.count { it.widgets.isNotEmpty() } + 1
                // The header appears only after the highlight rows finish loading, and only if
                // there is at least one highlight row or paged item.
                if (!data.rowsInitialLoading && (data.teaserRows.isNotEmpty() || pagedTeasers.itemCount > 0)) {
                    teaserGridHeader(
                        TeaserGridHeaderParams(
                            lazyPagingTeasers = pagedTeasers,
                            genres = data.genres.toImmutableList(),
                            selectedGenre = data.selectedGenre ?: OverviewGenre.Default,
                            teaserGridTitle = teaserGridTitle,
                            shouldUseGenresFilters = data.shouldUseGenreFilters,
                            listState = listState,
                            rowOffset = rowOffset,
                            onGenreClick = onFilterClicked,
                        )
                    )
                }
                // Always added for Data. teaserGridItems picks error, empty, skeleton or rows from
                // pagedTeasersState.
                teaserGridItems(
                    TeaserGridItemsParams(
                        columnCount = columnCount,
                        widgetWidth = widgetWidth,
                        lazyPagingTeasers = pagedTeasers,
                        genres = data.genres.toImmutableList(),
                        selectedGenre = data.selectedGenre ?: OverviewGenre.Default,
                        teaserGridTitle = teaserGridTitle,
                        shouldUseGenresFilters = data.shouldUseGenreFilters,
                        listState = listState,
                        teasersState = data.pagedTeasersState,
                        spaceBetweenWidgets = gutterColumn,
                        rowOffset = rowOffset,
                    ), onTeaserClicked, onRetry
                )
            }
        }
    }

    // Tracking is composed only while nothing is loading or refreshing. When it leaves the
    // composition, its effect is cancelled and its sent set is lost, so teasers are reported again
    // after a refresh.
    if (
        data != null &&
        data.pagedTeasersState != PageTeasersState.Loading &&
        !data.rowsInitialLoading &&
        !data.isRefreshing
    ) {
        val trackableTeaserBuilder = TeaserWidgetWatchTrackableBuilder(LocalContext.current)
        // Counts every teaser row, including rows without widgets that the list does not show.
        val rowCount = data.teaserRows.size
        val sectionTitle =
            if (data.shouldUseGenreFilters) data.selectedGenre.getTitle()
            else teaserGridTitle
        WidgetViewedSideEffect(
            WidgetViewedSideEffectParams(
                items = pagedTeasers,
                listState = listState,
                builder = trackableTeaserBuilder,
                sectionTitle = sectionTitle,
                columnCount = columnCount,
                selectedGenre = data.selectedGenre,
                teaserRowCount = rowCount,
                onTeaserViewed = { onTeaserViewedListener.onTeaserViewed(it) }
            )
        )
    }
}

/**
 * Emits the items above the grid. While the rows are first loading, this is a medium spacer plus
 * one skeleton row. For loaded Data, it is a large spacer plus one item per teaser row that has
 * widgets. For other states it emits nothing.
 */
private fun LazyListScope.highlightRow(
    state: OverviewUiState,
    widgetWidth: Dp,
    columnCount: Int,
    onTeaserViewedListener: OnTrackableTeaserEventListener,
    onTeaserClicked: (TeaserWidgetWatchWithMetaInfo) -> Unit,
    spaceBetweenWidgets: Dp,
    isHorizontalScrollEnabled: State<Boolean>,
) {
    if (state is OverviewUiState.Data && state.rowsInitialLoading) {
        item {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(id = R.dimen.space_medium)),
            )
        }
        item {
            TeaserRowSkeleton(
                width = widgetWidth,
                spacing = spaceBetweenWidgets,
                itemsPerRow = columnCount,
            )
        }
        // Returning here keeps the real rows out of the list while the skeleton is shown.
        return
    }
    if (state is OverviewUiState.Data) {
        item {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(id = R.dimen.space_large)),
            )
        }
        // Rows without widgets are dropped. This matches the count behind rowOffset in
        // WatchOverviewScreen.
        val teaserRows = state.teaserRows.filter { it.widgets.isNotEmpty() }
        items(teaserRows) { row ->
            val margin =
                Modifier
                    .applyGridHorizontalOffset()
                    .padding(bottom = dimensionResource(id = R.dimen.teaser_row_margin_bottom))
                    .fillMaxWidth()

            val localContext = LocalContext.current

            // A row without an id is passed an empty string. Each row gets its own trackable
            // builder made from the current context.
            TeaserRow(
                row.headline,
                columnCount,
                row.widgets.toImmutableList(),
                row.id ?: "",
                row.position,
                onTeaserViewedListener,
                TeaserWidgetWatchTrackableBuilder(localContext),
                HighlightRowOnClick,
                HighlightRowOnTeaserSelected,
                { onTeaserClicked(it as TeaserWidgetWatchWithMetaInfo) },
                margin,
                HighlightRowItemKey,
                userScrollEnabled = isHorizontalScrollEnabled.value,
            ) {
                // A new interaction source is remembered for each composed widget.
                WatchVodTeaserWidget(
                    info = teaser as TeaserWidgetWatchWithMetaInfo,
                    source = remember { MutableInteractionSource() },
                    width = widgetWidth,
                    onClick = { onTeaserClick(it) },
                )
            }
        }
    }
}

// Indices of the paged teasers shown in the given grid row; the last row may be partially filled.
internal fun rowIndices(
    rowIndex: Int,
    itemCount: Int,
    columns: Int,
): List<Int> {
    // A non-positive column count yields no indices, which also avoids dividing by zero.
    if (columns <= 0) return emptyList()
    // For example, 10 items in 3 columns give 4 rows and a last row of size 1.
    val totalRows = ceil(itemCount / columns.toFloat()).toInt()
    val lastRowSize = itemCount.mod(columns)
    // Continuing that example, row 3 is the partial last row and gives [9], while row 1 gives [3,
    // 4, 5]. With 9 items the last row is full, so row 2 takes the else branch and gives [6, 7,
    // 8].
    return if (rowIndex == totalRows - 1 && lastRowSize > 0) {
        ((itemCount - lastRowSize) until itemCount).toList()
    } else {
        ((rowIndex * columns) until (rowIndex * columns + columns)).toList()
    }
}

/**
 * Adds a sticky header above the grid, so the genre chips or the grid headline stay pinned while
 * the grid scrolls under them.
 */
private fun LazyListScope.teaserGridHeader(params: TeaserGridHeaderParams) {
    val lazyPagingTeasers = params.lazyPagingTeasers
    val genres = params.genres
    val selectedGenre = params.selectedGenre
    val teaserGridTitle = params.teaserGridTitle
    val shouldUseGenresFilters = params.shouldUseGenresFilters
    val listState = params.listState
    val rowOffset = params.rowOffset
    val onGenreClick = params.onGenreClick
    stickyHeader {
        // brings the grid back into view when another genre is selected
        LaunchedEffect(selectedGenre) {
            // Runs on first composition and on every genre change. It jumps back to the grid's
            // first position only when the user has scrolled past it; otherwise the scroll
            // position is kept.
            if (listState.firstVisibleItemIndex > rowOffset) {
                listState.scrollToItem(rowOffset)
            }
        }
        // With filters enabled, the chips always show. Without filters, the headline shows only
        // when there are paged items; otherwise the header is empty.
        if (shouldUseGenresFilters) {
            GenreChoiceChips(
                genres = genres,
                selectedGenre = selectedGenre,
                onGenreClick = onGenreClick,
                modifier = Modifier
                    .padding(bottom = dimensionResource(R.dimen.teaser_row_section_title_margin_bottom))
                    .fillMaxWidth(),
            )
        } else if (lazyPagingTeasers.itemCount > 0) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                TeaserRowHeadline(
                    title = teaserGridTitle,
                    showArrow = false,
                    modifier = Modifier.background(color = colorResource(R.color.background)),
                )
                Spacer(
                    modifier = Modifier
                        .height(dimensionResource(R.dimen.teaser_row_section_title_margin_bottom)),
                )
            }
        }
    }
}

/**
 * Adds the grid part of the list for the current paging state. Empty and Error become one
 * full-width error item, Show becomes one list item per grid row, and Loading becomes one skeleton
 * grid.
 */
private fun LazyListScope.teaserGridItems(
    params: TeaserGridItemsParams,
    onTeaserClick: (TeaserWidgetWatchWithMetaInfo) -> Unit,
    reloadPagedTeasers: () -> Unit,
) {
    val columnCount = params.columnCount
    val widgetWidth = params.widgetWidth
    @Suppress("UNCHECKED_CAST")
    val lazyPagingTeasers = params.lazyPagingTeasers as LazyPagingItems<TeaserWidgetWatchWithMetaInfo>
    // Rounds up so a partial last row still gets an item. For example, 10 teasers in 3 columns
    // make 4 rows.
    val rowCount = ceil(lazyPagingTeasers.itemCount / columnCount.toFloat()).toInt()
    val pageTeasersState = params.teasersState
    val spaceBetweenWidgets = params.spaceBetweenWidgets
    when {
        // The empty state shows its error id in the subtitle and offers no retry button.
        pageTeasersState is PageTeasersState.Empty ->
            item {
                ErrorScreen(
                    title = stringResource(id = R.string.overview_empty),
                    subtitle = stringResource(
                        id = R.string.overview_empty_code,
                        pageTeasersState.errorId,
                    ),
                    imageRes = R.drawable.img_error_empty_screen
                )
            }

        // The paging error offers a retry button wired to reloadPagedTeasers, which reaches
        // pagingItems.refresh through onRetry.
        pageTeasersState is PageTeasersState.Error ->
            item {
                ErrorScreen(
                    title = stringResource(R.string.format_details_paging_error_title),
                    subtitle = stringResource(
                        R.string.format_details_paging_error_subtitle,
                        pageTeasersState.errorId,
                    ),
                    primaryButton = ButtonTextAndAction(
                        text = stringResource(R.string.format_details_paging_error_button),
                        onClick = reloadPagedTeasers,
                    ),
                    imageRes = R.drawable.img_error_empty_screen,
                )
            }

        // Rows are keyed by their index, which is the Int key WidgetViewedSideEffect relies on.
        // contentType comes from peeking at each row's first teaser, which does not trigger a page
        // load and gives null if that teaser has not loaded.
        pageTeasersState == PageTeasersState.Show ->
            items(
                count = rowCount,
                key = { rowIndex -> rowIndex },
                contentType = { rowIndex -> lazyPagingTeasers.peek(rowIndex * columnCount)?.teaserWidgetWatch?.contentType },
            ) { rowIndex ->
                LazyPagingTeasers(
                    teasers =
                    rowIndices(rowIndex, lazyPagingTeasers.itemCount, columnCount)
                        .mapNotNull { index -> lazyPagingTeasers[index] }
                        .toImmutableList(),
                    widgetWidth = widgetWidth,
                    onTeaserClick = onTeaserClick,
                )
            }

        pageTeasersState == PageTeasersState.Loading ->
            item {
                TeaserGridSkeleton(
                    width = widgetWidth,
                    spacing = spaceBetweenWidgets,
                    itemsPerRow = columnCount,
                )
            }

        else -> {
            // Do nothing
        }
    }
}

/**
 * A selected chip is filled with the highlight colour and has no border. An unselected chip is
 * transparent with a 1 dp high-contrast border.
 */
@Composable
fun GenreChip(
    text: String,
    isSelected: Boolean,
    onChipClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = if (isSelected) {
        ChipDefaults.chipColors(
            backgroundColor = RtlTheme.colors.uiHighlight,
            contentColor = RtlTheme.colors.onUiHighlightHighEmphasis,
        )
    } else {
        ChipDefaults.chipColors(
            backgroundColor = Color.Transparent,
            contentColor = RtlTheme.colors.onBackgroundHighEmphasis,
        )
    }
    val border = BorderStroke(1.dp, RtlTheme.colors.uiHighContrast)
    Chip(
        onClick = onChipClick,
        colors = colors,
        shape = RtlShapes.large,
        border = if (isSelected) null else border,
        modifier = modifier,
    ) {
        Text(
            text = text,
            style = RtlTheme.typography.buttons,
        )
    }
}

@Composable
private fun GenreChoiceChips(
    genres: ImmutableList<OverviewGenre>,
    selectedGenre: OverviewGenre,
    onGenreClick: (OverviewGenre) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The row is widened into the list's padding and then padded back in its content. The chips
    // scroll edge to edge while the first chip stays aligned with the other content. The opaque
    // background hides grid rows that scroll beneath the sticky header.
    LazyRow(
        contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.margin_horizontal)),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.sizes8)),
        modifier = modifier
            .applyGridHorizontalOffset()
            .background(color = colorResource(R.color.background)),
    ) {
        items(genres) { genre ->
            GenreChip(
                text = genre.getTitle(),
                isSelected = genre == selectedGenre,
                onChipClick = { onGenreClick(genre) },
            )
        }
    }
}

/**
 * Renders one grid row: the given teasers side by side, separated by the column gutter and
 * followed by the row's bottom margin.
 */
@Composable
fun LazyPagingTeasers(
    teasers: ImmutableList<TeaserWidgetWatchWithMetaInfo>,
    widgetWidth: Dp,
    onTeaserClick: (TeaserWidgetWatchWithMetaInfo) -> Unit,
    modifier: Modifier = Modifier,
) {
    val modifiers = modifier.padding(bottom = dimensionResource(id = R.dimen.teaser_row_margin_bottom))
    Row(
        modifier = modifiers,
        horizontalArrangement = Arrangement.spacedBy(space = dimensionResource(id = R.dimen.gutter_column)),
    ) {
        teasers.forEach { teaserWidget ->
            val interactionSource = remember { MutableInteractionSource() }
            WatchVodTeaserWidget(
                info = teaserWidget,
                source = interactionSource,
                width = widgetWidth,
                onClick = onTeaserClick,
            )
        }
    }
}

/**
 * With genre filters, the title is the selected genre's name or the default-genre label. Without
 * filters, the overview type's label is formatted into the grid-title string. For any state other
 * than Data, the title is an empty String.
 */
@Composable
private fun getTeaserGridTitle(state: OverviewUiState): String {
    if (state is OverviewUiState.Data) {
        return if (state.shouldUseGenreFilters) {
            state.selectedGenre.getTitle()
        } else {
            val overviewTitle = when (state.overviewType) {
                OverviewWatchElementType.MOVIE -> stringResource(id = R.string.overview_title_movies)
                OverviewWatchElementType.SERIES -> stringResource(id = R.string.overview_title_series)
                OverviewWatchElementType.SHOW -> stringResource(id = R.string.overview_title_shows)
                else -> ""
            }
            stringResource(id = R.string.overview_grid_title, overviewTitle)
        }
    }
    return String()
}
