/*
 * Extension functions that derive new WatchDiscoveryPage values through data-class copies, so the
 * receiver is never modified. withSubNavigation builds a sub-navigation row from a
 * platform-specific ordered type list, filtered by feature toggles and turned into items by
 * toSubNavigationItems, and puts it in front of the existing rows. The other functions replace
 * hero banners, whole rows by id, or widgets inside the first row of a given TeaserRowType. Most
 * of them return the receiver itself when their input yields no data or the page has no matching
 * row, so callers can chain them freely.
 */
package de.elletec.plus.ui.common.extensions

import de.elletec.plus.entities.watch.WatchExploreSubNavigationType
import de.elletec.plus.entities.watch.WatchExploreSubNavigationType.FastChannels
import de.elletec.plus.entities.watch.WatchExploreSubNavigationType.LiveEvents
import de.elletec.plus.entities.watch.WatchExploreSubNavigationType.LiveTV
import de.elletec.plus.entities.watch.WatchExploreSubNavigationType.Movies
import de.elletec.plus.entities.watch.WatchExploreSubNavigationType.Series
import de.elletec.plus.entities.watch.WatchExploreSubNavigationType.Shows
import de.elletec.plus.entities.watch.WatchExploreSubNavigationType.Sports
import de.elletec.plus.entities.watch.WatchExploreSubNavigationType.TopicWorld
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowInfo
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowType
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveEvent
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveTv
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetTopicWorldShowMore
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchWithMetaInfo
import de.elletec.plus.functionality.shared.teaser.entities.WatchDiscoveryPage
import de.elletec.plus.functionality.shared.teaser.entities.WatchSubNavigationItemInfo
import de.elletec.plus.functionality.watch.livetv.entities.LiveTvStation
import de.elletec.plus.ui.common.R
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.extractData
import java.time.ZonedDateTime

/**
 * The order here is the display order of the sub-navigation items and also the order in which
 * decoration colors are handed out.
 */
private val subNavigationTypes = listOf(
    LiveTV,
    Sports,
    Series,
    Movies,
    Shows,
    TopicWorld,
    FastChannels,
    LiveEvents,
)

/**
 * Same order as the mobile list but without FastChannels, so on TV the fast-channels flag has no
 * effect.
 */
private val tvSubNavigationTypes = listOf(
    LiveTV,
    Sports,
    Series,
    Movies,
    Shows,
    TopicWorld,
    LiveEvents,
)

fun List<WatchExploreSubNavigationType>.toSubNavigationItems(isTv: Boolean): List<WatchSubNavigationItemInfo> {
    // Sports has its own color and does not advance the decoration color index
    var colorIndex = 0
    // colorIndex is mutated inside the lambda, so colors depend on map visiting items in list
    // order.
    return map { navigationType ->
        WatchSubNavigationItemInfo(
            subNavigationType = navigationType,
            id = navigationType.getNavigationTag(),
            titleRes = navigationType.titleRes,
            icon = navigationType.getIconRes(isTv, focused = false),
            focusedIcon = navigationType.getIconRes(isTv, focused = true),
            colorRes = when (navigationType) {
                // Example: for LiveTV, Sports, Series the colors come from index 0, green and
                // index 1, so Series gets the color LiveTV would have had after it.
                Sports -> R.color.decorationGreen
                else -> getDecorationColor(colorIndex++)
            },
        )
    }
}

/**
 * Checks whether a sub-navigation item should be shown: it must be visible in the navigation
 * and the matching feature toggle must be enabled.
 */
private fun isSubNavigationEnabled(
    navigationType: WatchExploreSubNavigationType,
    isTv: Boolean,
    showLiveEventSubNavigation: FeatureToggle,
    showFastChannelsSubNavigation: Boolean,
    showTopicWorldSubNavigationSectionToggle: FeatureToggle,
    showOverviewMoviesFeatureToggle: FeatureToggle,
    showOverviewSeriesFeatureToggle: FeatureToggle,
    showOverviewShowsFeatureToggle: FeatureToggle,
    showSportsSubNavigationToggle: FeatureToggle,
): Boolean {
    // Visibility on the platform is checked before any toggle, so an enabled toggle cannot show a
    // type that is hidden on this platform.
    if (!navigationType.isVisibleInNavigation(isTv)) return false
    // Used as an expression without an else branch, so adding a new sub-navigation type forces a
    // case here.
    return when (navigationType) {
        // Live TV has no toggle of its own and appears whenever it is visible.
        LiveTV -> true
        LiveEvents -> showLiveEventSubNavigation.isEnabled
        TopicWorld -> showTopicWorldSubNavigationSectionToggle.isEnabled
        // Fast channels are gated by a plain Boolean rather than a FeatureToggle.
        FastChannels -> showFastChannelsSubNavigation
        Movies -> showOverviewMoviesFeatureToggle.isEnabled
        Series -> showOverviewSeriesFeatureToggle.isEnabled
        Shows -> showOverviewShowsFeatureToggle.isEnabled
        Sports -> showSportsSubNavigationToggle.isEnabled
    }
}

/**
 * Does not look for an existing row with id subNavigation, so each call adds one more row at the
 * front.
 */
fun WatchDiscoveryPage.withSubNavigation(
    isTv: Boolean,
    showSubNavigationSectionToggle: FeatureToggle,
    showLiveEventSubNavigation: FeatureToggle,
    showSportsSubNavigationToggle: FeatureToggle,
    showFastChannelsSubNavigation: Boolean,
    showTopicWorldSubNavigationSectionToggle: FeatureToggle,
    showOverviewMoviesFeatureToggle: FeatureToggle,
    showOverviewSeriesFeatureToggle: FeatureToggle,
    showOverviewShowsFeatureToggle: FeatureToggle,
): WatchDiscoveryPage {
    // Always 0, because a row count is never negative. For example, 4 existing rows still give
    // position 0, matching where the row is placed.
    val index = 0.coerceAtMost(teaserRowsInfo.teaserRows.size)
    // Filtering keeps the order of the chosen list, which fixes both item order and color
    // assignment.
    val navigationTypes = if (isTv) tvSubNavigationTypes else subNavigationTypes
    // The section toggle overrides all per-type toggles: when it is off, no type is checked at
    // all.
    val subNavItems = if (showSubNavigationSectionToggle.isEnabled) {
        navigationTypes
            .filter { navType ->
                isSubNavigationEnabled(
                    navigationType = navType,
                    isTv = isTv,
                    showLiveEventSubNavigation = showLiveEventSubNavigation,
                    showFastChannelsSubNavigation = showFastChannelsSubNavigation,
                    showTopicWorldSubNavigationSectionToggle = showTopicWorldSubNavigationSectionToggle,
                    showOverviewMoviesFeatureToggle = showOverviewMoviesFeatureToggle,
                    showOverviewSeriesFeatureToggle = showOverviewSeriesFeatureToggle,
                    showOverviewShowsFeatureToggle = showOverviewShowsFeatureToggle,
                    showSportsSubNavigationToggle = showSportsSubNavigationToggle,
                )
            }
            .toSubNavigationItems(isTv)
    } else {
        // Even with no items a SUB_NAVIGATION row is still inserted, just with an empty widget
        // list.
        emptyList()
    }

    // The fixed id lets withUpdatedTeaserRows replace this row later like any other row.
    val newSubNavigationTeaserRow = TeaserRow(
        headline = "explore_sub_navigation",
        widgets = subNavItems,
        type = TeaserRowType.SUB_NAVIGATION,
        position = index,
        id = "subNavigation",
    )
    return copy(
        teaserRowsInfo = teaserRowsInfo.copy(
            teaserRows = teaserRowsInfo.teaserRows
                .toMutableList()
                .apply {
                    // Both branches put the new row at index 0, so it always ends up first,
                    // matching its position value.
                    if (size > 0) {
                        add(0, newSubNavigationTeaserRow)
                    } else {
                        add(newSubNavigationTeaserRow)
                    }
                },
        ),
    )
}

/**
 * Replaces the hero banner widgets if the event contains data.
 * Otherwise the page is returned unchanged.
 */
fun WatchDiscoveryPage.withHeroBanners(heroBannerRowEvent: RefreshLoadingState<*>): WatchDiscoveryPage {
    // When extractData yields null the elvis returns early, so the banners already on the page are
    // kept.
    val newHeroBanners: List<TeaserWidget> = heroBannerRowEvent.extractData() as List<TeaserWidget>? ?: return this
    return copy(heroBanners = newHeroBanners)
}

/**
 * Updates or replaces the *whole* [TeaserRow] with id == newTeaserRow.id from this page content,
 * only if it already exists in the teaser list.
 */
fun WatchDiscoveryPage.withUpdatedTeaserRows(newTeaserRows: List<TeaserRow>): WatchDiscoveryPage {
    // Row order and count come from the old list: a new row whose id matches no existing row is
    // dropped, and if ids repeat in newTeaserRows the first match wins.
    return copy(
        teaserRowsInfo = teaserRowsInfo.copy(
            teaserRows = teaserRowsInfo.teaserRows.map { oldTeaserRow ->
                newTeaserRows.find { newTeaserRow -> oldTeaserRow.id == newTeaserRow.id } ?: oldTeaserRow
            },
        ),
    )
}

/**
 * Replaces the widgets of an existing teaser row if the event contains data.
 * Otherwise the page is returned unchanged.
 * If the page does not contain a row with the given [teaserRowType], the page is also returned unchanged.
 */
fun WatchDiscoveryPage.withTeaserRowWidgets(
    teaserRowType: TeaserRowType,
    teaserRowEvent: RefreshLoadingState<*>,
): WatchDiscoveryPage {
    // A null result from extractData returns early, so the row keeps its old widgets.
    val newWidgets: List<TeaserWidget> = teaserRowEvent.extractData() as List<TeaserWidget>? ?: return this
    // Only the first row of this type is touched; later rows of the same type keep their widgets.
    val rowIndex = teaserRowsInfo.teaserRows.indexOfFirst { it.type == teaserRowType }
    if (rowIndex == -1) return this

    return copy(
        teaserRowsInfo = teaserRowsInfo.copy(
            teaserRows = teaserRowsInfo.teaserRows.mapIndexed { index, row ->
                if (index == rowIndex) row.copy(widgets = newWidgets) else row
            },
        ),
    )
}

/**
 * Replaces the Live Events teaser widgets with data carrying the current updateTimeStamp.
 */
fun WatchDiscoveryPage.withLiveEventUpdateTime(updateTime: ZonedDateTime?): WatchDiscoveryPage {
    val currentRows = teaserRowsInfo.teaserRows
    // Only the first LIVE_EVENTS row is updated.
    val rowIndex = currentRows.indexOfFirst { it.type == TeaserRowType.LIVE_EVENTS }
    if (rowIndex == -1) return this
    val row = currentRows[rowIndex]
    return copy(
        teaserRowsInfo = teaserRowsInfo.copy(
            teaserRows = currentRows.mapIndexed { index, currentRow ->
                if (index == rowIndex) {
                    currentRow.copy(
                        widgets = row.widgets.map { widget ->
                            if (widget is TeaserWidgetLiveEvent) {
                                // A null updateTime also overwrites the stamp with null; widgets
                                // of other types in the row keep their values.
                                widget.copy(updateTimeStamp = updateTime)
                            } else {
                                widget
                            }
                        },
                    )
                } else {
                    currentRow
                }
            },
        ),
    )
}

/**
 * Adjusts the Topic World teaser row based on the feature toggle state.
 *
 * - If [isTopicWorldEnabled] is false (TV only): clears all Topic World widgets.
 * - If [isTopicWorldEnabled] is true and widgets > 6: keeps 5 items + Show more.
 * - Otherwise: keeps widgets as-is.
 *
 * Non-TV platforms are not affected.
 */
fun WatchDiscoveryPage.withTopicWorldVisibility(
    isTv: Boolean,
    isTopicWorldEnabled: Boolean,
): WatchDiscoveryPage {
    // On non-TV platforms the row is left as it is, whatever the toggle says.
    if (!isTv) return this

    return applyTopicWorldVisibility(isTopicWorldEnabled)
}

private fun WatchDiscoveryPage.applyTopicWorldVisibility(
    isTopicWorldEnabled: Boolean,
): WatchDiscoveryPage {
    val rows = teaserRowsInfo.teaserRows
    val rowIndex = rows.indexOfFirst { it.type == TeaserRowType.TOPIC_WORLDS }
    if (rowIndex == -1) return this

    val row = rows[rowIndex]

    // The row itself stays in the list; only its widgets are cleared.
    if (!isTopicWorldEnabled) {
        return copy(
            teaserRowsInfo = teaserRowsInfo.copy(
                teaserRows = rows.mapIndexed { index, r ->
                    if (index == rowIndex) r.copy(widgets = emptyList()) else r
                },
            ),
        )
    }

    // Example: 7 widgets become the first 5 plus one Show more item, 6 in all, while 6 widgets
    // stay as they are. A second call therefore sees 6 and changes nothing.
    if (row.widgets.size > 6) {
        val truncatedWidgets = row.widgets.take(5) + TeaserWidgetTopicWorldShowMore()
        return copy(
            teaserRowsInfo = teaserRowsInfo.copy(
                teaserRows = rows.mapIndexed { index, r ->
                    if (index == rowIndex) r.copy(widgets = truncatedWidgets) else r
                },
            ),
        )
    }

    return this
}

/**
 * Updates Live TV station teaser widgets with the latest current/next program data.
 */
fun WatchDiscoveryPage.withLiveTvStationPrograms(stations: List<LiveTvStation>): WatchDiscoveryPage {
    // Only the first LIVE_TV_STATIONS_V2 row is updated, and an empty station list leaves the page
    // unchanged.
    val rows = teaserRowsInfo.teaserRows
    val rowIndex = rows.indexOfFirst { it.type == TeaserRowType.LIVE_TV_STATIONS_V2 }
    if (stations.isEmpty() || rowIndex == -1) return this

    val row = rows[rowIndex]
    // mapNotNull drops every widget that is not a TeaserWidgetWatchWithMetaInfo around a
    // TeaserWidgetLiveTv, or whose id matches no station rrn. For example, 10 widgets with 8
    // matches leave 8 in the row.
    val updatedWidgets = row.widgets.mapNotNull { widget ->
        (widget as? TeaserWidgetWatchWithMetaInfo)?.let { watchWithMeta ->
            (watchWithMeta.teaserWidgetWatch as? TeaserWidgetLiveTv)?.let { liveTvWidget ->
                stations.find { station -> station.rrn == liveTvWidget.id }?.let { liveTvStation ->
                    val imageUrl = liveTvStation.currentEpg?.imageUrl
                    // A station without currentEpg sets all current-program fields to null,
                    // clearing any values shown before.
                    val title = liveTvStation.currentEpg?.title
                    val start = liveTvStation.currentEpg?.start
                    val end = liveTvStation.currentEpg?.end
                    val nextTitle = liveTvStation.nextEpg?.title
                    // Both subtypes get the same fields, but each needs its own copy call because
                    // copy belongs to the concrete data class.
                    val updatedPlayerWidget = when (liveTvWidget) {
                        is TeaserWidgetLiveTv.Station -> liveTvWidget.copy(
                            currentProgramImageUrl = imageUrl,
                            currentProgramTitle = title,
                            currentProgramStart = start,
                            currentProgramEnd = end,
                            nextProgramTitle = nextTitle,
                        )

                        is TeaserWidgetLiveTv.FastChannel -> liveTvWidget.copy(
                            currentProgramImageUrl = imageUrl,
                            currentProgramTitle = title,
                            currentProgramStart = start,
                            currentProgramEnd = end,
                            nextProgramTitle = nextTitle,
                        )
                    }

                    // Only the wrapped widget is replaced; the surrounding meta info is kept.
                    watchWithMeta.copy(teaserWidgetWatch = updatedPlayerWidget)
                }
            }
        }
    }

    return copy(
        teaserRowsInfo = teaserRowsInfo.copy(
            teaserRows = rows.toMutableList().apply {
                // The row is replaced in place at rowIndex, so its position among the other rows
                // does not change.
                this[rowIndex] = row.copy(widgets = updatedWidgets)
            },
        ),
    )
}
