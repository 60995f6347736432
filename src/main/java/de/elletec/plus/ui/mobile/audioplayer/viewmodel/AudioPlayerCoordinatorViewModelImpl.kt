/*
 * Turns the currently playing media info into the Fragment class the coordinator should show, and
 * exposes it as a StateFlow of State. Collectors see Initial first, then a Content each time a new
 * fragment class arrives.
 */
package de.elletec.plus.ui.mobile.audioplayer.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import de.elletec.plus.entities.common.InViewModel
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentPlayingMediaInfoUseCase
import de.elletec.plus.ui.mobile.audioplayer.usecase.GetAudioPlayerCoordinatorFragmentClassUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class AudioPlayerCoordinatorViewModelImpl @Inject constructor(
    getCurrentPlayingMediaInfoUseCase: GetCurrentPlayingMediaInfoUseCase,
    getAudioPlayerCoordinatorFragmentClassUseCase: GetAudioPlayerCoordinatorFragmentClassUseCase
) : ViewModel(), AudioPlayerCoordinatorViewModel {
    /**
     * mapLatest wraps each fragment class in Content, and stateIn shares a single upstream
     * collection in viewModelScope under SharingStarted.InViewModel, holding Initial until the
     * first class is emitted.
     */
    val state: StateFlow<AudioPlayerCoordinatorViewModel.State> = getAudioPlayerCoordinatorFragmentClassUseCase
        .mapToFragmentClass(getCurrentPlayingMediaInfoUseCase.getCurrentPlayingMediaInfo())
        .mapLatest { fragment -> AudioPlayerCoordinatorViewModel.State.Content(fragment) }
        .stateIn(
            viewModelScope,
            SharingStarted.InViewModel,
            AudioPlayerCoordinatorViewModel.State.Initial
        )
}
