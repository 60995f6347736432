/*
 * Builds the chapter list screen state for one audiobook by combining four sources into one State
 * flow: the cached audiobook, the player's current item index, the playback state and a pending
 * navigation command. Each chapter row carries a click callback that moves the player to that
 * chapter's index. The click handlers only write the navigation command, and that write makes the
 * state flow emit again. The view resets the command through onConfirmNavigationCommand once it
 * has acted on it.
 */
package de.elletec.plus.ui.mobile.audiobooks.player.viewmodel

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import androidx.lifecycle.viewModelScope
import de.elletec.plus.functionality.audiobooks.entities.Audiobook
import de.elletec.plus.functionality.audiobooks.entities.AudiobookResponse
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentPlayingIndexUseCase
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerStateUseCase
import de.elletec.plus.functionality.player.mediaplayer.GoToMediaItemUseCase
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.interactor.usecases.audiobooks.GetCachedConsideredAudiobookUseCase
import de.elletec.plus.ui.mobile.audiobooks.player.adapter.ChapterListItem
import de.elletec.plus.ui.mobile.audiobooks.player.mapper.toErrorCode
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class AudiobooksChapterListViewModelImpl @AssistedInject constructor(
    @Assisted audiobookId: String,
    getCachedConsideredAudiobookUseCase: GetCachedConsideredAudiobookUseCase,
    private val goToMediaItemUseCase: GoToMediaItemUseCase,
    getCurrentPlayingIndexUseCase: GetCurrentPlayingIndexUseCase,
    getMediaPlayerStateUseCase: GetMediaPlayerStateUseCase,
    private val sendErrorCodeUseCase: SendErrorLogUseCase,
) : AudiobooksChapterListViewModel() {

    /**
     * Only successful load events pass, so loading and failed events are dropped and no state
     * appears before the first success.
     */
    private val audiobookResponse: Flow<AudiobookResponse<out Audiobook>> = getCachedConsideredAudiobookUseCase
        .getCachedAudiobook(audiobookId)
        .filter { it is LoadEvent.Success }
        .map { (it as LoadEvent.Success<AudiobookResponse<Audiobook>>).data }

    /**
     * A StateFlow ignores assignments equal to its current value, so the same command set twice
     * without a reset in between would not emit again.
     */
    private val navigationCommand =
        MutableStateFlow<NavigationCommand>(NavigationCommand.None)

    // Every emitted state that maps to an error code is reported before it is passed on.
    override val state: Flow<State> = combine(
        audiobookResponse,
        getCurrentPlayingIndexUseCase.getCurrentPlayingIndex(),
        getMediaPlayerStateUseCase.getMediaPlayerState(),
        navigationCommand,
        ::toState,
    ).map {
        // When toErrorCode gives null nothing is sent, and either way the state passes on
        // unchanged.
        toErrorCode(it)
            ?.let { code ->
                sendErrorCodeUseCase(code)
            }
        it
    }

    /**
     * combine calls this with the latest value from each source, so it reruns whenever any source
     * changes, and it produces nothing until all four have emitted at least once.
     */
    private fun toState(
        audiobookResponse: AudiobookResponse<out Audiobook>,
        currentPlayingIndex: Int,
        mediaPlayerState: MediaPlayerState?,
        navigationEvent: NavigationCommand,
    ): State {
        // A successful load whose response has null data still yields State.Error.
        val audiobook = audiobookResponse.data ?: return State.Error

        // The second row argument is true only where the position equals the player's index (index
        // 2 marks the third chapter). The third argument is the same for every row and is false
        // when the player state is null.
        return State.Content(
            audiobook = audiobook,
            chapterList =
                audiobook.chapters.mapIndexed { index, chapter ->
                    ChapterListItem(
                        chapter,
                        currentPlayingIndex == index,
                        mediaPlayerState == MediaPlayerState.PLAYING,
                        audiobook.title,
                    ) {
                        // The lambda captures this row's position, so a click always targets that
                        // chapter's media item.
                        goToMediaItemUseCase.goToMediaItem(index)
                    }
                },
            navigationCommand = navigationEvent,
        )
    }

    override fun onConfirmNavigationCommand() {
        // Resetting to None lets the next click that sets the same command emit a new state.
        navigationCommand.value = NavigationCommand.None
    }

    override fun onMiniAudioPlayerClick() {
        // This and onNavigationClick both lead to the same Back command.
        viewModelScope.launch {
            navigationCommand.value = NavigationCommand.Back
        }
    }

    override fun onNavigationClick() {
        viewModelScope.launch {
            navigationCommand.value = NavigationCommand.Back
        }
    }

    override fun onPlaybackSpeedClick() {
        viewModelScope.launch {
            // Dialog commands stay set until confirmed, so every combined state carries them until
            // then.
            navigationCommand.value = NavigationCommand.ShowPlaybackSpeedDialog
        }
    }

    override fun onShowSleepTimerClick() {
        viewModelScope.launch {
            navigationCommand.value = NavigationCommand.ShowSleepTimerDialog
        }
    }
}
