/*
 * Renders a paged grid of podcast teasers for one category, with pull-to-refresh, skeleton
 * placeholders, and tracking of teaser views and clicks. The stateful CategoryPodcastsScreen reads
 * paged items and a UI state from CategoryPodcastsViewModel. It also turns the view model's
 * interactions into navigation and records a page view on each resume, then hands everything to
 * the stateless overload, which the previews call too. That overload and the grid helpers branch
 * on the paging refresh and append load states to show skeleton cells, show real cells with stable
 * keys, or report the error through onError. The grid's position and width, captured on layout,
 * feed the viewed-teaser side effect.
 */
package de.elletec.plus.ui.mobile.podcasts.fragment

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import de.elletec.plus.functionality.core.navigation.entities.NavigationHandler
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetListenWithMetaInfo
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetPodcast
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.ui.common.extensions.buildTrackableTeaser
import de.elletec.plus.ui.common.podcasts.model.PodcastCategoryEvents
import de.elletec.plus.ui.common.podcasts.model.PodcastCategoryTrackableData
import de.elletec.plus.ui.common.tracking.TrackableTeaserBuilder
import de.elletec.plus.ui.mobile.common.compose.error.ErrorScreen
import de.elletec.plus.ui.mobile.common.compose.teaser.tracking.TeaserWidgetPodcastTrackableBuilder
import de.elletec.plus.ui.mobile.common.compose.teaser.tracking.gridWidgetViewedSideEffect
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.common.SkeletonTeaserWidget
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.podcast.PodcastTeaserWidget
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.compose.util.ButtonTextAndAction
import de.elletec.plus.ui.mobile.podcasts.R
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.AppError
import kotlinx.collections.immutable.toImmutableList
import kotlin.math.floor

@Composable
fun CategoryPodcastsScreen(
    navigationHandler: NavigationHandler,
    teaserSetName: String?,
    modifier: Modifier = Modifier,
    model: CategoryPodcastsViewModel = hiltViewModel(),
    trackableTeaserListener: OnTrackableTeaserEventListener = model,
    trackableTeaserBuilder: TrackableTeaserBuilder<TeaserWidget> =
        TeaserWidgetPodcastTrackableBuilder(LocalContext.current),
) {
    // The paged flow becomes LazyPagingItems, which drives the grid and also supplies the first
    // item's teaser set id for tracking.
    val podcasts = model.savePagedPodcasts().collectAsLazyPagingItems()
    val uiState by model.uiState.collectAsStateWithLifecycle()

    // Keyed on the model, so collection restarts only when the view model instance changes; each
    // NavigateToPodcastDetails interaction becomes one navigation call with that podcast id.
    LaunchedEffect(model) {
        model.interactions.collect { interaction ->
            when (interaction) {
                is CategoryPodcastsViewModel.Interaction.NavigateToPodcastDetails ->
                    navigationHandler.onNavigate(
                        NavigationTarget.Mobile.PodcastDetails(interaction.podcastId),
                    )
            }
        }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so a new owner removes the old observer through onDispose
    // before a new one is added.
    DisposableEffect(lifecycleOwner) {
        observeLifecycle(lifecycleOwner, model)
    }

    // Only Content and Error render anything; any other UI state leaves the screen empty.
    when (val state = uiState) {
        is CategoryPodcastsViewModel.UiState.Content -> {
            // Null while no item is loaded, so teaserSetId stays null until the first page arrives
            // and is then read from item 0.
            val capturedFirst = podcasts.takeIf { it.itemCount > 0 }?.get(0)
            Surface(
                modifier =
                    modifier
                        .background(RtlTheme.colors.background)
                        .fillMaxSize(),
            ) {
                // Delegates to the stateless overload, wiring the view model's handlers into the
                // events bundle.
                CategoryPodcastsScreen(
                    refreshing = state.isRefreshing,
                    items = podcasts,
                    events =
                        PodcastCategoryEvents(
                            onRefresh = model::onRefresh,
                            onStopRefresh = model::onStopRefresh,
                            onError = model::onError,
                            onPodcastItemClick = model::onPodcastItemClick,
                        ),
                    trackableData =
                        PodcastCategoryTrackableData(
                            teaserSetName = teaserSetName,
                            teaserSetId = capturedFirst?.teaserSetId,
                            onTrackableTeaserEventListener = trackableTeaserListener,
                            trackableTeaserBuilder = trackableTeaserBuilder,
                        ),
                )
            }
        }

        is CategoryPodcastsViewModel.UiState.Error -> {
            // The retry button both marks the model as refreshing and restarts paging from the
            // first page, through retryLoad.
            ErrorScreen(
                title = stringResource(de.elletec.plus.ui.mobile.podcasts.R.string.error_page_load_title),
                subtitle = stringResource(de.elletec.plus.ui.mobile.podcasts.R.string.error_page_load_subtitle),
                errorState = state.fullScreenErrorState,
                imageRes =
                    de.elletec.plus.ui.mobile.podcasts.R.drawable
                        .img_favorites_empty_screen,
                primaryButton =
                    ButtonTextAndAction(
                        text =
                            stringResource(
                                de.elletec.plus.ui.mobile.podcasts.R.string
                                    .error_page_load_btn,
                            ),
                        onClick = { retryLoad(model, podcasts) },
                    ),
            )
        }

        else -> {}
    }
}

/**
 * Stateless layout driven only by its arguments, so the previews can render it with no-op events.
 * It chooses what to show from the paging refresh state alone; the append state is handled further
 * down in gridPagingOrDone.
 */
@Composable
fun CategoryPodcastsScreen(
    refreshing: Boolean,
    items: LazyPagingItems<TeaserWidgetListenWithMetaInfo>,
    events: PodcastCategoryEvents,
    trackableData: PodcastCategoryTrackableData,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth().background(RtlTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // An Error refresh draws no grid at all. Loading and NotLoading both draw the grid, and
        // buildGridContent then decides between skeletons and real items.
        when (val refresh = items.loadState.refresh) {
            is LoadState.Error -> {
                events.onStopRefresh()
                // Requires the paging error to be a LoadEvent.Error; any other Throwable makes
                // this cast throw.
                events.onError((refresh.error as LoadEvent.Error).error)
            }

            LoadState.Loading -> {
                TeaserWidgetGrid(
                    lazyItems = items,
                    trackableData = trackableData,
                    refreshing = refreshing,
                    onRefresh = events.onRefresh,
                    onError = events.onError,
                    onPodcastItemClick = events.onPodcastItemClick,
                )
            }

            is LoadState.NotLoading -> {
                // A finished refresh clears the model's refreshing flag, so the pull indicator
                // hides once data is shown.
                events.onStopRefresh()
                TeaserWidgetGrid(
                    lazyItems = items,
                    trackableData = trackableData,
                    refreshing = refreshing,
                    onRefresh = events.onRefresh,
                    onError = events.onError,
                    onPodcastItemClick = events.onPodcastItemClick,
                )
            }
        }
    }
}

/**
 * Records a page view on every ON_RESUME, including the first resume after the screen appears; all
 * other lifecycle events are ignored. The returned onDispose removes the observer when the effect
 * leaves composition or its key changes.
 */
private fun DisposableEffectScope.observeLifecycle(
    lifecycleOwner: LifecycleOwner,
    model: CategoryPodcastsViewModel,
): DisposableEffectResult {
    val observer =
        LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> model.trackPageView()
                else -> { /* no-op */ }
            }
        }
    lifecycleOwner.lifecycle.addObserver(observer)
    return onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
}

/**
 * Passes true to onRefresh before refreshing, so the model's refreshing flag is set before paging
 * reloads from the first page.
 */
private fun retryLoad(
    model: CategoryPodcastsViewModel,
    items: LazyPagingItems<*>,
) {
    model.onRefresh(true)
    items.refresh()
}

/**
 * Lays out the teaser grid with pull-to-refresh and an overlaid indicator. The minimum cell width
 * is computed from the screen width and grid resources, and the cells are built by
 * buildGridContent. Viewed-teaser tracking is triggered afterwards with the grid's measured
 * position and width.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TeaserWidgetGrid(
    lazyItems: LazyPagingItems<TeaserWidgetListenWithMetaInfo>,
    trackableData: PodcastCategoryTrackableData,
    refreshing: Boolean,
    onRefresh: () -> Unit,
    onError: (AppError) -> Unit,
    onPodcastItemClick: (podcastId: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The grid state is shared by the grid and the viewed-teaser side effect, so tracking sees the
    // same scroll position the user does.
    val state: LazyGridState = rememberLazyGridState()
    val columnCountPortrait = integerResource(R.integer.teaser_row_columns_portrait_element)
    val teaserContentPaddingStartEnd = dimensionResource(id = R.dimen.grid_gap_between_column)
    val columnPadding = dimensionResource(id = R.dimen.grid_gutter)
    val contentPadding =
        PaddingValues(
            start = columnPadding,
            top = dimensionResource(id = R.dimen.grid_top_padding),
            end = columnPadding,
            bottom = dimensionResource(id = R.dimen.grid_bottom_padding),
        )
    // Minimum cell width: screen width minus both gutters and all column gaps, split per column
    val teaserWidth =
        floor(
            (
                LocalConfiguration.current.screenWidthDp -
                    (columnPadding.value * 2) -
                    (columnCountPortrait - 1) * teaserContentPaddingStartEnd.value
            ) / columnCountPortrait,
        ) - 1

    // The offset stays null and the width stays 0 until the grid is first laid out;
    // onGridPositioned fills them in.
    val pageGridOffset = remember { mutableStateOf<Offset?>(null) }
    val pageGridWidth = remember { mutableIntStateOf(0) }

    // A pull calls onRefresh and then reloads the paged items, while the indicator itself follows
    // the refreshing flag passed in.
    val pullRefreshState =
        rememberPullRefreshState(
            refreshing,
            {
                refreshItems(
                    onRefresh = onRefresh,
                    items = lazyItems,
                )
            },
        )

    Box(modifier = modifier) {
        // For example, with a 360 dp screen, 16 dp gutters, 2 columns and an 8 dp gap, the cell
        // width is floor((360 - 32 - 8) / 2) - 1 = 159 dp. The 1 dp of slack keeps dp-to-px
        // rounding from dropping the adaptive grid to one fewer column than columnCountPortrait.
        LazyVerticalGrid(
            columns = GridCells.Adaptive(teaserWidth.dp),
            modifier =
                Modifier
                    .fillMaxSize()
                    .onGloballyPositioned { layoutCoordinates: LayoutCoordinates ->
                        onGridPositioned(
                            pageGridOffset,
                            pageGridWidth,
                            layoutCoordinates,
                        )
                    }.background(RtlTheme.colors.background)
                    .pullRefresh(pullRefreshState),
            state = state,
            contentPadding = contentPadding,
            verticalArrangement = Arrangement.spacedBy(columnPadding),
            horizontalArrangement = Arrangement.spacedBy(teaserContentPaddingStartEnd),
        ) {
            // Passes this grid's scope so the helper can add items to it outside the lambda.
            buildGridContent(
                items = lazyItems,
                columnCountPortrait = columnCountPortrait,
                teaserWidth = teaserWidth.toFloat(),
                onPodcastItemClick = onPodcastItemClick,
                onError = onError,
                data = trackableData,
                scope = this,
            )
        }
        // Drawn after the grid inside the Box, so it sits on top of it, pinned to the top centre.
        PullRefreshIndicator(
            refreshing = refreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            backgroundColor = RtlTheme.colors.backgroundVariant,
            contentColor = RtlTheme.colors.uiHighlight,
        )
    }

    // Runs on every composition with a snapshot of the loaded items only, not placeholders. The
    // offset is null and the width is 0 before the first layout pass.
    gridWidgetViewedSideEffect(
        categoryName = trackableData.teaserSetName.orEmpty(),
        items = lazyItems.itemSnapshotList.items.toImmutableList(),
        teaserWidgetSetId = trackableData.teaserSetId.orEmpty(),
        getKey = { index: Int -> itemKey(lazyItems, index) },
        gridState = state,
        gridOffset = readOffset(pageGridOffset),
        gridWidth = getWidthPx(pageGridWidth),
        lastItemIndex = 0,
        trackableTeaserBuilder = trackableData.trackableTeaserBuilder,
        trackTeaserViewed = { trackableTeaser: TrackableTeaser -> trackViewed(trackableData, trackableTeaser) },
    )
}

private inline fun setOffset(
    state: MutableState<Offset?>,
    value: Offset,
) {
    state.value = value
}

private inline fun readOffset(state: MutableState<Offset?>): Offset? = state.value

private inline fun setWidthPx(
    state: MutableIntState,
    value: Int,
) {
    state.intValue = value
}

private inline fun getWidthPx(state: MutableIntState): Int = state.intValue

/**
 * Same order as retryLoad: the model's refresh callback runs first, then paging reloads from the
 * first page.
 */
private inline fun refreshItems(
    onRefresh: () -> Unit,
    items: LazyPagingItems<*>,
) {
    onRefresh()
    items.refresh()
}

/**
 * The offset is refreshed on every layout pass, while the width is stored only while the stored
 * value is still 0. The first non-zero measured width therefore sticks, and later width changes
 * are ignored.
 */
private fun onGridPositioned(
    pageGridOffset: MutableState<Offset?>,
    pageGridWidth: MutableIntState,
    layoutCoordinates: LayoutCoordinates,
) {
    setOffset(pageGridOffset, layoutCoordinates.positionInRoot())
    if (getWidthPx(pageGridWidth) == 0) {
        setWidthPx(pageGridWidth, layoutCoordinates.size.width)
    }
}

/**
 * Navigation happens first and never depends on tracking. If buildTrackableTeaser returns null,
 * the click still navigates but no click event is sent. The teaser is built with row 0 and the
 * cell index as its position.
 */
private inline fun onPodcastClicked(
    onPodcastItemClick: (podcastId: String) -> Unit,
    item: TeaserWidgetListenWithMetaInfo,
    data: PodcastCategoryTrackableData,
    index: Int,
    podcast: TeaserWidgetPodcast,
) {
    onPodcastItemClick(item.id)
    val teaser =
        item.buildTrackableTeaser(
            data.trackableTeaserBuilder,
            data.teaserSetName.orEmpty(),
            0,
            index,
            data.teaserSetId.orEmpty(),
        ) ?: return
    data.onTrackableTeaserEventListener.onTeaserClicked(teaser)
}

/**
 * Keys beyond the loaded range fall back to the index as a string, for example itemCount 10 and
 * index 12 gives "12". Loaded indexes rely on a non-null item at that position.
 */
private fun itemKey(
    items: LazyPagingItems<TeaserWidgetListenWithMetaInfo>,
    index: Int,
): Any {
    if (index >= items.itemCount) return index.toString()
    return items[index]!!.id
}

/**
 * Does no bounds check, so it is only valid where the item count equals itemCount, as in the
 * append-NotLoading branch.
 */
private fun doneItemKey(
    items: LazyPagingItems<TeaserWidgetListenWithMetaInfo>,
    index: Int,
): Any = items[index]!!.id

/**
 * Forwards each viewed teaser to the same listener that receives click events.
 */
private inline fun trackViewed(
    data: PodcastCategoryTrackableData,
    teaser: TrackableTeaser,
) {
    data.onTrackableTeaserEventListener.onTeaserViewed(teaser)
}

// region Grid content builder helpers

private fun buildGridContent(
    items: LazyPagingItems<TeaserWidgetListenWithMetaInfo>,
    columnCountPortrait: Int,
    teaserWidth: Float,
    onPodcastItemClick: (podcastId: String) -> Unit,
    onError: (AppError) -> Unit,
    data: PodcastCategoryTrackableData,
    scope: LazyGridScope,
) {
    // The count is read once and passed on, so the item count and the key lambda in
    // gridPagingOrDone work from the same value.
    val lazyItemCount = items.itemCount
    // Refresh Loading shows only skeletons, NotLoading shows real items plus any append
    // placeholders, and Error adds nothing to the grid and only reports the error.
    when (val refresh = items.loadState.refresh) {
        LoadState.Loading -> {
            scope.gridLoading(
                columnCountPortrait = columnCountPortrait,
                teaserWidth = teaserWidth,
            )
        }

        is LoadState.NotLoading -> {
            scope.gridPagingOrDone(
                lazyItemCount = lazyItemCount,
                lazyItems = items,
                columnCountPortrait = columnCountPortrait,
                teaserWidth = teaserWidth,
                onPodcastItemClick = onPodcastItemClick,
                onError = onError,
                data = data,
            )
        }

        is LoadState.Error -> {
            onError((refresh.error as LoadEvent.Error).error)
        }
    }
}

private fun LazyGridScope.gridLoading(
    columnCountPortrait: Int,
    teaserWidth: Float,
) {
    // Fills three rows of placeholders; for example, 2 portrait columns give 6 skeleton cells.
    items(count = columnCountPortrait * 3) {
        SkeletonTeaserWidget(
            width = teaserWidth.dp,
        )
    }
}

private fun LazyGridScope.gridPagingOrDone(
    lazyItemCount: Int,
    lazyItems: LazyPagingItems<TeaserWidgetListenWithMetaInfo>,
    columnCountPortrait: Int,
    teaserWidth: Float,
    onPodcastItemClick: (podcastId: String) -> Unit,
    onError: (AppError) -> Unit,
    data: PodcastCategoryTrackableData,
) {
    // While the next page loads, one extra row of skeletons follows the loaded items. For example,
    // 20 items and 2 columns give 22 cells, where indexes 20 and 21 are skeletons keyed "20" and
    // "21".
    when (val append = lazyItems.loadState.append) {
        LoadState.Loading -> {
            items(
                count = (lazyItemCount + columnCountPortrait),
                key = { index -> pagingItemKey(lazyItemCount, lazyItems, index) },
            ) { index ->
                if (index < lazyItems.itemCount) {
                    GridCell(lazyItems[index]!!, onPodcastItemClick, teaserWidth, index, data)
                } else {
                    SkeletonTeaserWidget(
                        width = teaserWidth.dp,
                    )
                }
            }
        }

        is LoadState.NotLoading -> {
            // Once appending is idle, only loaded items are shown, each keyed by its id so cells
            // keep their identity as pages are added.
            items(
                count = lazyItemCount,
                key = { index -> doneItemKey(lazyItems, index) },
            ) { index ->
                GridCell(lazyItems[index]!!, onPodcastItemClick, teaserWidth, index, data)
            }
        }

        is LoadState.Error -> {
            // Same cast rule as the refresh case: the append error must be a LoadEvent.Error.
            onError((append.error as LoadEvent.Error).error)
        }
    }
}

/**
 * Skeleton slots get string index keys and loaded items get their ids, using the count captured
 * before items were added.
 */
private fun pagingItemKey(
    lazyItemCount: Int,
    items: LazyPagingItems<TeaserWidgetListenWithMetaInfo>,
    index: Int,
): Any {
    if (index >= lazyItemCount) return index.toString()
    return items[index]!!.id
}

// endregion

@Composable
private fun GridCell(
    item: TeaserWidgetListenWithMetaInfo,
    onPodcastItemClick: (podcastId: String) -> Unit,
    width: Float,
    index: Int,
    data: PodcastCategoryTrackableData,
) {
    // Remembered per cell so the interaction source survives recomposition. The click lambda is
    // rebuilt only when the callback, item, tracking data or index changes.
    val interactionSource = remember { MutableInteractionSource() }
    PodcastTeaserWidget(
        item,
        interactionSource,
        remember(onPodcastItemClick, item, data, index) { { podcast: TeaserWidgetPodcast -> onPodcastClicked(onPodcastItemClick, item, data, index, podcast) } },
        Modifier,
        width.dp,
    )
}
