/*
 * Dispatches a click on one teaser item by its concrete type. Detail and link teasers become
 * navigation events on the view model, while progress, episode and topic-world teasers go to view
 * model methods. invoke is suspending because it emits to the view model's navigation events.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.discover

import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveTv
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems.TeaserExternalItem
import de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems.TeaserFormatEpisode
import de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems.TeaserFormatEpisodeWithProgressItem
import de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems.TeaserFormatItem
import de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems.TeaserLiveEventItem
import de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems.TeaserLiveTvStationItemV2
import de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems.TeaserMovieItem
import de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems.TeaserMovieWithProgressItem
import de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems.TeaserTopicWorldItem

/**
 * resumeProgress only affects the playback branches; teasers that just navigate ignore it.
 */
class WatchDiscoverViewModelTeaserClick(
    private val item: AbsBindableTeaserItem<*, *>,
    private val model: WatchDiscoverViewModel,
    private val resumeProgress: Boolean
) {
    suspend operator fun invoke() {
        // An item type not matched below produces no action. Progress and episode teasers receive
        // resumeProgress as alreadyWatchedSkipped, and topic-world teasers are handed over
        // unchanged.
        when (item) {
            is TeaserMovieItem -> {
                // Movie, format and live-event teasers each map to one details screen keyed by the
                // teaser widget's id.
                model.navigationEvents.emit(
                    NavigationTarget.Mobile.MovieDetails(
                        id = item.teaserWidget.id
                    )
                )
            }
            is TeaserFormatItem -> {
                model.navigationEvents.emit(
                    NavigationTarget.Mobile.FormatDetails(
                        id = item.teaserWidget.id
                    )
                )
            }
            is TeaserLiveTvStationItemV2 -> {
                // The target depends on the live-TV widget kind: a Station opens live-TV details
                // and a FastChannel opens fast-channel details, both by widget id.
                model.navigationEvents.emit(
                    when (item.teaserWidget) {
                        is TeaserWidgetLiveTv.Station -> NavigationTarget.Mobile.LiveTvDetails(
                            id = item.teaserWidget.id
                        )
                        is TeaserWidgetLiveTv.FastChannel -> NavigationTarget.Mobile.LiveTvFastDetails(
                            id = item.teaserWidget.id
                        )
                    }
                )
            }
            is TeaserLiveEventItem -> {
                model.navigationEvents.emit(
                    NavigationTarget.Mobile.LiveEvent.LiveEventDetails(
                        id = item.teaserWidget.id
                    )
                )
            }
            is TeaserMovieWithProgressItem -> model.playMovieWithProgressFor(
                item = item,
                alreadyWatchedSkipped = resumeProgress
            )
            is TeaserFormatEpisodeWithProgressItem -> model.playFormatEpisodeWithProgressFor(
                item = item,
                alreadyWatchedSkipped = resumeProgress
            )
            is TeaserExternalItem -> {
                // External teasers navigate by the widget's link rather than by an id.
                model.navigationEvents.emit(
                    NavigationTarget.Mobile.UniversalLink(
                        link = item.teaserWidget.link
                    )
                )
            }
            is TeaserTopicWorldItem -> model.navigateToTopicWorldFor(item)
            is TeaserFormatEpisode -> model.playFormatEpisodeFor(
                item = item,
                alreadyWatchedSkipped = resumeProgress
            )
        }
    }
}
