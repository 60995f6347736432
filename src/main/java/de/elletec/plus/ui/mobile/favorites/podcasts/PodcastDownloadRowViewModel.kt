/*
 * Shows a row of downloaded podcast episodes and turns its clicks into navigation events. A
 * refreshable wraps the observed stream of downloaded episodes, and three flows derive from it:
 * episodes with resized covers, a loading-finished flag and a has-episodes flag. A separate use
 * case supplies whether library downloads are enabled. Clicks emit into a shared flow that the UI
 * collects as navigations. Tracking calls are delegated to the injected listener and builder.
 */
package de.elletec.plus.ui.mobile.favorites.podcasts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.podcast.download.GetAllDownloadedPodcastEpisodesUseCase
import de.elletec.plus.functionality.podcast.entities.PodcastEpisodeWithDownloadStateAndPodcastTitle
import de.elletec.plus.functionality.podcast.entities.PodcastEpisodeWithDownloadStateAndPodcastTitleTeaserWidget
import de.elletec.plus.functionality.shared.core.feature.download.GetDownloadFeatureToggleForLibraryUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.extensions.getSizedImageUrl
import de.elletec.plus.ui.common.general.loading.refresh.createRefreshable
import de.elletec.plus.ui.common.general.loading.refresh.extractData
import de.elletec.plus.ui.common.general.loading.refresh.flow
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import de.elletec.plus.ui.common.tracking.TrackableTeaserBuilder
import de.elletec.plus.ui.mobile.podcastscommon.adapter.item.PodcastEpisodeDownloadTeaserItem
import de.elletec.plus.ui.mobile.podcastscommon.tracking.PodcastTrackableTeaserBuilder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Only the cover size is assisted, so it is supplied at creation through Factory while the use
 * cases and tracking helpers come from injection.
 */
class PodcastDownloadRowViewModel @AssistedInject constructor(
    private val trackableTeaserEventListener: OnTrackableTeaserEventListener,
    private val trackableTeaserBuilder: PodcastTrackableTeaserBuilder,
    getAllDownloadedPodcastEpisodesUseCase: GetAllDownloadedPodcastEpisodesUseCase,
    getDownloadFeatureToggleForLibraryUseCase: GetDownloadFeatureToggleForLibraryUseCase,
    @Assisted private val coverImageSizePx: ImageSizePx,
) : ViewModel(),
    OnTrackableTeaserEventListener by trackableTeaserEventListener,
    TrackableTeaserBuilder<AbsBindableTeaserItem<*, *>> by trackableTeaserBuilder {
    /**
     * The argument passed to the lambda is ignored, so every refresh resubscribes to the same
     * downloaded-episodes stream.
     */
    private val refreshable = createRefreshable { _ ->
        getAllDownloadedPodcastEpisodesUseCase.observeDownloadedEpisodes()
    }

    /**
     * Only teaser-widget episodes get a resized cover URL, and if resizing yields null the
     * original URL is kept. Other episode types pass through unchanged. When a status carries no
     * data, for example while loading, the row receives an empty list.
     */
    val episodes = refreshable.flow
        .map { status ->
            (status.extractData() as List<PodcastEpisodeWithDownloadStateAndPodcastTitle>?)
                ?.map { podcastEpisode ->
                    when (podcastEpisode) {
                        is PodcastEpisodeWithDownloadStateAndPodcastTitleTeaserWidget ->
                            podcastEpisode.copy(
                                coverImageUrl = podcastEpisode.coverImageUrl.getSizedImageUrl(coverImageSizePx)
                                    ?: podcastEpisode.coverImageUrl,
                            )

                        else -> podcastEpisode
                    }
                }
                .orEmpty()
        }

    // Reports "not finished" until the first loading state arrives.
    val hasFinishedLoading = refreshable.flow
        .map { loadingStatus -> !loadingStatus.isLoading() }
        .onStart { emit(false) }

    /**
     * No replay and no buffer are configured, so an event emitted while nothing collects
     * navigations is lost.
     */
    private val navigationEvents = MutableSharedFlow<PodcastDownloadsNavigation>()
    val navigations: Flow<PodcastDownloadsNavigation> = navigationEvents

    /**
     * A status without data counts as having no episodes, so the flag is false until a non-empty
     * list arrives.
     */
    val hasEpisodes = refreshable.flow
        .map { (it.extractData() as List<*>?)?.isNotEmpty() ?: false }

    /**
     * A null availability and a disabled one both map to false.
     */
    val downloadFeatureEnabled = getDownloadFeatureToggleForLibraryUseCase.getLibraryDownloadsAvailability()
        .map { it?.isEnabled == true }

    sealed class PodcastDownloadsNavigation {
        data object Favorites : PodcastDownloadsNavigation()

        data class PodcastEpisodeDetails(
            val id: String,
            val parentId: String,
        ) : PodcastDownloadsNavigation()
    }

    fun onSectionHeaderClicked() {
        // Emitting on a shared flow suspends, so it runs in a coroutine tied to this ViewModel's
        // lifetime.
        viewModelScope.launch {
            navigationEvents.emit(PodcastDownloadsNavigation.Favorites)
        }
    }

    fun onTeaserItemClicked(bindableTeaserItem: AbsBindableTeaserItem<*, *>) {
        viewModelScope.launch {
            // Only download teaser items open episode details, using the podcast id as the parent.
            // Any other item falls back to the favorites navigation, the same target as the
            // section header.
            val event = when (bindableTeaserItem) {
                is PodcastEpisodeDownloadTeaserItem -> PodcastDownloadsNavigation.PodcastEpisodeDetails(
                    id = bindableTeaserItem.id,
                    parentId = bindableTeaserItem.podcastId,
                )
                else -> PodcastDownloadsNavigation.Favorites
            }
            navigationEvents.emit(event)
        }
    }

    class Factory(
        private val assistedFactory: PodcastDownloadRowViewModelAssistedFactory,
        private val coverImageSizePx: ImageSizePx,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The requested model class is not used, and every instance is built with the cover
            // size this factory was given.
            return assistedFactory.create(coverImageSizePx) as T
        }
    }
}
