/*
 * Fills the movie-details recommendations row from optional video recommendations. Each supported
 * entry becomes a movie, format or episode teaser item. Each item's click handler refreshes the
 * adapter at the item's index and has the fragment's view model load the entry into unified
 * playback. Episode clicks first register a PIN listener on the fragment. The row is visible only
 * when recommendations are present.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.fragment

import android.view.View
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormat
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormatEpisode
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMovie
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchWithMetaInfo
import de.elletec.plus.functionality.watch.watchvod.entities.recommendations.VideoRecommendations
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.adapter.BaseTeaserRowAdapter
import de.elletec.plus.ui.common.extensions.setVisible
import de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems.TeaserFormatEpisode
import de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems.TeaserFormatItem
import de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems.TeaserMovieItem
import de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.databinding.FragmentMovieDetailsBinding

/**
 * Requires fragment.binding to be a FragmentMovieDetailsBinding, otherwise the cast near the end
 * throws ClassCastException.
 */
internal fun applyVideoRecommendations(
    fragment: MovieDetailsFragment,
    adapter: BaseTeaserRowAdapter,
    recommendations: VideoRecommendations?,
) {
    // With null recommendations the adapter is left untouched and only the visibility step below
    // runs.
    recommendations?.let {
        adapter.setHeadline(it.headline)
        // Entries whose widget is not a movie, format or episode are dropped. The index given to
        // the click handlers counts positions among the kept entries only.
        val adapterItems =
            it.items
                .filter { entry ->
                    entry.teaserWidgetWatch is TeaserWidgetMovie ||
                        entry.teaserWidgetWatch is TeaserWidgetFormat ||
                        entry.teaserWidgetWatch is TeaserWidgetFormatEpisode
                }
                .mapIndexedNotNull { index, itemWithMetaInfo ->
                    when (val teaserWidget = itemWithMetaInfo.teaserWidgetWatch) {
                        is TeaserWidgetMovie ->
                            TeaserMovieItem(
                                teaserWidget,
                                itemWithMetaInfo.hasAccessToMedia,
                                fragment.viewModel.isInTrial,
                                { onMovieTeaserClick(adapter, index, fragment, itemWithMetaInfo, it) },
                                { item, view -> onMovieTeaserViewClick(item, view) },
                            )

                        is TeaserWidgetFormat ->
                            TeaserFormatItem(
                                teaserWidget,
                                itemWithMetaInfo.hasAccessToMedia,
                                fragment.viewModel.isInTrial,
                                { onFormatTeaserClick(adapter, index, fragment, itemWithMetaInfo, it) },
                                { item, view -> onFormatTeaserViewClick(item, view) },
                            )

                        is TeaserWidgetFormatEpisode -> {
                            // requireContext throws IllegalStateException when the fragment is not
                            // attached. Episode items get no trial flag and no view-click
                            // callback.
                            TeaserFormatEpisode(
                                teaserWidget,
                                fragment.requireContext(),
                                itemWithMetaInfo.hasAccessToMedia,
                            ) {
                                // The episode widget itself is passed on, rather than its
                                // meta-info entry.
                                onEpisodeTeaserClick(adapter, index, fragment, teaserWidget, it)
                            }
                        }

                        else -> null
                    }
                }
        // For entries [movie, other, episode], two items are added, and the episode's callbacks
        // carry index 1.
        adapter.addItems(adapterItems)
    }

    // The cast throws if the binding has any other type.
    val recommendationsRowAdapter = (fragment.binding as FragmentMovieDetailsBinding).viewRecommendationsRow
    // The row is shown for any non-null recommendations, even when the filter keeps none of the
    // entries.
    recommendationsRowAdapter.setVisible(recommendations != null)
}

// common callbacks for movie, format and episode
private fun onMovieTeaserClick(
    adapter: BaseTeaserRowAdapter,
    index: Int,
    fragment: MovieDetailsFragment,
    itemWithMetaInfo: TeaserWidgetWatchWithMetaInfo,
    it: AbsBindableTeaserItem<*, *>,
) {
    // Receives the index captured when this item was built.
    adapter.updateDataSet(index)
    // The whole meta-info entry goes to the view model, not only the movie widget.
    fragment.viewModel.loadIntoUnifiedPlayback(itemWithMetaInfo)
}

/**
 * Same steps as onMovieTeaserClick, used for format teasers.
 */
private fun onFormatTeaserClick(
    adapter: BaseTeaserRowAdapter,
    index: Int,
    fragment: MovieDetailsFragment,
    itemWithMetaInfo: TeaserWidgetWatchWithMetaInfo,
    it: AbsBindableTeaserItem<*, *>,
) {
    adapter.updateDataSet(index)
    fragment.viewModel.loadIntoUnifiedPlayback(itemWithMetaInfo)
}

private fun onEpisodeTeaserClick(
    adapter: BaseTeaserRowAdapter,
    index: Int,
    fragment: MovieDetailsFragment,
    teaserWidget: TeaserWidgetFormatEpisode,
    it: AbsBindableTeaserItem<*, *>,
) {
    adapter.updateDataSet(index)
    // The PIN listener for this episode is registered before the load is requested.
    fragment.registerPinCodeValidListenerFor(teaserWidget)
    // The episode load takes the widget, while movie and format loads take the meta-info entry.
    fragment.viewModel.loadEpisodeIntoUnifiedPlayback(teaserWidget)
}

/**
 * Passed to TeaserMovieItem as its item-and-view callback, and runs no code.
 */
private fun onMovieTeaserViewClick(
    it: AbsBindableTeaserItem<*, *>,
    view: View,
) {
}

/**
 * Passed to TeaserFormatItem as its item-and-view callback, and runs no code.
 */
private fun onFormatTeaserViewClick(
    it: AbsBindableTeaserItem<*, *>,
    view: View,
) {
}
