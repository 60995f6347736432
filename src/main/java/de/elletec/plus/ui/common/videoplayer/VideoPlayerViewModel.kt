/*
 * Plays one video described by an optional parcel and decides where to navigate once it finishes.
 * startPlayback turns the parcel into a track and starts the shared media player, while a separate
 * coroutine fetches the episode named by the track's next id into currentEpisode. When the player
 * reports completed content, the completion count is raised and, with autoplay on, currentEpisode
 * becomes a navigation target for the next episode; otherwise the target is Back. onAutoPlay takes
 * such a target and plays it in place, repeating the same fetch-and-play steps. Autoplay only
 * reaches a next episode if the background fetch succeeded before the completion event arrives;
 * otherwise the result is Back.
 */
package de.elletec.plus.ui.common.videoplayer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.framework.utils.DeviceType
import de.elletec.plus.functionality.core.app.update.GetAppUpdateStateUseCase
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.core.navigation.entities.toCbcTrack
import de.elletec.plus.functionality.core.settings.IncreaseWatchCompletedCountUseCase
import de.elletec.plus.functionality.player.cbccommon.entities.CbcStreamType
import de.elletec.plus.functionality.player.cbccommon.entities.CbcTrack
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerPlayable
import de.elletec.plus.functionality.player.mediaplayer.PauseMediaPlayerUseCase
import de.elletec.plus.functionality.player.mediaplayer.StartPlayableUseCase
import de.elletec.plus.functionality.player.mediaplayer.StopMediaPlayerUseCase
import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState
import de.elletec.plus.functionality.shared.watch.download.SetOfflineVideoFirstUsageUseCase
import de.elletec.plus.functionality.watch.common.entities.ErrorDialogParams
import de.elletec.plus.functionality.watch.common.entities.MetaDataParams
import de.elletec.plus.functionality.watch.common.entities.PlayNavigationTargetParameter
import de.elletec.plus.functionality.watch.common.entities.PlayerParams
import de.elletec.plus.functionality.watch.common.usecase.GetPlayNavigationTargetMobileUseCase
import de.elletec.plus.functionality.watch.common.usecase.GetPlayNavigationTargetTvUseCase
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.FormatEpisode
import de.elletec.plus.functionality.watch.watchvod.formatdetails.GetFormatEpisodeUseCase
import de.elletec.plus.functionality.watch.watchvod.player.AutoPlayEvent
import de.elletec.plus.functionality.watch.watchvod.player.AutoPlayEventsUseCase
import de.elletec.plus.functionality.watch.watchvod.player.PlayerStartedEventsUseCase
import de.elletec.plus.functionality.watch.watchvod.player.SubscribeOnContentCompletedUseCase
import de.elletec.plus.ui.common.R
import de.elletec.plus.ui.common.lazyNavigationChannel
import de.elletec.plus.ui.common.upselldialog.UpsellDialogParamsHelperWatch
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class VideoPlayerViewModel @AssistedInject constructor(
    private val startPlayableUseCase: StartPlayableUseCase,
    private val stopMediaPlayerUseCase: StopMediaPlayerUseCase,
    private val pauseMediaPlayerUseCase: PauseMediaPlayerUseCase,
    onContentCompletedUseCase: SubscribeOnContentCompletedUseCase,
    private val getFormatEpisodeUseCase: GetFormatEpisodeUseCase,
    private val playNavigationTargetMobileUseCase: GetPlayNavigationTargetMobileUseCase,
    private val playNavigationTargetTvUseCase: GetPlayNavigationTargetTvUseCase,
    private val autoPlayEventsUseCase: AutoPlayEventsUseCase,
    private val playerStartedEventsUseCase: PlayerStartedEventsUseCase,
    private val increaseWatchCompletedCountUseCase: IncreaseWatchCompletedCountUseCase,
    private val upsellDialogParamsHelperWatch: UpsellDialogParamsHelperWatch,
    private val mediaPlayer: MediaPlayer,
    private val setOfflineVideoFirstUsageUseCase: SetOfflineVideoFirstUsageUseCase,
    private val getAppUpdateStateUseCase: GetAppUpdateStateUseCase,
    @Assisted private val videoPlayerParamsParcel: VideoPlayerParamsParcel?,
    @Assisted private val deviceType: DeviceType,
) : ViewModel() {

    /**
     * Holds the episode fetched for the next track id, not the one playing. It is null until that
     * fetch succeeds and is cleared at every new start, so a completion that comes earlier,
     * offline or without a next id navigates Back.
     */
    private var currentEpisode: FormatEpisode? = null

    /**
     * False while startPlayable is running and true once that call has returned; it is set only by
     * playMedia.
     */
    private val loadingState = MutableStateFlow(false)
    val loadingStateFlow: StateFlow<Boolean> = loadingState

    /**
     * Lazily starts the upstream with the first subscriber and keeps it running for the life of
     * viewModelScope; with the default replay of zero, a late subscriber gets only values emitted
     * after it subscribes.
     */
    val appUpdateFlow = getAppUpdateStateUseCase.getAppUpdateState()
        .shareIn(viewModelScope, SharingStarted.Lazily)

    init {
        // Records the first usage once the player actually reaches the playing state.
        videoPlayerParamsParcel?.let { params ->
            viewModelScope.launch {
                // firstOrNull stops collecting at the first PLAYING state, so the usage is stored
                // at most once per ViewModel. If the state flow ends without ever playing, the
                // result is null and nothing is stored.
                mediaPlayer.getPlayerState()
                    .filter { it == MediaPlayerState.PLAYING }
                    .firstOrNull()
                    ?.also {
                        setOfflineVideoFirstUsageUseCase.setFirstUsage(
                            params.id,
                            System.currentTimeMillis(),
                        )
                    }
            }
        }
    }

    private val navigationChannel = lazyNavigationChannel()

    /**
     * flatMapLatest cancels the target flow of an earlier completion when a new one arrives. The
     * count is raised for each completion, whether or not autoplay is on. The chain is cold, so
     * these steps run separately for each collector of getContentCompletedFlow.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val navigationTargets =
        onContentCompletedUseCase.observeContentCompleted()
            .flatMapLatest { event ->
                increaseWatchCompletedCountUseCase.increaseWatchCompletedCount()
                if (event.isAutoPlayEnabled) {
                    getNavigationTargetFlow()
                } else {
                    flowOf(NavigationTarget.Back)
                }
            }

    /**
     * Fills the play parameter from the fetched episode. Media type and stream type are fixed to
     * series values, and isTablet is true only for DeviceType.Tablet.
     */
    private fun createPlayParameter(formatEpisode: FormatEpisode): PlayNavigationTargetParameter {
        return PlayNavigationTargetParameter(
            id = formatEpisode.id,
            tier = formatEpisode.tier,
            contentType = formatEpisode.contentType,
            metaDataParams = MetaDataParams(
                title = formatEpisode.title,
                format = formatEpisode.formatTitle,
                ageRating = formatEpisode.ageRating,
                nextEpisodeId = formatEpisode.nextEpisodeId,
                duration = formatEpisode.duration,
            ),
            playerParams = PlayerParams(
                parentId = formatEpisode.formatId,
                mediaType = MediaType.SERIES,
                mediaTier = formatEpisode.tier,
                cbcStreamType = CbcStreamType.VOD_SERIES,
            ),
            errorDialogParams = ErrorDialogParams(
                titleResId = R.string.watch_error_play_title,
                messageResId = R.string.watch_error_play_message,
                buttonResId = R.string.watch_error_play_button,
            ),
            upsellPopupParamsLoggedOut = upsellDialogParamsHelperWatch.createStartVideoParams(),
            upsellPopupParamsLoggedIn = upsellDialogParamsHelperWatch.createUnlockVideoParams(),
            isTablet = deviceType == DeviceType.Tablet,
            formatId = formatEpisode.formatId,
        )
    }

    private fun getNavigationTargetFlow(): Flow<NavigationTarget> {
        // No fetched episode means there is nothing to autoplay, so the single target is Back.
        val formatEpisode = currentEpisode ?: return flowOf(NavigationTarget.Back)
        val playParameter = createPlayParameter(formatEpisode)

        // Only Tv uses the TV use case; every other type, Tablet included, goes through the mobile
        // one. filterNotNull drops null targets, so a use case that emits only nulls yields no
        // navigation at all.
        return when (deviceType) {
            is DeviceType.Tv ->
                playNavigationTargetTvUseCase(playParameter).filterNotNull()

            else ->
                playNavigationTargetMobileUseCase(playParameter).filterNotNull()
        }
    }

    fun getVideoPlayerParams(): VideoPlayerParamsParcel? = videoPlayerParamsParcel

    /**
     * Returns the same cold flow on every call.
     */
    fun getContentCompletedFlow(): Flow<NavigationTarget> {
        return navigationTargets
    }

    fun getCurrentEpisode(): FormatEpisode? = currentEpisode

    /**
     * startPlayable suspends, so the flag stays false for the whole start call and flips to true
     * after it returns. If the call throws, the flag stays false.
     */
    private suspend fun playMedia(cbcTrack: CbcTrack, isOffline: Boolean, ignoreRemoteMediaProgress: Boolean) {
        loadingState.value = false
        startPlayableUseCase.startPlayable(MediaPlayerPlayable.CbcVideo(listOf(cbcTrack)), false, isOffline = isOffline, ignoreRemoteMediaProgress = ignoreRemoteMediaProgress)
        loadingState.value = true
    }

    /**
     * Clearing first keeps an earlier episode from being offered as the next one. A null id or
     * offline playback skips the fetch, which leaves the field null. The fetch runs in its own
     * coroutine, so it does not delay playback.
     */
    private fun loadNextEpisode(nextEpisodeId: String?, isOffline: Boolean) {
        currentEpisode = null
        nextEpisodeId
            ?.takeUnless { isOffline }
            ?.let { id ->
                viewModelScope.launch {
                    // Only Success stores data, and each later Success overwrites the last.
                    // Loading and Error are ignored, so a failed fetch leaves the field null.
                    getFormatEpisodeUseCase.getFormatEpisode(id).collect { event ->
                        when (event) {
                            is LoadEvent.Error, is LoadEvent.Loading -> Unit
                            is LoadEvent.Success -> {
                                setCurrentEpisode(event.data)
                                LoadEvent.Success(Unit)
                            }
                        }
                    }
                }
            }
    }

    fun setCurrentEpisode(episode: FormatEpisode?) {
        currentEpisode = episode
    }

    /**
     * Does nothing when the ViewModel was built without a parcel.
     */
    fun startPlayback() {
        videoPlayerParamsParcel?.let { videoPlayerParams ->
            viewModelScope.launch {
                val videoPlayerParamsDetailParsed = videoPlayerParams.toVideoPlayerParams()
                val cbcTrack = videoPlayerParamsDetailParsed.toCbcTrack()
                val nextTrackId = cbcTrack.nextTrackId
                // This only launches the fetch and returns at once, so the fetch and playMedia
                // below run side by side.
                loadNextEpisode(nextTrackId, videoPlayerParams.isOffline)
                playMedia(cbcTrack, videoPlayerParams.isOffline, videoPlayerParamsDetailParsed.ignoreRemoteMediaProgress)
            }
        }
    }

    /**
     * Publishes in its own coroutine, so the caller does not wait for the event to be handled.
     */
    fun sendAutoPlayEvent(autoPlayEvent: AutoPlayEvent) {
        viewModelScope.launch {
            autoPlayEventsUseCase.publishEvent(autoPlayEvent)
        }
    }

    /**
     * Returns the Job so the caller can wait for or cancel the notification; it is sent only when
     * a parcel is present.
     */
    fun sendPlayerStartedEvent(): Job = viewModelScope.launch {
        videoPlayerParamsParcel?.let {
            playerStartedEventsUseCase.notifyStarted()
        }
    }

    fun pausePlayback() {
        pauseMediaPlayerUseCase.pausePlayback()
    }

    fun stopPlayback() {
        // Stops with the player's defaults: the local and the cast player alike.
        stopMediaPlayerUseCase.stop()
    }

    /**
     * Only the mobile or TV video player targets carry player params; for any other target the
     * call does nothing.
     */
    fun onAutoPlay(navigationTarget: NavigationTarget) {
        val params = (navigationTarget as? NavigationTarget.Mobile.VideoPlayer)?.videoPlayerParams
            ?: (navigationTarget as? NavigationTarget.Tv.VideoPlayer)?.videoPlayerParams
            ?: return

        // The next id comes from the target's metadata, so autoplay can chain episode after
        // episode in the same way.
        val (nextTrackId, cbcTrack) = params.playerMetaData.nextEpisodeId to params.toCbcTrack(0, true)

        viewModelScope.launch {
            // Autoplayed episodes are always treated as online, so the next-episode fetch runs
            // whenever an id exists. Remote media progress is ignored, unlike startPlayback, which
            // takes that flag from the parcel.
            loadNextEpisode(nextTrackId, false)
            playMedia(cbcTrack, false, true)
        }
    }

    /**
     * Passes the parcel and device type to the assisted factory, the only way these two runtime
     * values reach the constructor.
     */
    class Factory(
        private val assistedFactory: VideoPlayerViewModelAssistedFactory,
        private val videoPlayerParamsParcel: VideoPlayerParamsParcel?,
        private val deviceType: DeviceType,
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is not checked, so the cast holds only when the requested class is
         * VideoPlayerViewModel or one of its supertypes.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return assistedFactory.create(
                videoPlayerParamsParcel,
                deviceType
            ) as T
        }
    }
}
