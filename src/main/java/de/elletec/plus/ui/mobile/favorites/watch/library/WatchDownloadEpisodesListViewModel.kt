/*
 * Shows the episodes of one format that have offline downloads, keeps their download states
 * current, and turns user actions into navigation, snackbar and error events. The list comes from
 * combining the format's episodes with the shared download-state models, and navigationChannel
 * carries every screen change. Renewal first passes a requirements check that may send the user to
 * an upsell, a PIN dialog or a retry snackbar. Events are hot shared flows without replay, so the
 * UI must be collecting to receive them.
 */
package de.elletec.plus.ui.mobile.favorites.watch.library

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.elletec.plus.entities.common.dataFlow
import de.elletec.plus.entities.offlinevideos.VideoDownloadDialogParams
import de.elletec.plus.entities.offlinevideos.VideoDownloadState
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.core.navigation.entities.PinOkAction
import de.elletec.plus.functionality.player.cast.CastConnectedUseCase
import de.elletec.plus.functionality.shared.watch.download.GetVideoDownloadStateUseCase
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.functionality.watch.watchvod.GetWatchAccessPermissionForContentDownloadUseCase
import de.elletec.plus.functionality.watch.watchvod.downloads.CancelVideoDownloadUseCase
import de.elletec.plus.functionality.watch.watchvod.downloads.CheckDownloadRequirementsResult
import de.elletec.plus.functionality.watch.watchvod.downloads.CheckDownloadRequirementsUseCase
import de.elletec.plus.functionality.watch.watchvod.downloads.GetDownloadedEpisodesUseCase
import de.elletec.plus.functionality.watch.watchvod.downloads.RenewDownloadResult
import de.elletec.plus.functionality.watch.watchvod.downloads.RenewVideoDownloadUseCase
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.DownloadFormatEpisode
import de.elletec.plus.ui.common.NavigationChannel
import de.elletec.plus.ui.common.lazyNavigationChannel
import de.elletec.plus.ui.mobile.favorites.watch.WatchDownloadTeaserHelper
import de.elletec.plus.utils.core.loading.error.WatchError
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Built per format: the assisted formatId selects which episodes are observed, and the nested
 * Factory supplies it.
 */
@ExperimentalCoroutinesApi
class WatchDownloadEpisodesListViewModel
    @AssistedInject
    constructor(
        getDownloadedEpisodesUseCase: GetDownloadedEpisodesUseCase,
        getVideoDownloadStateUseCase: GetVideoDownloadStateUseCase,
        private val watchAccessPermissionUseCase: GetWatchAccessPermissionForContentDownloadUseCase,
        private val cancelDownloadUseCase: CancelVideoDownloadUseCase,
        private val renewDownloadUseCase: RenewVideoDownloadUseCase,
        private val checkRequirementsUseCase: CheckDownloadRequirementsUseCase,
        private val castConnectedUseCase: CastConnectedUseCase,
        @Assisted private val formatId: String,
    ) : ViewModel() {
        @Inject
        lateinit var logger: Logger

        // Carries retry-snackbar events that checkRequirementsAndRenewDownload emits.
        private val retrySnackbarFlow = MutableSharedFlow<Unit>()
        // Because shareIn collects eagerly, the source always has a subscriber. The shared flow
        // has replay 0, so an event emitted while the UI is not collecting is not delivered later.
        val snackbarEvents: SharedFlow<Unit> = retrySnackbarFlow.shareIn(viewModelScope, SharingStarted.Eagerly, replay = 0)

        // A MutableSharedFlow with no replay or buffer drops an emitted error when nothing is
        // subscribed.
        private val renewErrorFlow =
            MutableSharedFlow<WatchError.DownloadVideoError>()
        val downloadErrors: Flow<WatchError.DownloadVideoError> = renewErrorFlow

        val navigationChannel: NavigationChannel by lazyNavigationChannel()

        // Shared with replay 1 so that combine in uiState gets the latest download models at once,
        // and the use case is collected only once.
        private val downloadStateFlow =
            getVideoDownloadStateUseCase()
                .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

        private val downloadedEpisodesFlow = getDownloadedEpisodesUseCase.observeEpisodes(formatId).dataFlow()

        // Recomputed whenever either the episodes or the download models change. It stays Initial
        // until both flows have emitted.
        val uiState =
            combine(
                downloadedEpisodesFlow,
                downloadStateFlow,
            ) { episodes, downloadModels ->
                val downloadIds = downloadModels.map { it.videoId }
                // Keeps only episodes that have a download model. For example, episodes a, b and c
                // with models for b and c give a list of b and c, in episode order.
                val downloadedEpisodes = episodes.filter { it.id in downloadIds }
                EpisodesListUiState.Data(
                    downloadedEpisodes.map { episode ->
                        val videoDownloadState =
                            downloadModels
                                .firstOrNull { it.videoId == episode.id }
                                ?.videoDownloadState
                                ?: VideoDownloadState.None
                        // Copies the episode with its current download state so that
                        // distinctUntilChanged can detect a state change as a new Data value.
                        episode.copy(videoDownloadState = videoDownloadState)
                    },
                )
            }.distinctUntilChanged()
                .onEach { state ->
                    if (state.downloads.isEmpty()) {
                        // An empty list, whether on the first emission or after the last download
                        // is removed, sends the user back. Initial never reaches this step because
                        // stateIn adds it after onEach.
                        navigationChannel.send(NavigationTarget.Back)
                    }
                }.stateIn(viewModelScope, SharingStarted.Eagerly, EpisodesListUiState.Initial)

        // Entry point for renewing an episode from the list; ageRating is checked by the
        // requirements use case before anything else happens.
        fun checkRequirementsAndRenewDownload(
            episodeId: String,
            ageRating: Int,
            isTablet: Boolean,
        ) {
            viewModelScope.launch {
                // Each outcome ends the coroutine. Only RenewDownload starts a renewal, and it
                // passes isTablet on unchanged. Empty does nothing.
                when (val result = checkRequirementsUseCase(ageRating)) {
                    is CheckDownloadRequirementsResult.DownloadPermissionNotGranted -> {
                        val new = WatchDownloadTeaserHelper.upsellDialogTarget(result.downloadPermissionName)
                        navigationChannel.send(new)
                        return@launch
                    }
                    CheckDownloadRequirementsResult.RenewDownload -> {
                        renewEpisodeDownload(episodeId, isTablet)
                        return@launch
                    }
                    CheckDownloadRequirementsResult.ShowPinCodeDialog -> {
                        val new = NavigationTarget.Mobile.PinCodeDialog(PinOkAction.DOWNLOAD)
                        navigationChannel.send(new)
                        return@launch
                    }
                    CheckDownloadRequirementsResult.ShowPinCodeErrorDialog -> {
                        val new = NavigationTarget.Mobile.PinCodeErrorDialog()
                        navigationChannel.send(new)
                        return@launch
                    }
                    CheckDownloadRequirementsResult.ShowRetrySnackbar -> {
                        retrySnackbarFlow.emit(Unit)
                        return@launch
                    }
                    CheckDownloadRequirementsResult.Empty -> {}
                }
            }
        }

        // Removes an episode's download through the cancel use case. uiState then drops the
        // episode once the download models no longer contain it.
        fun deleteEpisodeDownload(rrn: String) {
            // An empty rrn is ignored without launching work.
            if (rrn.isEmpty()) return
            viewModelScope.launch {
                cancelDownloadUseCase(rrn)
            }
        }

        fun onEpisodeClicked(episode: DownloadFormatEpisode) {
            // Only finished downloads open playback; clicks in any other state do nothing.
            if (episode.videoDownloadState is VideoDownloadState.Finished) {
                viewModelScope.launch {
                    // first() reads the current permission once instead of staying subscribed.
                    val permission = watchAccessPermissionUseCase().first()
                    val target =
                        WatchDownloadTeaserHelper.episodeDownloadTarget(
                            episode,
                            permission,
                            castConnectedUseCase.isConnected(),
                        )
                    // The target depends on the episode, that permission and whether a cast
                    // session is connected at click time.
                    navigationChannel.send(target)
                }
            }
        }

        // Sends the bottom sheet directly, with no coroutine or requirements check.
        fun openDownloadLibraryBottomSheet(episode: DownloadFormatEpisode) {
            navigationChannel.send(
                NavigationTarget.Mobile.DownloadLibraryBottomSheetDialog(
                    params =
                        VideoDownloadDialogParams(
                            rrn = episode.id,
                            title = episode.title,
                            ageRating = episode.ageRating,
                            imageSource = episode.imagePath ?: "",
                            showRenewOption = episode.videoDownloadState is VideoDownloadState.Error,
                        ),
                ),
            )
        }

        // Also called from the requirements check with isTablet in the forceRenew position.
        fun renewEpisodeDownload(
            rrn: String,
            forceRenew: Boolean,
        ) {
            // Empty rrn values are ignored, so no error event is emitted for them.
            if (rrn.isEmpty()) return
            viewModelScope.launch {
                val result = renewDownloadUseCase.renewDownload(rrn, forceRenew)
                // Only a LoadingError result produces an error event; every other result emits
                // nothing.
                if (result == RenewDownloadResult.LoadingError) {
                    // The error starts with consumed = false and carries the rrn so that the UI
                    // can tell which episode failed.
                    renewErrorFlow.emit(
                        WatchError.DownloadVideoError.Undefined(consumed = false, rrn),
                    )
                }
            }
        }

        // Initial is the state before the first combined emission; Data always holds the filtered
        // downloads.
        sealed class EpisodesListUiState {
            object Initial : EpisodesListUiState()

            data class Data(val downloads: List<DownloadFormatEpisode>) : EpisodesListUiState()
        }

        class Factory(
            private val assistedFactory: WatchDownloadEpisodesListViewModelAssistedFactory,
            private val formatId: String,
        ) : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Ignores modelClass and always builds this ViewModel for the stored formatId, so
                // the unchecked cast holds only when this class is requested.
                return assistedFactory.create(formatId) as T
            }
        }
    }
