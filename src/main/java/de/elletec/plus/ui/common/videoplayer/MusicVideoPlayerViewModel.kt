/*
 * Starts radio playback for a music video screen and records whether it began. startVideoPlayback
 * loads the station's tracks once, starts the radio and then sets the shared playbackStarted flag.
 * stopMediaPlayerIfNotPlayedSuccessfully reads that flag and stops the player only while it is
 * still false. The nested Factory hands the station id to the assisted factory.
 */
package de.elletec.plus.ui.common.videoplayer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.elletec.plus.functionality.player.mediaplayer.StartMusicRadioUseCase
import de.elletec.plus.functionality.player.mediaplayer.StopMediaPlayerUseCase
import de.elletec.plus.functionality.player.radioadslots.GetRadioStationDetailsUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class MusicVideoPlayerViewModel @AssistedInject constructor(
    @Assisted val radioStationId: String?,
    private val startMusicRadioUseCase: StartMusicRadioUseCase,
    private val getRadioStationDetailsUseCase: GetRadioStationDetailsUseCase,
    private val stopMediaPlayerUseCase: StopMediaPlayerUseCase
) : ViewModel() {

    private val mutablePlaybackStarted = MutableStateFlow(false)
    val playbackStarted: StateFlow<Boolean> = mutablePlaybackStarted

    fun startVideoPlayback() {
        viewModelScope.launch {
            // With a null station id nothing starts and the flag stays false.
            radioStationId?.let {
                // first() takes only the current emission and then stops collecting.
                val cbcTrack = getRadioStationDetailsUseCase.observeRadioStationTracks(it).first()
                startMusicRadioUseCase.startRadio(cbcTrack, cbcTrack.id, true)
                mutablePlaybackStarted.value = true
            }
        }
    }

    fun stopMediaPlayerIfNotPlayedSuccessfully() {
        viewModelScope.launch {
            if (!mutablePlaybackStarted.value) {
                stopMediaPlayerUseCase.stop()
            }
        }
    }

    class Factory(
        private val assistedFactory: MusicVideoPlayerViewModelAssistedFactory,
        private val radioStationId: String?
    ) : ViewModelProvider.Factory {

        /**
         * The unchecked cast assumes the requested class is this view model.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = assistedFactory.create(radioStationId) as T
    }
}
