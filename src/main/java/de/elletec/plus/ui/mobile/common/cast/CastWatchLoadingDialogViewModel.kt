/*
 * Feeds a cast loading dialog: `initDialog` publishes which mode the dialog should show, and
 * `startPlayback` starts the chosen video, then drives navigation. The mode travels through a
 * shared flow that replays its latest value. Both methods convert the parcel to player params
 * inside `viewModelScope`, so their work stops when the view model is cleared.
 */
package de.elletec.plus.ui.mobile.common.cast

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.core.navigation.entities.toCbcTrack
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerPlayable
import de.elletec.plus.functionality.player.mediaplayer.StartPlayableUseCase
import de.elletec.plus.ui.common.NavigationChannel
import de.elletec.plus.ui.common.lazyNavigationChannel
import de.elletec.plus.ui.common.videoplayer.VideoPlayerParamsParcel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CastWatchLoadingDialogViewModel @Inject constructor(
    private val startPlayableUseCase: StartPlayableUseCase,
) : ViewModel() {
    enum class DialogMode {
        None,
        Download,
    }

    /**
     * With replay of one, a collector that subscribes after `initDialog` has emitted still
     * receives the latest mode, and `emit` does not suspend when nobody is collecting yet.
     */
    private val dialogModeFlow = MutableSharedFlow<DialogMode>(replay = 1)
    val dialogModes: Flow<DialogMode> = dialogModeFlow

    val navigationChannel: NavigationChannel by lazyNavigationChannel()

    fun initDialog(videPlayerParams: VideoPlayerParamsParcel) {
        val videoPlayerParams = videPlayerParams.toVideoPlayerParams()
        viewModelScope.launch {
            // Offline params select `Download`; every other case, online playback included,
            // selects `None`.
            val dialogMode = when {
                videoPlayerParams.isOffline -> DialogMode.Download
                else -> DialogMode.None
            }

            dialogModeFlow.emit(dialogMode)
        }
    }

    fun startPlayback(videPlayerParams: VideoPlayerParamsParcel, locally: Boolean = false) {
        viewModelScope.launch {

            val videoPlayerParams = videPlayerParams.toVideoPlayerParams()

            // The playable holds exactly one track, built from these params.
            val playable = MediaPlayerPlayable.CbcVideo(
                listOf(videoPlayerParams.toCbcTrack()),
            )

            startPlayableUseCase.startPlayable(playable, true, locally = locally)
            // `Back` is sent only once `startPlayable` has returned, so the dialog closes after
            // playback was started. When `locally` is true, the `VideoPlayer` target follows
            // `Back`, so the player opens after the dialog is gone.
            navigationChannel.send(NavigationTarget.Back)

            if (locally)
                navigationChannel.send(NavigationTarget.Mobile.VideoPlayer(videoPlayerParams))
        }
    }
}
