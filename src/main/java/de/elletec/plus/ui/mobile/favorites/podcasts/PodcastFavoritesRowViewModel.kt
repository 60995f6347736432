/*
 * Drives a row of saved podcast favorites by loading two refreshable sources, favorite podcast
 * widgets and favorite episodes, both at the same image size, and merging them into one teaser
 * list with widgets first. Loading state from both sources is combined, so the row counts as
 * finished only when neither is loading. A feature toggle flow tells whether the row is enabled.
 * Loading starts whenever the login state reports success and can be repeated through refresh.
 * Clicks become navigation events on a shared flow, while tracking calls are passed to the
 * injected listener and builder.
 */
package de.elletec.plus.ui.mobile.favorites.podcasts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.core.auth.GetLoginHandlerStateUseCase
import de.elletec.plus.functionality.core.auth.model.LoginHandlerState
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetFavoriteEpisodesForPodcastLibraryUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetWidgetsForSavedFavoritesPodcastUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.general.loading.refresh.createRefreshable2
import de.elletec.plus.ui.common.general.loading.refresh.extractData
import de.elletec.plus.ui.common.general.loading.refresh.flow
import de.elletec.plus.ui.common.general.loading.refresh.isLoadingFlow
import de.elletec.plus.ui.common.general.loading.refresh.validStatesFlow
import de.elletec.plus.ui.common.tracking.TrackableTeaserBuilder
import de.elletec.plus.ui.mobile.podcastscommon.adapter.item.PodcastEpisodeDownloadTeaserItem
import de.elletec.plus.ui.mobile.podcastscommon.adapter.item.PodcastTeaserItem
import de.elletec.plus.ui.mobile.podcastscommon.tracking.PodcastTrackableTeaserBuilder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Acts as the tracking listener and teaser builder for its own adapter and forwards each call to
 * the injected delegates. The image size is supplied per instance through assisted injection, and
 * the other dependencies come from the graph.
 */
class PodcastFavoritesRowViewModel @AssistedInject constructor(
    @Assisted widgetsImageSizePx: ImageSizePx,
    getFeatureToggleUseCase: GetFeatureToggleUseCase,
    getWidgetsForSavedFavoritesPodcastUseCase: GetWidgetsForSavedFavoritesPodcastUseCase,
    getFavoriteEpisodesForPodcastLibraryUseCase: GetFavoriteEpisodesForPodcastLibraryUseCase,
    private val trackableTeaserEventListener: OnTrackableTeaserEventListener,
    private val trackableTeaserBuilder: PodcastTrackableTeaserBuilder,
    getLoginHandlerStateUseCase: GetLoginHandlerStateUseCase,
) : ViewModel(), OnTrackableTeaserEventListener, TrackableTeaserBuilder<AbsBindableTeaserItem<*, *>> {

    private val featureToggleFlow =
        getFeatureToggleUseCase.getFeatureToggle(FeatureToggleSpecification.PodcastSavedFavoritesRow)

    /**
     * The refresh lambda ignores its parameter. Widgets and episodes both use widgetsImageSizePx,
     * so both kinds of teaser share one image size.
     */
    private val widgetsRefreshable =
        createRefreshable2(this) { _ ->
            getWidgetsForSavedFavoritesPodcastUseCase.getSavedFavoritesWidgets(widgetsImageSizePx)
        }

    private val episodesRefreshable =
        createRefreshable2(this) { _ ->
            getFavoriteEpisodesForPodcastLibraryUseCase.getFavoriteEpisodes(widgetsImageSizePx)
        }

    /**
     * combine emits only after both valid-state flows have emitted once, then again on every
     * change of either. Each emission is a new read-only list with widgets before episodes; for
     * example, 2 widgets and 3 episodes give 5 items in that order.
     */
    val teaserWidgets = combine(
        widgetsRefreshable.flow.validStatesFlow(),
        episodesRefreshable.flow.validStatesFlow(),
    ) { widgetsLce, episodesLce ->
        mutableListOf<Any>().apply {
            // A null data value adds nothing, so a source with no data yet leaves the other
            // source's items in place.
            addAll(widgetsLce.extractData() as List<Any>? ?: emptyList())
            addAll(episodesLce.extractData() as List<Any>? ?: emptyList())
        }.toList()
    }

    /**
     * Has no replay, so an event emitted while nothing collects navigation is not delivered later.
     */
    private val navigationEvents = MutableSharedFlow<PodcastFavoritesNavigation>()

    val navigation: Flow<PodcastFavoritesNavigation> = navigationEvents

    val hasTeaserWidgets = teaserWidgets.map { teasers -> teasers.isNotEmpty() }

    /**
     * Is true only when both sources report not loading. If widgets are done but episodes are
     * still loading, it stays false.
     */
    val hasFinishedLoading = combine(
        widgetsRefreshable.flow.isLoadingFlow(),
        episodesRefreshable.flow.isLoadingFlow(),
    ) { widgetsIsLoading, episodesIsLoading ->
        !widgetsIsLoading && !episodesIsLoading
    }

    val featureToggleEnabled = featureToggleFlow
        .map { featureToggle ->
            featureToggle.isEnabled
        }

    init {
        // Base the refresh on the login state
        viewModelScope.launch {
            // Only a Success state triggers loading, and other states leave the current data as it
            // is. collectLatest cancels the work for a state once a newer state arrives.
            getLoginHandlerStateUseCase.observeState().collectLatest { result ->
                if (result is LoginHandlerState.Result.Success) {
                    widgetsRefreshable.refresh()
                    episodesRefreshable.refresh()
                }
            }
        }
    }

    override fun onTeaserClicked(teaser: TrackableTeaser) = trackableTeaserEventListener.onTeaserClicked(teaser)

    override fun onTeaserViewed(teaser: TrackableTeaser) = trackableTeaserEventListener.onTeaserViewed(teaser)

    override fun buildTeaser(
        data: AbsBindableTeaserItem<*, *>,
        teaserSet: TrackableTeaserSet,
        position: Int
    ) = trackableTeaserBuilder.buildTeaser(data, teaserSet, position)

    /**
     * Reloads both sources whatever the login state is.
     */
    fun refresh() {
        widgetsRefreshable.refresh()
        episodesRefreshable.refresh()
    }

    /**
     * Emits inside viewModelScope, so the suspending emit can wait for collectors without blocking
     * the caller.
     */
    fun onSectionHeaderClicked() {
        viewModelScope.launch {
            this@PodcastFavoritesRowViewModel.navigationEvents.emit(
                PodcastFavoritesNavigation.Favorites
            )
        }
    }

    /**
     * A podcast teaser leads to podcast details by its id, and an episode teaser leads to episode
     * details with its podcast id. Any other item type emits nothing.
     */
    fun onTeaserItemClicked(item: AbsBindableTeaserItem<*, *>) {
        viewModelScope.launch {
            when (item) {
                is PodcastTeaserItem ->
                    PodcastFavoritesNavigation.PodcastDetails(item.id)
                    .also { navigationEvents.emit(it) }
                is PodcastEpisodeDownloadTeaserItem ->
                    PodcastFavoritesNavigation.PodcastEpisodeDetails(
                        episodeId = item.id,
                        podcastId = item.podcastId
                    ).also { navigationEvents.emit(it) }
                else -> null
            }
        }
    }

    class Factory(
        private val assistedFactory: PodcastFavoritesRowViewModelAssistedFactory,
        private val widgetImageSizePx: ImageSizePx,
    ) : ViewModelProvider.Factory {
        /**
         * Ignores the requested modelClass; every call builds a new instance through the assisted
         * factory with the stored image size and casts it to T.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            assistedFactory.create(widgetsImageSizePx = widgetImageSizePx) as T
    }

    /**
     * Lists the targets a click can lead to; collectors of navigation pick the screen by subtype.
     */
    sealed class PodcastFavoritesNavigation {

        object Favorites : PodcastFavoritesNavigation()

        data class PodcastDetails(
            val id: String,
        ) : PodcastFavoritesNavigation()

        data class PodcastEpisodeDetails(
            val episodeId: String,
            val podcastId: String,
        ) : PodcastFavoritesNavigation()
    }
}
