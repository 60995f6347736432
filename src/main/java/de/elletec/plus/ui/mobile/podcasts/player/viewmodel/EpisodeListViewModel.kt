/*
 * Drives a podcast's episode list screen. At construction it sets up a paged episode source of 8
 * episodes per page, a refreshable load of the full podcast details and a shared flow of minimal
 * podcast details. Click handlers each launch a coroutine in viewModelScope, call a use case and
 * then emit a one-off event on one of two shared flows: navigation events or download events. The
 * download handler checks whether the download is allowed, picks a dialog from the current
 * download state, and reads the refreshable details before it starts a download. Otherwise it
 * reads the minimal details to build the upsell event.
 */
package de.elletec.plus.ui.mobile.podcasts.player.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.elletec.plus.entities.common.dataFlow
import de.elletec.plus.functionality.podcast.entities.PodcastDetailsWithAccess
import de.elletec.plus.entities.imagesize.IMAGE_SIZE_DEFAULT
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.podcast.GetPodcastDetailsUseCase
import de.elletec.plus.functionality.podcast.GetPodcastEpisodesPageUseCase
import de.elletec.plus.functionality.podcast.PlayPausePodcastEpisodeUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetMinimalPodcastDetailsUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.PodcastEpisodePlayingResult
import de.elletec.plus.functionality.podcast.download.CancelDownloadPodcastEpisodeUseCase
import de.elletec.plus.functionality.podcast.download.DeleteDownloadPodcastEpisodeUseCase
import de.elletec.plus.functionality.podcast.download.DownloadPodcastEpisodeUseCase
import de.elletec.plus.functionality.podcast.entities.ContextMenuType
import de.elletec.plus.functionality.podcast.entities.PodcastContextMenuParams
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import de.elletec.plus.ui.common.general.loading.refresh.createRefreshable
import de.elletec.plus.ui.common.general.loading.refresh.flow
import de.elletec.plus.ui.common.general.loading.refresh.extractData
import de.elletec.plus.ui.common.general.loading.refresh.extractError
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import de.elletec.plus.ui.common.podcasts.viewmodel.usecase.GetPodcastEpisodeDownloadAllowedUseCase
import de.elletec.plus.ui.common.podcasts.viewmodel.usecase.GetPodcastEpisodeItemPagesUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

/**
 * podcastId and the two image sizes are assisted values that Factory supplies per screen. The use
 * cases are injected, and several are used only while the fields below are being initialised.
 */
class EpisodeListViewModel @AssistedInject constructor(
    @Assisted private val podcastId: String,
    @Assisted("episodeImageSizePx") episodeImageSizePx: ImageSizePx,
    @Assisted("podcastCoverImageSizePx") podcastCoverImageSizePx: ImageSizePx,
    getPodcastEpisodesPageUseCase: GetPodcastEpisodesPageUseCase,
    getMinimalPodcastDetailsUseCase: GetMinimalPodcastDetailsUseCase,
    getPodcastDetailsUseCase: GetPodcastDetailsUseCase,
    getPodcastEpisodeItemPagesUseCase: GetPodcastEpisodeItemPagesUseCase,
    private val playPausePodcastEpisodeUseCase: PlayPausePodcastEpisodeUseCase,
    private val downloadPodcastEpisodeUseCase: DownloadPodcastEpisodeUseCase,
    private val deleteDownloadPodcastEpisodeUseCase: DeleteDownloadPodcastEpisodeUseCase,
    private val getPodcastEpisodeDownloadAllowedUseCase: GetPodcastEpisodeDownloadAllowedUseCase,
    private val cancelDownloadPodcastEpisodeUseCase: CancelDownloadPodcastEpisodeUseCase,
    private val sendErrorLogUseCase: SendErrorLogUseCase,
) : ViewModel() {

    /**
     * One-shot requests for the screen, such as dialogs, navigation and the context menu. Only the
     * handlers below emit them.
     */
    sealed class NavigationEvent {
        data class UpsellDialogDownload(val upsellUrl: String) : NavigationEvent()
        object ShowUpsellDialog : NavigationEvent()
        object ShowPlaybackSpeedDialog : NavigationEvent()
        object ShowSleepTimerDialog : NavigationEvent()
        object ShowGenericPlaybackErrorDialog : NavigationEvent()
        data class DownloadDialog(
            val podcastEpisodeId: String,
            val isFullyDownloaded: Boolean
        ) : NavigationEvent()

        data class NavigateToEpisode(val podcastId: String, val episodeId: String) :
            NavigationEvent()

        data class PodcastContextMenu(val params: PodcastContextMenuParams) : NavigationEvent()
    }

    /**
     * Created with no replay and no buffer. emit suspends until every current collector has
     * received the event, and an event emitted while nothing collects is lost, so the screen must
     * collect before clicks are handled.
     */
    private val _navigationEvents: MutableSharedFlow<NavigationEvent> = MutableSharedFlow()
    val navigationEvents: Flow<NavigationEvent> = _navigationEvents

    /**
     * Outcomes of download actions, reported after the matching use case call returns.
     */
    sealed class DownloadEvent {
        object StartDownload : DownloadEvent()
        object StartingDownloadFailed : DownloadEvent()
        object CancelDownload : DownloadEvent()
        object DeleteDownload : DownloadEvent()
    }

    /**
     * Same delivery rules as _navigationEvents: no replay, and emit suspends for slow collectors.
     */
    private val _downloadEvents: MutableSharedFlow<DownloadEvent> = MutableSharedFlow()
    val downloadEvents: Flow<DownloadEvent> = _downloadEvents

    /**
     * Bound to viewModelScope, so paging stops when the ViewModel is cleared. It is consumed only
     * by episodeItems.
     */
    private val pagedEpisodes =
        getPodcastEpisodesPageUseCase.getPagedEpisodes(
            viewModelScope,
            GetPodcastEpisodesPageUseCase.Query(
                podcastId = podcastId,
                numberOfEpisodesPerPageToLoad = 8,
                episodeImageSizePx = episodeImageSizePx,
            ),
        )

    /**
     * Single source of full podcast details. The errors flow reads it, and so do the download and
     * context-menu handlers, which wait for its first non-loading state.
     */
    private val podcastDetailsRefreshable = createRefreshable {
        getPodcastDetailsUseCase(
            podcastId,
            podcastCoverImageSizePx,
            episodeImageSizePx,
        )
    }

    /**
     * filterNotNull makes first() wait until real details arrive. SharingStarted.Lazily starts the
     * upstream on the first subscriber and keeps it running, and replay = 1 hands the latest
     * details to every later first() call without a new fetch.
     */
    private val minimalPodcastDetails =
        getMinimalPodcastDetailsUseCase.getMinimalPodcastDetails(podcastId).dataFlow().filterNotNull()
            .shareIn(
                viewModelScope,
                started = SharingStarted.Lazily,
                replay = 1
            )

    // Logs each loading error of the podcast details and passes it on
    val errors =
        podcastDetailsRefreshable.flow.mapNotNull { newState ->
            newState.extractError()?.let {
                // The error code is logged once for each error state the refreshable emits,
                // including repeated errors after refreshes.
                sendErrorLogUseCase(ErrorCode.PO40130_PodcastEpisodeListLoadingError)
            }
            // Loading and data states yield null here, so mapNotNull drops them and only errors
            // reach collectors.
            newState.extractError()
        }

    /**
     * Combines the podcast id with the paged episodes into the list items the screen renders.
     */
    val episodeItems =
        getPodcastEpisodeItemPagesUseCase.loadPodcastEpisodeItems(podcastId, pagedEpisodes)

    /**
     * Routes a download tap according to permission and current state. Nothing is emitted when the
     * details load yields no data.
     */
    fun onDownloadEpisodeClicked(
        podcastEpisode: PodcastEpisode,
        downloadState: DownloadState
    ) {
        viewModelScope.launch {
            // When the use case reports that download is not allowed, the else branch shows an
            // upsell instead.
            if (getPodcastEpisodeDownloadAllowedUseCase(podcastEpisode)) {
                // An episode that is in progress or queued opens the dialog as not fully
                // downloaded, and a finished one opens it as fully downloaded. Any other state
                // starts a new download.
                if (downloadState is DownloadState.Downloading || downloadState == DownloadState.Waiting) {
                    _navigationEvents.emit(
                        NavigationEvent.DownloadDialog(
                            podcastEpisode.id,
                            isFullyDownloaded = false
                        )
                    )
                } else if (downloadState is DownloadState.Finished) {
                    _navigationEvents.emit(
                        NavigationEvent.DownloadDialog(
                            podcastEpisode.id,
                            isFullyDownloaded = true
                        )
                    )
                } else {
                    // Suspends until the refreshable leaves loading. It is null if the flow ends
                    // first or the settled state carries no data, such as an error.
                    val podcastdetails =
                        podcastDetailsRefreshable.flow.firstOrNull { it.isLoading().not() }
                            ?.extractData() as PodcastDetailsWithAccess?
                    if (podcastdetails != null) {
                        val downloadStarted = downloadPodcastEpisodeUseCase.download(
                            podcastEpisode,
                            podcastdetails.podcastDetails,
                        )
                        // download returns whether the download could be started, and each outcome
                        // emits its own event.
                        if (downloadStarted) {
                            _downloadEvents.emit(DownloadEvent.StartDownload)
                        } else {
                            _downloadEvents.emit(DownloadEvent.StartingDownloadFailed)
                        }
                    }
                }
            } else {
                // Suspends until minimal details have been emitted at least once, because the flow
                // filters out null.
                val podcast = minimalPodcastDetails.first()
                _navigationEvents.emit(
                    NavigationEvent.UpsellDialogDownload(podcast.canonicalUrl)
                )
            }
        }
    }

    /**
     * A null downloadState is passed to the use case as DownloadState.None.
     */
    fun onPlayPauseClicked(podcastEpisode: PodcastEpisode, downloadState: DownloadState?) {
        viewModelScope.launch {
            // The result is nullable, and only its first component is inspected below.
            val playPodcastResult = playPausePodcastEpisodeUseCase.playEpisode(
                downloadState ?: DownloadState.None,
                podcastId,
                podcastEpisode.id,
                IMAGE_SIZE_DEFAULT,
            )
            // NO_ACCESS and ERROR_LOADING lead to a dialog. A null result and the other outcomes
            // emit nothing here.
            when (playPodcastResult?.first) {
                PodcastEpisodePlayingResult.ALREADY_PLAYING, PodcastEpisodePlayingResult.SUCCESSFUL -> Unit
                PodcastEpisodePlayingResult.ERROR_LOADING -> {
                    _navigationEvents.emit(NavigationEvent.ShowGenericPlaybackErrorDialog)
                }
                PodcastEpisodePlayingResult.NO_ACCESS -> {
                    _navigationEvents.emit(NavigationEvent.ShowUpsellDialog)
                }

                null -> Unit
            }
        }
    }

    /**
     * Only emits the event. Nothing here checks playback state.
     */
    fun onPlaybackSpeedClicked() {
        viewModelScope.launch {
            _navigationEvents.emit(NavigationEvent.ShowPlaybackSpeedDialog)
        }
    }

    /**
     * Navigation uses this ViewModel's podcastId, not any id carried by the episode.
     */
    fun onPodcastEpisodeClicked(podcastEpisode: PodcastEpisode) {
        viewModelScope.launch {
            _navigationEvents.emit(NavigationEvent.NavigateToEpisode(podcastId, podcastEpisode.id))
        }
    }

    /**
     * Only emits the event; the dialog itself is handled by the collector.
     */
    fun showSleepTimerDialog() {
        viewModelScope.launch {
            _navigationEvents.emit(NavigationEvent.ShowSleepTimerDialog)
        }
    }

    /**
     * CancelDownload is emitted only after cancelDownload returns. If it throws, no event is sent.
     */
    fun cancelDownloadedEpisode(podcastEpisodeId: String) {
        viewModelScope.launch {
            cancelDownloadPodcastEpisodeUseCase.cancelDownload(podcastEpisodeId)
            _downloadEvents.emit(DownloadEvent.CancelDownload)
        }
    }

    /**
     * DeleteDownload is emitted only after deleteDownload returns, in the same order as
     * cancellation.
     */
    fun deleteDownloadedEpisode(podcastEpisodeId: String) {
        viewModelScope.launch {
            deleteDownloadPodcastEpisodeUseCase.deleteDownload(podcastEpisodeId)
            _downloadEvents.emit(DownloadEvent.DeleteDownload)
        }
    }

    /**
     * Builds the context-menu parameters for one episode. It waits for the details refreshable to
     * settle, as the download path does.
     */
    fun onContextMenuClick(podcastEpisode: PodcastEpisode) {
        viewModelScope.launch {
            // If the details are unavailable, the podcast title falls back to an empty string and
            // the menu is still emitted.
            val podcastdetails =
                podcastDetailsRefreshable.flow.firstOrNull { it.isLoading().not() }
                    ?.extractData() as PodcastDetailsWithAccess?
            val params = PodcastContextMenuParams(
                ContextMenuType.PODCAST_EPISODE,
                podcastId,
                podcastEpisode.id,
                podcastEpisode.canonicalUrl,
                podcastEpisode.title,
                podcastdetails?.podcastDetails?.title ?: "",
                podcastEpisode.coverImageUrl,
            )
            _navigationEvents.emit(NavigationEvent.PodcastContextMenu(params))
        }
    }

    /**
     * Returns the assisted-factory instance whatever modelClass is requested, so it must only be
     * used for EpisodeListViewModel. The values stored here become the assisted constructor
     * arguments.
     */
    @Suppress("UNCHECKED_CAST")
    class Factory(
        private val assistedFactory: EpisodeListViewModelAssistedFactory,
        private val podcastId: String,
        private val episodeImageSizePx: ImageSizePx,
        private val podcastCoverImageSizePx: ImageSizePx,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            assistedFactory.create(podcastId, episodeImageSizePx, podcastCoverImageSizePx) as T
    }
}
