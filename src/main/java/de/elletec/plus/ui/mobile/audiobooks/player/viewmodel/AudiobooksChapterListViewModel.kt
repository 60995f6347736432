/*
 * Defines the chapter list view model's contract: a flow of states, click handlers for the view,
 * and a factory that builds the model for one audiobook id. Content bundles the audiobook, its
 * chapter items and a navigation command, while Error carries no data.
 */
package de.elletec.plus.ui.mobile.audiobooks.player.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import de.elletec.plus.functionality.audiobooks.entities.Audiobook
import de.elletec.plus.ui.mobile.audiobooks.player.adapter.ChapterListItem
import kotlinx.coroutines.flow.Flow

abstract class AudiobooksChapterListViewModel : ViewModel() {
    abstract val state: Flow<State>

    abstract fun onNavigationClick()
    abstract fun onMiniAudioPlayerClick()
    abstract fun onPlaybackSpeedClick()
    abstract fun onShowSleepTimerClick()
    abstract fun onConfirmNavigationCommand()

    class Factory(
        private val assistedFactory: AudiobookChapterListViewModelAssistedFactory,
        private val audiobookId: String
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored and the cast is unchecked, so requesting an unrelated class
            // fails later with ClassCastException where the result is used.
            return assistedFactory.create(audiobookId) as T
        }
    }

    sealed class State {
        data class Content(
            val audiobook: Audiobook,
            val chapterList: List<ChapterListItem>,
            val navigationCommand: NavigationCommand
        ) : State()

        object Error : State()
    }

    sealed class NavigationCommand {
        object Back : NavigationCommand()
        object ShowSleepTimerDialog : NavigationCommand()
        object ShowPlaybackSpeedDialog : NavigationCommand()

        /**
         * Content requires a command, so None fills that field when no navigation is requested.
         */
        object None : NavigationCommand()
    }
}
